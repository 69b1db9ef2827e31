/*
 * Hides every layer of a renderer that is currently shown, clears the controller's cursor, and can
 * then hand a follow-up action to the renderer's enqueue. The steps run later through execute on
 * an instance, or at once through the static runBatch entry points, which repeat the same steps.
 */
package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;

public final class BatchAction implements Action
{
  private ComponentRenderer context = null;
  private Action          followUp = null;
  public final void execute()
  {
    for( int index = 0 ; index < context.layers.length ; index++ )
    {
      if ( context.layers[index].isShown() )
      {
        context.layers[index].hide();
      }
    }
    context.controller.cursor.clear();
    // A null follow-up skips the enqueue step. A non-null one is passed to the renderer rather
    // than executed here.
    if ( followUp != null )
    {
      context.enqueue(followUp);
    }
  }
  private BatchAction(ComponentRenderer system)
  {
    context = system;
  }
  public static void runBatch( ComponentRenderer aSystem )
  {
    // Passing null means the batch ends after clearing the cursor, with no follow-up handed over.
    runBatchWithAction(aSystem, null);
  }
  private static void runBatchWith( ComponentRenderer aSystem, Action anAction)
  {
    runBatchWithAction( aSystem, anAction );
  }
  private BatchAction(ComponentRenderer aSystem, Action anAction)
  {
    context = aSystem;
    followUp = anAction;
  }
  public static void runBatchWithAction(ComponentRenderer system, Action action)
  {
    for( int index = 0 ; index < system.layers.length ; index++ )
    {
      if ( system.layers[index].isShown() )
      {
        system.layers[index].hide();
      }
    }
    system.controller.cursor.clear();
    if ( action != null )
    {
      system.enqueue( action );
    }
  }
}
