package com.dorlavia.invoicemaker.admanager

/**
 * Outcome of RewardedAdManager.requestAndShowRewarded.
 */
interface RewardedAdCallback {
    /** isInternetFailure is true when there was no connection, false when the ad failed. */
    fun onAdFailure(isInternetFailure: Boolean)

    /** Called when the ad is closed; isEarnReward tells whether the reward was earned. */
    fun onAdSuccess(isEarnReward: Boolean)
}
