/*
 * Offers a lazily created shared instance and methods taking tile groups, swap views, tile views
 * and a renderer. Every method body is empty, so each call returns without any effect.
 */
package app.action2;

import app.overlay.ComponentRenderer;
import app.scene.SwapView;
import app.scene.TileGroup;
import app.scene.TileView;

public final class SelectionState {
    private static SelectionState instance = null;
    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static SelectionState getInstance() {
    if(instance == null) instance = new SelectionState();
    return instance;
}

    private SelectionState() { }

    public static void init(){}


    private static void reset(){}

    public static void applyCell(TileGroup cell, boolean selectedOnly) {
    }
    public static void clearState() {
    }

    public static void applyFlag(SwapView item, boolean ctrl) {
        }

    public final void applyTo(ComponentRenderer renderer, TileView selectedList, boolean persist) {
        }

    public static void refresh() {
    }
}
