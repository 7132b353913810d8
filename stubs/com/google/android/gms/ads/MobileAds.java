// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves;
// an ad service that is not rebuilt. Only the members the live callers use (utils/AdManger.kt,
// admanager/RewardedAdManager.kt, activities/MainActivity.kt, utils/Reward*.kt). Every load fails
// with a LoadAdError ("no ads here"), so no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {}

    /** There is nothing to start, so initialization completes at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs before initialize returns, on the caller's thread; the SDK calls it
        // later.
        if (listener != null) listener.onInitializationComplete(new InitializationStatus());
    }

    /** No ad is ever requested, so there is nothing to configure. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {}
}
