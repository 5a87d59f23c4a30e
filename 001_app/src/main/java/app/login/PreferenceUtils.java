/*
 * Stores one string under a key in the given shared preferences, committing it asynchronously with
 * apply.
 */
package app.login;

import android.content.SharedPreferences;

public final class PreferenceUtils {
    public static void putPreferenceString(SharedPreferences sharedPreferences, String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
