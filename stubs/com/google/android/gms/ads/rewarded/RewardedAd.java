// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves;
// an ad service that is not rebuilt. Only the members the live callers use (utils/AdManger.kt,
// admanager/RewardedAdManager.kt, activities/MainActivity.kt, utils/Reward*.kt). Every load fails
// with a LoadAdError ("no ads here"), so no ad is ever shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** No instance is ever made: every load fails on the main thread. */
public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // The failure is posted, so it reaches the callback after load returns. Every ad unit id
        // fails here, so show is never reached.
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(3, "no ads here", "com.google.android.gms.ads")));
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
