/*
 * Loads a rewarded ad and shows it as soon as it arrives, then reports the outcome through the
 * stored RewardedAdCallback. The network check fails with onAdFailure(true). Load, show and busy
 * failures use onAdFailure(false). Dismissal calls onAdSuccess with the reward flag.
 * requestAndShowRewarded starts the load, and registerListener attaches full-screen callbacks that
 * clear the ad and its flags after each showing.
 */
package com.dorlavia.invoicemaker.admanager

import android.app.Activity
import android.content.Context
import android.util.Log
import com.dorlavia.invoicemaker.utils.Util
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdManager(val context: Context) {

    private val TAG_REWARDED = "RewardedAdTest_"

    /**
     * Replaced on every requestAndShowRewarded call, even one that returns early; the full-screen
     * callbacks read this field when they fire.
     */
    var callback: RewardedAdCallback? = null
    private var isAddLoaded : Boolean = false
    private var isRequestInProgress:Boolean = false
    /**
     * Set by the reward listener during a showing, then reported and cleared when the ad is
     * dismissed.
     */
    private var isRewardEarn:Boolean = false

    private var rewardedAd: RewardedAd? = null

    private fun registerListener(){
        rewardedAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
            override fun onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG_REWARDED, "Ad was clicked.")
            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                MyAppOpenAd.interstitialClose = true
                Log.d(TAG_REWARDED, "Ad dismissed fullscreen content.")
                // Reports the reward flag before it is reset on the next line; resetting first
                // would always report false.
                callback?.onAdSuccess(isRewardEarn)
                isRewardEarn = false
                // With the ad cleared, a later showRewarded does nothing until a new load
                // succeeds.
                rewardedAd = null
                isAddLoaded = false
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                super.onAdFailedToShowFullScreenContent(p0)
                Log.e(TAG_REWARDED, "Ad failed to show fullscreen content. "+ p0.code)
                callback?.onAdFailure(false)
                rewardedAd = null
                isAddLoaded = false
            }

            override fun onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG_REWARDED, "Ad recorded an impression.")
            }

            // Sets MyAppOpenAd.interstitialClose to false for the length of the showing; dismissal
            // sets it back to true.
            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
                MyAppOpenAd.interstitialClose = false

                Log.d(TAG_REWARDED, "Ad showed fullscreen content.")
            }
        }
    }
    fun IsAdLoaded():Boolean{
        return isAddLoaded
    }

    fun IsRequestInProgress():Boolean{
        return isRequestInProgress
    }

    fun requestAndShowRewarded(activity:Activity, RewardedAdId:String, callback: RewardedAdCallback ) {
        this.callback = callback

        // A network failure is reported with true, and the loaded ad and the in-progress flag are
        // cleared as well.
        if (!Util.isNetworkAvailable(activity)) {
           Log.e(TAG_REWARDED, "Internet is not available")
            callback.onAdFailure(true)
            rewardedAd = null
            isAddLoaded = false
            isRequestInProgress = false
            return
        }

        // A second call during a load returns with no callback. Load results still go to the first
        // call's callback, because the load callback captures the parameter, not the field.
        if (isRequestInProgress){
            return
        }

        val adRequest = AdRequest.Builder().build()
        isRequestInProgress = true
        RewardedAd.load(context, RewardedAdId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Handle the error.
                Log.e(TAG_REWARDED, "Ad is Failed To Load Code: ${adError.code}")
                callback.onAdFailure(false)
                rewardedAd = null
                isAddLoaded = false
                isRequestInProgress = false
            }

            override fun onAdLoaded(ad: RewardedAd) {
                Log.e(TAG_REWARDED, "Ad is Loaded")
                rewardedAd = ad
                isAddLoaded = true
                isRequestInProgress = false
                // The full-screen callback must be attached before show, or dismissal and show
                // failures would go unreported.
                registerListener()
                showRewarded(activity)
            }
        })

    }

    fun showRewarded(activity:Activity){
        if (Util.isNetworkAvailable(activity)){
            // Refuses to show while a load is pending, reporting onAdFailure(false).
            if (isRequestInProgress){
                callback?.onAdFailure(false)
                return
            }

            // With no loaded ad, nothing is shown and no callback fires.
            rewardedAd?.let { ad ->
                ad.show(activity, OnUserEarnedRewardListener { rewardItem ->
                    // Handle the reward.
                    val rewardAmount = rewardItem.amount
                    val rewardType = rewardItem.type
                    Log.d(TAG_REWARDED, "User earned the reward. $rewardAmount =>=> $rewardType")
                    isRewardEarn = true
                })
            }
        }else{
            callback?.onAdFailure(true)
        }
    }


}
