/*
 * Action whose execute does nothing. getInstance creates one shared instance lazily and returns
 * it.
 */
package app.actions;

public final class NoOpAction implements Action
{
	private static NoOpAction instance = null;

	public final void execute() {}
	
	private static NoOpAction getInstance()
	{
		if( instance == null )
		{
			instance = new NoOpAction();
		}
		return instance;
	}

}
