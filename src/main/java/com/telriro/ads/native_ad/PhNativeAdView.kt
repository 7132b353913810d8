/*
 * Pairs the displayed view with its binder and optional loading decorator; sourceView prefers the
 * decorator's original view.
 */
package com.telriro.ads.native_ad

import android.view.View

class PhNativeAdView(
    val view: View,
    val viewBinder: PhNativeAdViewBinder,
    val loadingDecorator: NativeAdLoadingDecorator? = null
) {
    val sourceView: View
        get() = loadingDecorator?.sourceView ?: view
}
