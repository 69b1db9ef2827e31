/*
 * Reads the first entry of the TrackValues instance and, for whichever value from 0 to 10 it
 * matches, resets one layer of the editor's action queue and sets one node to state 2, but only
 * when that layer reports it is not shown. Value 0 maps to layer 0 and node 0, values 1 and 2 map
 * to layer 3, and values 3 to 10 map to layer 4, and for every value from 1 up the node is the
 * value plus 17. The instance method execute runs these steps for an action handed to a renderer,
 * and the static run performs the same steps without an instance.
 */
package app.action2;

import app.action.NodeStateAction;
import app.action.ResetAction;
import app.actions.Action;
import app.actions.EditorController;
import app.overlay.ComponentRenderer;
import app.values.TrackValues;

public final class FocusLastPlayedAction implements Action
{
    private ComponentRenderer renderer;

    /**
     * Hands the new action to the given renderer's enqueue before the constructor returns, so the
     * renderer receives the object while it is still being built. A null renderer makes this call
     * throw. The constructor is private, so only code inside this class can create an instance.
     */
    private FocusLastPlayedAction(ComponentRenderer renderer)
    {
        renderer.enqueue(this);
    }

    // For each set flag whose layer is not active, reset that layer and set the node state.
    @Override
	public final void execute()
    {
        // Each block repeats one pattern: test values[0] against one number, check that the target
        // layer is hidden, then reset that layer and set its node. The TrackValues and
        // EditorController instances are fetched again in every test, so the later tests see any
        // state that an earlier block changed.
        if (TrackValues.getInstance().values[0].equalsInt(0)
            && (EditorController.getInstance().actionQueue.layers[0].isShown() == false))
        {
            // The layer is reset first and the node state is set after, both on the same
            // actionQueue. For value 0 the layer index and the node index are both 0, which makes
            // layer 0 and node 0 the pair for this case.
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2);
        }

        // Values 1 and 2 share layer 3, so their layer test and reset are identical and only the
        // node differs: 1 gives node 18 and 2 gives node 19.
        if (TrackValues.getInstance().values[0].equalsInt(1)
            && (EditorController.getInstance().actionQueue.layers[3].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 3, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 18, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(2)
            && (EditorController.getInstance().actionQueue.layers[3].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 3, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 19, 2);
        }

        // From value 3 on, every case targets layer 4, and the node is the value plus 17. So 3
        // gives node 20 and, for example, 7 gives node 24.
        if (TrackValues.getInstance().values[0].equalsInt(3)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 20, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(4)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 21, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(5)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 22, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(6)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 23, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(7)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 24, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(8)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 25, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(9)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 26, 2);
        }

        // Value 10 is the last case and gives node 27. If values[0] passes none of the tests,
        // nothing is reset or set.
        if (TrackValues.getInstance().values[0].equalsInt(10)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 27, 2);
        }
    }

    /**
     * Static form of execute, with the same eleven checks in the same order, callable without a
     * renderer or an instance. A change to one of the two methods must also be made in the other
     * to keep them in step.
     */
    public static void run()
    {
        if (TrackValues.getInstance().values[0].equalsInt(0)
            && (EditorController.getInstance().actionQueue.layers[0].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(1)
            && (EditorController.getInstance().actionQueue.layers[3].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 3, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 18, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(2)
            && (EditorController.getInstance().actionQueue.layers[3].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 3, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 19, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(3)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 20, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(4)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 21, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(5)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 22, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(6)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 23, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(7)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 24, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(8)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 25, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(9)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 26, 2);
        }

        if (TrackValues.getInstance().values[0].equalsInt(10)
            && (EditorController.getInstance().actionQueue.layers[4].isShown() == false))
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 27, 2);
        }
    }
}
