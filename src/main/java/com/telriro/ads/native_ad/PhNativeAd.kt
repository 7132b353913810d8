/*
 * A loaded native ad exposes the view that holds it and can be destroyed.
 */
package com.telriro.ads.native_ad

interface PhNativeAd {
    fun nativeAdView(): PhNativeAdView
    fun destroy()
}
