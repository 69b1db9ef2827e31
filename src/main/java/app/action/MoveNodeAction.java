/*
 * Deferred move of a swap view to a new position. Its primary, backup and alternate panels move
 * with it, and each keeps its offset from the node.
 */
package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.scene.SwapView;

public final class MoveNodeAction implements Action
{
    private SwapView node;
    private int x;
    private int y;

    private static void moveAt( ComponentRenderer aSystem, int anIndex, int aX, int aY )
    {
        // The node is fetched from the controller's group when the action is created, so it is
        // that reference, not the slot, that moves later.
        aSystem.enqueue( new MoveNodeAction( aSystem.controller.group[anIndex], aX, aY ) );
    }

    private MoveNodeAction( SwapView aNode, int aX, int aY )
    {
        node = aNode;
        x = aX;
        y = aY;
    }

    public final void execute()
    {
        if (      node == null ){ return; }
        // Move each attached panel so it keeps its offset to the node, then move the node.
        int deltaX = 0;
        int deltaY = 0;
        // Each offset is taken from the node's old bounds, which is why the node itself is moved
        // last. For example, a node at (10,10) with its primary at (15,20), moved to (100,50),
        // puts the primary at (105,60).
        if      (node.primary != null)
        {
            deltaX = node.primary.bounds.x - node.bounds.x;
            deltaY = node.primary.bounds.y - node.bounds.y;
            node.primary.moveTo( x + deltaX, y + deltaY );
        }
        if (   node.backup != null )
        {
            deltaX = node.backup.bounds.x - node.bounds.x;
            deltaY = node.backup.bounds.y - node.bounds.y;
            node.backup.moveTo( x + deltaX, y + deltaY );
        }
        if ( node.alternate != null )
        {
            deltaX = node.alternate.bounds.x - node.bounds.x;
            deltaY = node.alternate.bounds.y - node.bounds.y;
            node.alternate.moveTo( x + deltaX, y + deltaY );
        }
        // The node's bounds are written directly once every panel has used the old values to
        // compute its offset.
        node.bounds.x = x;
        node.bounds.y = y;
    }
}
