package app.actions;

public interface Command
{
    public void run2();
}
