package com.dorlavia.invoicemaker.utils

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class RewardedInterstitialLoadCallback : RewardedInterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedInterstitialAd) {
            Log.d("AdManger", "Ad was loaded.")

            AdManger.rewardedInterstitialAd = ad
            // Local copy so the callback is attached to the ad just stored.
            val getRewardedInterstitialAd = AdManger.rewardedInterstitialAd
            getRewardedInterstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d("AdManger", "Ad was clicked.")
                    }

                    // Runs after the user closes the ad; clearing it here leaves the slot empty,
                    // and this class never requests a new one.
                    override fun onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        Log.d("AdManger", "Ad dismissed fullscreen content.")
                        AdManger.rewardedInterstitialAd = null
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when ad fails to show.
                        Log.e("AdManger", "Ad failed to show fullscreen content.")
                        // A failed show also clears the ad, since it cannot be shown again.
                        AdManger.rewardedInterstitialAd = null
                    }

                    override fun onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d("AdManger", "Ad recorded an impression.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d("AdManger", "Ad showed fullscreen content.")

                    }
            }
    }

    /**
     * Clears the slot so callers do not show an ad from an earlier load.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("AdManger", "" + adError.toString())
        AdManger.rewardedInterstitialAd = null
    }
}
