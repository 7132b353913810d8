// Stand-in for EasyPrefs (com.pixplicity.easyprefs.library.Prefs), which no registry here serves.
// A static facade over the app's default SharedPreferences (<package>_preferences) with only what
// the callers use (activities/MainActivity.kt, CreateInvoice.kt, fragments/createInvoice/ItemsFragment.kt,
// PaymentMethodFragment.kt): getString, putString, putInt.
// Nothing in the app calls Prefs.Builder()...build(), so the context is taken from the running
// Application through android.app.ActivityThread.currentApplication() (read by reflection, since it
// is not in the public SDK); this works on a device and under Robolectric.
package com.pixplicity.easyprefs.library;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {
    private Prefs() {}

    /**
     * The Application is looked up on every call; the library keeps the instance that build()
     * sets.
     */
    private static SharedPreferences preferences() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Prefs: cannot reach the running Application", e);
        }
        if (app == null) throw new IllegalStateException("Prefs: no Application is running");
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }
}
