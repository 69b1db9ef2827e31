/*
 * Holds one shared HAVi scene and its graphics as static state, which the debug overlay uses to
 * create images and to draw. A scene is either built from a template of preferred position and
 * size or installed from an existing one, and the graphics field is refreshed each time. dispose
 * releases both and resets them to null. A separate helper reserves the default graphics device
 * and picks its best configuration for a requested resolution.
 */
package app.debug;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import org.davic.resources.ResourceClient;
import org.dvb.ui.DVBAlphaComposite;
import org.dvb.ui.DVBGraphics;
import org.havi.ui.HGraphicsConfigTemplate;
import org.havi.ui.HGraphicsConfiguration;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HSceneTemplate;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenDimension;
import org.havi.ui.HScreenPoint;

public final class SceneHolder {

    public static HScene scene = null;
    public static Graphics graphics = null;

    private static HScene createScene(float position, float size) {
        HSceneFactory factory = HSceneFactory.getInstance();

        HSceneTemplate template = new HSceneTemplate();
        // The same value is used for both axes, so position and size are symmetric in normalized
        // screen coordinates.
        template.setPreference(8, new HScreenPoint(position, position), 1);

        template.setPreference(4, new HScreenDimension(size, size), 1);

        scene = factory.getBestScene(template);
        graphics = scene.getGraphics();

        return scene;
    }

    private static void setScene(HScene newScene) {
        scene = newScene;
        graphics = newScene.getGraphics();
    }

    public static Image createImage(int width, int height) {
        // Needs a scene set by createScene or setScene first, otherwise scene is null.
        return scene.createImage(width, height);
    }

    private static void configureDevice(int width, int height, ResourceClient client) {
        HScreen screen = HScreen.getDefaultHScreen();

        HGraphicsDevice device = screen.getDefaultHGraphicsDevice();

        // The device is reserved before its configuration is changed, because HAVi only lets the
        // reserving client switch configurations.
        device.reserveDevice(client);

        HGraphicsConfigTemplate template = new HGraphicsConfigTemplate();

        template.setPreference(8, new Dimension(width, height), 1);

        HGraphicsConfiguration configuration = device.getBestConfiguration(template);

        // If no configuration matches, the device stays reserved with its current configuration.
        if (configuration != null) {
            try {
                device.setGraphicsConfiguration(configuration);

                System.out.println(new StringBuffer().append("Device configuration is done, resoulution is ").append(width).append("x").append(height).toString());
            } catch (Exception e) {
                System.out.println("Device configuration is not right.");
            }
        }
    }

    private static Graphics getDvbGraphics(Image image) {
        Graphics imageGraphics = image.getGraphics();
        try {
            ((DVBGraphics) imageGraphics).setDVBComposite(DVBAlphaComposite.Src);
        } catch (Exception e) {
            // Any failure to set Src compositing, including a graphics that is not DVBGraphics,
            // becomes an unchecked exception without the original cause.
            throw new RuntimeException();
        }
        return imageGraphics;
    }

    private static void dispose() {
        // The graphics is released before the scene, and both fields are nulled so later callers
        // see no scene.
        if (graphics != null) graphics.dispose();
        graphics = null;

        if (scene != null) HSceneFactory.getInstance().dispose(scene);
        scene = null;
    }

    public static Graphics getGraphics() {
        return graphics;
    }

    private static HScene getScene() {
        return scene;
    }
}
