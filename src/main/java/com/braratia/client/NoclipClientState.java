/*
 * Holds the client's copy of the noclip flag, written by the network handler.
 */
package com.braratia.client;

public final class NoclipClientState {
    private static boolean enabled;

    private NoclipClientState() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
