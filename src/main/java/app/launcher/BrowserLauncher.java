/*
 * Opens a URL or a file by running a rundll32 command through Runtime.exec and waiting for it to
 * exit, gated by a cached platform check.
 */
package app.launcher;

import java.io.File;

public final class BrowserLauncher {

    private static boolean checked = false;

    private static boolean supported = false;

    // Any platform that reports an os.name is treated as supported; the result is cached.
    private static boolean isSupported() {
        if (!checked) {
            try {
                if (System.getProperty("os.name") != null) {
                    supported = true;
                }
            } catch (Exception e) {
            }
            checked = true;
        }

        return supported;
    }

    private static void openFile(File file) {
        if (isSupported()) {
            try {
                // waitFor blocks the caller until the command ends. Exec, wait and interrupt
                // failures are all ignored.
                Runtime.getRuntime()
                        .exec(new StringBuffer().append("rundll32 url.dll,FileProtocolHandler ")
                                .append(file.getAbsolutePath()).toString())
                        .waitFor();
            } catch (Exception e) {
            }
        }
    }

    public static void openUrl(String url) {
        if (isSupported()) {
            runBrowser(url);
        }
    }

    private static void runBrowser(String url) {
        try {
            // Runs the same command form as openFile with the raw URL, blocking until it exits and
            // ignoring failures.
            Runtime.getRuntime()
                    .exec(new StringBuffer().append("rundll32 url.dll,FileProtocolHandler ").append(url).toString())
                    .waitFor();
        } catch (Exception e) {
        }
    }
}
