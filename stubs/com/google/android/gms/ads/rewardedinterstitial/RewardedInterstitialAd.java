// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves;
// an ad service that is not rebuilt. Only the members the live callers use (utils/AdManger.kt,
// admanager/RewardedAdManager.kt, activities/MainActivity.kt, utils/Reward*.kt). Every load fails
// with a LoadAdError ("no ads here"), so no ad is ever shown.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

/** No instance is ever made (nothing loads one). */
public abstract class RewardedInterstitialAd {
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
