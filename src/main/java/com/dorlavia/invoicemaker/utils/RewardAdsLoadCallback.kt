/*
 * Records the outcome of a rewarded ad load in AdManger.mRewardedAd: the loaded ad on success,
 * null on failure.
 */
package com.dorlavia.invoicemaker.utils

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardAdsLoadCallback : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(loadingError: LoadAdError) {
        AdManger.mRewardedAd = null
    }

    override fun onAdLoaded(reward: RewardedAd) {
        AdManger.mRewardedAd = reward
    }
}
