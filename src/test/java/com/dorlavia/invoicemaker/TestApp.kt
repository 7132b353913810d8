package com.dorlavia.invoicemaker

import android.provider.Settings
import com.dorlavia.invoicemaker.utils.App

/** The app as Robolectric runs it: Robolectric's device has no ANDROID_ID, which App reads first. */
class TestApp : App() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5f3c0a9d2b7e4c11")
        super.onCreate()
    }
}
