/*
 * Serves native ads by building a PhNativeAdView from a view type or binder, wrapping it in a
 * loading decoration and hiding it, then handing it to the current NativeAdProvider with an ad
 * unit id. Loads run through a suspend path, a callback path, or an Rx Single built on the
 * callback path. A user with an active purchase is refused before any provider call. Provider
 * callbacks are wrapped to record analytics, timing and errors and to drive the decorator around
 * the caller's own callbacks. onConfigurationUpdated rebuilds the provider and the ad unit id
 * source from configuration.
 */
package com.telriro.ads.native_ad

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telriro.ads.AdType
import com.telriro.ads.PhAdError
import com.telriro.ads.ad_unit_provider.AdUnitIdProvider
import com.telriro.ads.ad_unit_provider.AdUnitIdProviderFactory
import com.telriro.ads.utils.AdsErrorReporter
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.performance.AdsLoadingPerformance

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class NativeAdsManager(
    private val phScope: CoroutineScope,
    private val application: Application,
    private val configuration: Configuration,
    private val analytics: Analytics
) : NativeAdsApi {

    /**
     * Start timestamp in milliseconds, set by the wrapped onLoadingStarted and read by
     * onNativeAdLoadingCompleted; this one field is shared by every load the manager runs.
     */
    private var nativeAdStartLoadingTime = 0L

    private val nativeAdProviderFactory: NativeAdsProviderFactory =
        NativeAdsProviderFactory(phScope, application)
    private val adUnitIdProviderFactory: AdUnitIdProviderFactory = AdUnitIdProviderFactory()

    /**
     * This is mutable so onConfigurationUpdated can swap in a provider for a newly configured ad
     * network, and loads started afterwards use the new one.
     */
    private var nativeAdProvider: NativeAdProvider =
        nativeAdProviderFactory.createProvider(configuration)

    private var adUnitIdProvider: AdUnitIdProvider =
        adUnitIdProviderFactory.createAdUnitIdProvider(configuration)

    /**
     * Overloads without a decoration type default to SHIMMER, and every view-type or binder
     * overload creates a fresh view and ends in one of the adView-taking loaders.
     */
    override fun createNativeAdView(viewType: NativeAdViewType): PhNativeAdView {
        return createNativeAdView(viewType, NativeAdLoadingDecorationType.SHIMMER)
    }

    override suspend fun loadNativeAd(viewType: NativeAdViewType): PhNativeAd {
        return loadNativeAd(
            createNativeAdView(viewType)
        )
    }

    override fun loadNativeAdRx(viewType: NativeAdViewType): Single<PhNativeAd> {
        return loadNativeAdRx(
            createNativeAdView(viewType)
        )
    }

    override fun createNativeAdView(viewBinder: PhNativeAdViewBinder): PhNativeAdView {
        return createNativeAdView(viewBinder, NativeAdLoadingDecorationType.SHIMMER)
    }

    override suspend fun loadNativeAd(viewBinder: PhNativeAdViewBinder): PhNativeAd {
        return loadNativeAd(createNativeAdView(viewBinder))
    }

    override fun loadNativeAdRx(viewBinder: PhNativeAdViewBinder): Single<PhNativeAd> {
        return loadNativeAdRx(createNativeAdView(viewBinder))
    }

    override fun createNativeAdView(
        viewType: NativeAdViewType,
        decorationType: NativeAdLoadingDecorationType
    ): PhNativeAdView {
        Timber.d("[NativeAdManager] createNativeAdView: viewType=$viewType,decorationType=$decorationType")
        return decorate(nativeAdProvider.createNativeAdView(viewType), decorationType)
    }

    override suspend fun loadNativeAd(viewType: NativeAdViewType, decorationType: NativeAdLoadingDecorationType): PhNativeAd {
        return loadNativeAd(createNativeAdView(viewType, decorationType))
    }

    override fun loadNativeAdRx(viewType: NativeAdViewType, decorationType: NativeAdLoadingDecorationType): Single<PhNativeAd> {
        return loadNativeAdRx(createNativeAdView(viewType, decorationType))
    }

    override suspend fun loadNativeAd(
        binder: PhNativeAdViewBinder,
        decorationType: NativeAdLoadingDecorationType
    ): PhNativeAd {
        return loadNativeAd(createNativeAdView(binder, decorationType))
    }

    override fun loadNativeAdRx(
        binder: PhNativeAdViewBinder,
        decorationType: NativeAdLoadingDecorationType
    ): Single<PhNativeAd> {
        return loadNativeAdRx(createNativeAdView(binder, decorationType))
    }

    override suspend fun loadNativeAd(adView: PhNativeAdView): PhNativeAd {
        Timber.d("[NativeAdManager] loadNativeAd")
        // A premium user gets no ad, and the suspend path reports this by throwing a
        // RuntimeException carrying the UserIsPremium message instead of returning.
        if (PremiumHelper.getInstance().hasActivePurchase()) {
            Timber.d("[NativeAdManager] User is premium.")
            throw RuntimeException(PhAdError.UserIsPremium.message)
        }

        // The provider call runs on the main dispatcher with callbacks from wrapCallback(null), so
        // analytics, timing and decoration still happen without a caller listener.
        return withContext(Dispatchers.Main) {
            nativeAdProvider.loadNativeAdSuspend(
                getAdUnitId(), adView, wrapCallback(null)
            )
        }
    }

    /**
     * Bridges the callback loader into a Single: subscribing on the main thread starts the load,
     * and the first success or failure is emitted unless the subscriber has disposed.
     */
    override fun loadNativeAdRx(adView: PhNativeAdView): Single<PhNativeAd> {
        return Single
            .create<PhNativeAd> { emitter -> loadNativeAdRxEmitter(this, adView, emitter) }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun createNativeAdView(
        binder: PhNativeAdViewBinder,
        decorationType: NativeAdLoadingDecorationType
    ): PhNativeAdView {
        Timber.d("[NativeAdManager] createNativeAdView: decorationType=$decorationType")
        return decorate(nativeAdProvider.createNativeAdView(binder), decorationType)
    }

    override fun loadNativeAd(viewType: NativeAdViewType, callbacks: NativeAdCallbacks) {
        loadNativeAd(createNativeAdView(viewType), callbacks)
    }

    override fun loadNativeAd(viewBinder: PhNativeAdViewBinder, callbacks: NativeAdCallbacks) {
        loadNativeAd(createNativeAdView(viewBinder), callbacks)
    }

    override fun loadNativeAd(
        viewType: NativeAdViewType,
        decorationType: NativeAdLoadingDecorationType,
        callbacks: NativeAdCallbacks
    ) {
        loadNativeAd(createNativeAdView(viewType, decorationType), callbacks)
    }

    override fun loadNativeAd(
        binder: PhNativeAdViewBinder,
        decorationType: NativeAdLoadingDecorationType,
        callbacks: NativeAdCallbacks
    ) {
        loadNativeAd(createNativeAdView(binder, decorationType), callbacks)
    }

    override fun loadNativeAd(adView: PhNativeAdView, callbacks: NativeAdCallbacks) {
        Timber.d("[NativeAdManager] loadNativeAd")
        if (PremiumHelper.getInstance().hasActivePurchase()) {
            Timber.d("[NativeAdManager] User is premium.")
            // Unlike the suspend path, the premium case goes to onLoadingFailed on the raw
            // callbacks, so no provider call, analytics or visibility change happens and the view
            // stays INVISIBLE.
            callbacks.onLoadingFailed(adView, PhAdError.UserIsPremium)
            return
        }

        nativeAdProvider.loadNativeAd(getAdUnitId(), adView, wrapCallback(callbacks))
    }

    /**
     * Returns a new PhNativeAdView whose root starts INVISIBLE, paired with a decorator chosen by
     * decorationType; the binder is carried over unchanged.
     */
    private fun decorate(sourceView: PhNativeAdView, decorationType: NativeAdLoadingDecorationType) : PhNativeAdView {
        val decorator = when (decorationType) {
            NativeAdLoadingDecorationType.NONE -> SimpleLoadingDecorator(sourceView.view)

            NativeAdLoadingDecorationType.SHIMMER -> {
                // The ad view is placed inside a shimmer wrapper that becomes the new root view
                val shimmerContainer = LayoutInflater.from(sourceView.view.context)
                    .inflate(R.layout.ph_native_ad_shimmer_wrapper, null) as ViewGroup
                // The ad view becomes the wrapper's first child, drawn before its own children,
                // and it must not already have a parent or addView throws.
                shimmerContainer.addView(sourceView.view, 0)
                // Returns early so the shimmer container, not the ad view, becomes the root view,
                // while the decorator keeps both references.
                return PhNativeAdView(shimmerContainer, sourceView.viewBinder, ShimmerLoadingDecorator(sourceView.view, shimmerContainer)).apply {
                    view.visibility = View.INVISIBLE
                }
            }
        }

        return PhNativeAdView(sourceView.view, sourceView.viewBinder, decorator).apply {
            view.visibility = View.INVISIBLE
        }
    }

    private fun getAdUnitId(): String {
        return adUnitIdProvider.getNativeADUnit()
    }

    /**
     * Elapsed time since the last start: a load started at 1000 and finished at 3500 reports 2500
     * ms to AdsLoadingPerformance.
     */
    private fun onNativeAdLoadingCompleted() {
        val loadingTime = System.currentTimeMillis() - nativeAdStartLoadingTime
        AdsLoadingPerformance.getInstance().onEndNativeAdLoading(loadingTime)
    }

    /**
     * Wraps the caller's callbacks, or none when source is null, with logging, analytics, timing
     * and error reporting; each event reaches source after the manager's bookkeeping, and the
     * decorator is updated last.
     */
    private fun wrapCallback(source: NativeAdCallbacks?): NativeAdCallbacks {
        return object : NativeAdCallbacks {
            override fun onAdClicked() {
                Timber.d("[NativeAdManager] onNativeAdClicked")
                analytics.onAdClick(AdType.NATIVE)
                source?.onAdClicked()
            }

            override fun onAdImpression() {
                Timber.d("[NativeAdManager] onAdImpression")
                analytics.onAdShown(AdType.NATIVE)
                source?.onAdImpression()
            }

            override fun onLoadingCompleted(nativeAd: PhNativeAd) {
                Timber.d("[NativeAdManager] onLoadingCompleted")
                onNativeAdLoadingCompleted()
                source?.onLoadingCompleted(nativeAd)
                // The decorator is finished only after the caller has received the ad, and only if
                // the ad's view has one.
                nativeAd.nativeAdView().loadingDecorator?.onLoadingFinished()
            }

            override fun onLoadingFailed(adView: PhNativeAdView, error: PhAdError) {
                Timber.w("[NativeAdManager] onLoadingFailed")
                onNativeAdLoadingCompleted()
                AdsErrorReporter.reportAdErrorAsync(
                    application,
                    "native_ad", error.message
                )
                source?.onLoadingFailed(adView, error)
                adView.loadingDecorator?.onLoadingFinished()
                // A failed load hides the view with GONE, so it takes no layout space.
                adView.view.visibility = View.GONE
            }

            override fun onLoadingStarted(adView: PhNativeAdView) {
                Timber.d("[NativeAdManager] onLoadingStarted")
                nativeAdStartLoadingTime = System.currentTimeMillis()
                AdsLoadingPerformance.getInstance().onStartNativeAdLoading()
                source?.onLoadingStarted(adView)
                adView.loadingDecorator?.onLoadingStarted()
            }
        }
    }

    fun onAdsProviderInitCompleted() {
        Timber.d("[NativeAdManager] onAdsProviderInitCompleted")
    }

    /**
     * Rebuilds both the provider and the ad unit id source from the shared configuration; loads
     * already started stay with the old provider.
     */
    fun onConfigurationUpdated() {
        Timber.d("[NativeAdManager] onConfigurationUpdated")
        nativeAdProvider = nativeAdProviderFactory.createProvider(configuration)
        adUnitIdProvider = adUnitIdProviderFactory.createAdUnitIdProvider(configuration)
    }

    companion object {
        private fun loadNativeAdRxEmitter(
            manager: NativeAdsManager,
            view: PhNativeAdView,
            emitter: SingleEmitter<PhNativeAd>
        ) {
            // Only completion and failure are overridden, and a failure is turned into a plain
            // Throwable carrying the error message.
            manager.loadNativeAd(view, object : NativeAdCallbackAdapter() {
                override fun onLoadingCompleted(nativeAd: PhNativeAd) {
                    // Checking isDisposed skips emitting to a subscriber that has already
                    // unsubscribed.
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(nativeAd)
                    }
                }

                override fun onLoadingFailed(adView: PhNativeAdView, error: PhAdError) {
                    if (!emitter.isDisposed) {
                        emitter.onError(Throwable(error.message))
                    }
                }
            })
        }
    }
}
