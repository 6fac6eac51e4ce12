/*
 * Each call reopens the app's preferences file in private mode, so callers need only a Context and
 * keep no handle. Writes go through apply, which updates the in-memory values at once and saves to
 * disk later. A read right after a put therefore sees the new value.
 */
package app.module.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences: the points total "userintegral" and the click flags kept by showId.
 */
public class PrefUtils {

    private static SharedPreferences prefs(Context context) {
        // This is the same file name that Android's PreferenceManager uses for default
        // preferences, so values written through either are shared.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
