/*
 * Reads and writes the app's private preference file named app. The typed getter or setter is
 * chosen from the runtime class of the value or the default.
 */
package com.quarorix.xpzjz.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * get returns the stored value in the type of its default; a null value removes the key.
 */
public class SPUtils {

    private static SharedPreferences preferences() {
        return AppGlobals.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, a Float for example, is stored as its toString text.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and disk in the background, so a get right after put
        // already sees the value.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences preferences = preferences();
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        // A String or null default ends here, and a key stored under a non-String type makes
        // getString throw ClassCastException.
        return preferences.getString(key, (String) defaultValue);
    }
}
