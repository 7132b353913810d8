/*
 * Sets up process-wide state when the app starts and exposes it through companion fields that
 * other classes read. onCreate initializes the helper, opens preferences and applies the stored
 * night mode. It then publishes instance before reading the device id through it, and finally
 * requests the push token asynchronously. CheckLoginUtil reads App.instance and the logout flag,
 * so they work only after onCreate has run. Reading instance earlier throws
 * UninitializedPropertyAccessException.
 */
package com.dorlavia.invoicemaker.utils

import android.app.Application
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import com.dorlavia.invoicemaker.admanager.MyAppOpenAd
import com.dorlavia.invoicemaker.api.pojo.AllCurrencies
import com.dorlavia.invoicemaker.api.pojo.SignInWithGoogle
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

open class App : Application() {
    override fun onCreate() {
        super.onCreate()
        PhUtilsKt.initialize(this)
        firstTourRatingShow = true
        Prefs.getInstance(this)
        // The drawer's dark mode switch (HomeA) stores its choice under IS_DARK_MODE.
        AppCompatDelegate.setDefaultNightMode(
            if (Prefs.getInstance(this).getBoolean(Const.KEY_IS_DARK_MODE, false)) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
        // This must come before the ANDROID_ID lookup below, because that lookup goes through
        // instance.
        instance = this
        deviceID =
            Settings.Secure.getString(instance.contentResolver, Settings.Secure.ANDROID_ID)
        generateFCMToken()
        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.setAutoInitEnabled(true)
        gson= Gson()


    }

    companion object {
        lateinit var instance: App
        var allCurrencies: AllCurrencies? = null
        var isInvoice: Boolean = false
        var signInWithGoogle: SignInWithGoogle? = null
        var firstTourRatingShow: Boolean = true
        var firstTourAdShow: Boolean = true
        /**
         * CheckLoginUtil sets this to false after its first forced logout, so later 400 responses
         * do not start another one.
         */
        var isUserLogoutShow: Boolean = true
        var gson: Gson = Gson()
        var deviceID: String = ""
        var fcmToken: String = "TEST"
        var API_TOKEN = ""
        var myAppOpenAd: MyAppOpenAd? = null
        val clickEvents="ClickEvents"
        var currencyType="$"

        /**
         * A failed task leaves fcmToken at its previous value.
         */
        private fun onFcmTokenComplete(task: Task<String>) {
            if (!task.isSuccessful) {
                return
            }
            val token = task.result
            fcmToken = token
        }

        fun generateFCMToken() {
            try {
                FirebaseMessaging.getInstance()
                    .getToken()
                    .addOnCompleteListener { task -> onFcmTokenComplete(task) }
            } catch (e: Exception) {
                // Exceptions thrown while starting the request are printed and swallowed, and
                // fcmToken stays unchanged.
                e.printStackTrace()
            }
        }
    }
}
