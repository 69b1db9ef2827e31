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

    private static void openFile(File paramFile) {
        if (isSupported()) {
            try {
                Runtime.getRuntime()
                        .exec(new StringBuffer().append("rundll32 url.dll,FileProtocolHandler ")
                                .append(paramFile.getAbsolutePath()).toString())
                        .waitFor();
            } catch (Exception e) {
            }
        }
    }

    public static void openUrl(String paramString) {
        if (isSupported()) {
            runBrowser(paramString);
        }
    }

    private static void runBrowser(String paramString) {
        try {
            Runtime.getRuntime()
                    .exec(new StringBuffer().append("rundll32 url.dll,FileProtocolHandler ").append(paramString).toString())
                    .waitFor();
        } catch (Exception e) {
        }
    }
}
