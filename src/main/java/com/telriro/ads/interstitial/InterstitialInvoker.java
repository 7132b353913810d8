/*
 * Wraps one of three static initializers on InterstitialManager as a Kotlin Function0, so one
 * class can supply any of them. The integer given at construction picks which one runs on invoke.
 */
package com.telriro.ads.interstitial;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one of the manager's lazy initializers, chosen by the selector.
 */
public final class InterstitialInvoker implements Function0 {
    public final int selector;
    public final InterstitialManager manager;

    public InterstitialInvoker(InterstitialManager interstitialManager, int i) {
        this.selector = i;
        this.manager = interstitialManager;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return InterstitialManager.firstLazyInitializer(this.manager);
            case 1:
                return InterstitialManager.secondLazyInitializer(this.manager);
            // Any selector other than 0 or 1, including negative values, falls through to the
            // third initializer.
            default:
                return InterstitialManager.thirdLazyInitializer(this.manager);
        }
    }
}
