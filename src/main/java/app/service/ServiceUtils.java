/*
 * Static helpers that pass their arguments straight to ServiceNative for reachability, readiness,
 * activity, listener registration and messaging. Every helper is private, so none is callable from
 * outside this class; getVersion returns a fixed string without the native layer.
 */
package app.service;

import app.elvitra.ServiceNative;
import app.player.NullPlaybackListener;

import java.net.InetAddress;
import java.util.EventListener;

public final class ServiceUtils implements Marker {
    /**
     * The private constructor stops instances from being made.
     */
    private ServiceUtils() {
    }

    private static boolean isReachable(InetAddress address, EventListener listener) {
        return ServiceNative.isReachable(address, listener);
    }

    private static boolean checkReady() {
        return ServiceNative.checkReady();
    }

    private static void registerListener(NullPlaybackListener listener) {
        ServiceNative.registerListener(listener);
    }

    private static boolean isActive() {
        return ServiceNative.isActive();
    }

    private static void sendMessage(String message, String argument) {
        ServiceNative.sendMessage(message, argument);
    }

    private static String getVersion() {
        return "2.0 - Developer Release";
    }
}
