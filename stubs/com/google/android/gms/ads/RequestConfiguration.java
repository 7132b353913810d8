// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves;
// an ad service that is not rebuilt. Only the members the live callers use (utils/AdManger.kt,
// admanager/RewardedAdManager.kt, activities/MainActivity.kt, utils/Reward*.kt). Every load fails
// with a LoadAdError ("no ads here"), so no ad is ever shown.
package com.google.android.gms.ads;

import java.util.List;

/** Nothing reads a configuration here (see MobileAds.setRequestConfiguration), so none is kept. */
public class RequestConfiguration {
    private RequestConfiguration() {}

    public static class Builder {
        public Builder setTagForChildDirectedTreatment(int tag) { return this; }

        public Builder setMaxAdContentRating(String rating) { return this; }

        public Builder setTestDeviceIds(List<String> ids) { return this; }

        public RequestConfiguration build() { return new RequestConfiguration(); }
    }
}
