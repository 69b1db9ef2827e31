/*
 * Holds the outcome of a resource request: a success flag plus a message or an input stream, with
 * getType telling which. Outside code can only build message results; the private setters keep the
 * type in step with the payload set last.
 */
package app.service;

import java.io.InputStream;

public final class ResourceResult {
    private boolean success;
    private String message;
    private InputStream stream;
    /**
     * Same values currentType uses: 1 for stream results, 2 for message results.
     */
    private static int type = 1;
    private static int fallbackType = 2;
    /**
     * Each constructor starts this at 2; setting a stream moves it to 1.
     */
    private int currentType;

    private ResourceResult(boolean success) {
        this.currentType = 2;
        this.success = success;
    }

    private ResourceResult(boolean success, InputStream stream) {
        this.currentType = 2;
        this.success = success;
        this.stream = stream;
        // Overrides the 2 set above, so a stream result reports type 1.
        this.currentType = 1;
    }

    public ResourceResult(boolean success, String message) {
        this.currentType = 2;
        this.success = success;
        this.message = message;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    private void setSuccess(boolean success) {
        this.success = success;
    }

    public final String getMessage() {
        return this.message;
    }

    public final InputStream getStream() {
        return this.stream;
    }

    private void setMessage(String message) {
        this.message = message;
        this.currentType = 2;
    }

    private void setStream(InputStream stream) {
        this.stream = stream;
        this.currentType = 1;
    }

    public final int getType() {
        return this.currentType;
    }
}
