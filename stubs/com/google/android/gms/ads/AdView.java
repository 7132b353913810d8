// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves;
// an ad service that is not rebuilt. Only the members the live callers use (utils/AdManger.kt,
// admanager/RewardedAdManager.kt, activities/MainActivity.kt, utils/Reward*.kt). Every load fails
// with a LoadAdError ("no ads here"), so no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** A plain View that shows nothing: loadAd never fills it, so, as an unfilled ad, it takes no room. */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { setMeasuredDimension(0, 0); }

    /**
     * No listener hears of the failure here, unlike the SDK's AdView.
     */
    public void loadAd(AdRequest request) {
        Log.d("AdView", "loadAd(" + adUnitId + ", " + adSize + "): no ads here");
    }
}
