package com.games.sara777.storage;

import android.content.Context;

/**
 * The app's stored values, kept in one SharedPreferences file. An unset key reads as "".
 */
public class ShareprefManager {
    private static final String PREFS = "sara777";

    public static String getValue(String key, Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setValue(String key, String value, Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
