/* Part of the Blu-ray player's stand-in (stubs/): makes the application's scene (one at a time). */
package org.havi.ui;

import player.Screen;

public class HSceneFactory {

    private static final HSceneFactory instance = new HSceneFactory();

    private HScene scene;

    private HSceneFactory() {
    }

    public static HSceneFactory getInstance() {
        return instance;
    }

    /** The application's scene, full screen unless one already exists. */
    public synchronized HScene getDefaultHScene() {
        if (scene == null || scene.disposed) {
            scene = new HScene(0, 0, Screen.WIDTH, Screen.HEIGHT);
        }
        return scene;
    }

    /** A scene placed as the template asks (8: HScreenPoint, 4: HScreenDimension); null while one exists. */
    public synchronized HScene getBestScene(HSceneTemplate template) {
        if (scene != null && !scene.disposed) {
            return null;
        }
        HScreenPoint at = (HScreenPoint) template.preferences.get(Integer.valueOf(8));
        HScreenDimension size = (HScreenDimension) template.preferences.get(Integer.valueOf(4));
        float x = at == null ? 0f : at.x;
        float y = at == null ? 0f : at.y;
        float w = size == null ? 1f - x : size.width;
        float h = size == null ? 1f - y : size.height;
        scene = new HScene(Math.round(x * Screen.WIDTH), Math.round(y * Screen.HEIGHT),
                Math.max(1, Math.round(w * Screen.WIDTH)), Math.max(1, Math.round(h * Screen.HEIGHT)));
        return scene;
    }

    public synchronized void dispose(HScene s) {
        s.dispose();
        if (scene == s) {
            scene = null;
        }
    }
}
