/*
 * Same single-method shape as Action, but a distinct type, so a Command is not accepted where an
 * Action is expected.
 */
package app.actions;

public interface Command
{
    public void execute();
}
