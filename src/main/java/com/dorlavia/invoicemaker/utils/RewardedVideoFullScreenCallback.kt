/*
 * Full-screen callback for rewarded ads: it logs show failures and, on dismissal, clears
 * AdManger.mRewardedAd and then tells AdManger.adCallBackRewardedAd, if one is set, that the ad
 * closed.
 */
package com.dorlavia.invoicemaker.utils

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedVideoFullScreenCallback : FullScreenContentCallback() {


    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        Log.e("error", adError.message)
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // Cleared before notifying, so a listener that checks mRewardedAd already sees it empty.
        AdManger.mRewardedAd = null
        AdManger.adCallBackRewardedAd?.onRewardedAdClosed()
    }
}
