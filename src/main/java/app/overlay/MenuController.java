package app.overlay;

import app.action.NodeStateAction;
import app.actions.EditorController;
import app.playback.PlaybackEngine;
import app.scene.SwapPair;
import app.scene.SwapView;

/**
 * The menu's buttons, each linked to its up, down, left and right neighbours.
 * The arrow keys move the highlight along the links; the other keys go on to
 * the editor controller.
 */
public final class MenuController {

    /** The buttons by id. */
    public SwapView[] group;

    /** The highlighted button. */
    public SwapView highlighted = null;

    /** The pair shared by all buttons, holding the activated one. */
    public SwapPair swapPair = null;

    public Cursor cursor = new Cursor();

    private int[][] links;
    private int count = 0;

    /**
     * size is the most buttons linkItem can add; one more throws ArrayIndexOutOfBoundsException.
     */
    public MenuController(int size) {
        group = new SwapView[size];
        links = new int[size][];
    }

    /** Adds the next button (ids follow the calls) with the ids of its up, down, left and right neighbours, -1 for none. */
    public final void linkItem(SwapView item, int up, int down, int left, int right) {
        // ownerId is the button's index into both group and links.
        item.ownerId = count;
        group[count] = item;
        links[count++] = new int[] {up, down, left, right};
    }

    public final void setActive(SwapView item) {
        highlighted = item;
    }

    /** Handles a key of the remote, on the render thread. */
    public final void applyCommand(int code, char key) {
        EditorController editor = EditorController.getInstance();
        // AWT codes 38, 40, 37 and 39 are the up, down, left and right arrows, mapped to indexes 0
        // to 3 of a links row; 10 is Enter.
        int way = code == 38 ? 0 : code == 40 ? 1 : code == 37 ? 2 : code == 39 ? 3 : -1;
        // The editor gets the key when nothing is highlighted, when the highlighted button's
        // parent is hidden, or when the key is neither an arrow nor Enter.
        if (highlighted == null || !highlighted.parent.isShown() || (way < 0 && code != 10)) {
            editor.applyCommand(code, key, PlaybackEngine.getInstance().content);
        } else if (way >= 0 && links[highlighted.ownerId][way] >= 0) {
            // The neighbour's id goes to the action queue; highlighted itself is not changed here.
            NodeStateAction.setNodeState(editor.actionQueue, links[highlighted.ownerId][way], 2);
        } else {
            // Enter, or an arrow with no neighbour (-1), goes to the highlighted button's view
            // change.
            editor.applyViewChange(highlighted, highlighted.ownerId, code);
        }
    }

    /** Cleared when the pages change; the menu keeps nothing in it. */
    public static final class Cursor {
        public final void clear() {
        }

        public final void reset() {
        }
    }
}
