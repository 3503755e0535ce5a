/*
 * Exposes three native methods backed by the "read" library, which the static block loads once at
 * class initialization, before any of them can run.
 */
package com.galbenix.read.auth;

public abstract class Keys {
    // Load the native library once, when the class is first loaded.
    static {
        System.loadLibrary("read");
    }

    public static native String getApiKey();

    public static native String getApiSecret();

    /**
     * The five arguments are positional Strings, so swapping two of them still compiles.
     */
    public static native String generateSignature(String timestamp,
                                                  String nonce,
                                                  String method,
                                                  String path,
                                                  String deviceId);

}
