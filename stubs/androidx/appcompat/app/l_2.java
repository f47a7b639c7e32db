// Stand-in for an obfuscated androidx.appcompat helper (l_2): syncs the app's requested locales with the
// ones stored for the app, as AppCompatDelegate does on API levels without per-app locales.
package androidx.appcompat.app;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.core.os.LocaleListCompat;

public final class l_2 {
    private static final String PREFS = "androidx.appcompat.app.locales";
    private static final String KEY = "application_locales";

    public static void v(Context context) {
        // Locale tags are kept in shared preferences here; AppCompat stores them in an XML file of
        // its own.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        LocaleListCompat requested = AppCompatDelegate.getApplicationLocales();
        if (requested.isEmpty()) {
            String stored = prefs.getString(KEY, "");
            if (!stored.isEmpty()) {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(stored));
            }
        } else {
            prefs.edit().putString(KEY, requested.toLanguageTags()).apply();
        }
    }
}
