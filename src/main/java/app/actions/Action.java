/*
 * Single-method contract for deferred work. Each queued action does all its work in execute.
 */
package app.actions;

public interface Action
{
    public void execute();
}
