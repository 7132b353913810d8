// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves;
// an ad service that is not rebuilt. Only the members the live callers use (utils/AdManger.kt,
// admanager/RewardedAdManager.kt, activities/MainActivity.kt, utils/Reward*.kt). Every load fails
// with a LoadAdError ("no ads here"), so no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() { return width + "x" + height; }

    /** A banner as wide as asked (dp); the height is the standard 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The SDK works this height out from the screen; this stub always keeps 50.
        return new AdSize(width, 50);
    }
}
