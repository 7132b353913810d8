package com.dorlavia.invoicemaker

import android.provider.Settings
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.SharedPrefs

/**
 * The app as Robolectric runs it. Robolectric's device has no ANDROID_ID, which App reads first;
 * and each test is a fresh install, so the preference caches the app keeps for the life of its
 * process start empty, and no forced log-out has happened yet.
 */
class TestApp : App() {
    override fun onCreate() {
        // Must come before super.onCreate, which reads it; any fixed non-empty value serves.
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f3c0a9d2b7e4c11")
        // Nulling these static caches before super.onCreate makes this test build its preferences
        // anew instead of reusing an earlier test's.
        for ((owner, field) in listOf(Prefs::class.java to "instance", SharedPrefs::class.java to "mPreferences")) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        super.onCreate()
        isUserLogoutShow = true
    }
}
