/*
 * Adapts AppLovin MAX native ads to the PhNativeAdView and PhNativeAd types used by the rest of
 * the ads code. A view is built first, either from a bundled small or medium layout or from a
 * caller's binder, and the same view is then handed to a load call. Both load entry points share
 * loadNativeAdInternal, which reports through NativeAdCallbacks and, on the suspend path, also
 * resumes a coroutine. Each load creates its own MaxNativeAdLoader and sends paid-impression
 * revenue to the shared analytics.
 */
package com.telriro.ads.native_ad.applovin

import android.content.Context

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.telriro.ads.PhAdError
import com.telriro.ads.native_ad.NativeAdCallbacks
import com.telriro.ads.native_ad.NativeAdProvider
import com.telriro.ads.native_ad.NativeAdViewType
import com.telriro.ads.native_ad.PhNativeAd
import com.telriro.ads.native_ad.PhNativeAdView
import com.telriro.ads.native_ad.PhNativeAdViewBinder
import com.telriro.ads.utils.ApplovinRevenueHelper
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

internal class ApplovinNativeAdProvider(
    phScope: CoroutineScope,
    private val applicationContext: Context
) : NativeAdProvider(phScope) {

    /**
     * Picks one of two bundled layouts by size. Only MEDIUM binds a media container and an
     * ad-choices container, so a SMALL view shows neither.
     */
    override fun createNativeAdView(viewType: NativeAdViewType): PhNativeAdView {
        val layoutId = when (viewType) {
            NativeAdViewType.SMALL -> R.layout.ph_applovin_native_small_ad_view
            NativeAdViewType.MEDIUM -> R.layout.ph_applovin_native_medium_ad_view
        }
        val binder = MaxNativeAdViewBinder
            .Builder(layoutId)
            .setTitleTextViewId(R.id.native_ad_title)
            .setBodyTextViewId(R.id.native_ad_body)
            .setAdvertiserTextViewId(R.id.native_ad_sponsored_label)
            .setIconImageViewId(R.id.native_ad_icon)
            .setCallToActionButtonId(R.id.native_ad_call_to_action)
            .apply {
                if (viewType == NativeAdViewType.MEDIUM) {
                    setMediaContentViewGroupId(R.id.media_view_container)
                    setOptionsContentViewGroupId(R.id.ad_choices_container)
                }
            }
            .build()

        val madeNativeAdView = MaxNativeAdView(binder, applicationContext)
        // The returned view pairs the MAX view with a default PhNativeAdViewBinder built from the
        // context, not with the MAX binder configured above.
        val adViewBinder = PhNativeAdViewBinder.Builder(applicationContext).build()
        return PhNativeAdView(madeNativeAdView, adViewBinder)
    }

    /**
     * Each asset id is bound only when it is above 0, so any field left at 0 leaves that asset
     * unbound. For example, mediaViewId = 0 means no media container is set. The caller's own
     * binder is kept in the returned view.
     */
    override fun createNativeAdView(binder: PhNativeAdViewBinder): PhNativeAdView {
        val phAdBinder = MaxNativeAdViewBinder.Builder(binder.layoutResourceId).apply {
            if (binder.titleTextViewId > 0) {
                setTitleTextViewId(binder.titleTextViewId)
            }
            if (binder.bodyTextViewId > 0) {
                setBodyTextViewId(binder.bodyTextViewId)
            }
            if (binder.advertiserId > 0) {
                setAdvertiserTextViewId(binder.advertiserId)
            }
            if (binder.iconImageViewId > 0) {
                setIconImageViewId(binder.iconImageViewId)
            }
            if (binder.callToActionButtonId > 0) {
                setCallToActionButtonId(binder.callToActionButtonId)
            }
            if (binder.mediaViewId > 0) {
                setMediaContentViewGroupId(binder.mediaViewId)
            }
            if (binder.optionsContainerId > 0) {
                setOptionsContentViewGroupId(binder.optionsContainerId)
            }
        }.build()
        val maxNativeAdView = MaxNativeAdView(phAdBinder, applicationContext)
        return PhNativeAdView(maxNativeAdView, binder)
    }

    /**
     * The continuation is null on the callback path, and the callbacks may be null on the suspend
     * path. On every outcome the callbacks are told first, then the continuation is resumed.
     */
    private fun loadNativeAdInternal(
        adUnitId: String,
        adView: PhNativeAdView,
        continuation: CancellableContinuation<PhNativeAd?>?,
        nativeAdsCallbacks: NativeAdCallbacks?
    ) {
        // A new loader is created for each call, and no reference to it is kept once this method
        // returns.
        val loader = MaxNativeAdLoader(adUnitId)
        loader.setRevenueListener { ad ->
            trackPaidImpression(ad)
        }
        loader.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdClicked(ad: MaxAd) {
                Timber.d("[NativeAdManager] Applovin onNativeAdClicked")
                nativeAdsCallbacks?.onAdClicked()
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                Timber.e("[NativeAdManager] Applovin native ad loading failed. Error - ${error.message}")
                nativeAdsCallbacks?.onLoadingFailed(adView, PhAdError.LoadAdError(error.message))
                // The suspend caller gets a RuntimeException carrying the MAX error message rather
                // than a null result.
                continuation?.resumeWithException(RuntimeException(error.message))
            }

            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                Timber.d("[NativeAdManager] Applovin onNativeAdLoaded")
                // An ad that loads without a view counts as a failure, both for the callbacks and
                // for the continuation.
                if (nativeAdView == null) {
                    Timber.e("[NativeAdManager] Applovin native ad view is null")
                    nativeAdsCallbacks?.onLoadingFailed(
                        adView,
                        PhAdError.LoadAdError("MaxNativeAdView is null.")
                    )
                    continuation?.resumeWithException(RuntimeException("MaxNativeAdView is null."))
                    return
                }

                // The result wraps the caller's adView, not the nativeAdView passed in by the SDK.
                val phNativeAd = ApplovinNativeAd(adView, ad)
                nativeAdsCallbacks?.onLoadingCompleted(phNativeAd)
                continuation?.resume(phNativeAd)
            }
        })
        Timber.d("[NativeAdManager] Applovin start ad loading. AdUnitId=$adUnitId")
        nativeAdsCallbacks?.onLoadingStarted(adView)
        // If the source view is not a MaxNativeAdView, the safe cast passes null to loadAd.
        loader.loadAd(adView.sourceView as? MaxNativeAdView)
    }

    override fun loadNativeAd(
        adUnitId: String,
        adView: PhNativeAdView,
        nativeAdsCallbacks: NativeAdCallbacks
    ) {
        loadNativeAdInternal(adUnitId, adView, null, nativeAdsCallbacks)
    }

    override suspend fun loadNativeAdSuspend(
        adUnitId: String,
        adView: PhNativeAdView,
        nativeAdsCallbacks: NativeAdCallbacks?
    ): PhNativeAd? {
        // Suspends until the listener resumes it. On success the result is never null, even though
        // the declared type allows null.
        return suspendCancellableCoroutine { continuation ->
            loadNativeAdInternal(adUnitId, adView, continuation, nativeAdsCallbacks)
        }
    }

    companion object {
        /**
         * Runs from the revenue listener of each loader. It converts the MAX ad data with the
         * helper and reports it as a paid impression to the PremiumHelper analytics.
         */
        private fun trackPaidImpression(ad: MaxAd) {
            val params = ApplovinRevenueHelper.convertParameters(ad)
            PremiumHelper.instance.analytics.onPaidImpression(params)
        }
    }
}
