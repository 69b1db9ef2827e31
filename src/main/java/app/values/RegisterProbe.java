package app.values;

import org.bluray.system.RegisterAccess;

public final class RegisterProbe {

    private static boolean isGprEqual(int paramInt1, int paramInt2) {
        boolean bool = false;
        try {
            bool = (paramInt2 == RegisterAccess.getInstance().getGPR(paramInt1));
        } catch (Exception e) {
        }

        return bool;
    }
}
