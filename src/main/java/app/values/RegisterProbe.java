/*
 * Reads a Blu-ray general purpose register and reports whether it holds a given value, treating
 * any read failure as not equal.
 */
package app.values;

import org.bluray.system.RegisterAccess;

public final class RegisterProbe {

    private static boolean isGprEqual(int gpr, int value) {
        boolean equal = false;
        try {
            equal = (value == RegisterAccess.getInstance().getGPR(gpr));
        } catch (Exception e) {
        }

        return equal;
    }
}
