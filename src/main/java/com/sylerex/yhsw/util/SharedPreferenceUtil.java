package com.sylerex.yhsw.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app (session key, user id, ...), all kept in one preferences file.
 */
public class SharedPreferenceUtil {

    /** The one SharedPreferences file the app's settings live in. */
    private static final String FILE_NAME = "yhsw_settings";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The string stored under key, or "" when there is none.
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * Stores value under key.
     */
    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The int stored under key, or 0 when there is none.
     */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }
}
