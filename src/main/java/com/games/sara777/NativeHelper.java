/*
 * Loads native-lib when the class initializes and exposes three native string getters.
 */
package com.games.sara777;

public class NativeHelper {
    static {
        System.loadLibrary("native-lib");
    }

    public native String getBaseUrl();
    public native String getBaseUrls();
    public native String getIP();
}
