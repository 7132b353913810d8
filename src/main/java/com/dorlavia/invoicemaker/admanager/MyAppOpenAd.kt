package com.dorlavia.invoicemaker.admanager

import com.dorlavia.invoicemaker.adsmodule.AdCallback

/**
 * The app-open ad, with the flags the premium and rewarded screens set around their own
 * full-screen content. No ad service is reachable here: the ad is never loaded, and showAd
 * reports at once that no ad was completed.
 */
class MyAppOpenAd {
    /**
     * This class never sets it to AD_LOADED.
     */
    var openAppAdLoadStatus: AddLoadStatus = AddLoadStatus.AD_NOT_LOADED

    fun showAd(callback: AdCallback) {
        // Calls back at once with false.
        callback.onAdComplete(false)
    }

    companion object {
        /**
         * Companion fields hold one value for the whole process, shared by every instance.
         */
        var dialogClose: Boolean = false
        var appInBackground: Boolean = false
        var interstitialClose: Boolean = false
    }
}
