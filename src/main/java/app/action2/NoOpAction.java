/*
 * An action whose execute does nothing; constructing it still enqueues it with the given renderer.
 */
package app.action2;

import app.actions.Action;
import app.overlay.ComponentRenderer;

public final class NoOpAction implements Action
{
    private ComponentRenderer renderer;

    private NoOpAction(ComponentRenderer renderer)
    {
        renderer.enqueue(this);
    }

    @Override
	public final void execute()
    {
    }

}
