// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here serves;
// an ad service that is not rebuilt. Only the members the live callers use (utils/AdManger.kt,
// admanager/RewardedAdManager.kt, activities/MainActivity.kt, utils/Reward*.kt). Every load fails
// with a LoadAdError ("no ads here"), so no ad is ever shown.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    private final int tagForChildDirectedTreatment;
    private final String maxAdContentRating;
    private final List<String> testDeviceIds;

    private RequestConfiguration(int tag, String rating, List<String> ids) {
        this.tagForChildDirectedTreatment = tag;
        this.maxAdContentRating = rating;
        this.testDeviceIds = ids;
    }

    @Override
    public String toString() {
        return "RequestConfiguration{tag=" + tagForChildDirectedTreatment + ", rating=" + maxAdContentRating
                + ", testDeviceIds=" + testDeviceIds + "}";
    }

    public static class Builder {
        private int tag = -1;
        private String rating = "";
        private List<String> ids = new ArrayList<>();

        public Builder setTagForChildDirectedTreatment(int tag) { this.tag = tag; return this; }

        public Builder setMaxAdContentRating(String rating) { this.rating = rating; return this; }

        public Builder setTestDeviceIds(List<String> ids) { this.ids = new ArrayList<>(ids); return this; }

        public RequestConfiguration build() { return new RequestConfiguration(tag, rating, ids); }
    }
}
