/*
 * Switches the default screen's background, video and graphics devices into stereoscopic modes at
 * 1920x1080, and can also reapply video alone or change the graphics plane offset. Each operation
 * builds a template, asks the device for its best matching configuration, reserves the device with
 * a new instance of this class as resource client, applies the change and releases the device in a
 * finally block. Any Throwable is caught and dropped, so callers get no result or error back. As a
 * resource client the class keeps no state and grants every release request.
 */
import fob.PlayerStatus;

import java.awt.Dimension;

import org.blurayx.s3d.ui.HBackgroundConfigTemplateS3D;
import org.blurayx.s3d.ui.HGraphicsConfigTemplateS3D;
import org.blurayx.s3d.ui.HGraphicsConfigurationS3D;
import org.blurayx.s3d.ui.HVideoConfigTemplateS3D;
import org.blurayx.s3d.ui.S3DProperty;
import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;
import org.havi.ui.HBackgroundConfiguration;
import org.havi.ui.HGraphicsConfiguration;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenConfiguration;
import org.havi.ui.HVideoConfiguration;
import org.havi.ui.HVideoDevice;

/**
 * Configurator para aplicar y activar las configuraciones S3D necesarias para 3D estéreo.
 */
public final class S3DConfigurator implements ResourceClient {

    /**
     * Aplica las configuraciones S3D especificadas (background, video, graphics) y activa la configuración coherente.
     */
    private static void applyS3DConfigurations(S3DProperty bgS3dMode, S3DProperty videoS3dMode, S3DProperty graphicsS3dMode) {
        try {
            // One client instance owns all three reservations made below.
            S3DConfigurator client = new S3DConfigurator();

            // Preferencias: 17 = modo S3D, 8 = resolución
            // Background
            HBackgroundConfigTemplateS3D bt = new HBackgroundConfigTemplateS3D();
            bt.setPreference(17, bgS3dMode, 1);
            bt.setPreference(8, new Dimension(1920, 1080), 1);
            HBackgroundConfiguration bgConf = HScreen.getDefaultHScreen().getDefaultHBackgroundDevice().getBestConfiguration(bt);

            // Video
            HVideoConfigTemplateS3D vt = new HVideoConfigTemplateS3D();
            vt.setPreference(17, videoS3dMode, 1);
            vt.setPreference(8, new Dimension(1920, 1080), 1);
            // Every video template in this file also sets preference 16 with no value.
            vt.setPreference(16, null, 5);
            HVideoConfiguration vidConf = HScreen.getDefaultHScreen().getDefaultHVideoDevice().getBestConfiguration(vt);

            // Graphics
            HGraphicsConfigTemplateS3D gt = new HGraphicsConfigTemplateS3D();
            gt.setPreference(17, graphicsS3dMode, 1);
            gt.setPreference(8, new Dimension(1920, 1080), 1);
            HGraphicsConfiguration gConf = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice().getBestConfiguration(gt);

            // The three configurations are gathered in one array so the screen can apply them
            // together as a single consistent set rather than device by device.
            HScreenConfiguration[] confs = new HScreenConfiguration[3];
            confs[0] = bgConf;
            confs[1] = vidConf;
            confs[2] = gConf;

            // Reservar y setear configuraciones a través de los devices
            HScreen.getDefaultHScreen().getDefaultHBackgroundDevice().reserveDevice(client);
            HScreen.getDefaultHScreen().getDefaultHVideoDevice().reserveDevice(client);
            HScreen.getDefaultHScreen().getDefaultHGraphicsDevice().reserveDevice(client);

            try {
                // The releases in the finally block run whether or not this call succeeds, so the
                // devices are handed back even when the configuration set is refused.
                HScreen.getDefaultHScreen().setCoherentScreenConfigurations(confs);
            } finally {
                HScreen.getDefaultHScreen().getDefaultHBackgroundDevice().releaseDevice();
                HScreen.getDefaultHScreen().getDefaultHVideoDevice().releaseDevice();
                HScreen.getDefaultHScreen().getDefaultHGraphicsDevice().releaseDevice();
            }
        } catch (Throwable t) {
            
        }
    }

    // ========= UTILIDADES =========
    
    /**
     * Aplica la configuración de video sin modo S3D fijado.
     */
    private static void applyVideoConfiguration() {
        try {
            HVideoConfigTemplateS3D t = new HVideoConfigTemplateS3D();
            t.setPreference(17, null, 1);
            t.setPreference(8, new Dimension(1920, 1080), 1);
            t.setPreference(16, null, 5);
            HVideoDevice v = HScreen.getDefaultHScreen().getDefaultHVideoDevice();
            HVideoConfiguration c = v.getBestConfiguration(t);
            // Reserva con cliente mínimo
            v.reserveDevice(new S3DConfigurator());
            try {
                v.setVideoConfiguration(c);
            } finally {
                v.releaseDevice();
            }
            // Breve espera tras el cambio
            Thread.sleep(200);
        } catch (Throwable e) {}
    }

    private static void applyDefaultS3DConfigurations() {
        // Default combination: background and graphics in ONE_PLANE, video in TWO_PLANES.
        applyS3DConfigurations(S3DProperty.ONE_PLANE, S3DProperty.TWO_PLANES, S3DProperty.ONE_PLANE);
    }

    private static void applyVideoIfEnabled() {
        // Solo si el bit 0 del PSR 22 está activo
        int psr = PlayerStatus.getInstance().getPSR(22);
        // Example: PSR 22 = 3 gives 3 & 1 = 1, so video is reapplied; PSR 22 = 2 gives 0 and
        // nothing happens. The steps inside match applyVideoConfiguration.
        if ((psr & 1) == 1) {
            try {
                HVideoConfigTemplateS3D t = new HVideoConfigTemplateS3D();
                t.setPreference(17, null, 1);
                t.setPreference(8, new Dimension(1920, 1080), 1);
                t.setPreference(16, null, 5);
                HVideoDevice v = HScreen.getDefaultHScreen().getDefaultHVideoDevice();
                HVideoConfiguration c = v.getBestConfiguration(t);
                v.reserveDevice(new S3DConfigurator());
                try {
                    v.setVideoConfiguration(c);
                } finally {
                    v.releaseDevice();
                }
                Thread.sleep(200);
            } catch (Throwable e) {
                
            }
        }
    }

    private static void setGraphicsOffset(double offset) {
        // The cast truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2 before being sent
        // as the offset.
        int value = (int) offset;
        try {
            S3DConfigurator client = new S3DConfigurator();
            HGraphicsDevice d = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice();
            d.reserveDevice(client);
            try {
                // The cast expects the current graphics configuration to be the S3D kind;
                // otherwise the ClassCastException is dropped, and the device is still released by
                // the finally block.
                HGraphicsConfigurationS3D conf = (HGraphicsConfigurationS3D)d.getCurrentConfiguration();
                conf.setOffsetValue(value);
            } finally {
                d.releaseDevice();
            }
        } catch (Throwable e) {
            
        }
    }

    private static void setGraphicsOffset(int offset) {
        try {
            S3DConfigurator client = new S3DConfigurator();
            HGraphicsDevice d = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice();
            d.reserveDevice(client);
            try {
                HGraphicsConfigurationS3D conf = (HGraphicsConfigurationS3D)d.getCurrentConfiguration();
                conf.setOffsetValue(offset);
            } finally {
                d.releaseDevice();
            }
        } catch (Throwable e) {
            
        }
    }

    // ========= IMPLEMENTACIÓN DE ResourceClient =========
    
    @Override
    public void notifyRelease(ResourceProxy proxy) {}

    /**
     * Both notifications are ignored; the static methods release the device themselves.
     */
    @Override
    public void release(ResourceProxy proxy) {}

    @Override
    public boolean requestRelease(ResourceProxy proxy, Object data) { 
        // Returning true lets any other client that asks take the device away from this one.
        return true; 
    }
}
