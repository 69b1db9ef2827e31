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

    private static HScene createScene(float paramFloat1, float paramFloat2) {
        HSceneFactory localHSceneFactory = HSceneFactory.getInstance();

        HSceneTemplate localHSceneTemplate = new HSceneTemplate();
        localHSceneTemplate.setPreference(8, new HScreenPoint(paramFloat1, paramFloat1), 1);

        localHSceneTemplate.setPreference(4, new HScreenDimension(paramFloat2, paramFloat2), 1);

        scene = localHSceneFactory.getBestScene(localHSceneTemplate);
        graphics = scene.getGraphics();

        return scene;
    }

    private static void setScene(HScene paramHScene) {
        scene = paramHScene;
        graphics = paramHScene.getGraphics();
    }

    public static Image createImage(int paramInt1, int paramInt2) {
        return scene.createImage(paramInt1, paramInt2);
    }

    private static void configureDevice(int paramInt1, int paramInt2, ResourceClient paramResourceClient) {
        HScreen localHScreen = HScreen.getDefaultHScreen();

        HGraphicsDevice localHGraphicsDevice = localHScreen.getDefaultHGraphicsDevice();

        localHGraphicsDevice.reserveDevice(paramResourceClient);

        HGraphicsConfigTemplate localHGraphicsConfigTemplate = new HGraphicsConfigTemplate();

        localHGraphicsConfigTemplate.setPreference(8, new Dimension(paramInt1, paramInt2), 1);

        HGraphicsConfiguration localHGraphicsConfiguration = localHGraphicsDevice.getBestConfiguration(localHGraphicsConfigTemplate);

        if (localHGraphicsConfiguration != null) {
            try {
                localHGraphicsDevice.setGraphicsConfiguration(localHGraphicsConfiguration);

                System.out.println(new StringBuffer().append("Device configuration is done, resoulution is ").append(paramInt1).append("x").append(paramInt2).toString());
            } catch (Exception localException) {
                System.out.println("Device configuration is not right.");
            }
        }
    }

    private static Graphics getDvbGraphics(Image paramImage) {
        Graphics localGraphics = paramImage.getGraphics();
        try {
            ((DVBGraphics) localGraphics).setDVBComposite(DVBAlphaComposite.Src);
        } catch (Exception localException) {
            throw new RuntimeException();
        }
        return localGraphics;
    }

    private static void dispose() {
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
