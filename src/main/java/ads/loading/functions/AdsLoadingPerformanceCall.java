/*
 * Wraps a start time and an AdsLoadingPerformance instance as a no-argument Kotlin Function0, so a
 * deferred call can be passed where a lambda is expected; the mode fixed at construction picks
 * which static AdsLoadingPerformance helper runs on invoke.
 */
package ads.loading.functions;

import com.telriro.premiumhelper.performance.AdsLoadingPerformance;

import kotlin.jvm.functions.Function0;

public final class AdsLoadingPerformanceCall implements Function0 {
    public final int mode;
    public final long startTime;
    public final AdsLoadingPerformance performance;

    public AdsLoadingPerformanceCall(long j, AdsLoadingPerformance adsLoadingPerformance, int i) {
        this.mode = i;
        this.startTime = j;
        this.performance = adsLoadingPerformance;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        long j = this.startTime;
        AdsLoadingPerformance adsLoadingPerformance = this.performance;
        // Mode 0 calls e, 1 calls c, 2 calls d, and any other value, such as 3 or -1, falls
        // through to a.
        switch (i) {
            case 0:
                return AdsLoadingPerformance.e(j, adsLoadingPerformance);
            case 1:
                return AdsLoadingPerformance.c(j, adsLoadingPerformance);
            case 2:
                return AdsLoadingPerformance.d(j, adsLoadingPerformance);
            default:
                return AdsLoadingPerformance.a(j, adsLoadingPerformance);
        }
    }
}
