package com.dorlavia.invoicemaker.admanager

import android.app.Activity
import android.util.Log
import com.dorlavia.invoicemaker.adsmodule.AdCallback

/**
 * The interstitial preloaded for all screens. No ad service is reachable here: a request loads
 * nothing, and showInterstitial reports at once that no ad was completed.
 */
class InterstitialManager {

    fun requestInterstitialAd(activity: Activity, timeoutMillis: Long) {
        Log.d(TAG, "requestInterstitialAd: no ad service, nothing loaded")
    }

    fun showInterstitial(activity: Activity, callback: AdCallback) {
        // Called before showInterstitial returns, with false meaning no ad was completed.
        callback.onAdComplete(false)
    }

    companion object {
        private const val TAG = "InterstitialManager"
        /**
         * Created once, along with the class. The getter returns this instance and never null.
         */
        private val preLoadAllScreenInterstital = InterstitialManager()

        fun getPreLoadAllScreenInterstital(): InterstitialManager? = preLoadAllScreenInterstital
    }
}
