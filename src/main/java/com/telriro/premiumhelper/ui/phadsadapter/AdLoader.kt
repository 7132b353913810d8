/*
 * Maps positions between an adapter's data list and a combined list with ad slots inserted, and
 * supplies the views that fill those slots. Construction copies the repeat interval,
 * one-per-screen flag and fixed positions from AdSettings, then decides from the ad mode type
 * whether ads are on; ads are also off whenever PremiumHelper reports an active purchase. Slot
 * math uses either a fixed set of combined-list positions (mode type 2) or one slot after every
 * repeatInterval data items. startPreloadingAds fills a list of banner or native views on
 * coroutines and then calls adListener.onAdsLoaded; getAdView cycles through that list, or loads
 * one view per call when no preload count was given.
 */
package com.telriro.premiumhelper.ui.phadsadapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.LayoutRes

import com.telriro.ads.native_ad.NativeAdLoadingDecorationType
import com.telriro.ads.native_ad.NativeAdViewType
import com.telriro.ads.native_ad.PhNativeAd
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.ui.phadsadapter.PhAdsAdapter.AdType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * This class helps with adjusting item position of a [RecyclerView.Adapter] so that it considers
 * native ads
 * @suppress
 */
public class AdLoader(
    private var activity: Activity,
    internal val adSettings: AdSettings,
    internal val preloadedAdsCount: Int = 0
) {
    /**
     * Zero means the list is not a grid, as isGridLayout checks.
     */
    internal var gridLayoutSpan = 0
    internal var repeatInterval: Int = DEFAULT_REPEAT_INTERVAL
    internal var showOneAdPerScreen: Boolean = false
    /**
     * Holds indices in the combined list, since isAdPosition compares them directly with adapter
     * positions.
     */
    private var fixedAdPositions: Set<Int> = setOf<Int>()
    private var adsEnabled: Boolean = true
    internal var adListener: AdListener? = null

    @LayoutRes private var bannerAdLayout = R.layout.item_ph_adapter_banner

    /**
     * Appended to from IO coroutines during preloading and read by getAdView.
     */
    private val nativeAds: MutableList<View> = mutableListOf()
    private val bannerAds: MutableList<View> = mutableListOf()

    companion object {
        public const val DEFAULT_REPEAT_INTERVAL: Int = 33
        // Shared by every AdLoader, and both preload chains stop at this value; an instance built
        // with a count of 0 leaves the value from an earlier instance in place.
        public var preloadedAdsSize = 0
    }

    /**
     * initAdSettings must run first because validateAdsEnabled reads the interval, flag and fixed
     * positions it copies.
     */
    init {
        initAdSettings()
        validateAdsEnabled()
        if (isPreloadingAds()) {
            preloadedAdsSize = preloadedAdsCount
        }
    }

    private fun isPreloadingAds(): Boolean {
        return preloadedAdsCount != 0
    }

    private fun initAdSettings() {
        repeatInterval = adSettings.repeatInterval
        showOneAdPerScreen = adSettings.oneAdPerScreen

        fixedAdPositions = adSettings.fixedAdPositions
    }

    private fun initNativeAd() {
        loadNativeAd()
    }

    // Loads ads one after another until preloadedAdsSize is reached, then notifies the listener.
    private fun loadNativeAd(loadedAdIndex: Int = 0) {
        // Each step launches its own coroutine, and the finally below moves on even after a
        // failure, so the listener fires once after preloadedAdsSize attempts however many
        // succeeded; with a size of 0 it fires at once.
        if (loadedAdIndex >= preloadedAdsSize) {
            CoroutineScope(Dispatchers.Main).launch {
                adListener?.onAdsLoaded()
            }
            return
        }
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                val ad =
                    PremiumHelper.getInstance()
                        .adsApi
                        .nativeAdsApi
                        .loadNativeAd(
                            NativeAdViewType.SMALL,
                            NativeAdLoadingDecorationType.SHIMMER
                        )

                (ad as PhNativeAd).run {
                    // A result that is not a PhNativeAd throws on the cast, which the catch logs
                    // before the chain continues.
                    nativeAds.add(this.nativeAdView().getView())
                }
            } catch (e: Exception) {
                Timber.e("Failed to load ad: ${e.message}")
            } finally {
                loadNativeAd(loadedAdIndex.plus(1))
            }
        }
    }

    private suspend fun loadSingleNativeAdView(): View? {
        try {
            val ad =
                PremiumHelper.getInstance()
                    .adsApi
                    .nativeAdsApi
                    .loadNativeAd(
                        NativeAdViewType.SMALL,
                        NativeAdLoadingDecorationType.SHIMMER
                    )

            (ad as PhNativeAd).run {
                return this.nativeAdView().getView()
            }
        } catch (e: Exception) {
            // Any load failure yields null, which getAdView passes on to its caller.
            return null
        }
    }

    // Loads ads one after another until preloadedAdsSize is reached, then notifies the listener.
    private fun loadBannerAd(loadedAdIndex: Int = 0) {
        if (loadedAdIndex >= preloadedAdsSize) {
            CoroutineScope(Dispatchers.Main).launch {
                adListener?.onAdsLoaded()
            }
            return
        }
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                // Inflation and the list append run on Main, so the view is created on the UI
                // thread.
                withContext(Dispatchers.Main) {
                    val inflater: LayoutInflater = LayoutInflater.from(activity)
                    // The null root means the view is inflated without parent layout params.
                    val banner = inflater.inflate(bannerAdLayout, null)

                    bannerAds.add(banner)
                }
            } catch (e: Exception) {
                Timber.e("Failed to load ad: ${e.message}")
            } finally {
                loadBannerAd(loadedAdIndex.plus(1))
            }
        }
    }

    private suspend fun loadSingleBannerAdView(): View? {
        var bannerview: View? = null
        // The caller is blocked by runBlocking until the Main-dispatched inflation and UNSPECIFIED
        // measure finish, so the view has a measured size when returned.
        val job = CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            try {
                withContext(Dispatchers.Main) {
                    val inflater: LayoutInflater = LayoutInflater.from(activity)
                    bannerview = inflater.inflate(bannerAdLayout, null)
                    bannerview?.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                }
            } catch (e: Exception) {
                Timber.e("Failed to load ad: ${e.message}")
            }
        }
        runBlocking { job.join() }

        // Stays null if inflation threw.
        return bannerview
    }

    private fun validateAdsEnabled() {
        val adMode = adSettings.adMode

        // Computed once here; a later updateRepeatInterval does not re-evaluate it.
        adsEnabled =
            when (adMode.type) {
                0 -> repeatInterval > 0
                1 -> showOneAdPerScreen
                2 -> fixedAdPositions.isNotEmpty()
                else -> false
            }
    }

    private fun countIntegersSmallerThan(x: Int): Int {
        return fixedAdPositions.count { it < x }
    }

    private fun countIntegersSmallerOrEQThan(x: Int): Int {
        return fixedAdPositions.count { it <= x }
    }

    /**
     * Counts fixed positions in 0..range inclusive.
     */
    private fun getTotalFixedPosAdsInRange(range: Int): Int {
        var count = 0
        for (i in 0..range)
            if (fixedAdPositions.contains(i)) count++

        return count
    }

    private fun areAdsEnabled(): Boolean {
        return !PremiumHelper.getInstance().hasActivePurchase() && adsEnabled
    }

    /**
     * Example: fixed {2, 5} and position 6 give two smaller slots, so data index 4.
     */
    private fun getFixedPositionPosition(position: Int): Int {
        if (!areAdsEnabled()) return position
        val smallerThan = countIntegersSmallerThan(position)

        return position - smallerThan
    }

    public fun setGridLayoutSpan(gridLayoutSpan: Int) {
        this.gridLayoutSpan = gridLayoutSpan
    }

    public fun setBannerAdLayout(@LayoutRes bannerAdLayout: Int) {
        this.bannerAdLayout = bannerAdLayout
    }

    public fun isGridLayout(): Boolean {
        return gridLayoutSpan != 0
    }

    public fun isFilledPosition(position: Int): Boolean {
        return isAdPosition(position)
    }

    public fun isAdPosition(position: Int): Boolean {
        if (!areAdsEnabled()) return false

        if (isFixedPositionAds()) {
            return fixedAdPositions.contains(position)
        }

        // Every (repeatInterval+1)th slot is an ad: with an interval of 3, positions 3, 7 and 11.
        return position.plus(1) % repeatInterval.plus(1) == 0
    }

    public fun isFixedPositionAds(): Boolean {
        return adSettings.adMode.type == 2
    }

    internal suspend fun getAdView(position: Int): View? {
        return when(adSettings.adType) {
            AdType.BANNER -> {
                if (isPreloadingAds()) {
                    // Position modulo the list size cycles through the preloaded views, so one
                    // View object can serve several slots.
                    if (bannerAds.isEmpty()) null else bannerAds[position % bannerAds.size]
                } else loadSingleBannerAdView()
            }

            AdType.NATIVE -> {
                if (isPreloadingAds()) {
                    if (nativeAds.isEmpty()) null else nativeAds[position % nativeAds.size]
                } else loadSingleNativeAdView()
            }
        }
    }

    public fun getOriginalPosition(position: Int): Int {
        if (!areAdsEnabled()) return position

        if (isFixedPositionAds()) return getFixedPositionPosition(position)

        // Example: interval 3 and position 5 give 6 / 4 = 1 ad before it, so data index 4.
        val filledAdCount = (position.plus(1)) / (repeatInterval.plus(1))

        return position - filledAdCount
    }

    public fun getItemCount(dataSize: Int): Int {
        if (!areAdsEnabled()) return dataSize

        val addedPositionCount =
            if (isFixedPositionAds()) fixedAdPositions.size else dataSize / repeatInterval

        return dataSize + addedPositionCount
    }

    /**
     * adsEnabled keeps the value from construction even if the new interval is 0.
     */
    internal fun updateRepeatInterval(newValue: Int) {
        repeatInterval = newValue
    }

    public fun getPhAdsPosition(originalAdapterPosition: Int): Int {
        if (!areAdsEnabled()) return originalAdapterPosition

        val addedAdsCount: Int =
            if (isFixedPositionAds()) {
                // Example: fixed {2, 5} and data index 4: one slot is ≤ 4, giving 5; slots ≤ 5 are
                // 2 and 5, so the result is 6 (combined list d0, d1, ad, d2, d3, ad, d4).
                val smallerThan = countIntegersSmallerOrEQThan(originalAdapterPosition)
                val newPosition = originalAdapterPosition + smallerThan
                getTotalFixedPosAdsInRange(newPosition)
            } else {
                // A repeatInterval of 0 makes this a division by zero.
                val adCount = originalAdapterPosition / repeatInterval

                // Example: interval 3 and data index 4 give 4 / 3 = 1, so position 5, right after
                // the ad at 3.
                adCount
            }

        return originalAdapterPosition + addedAdsCount
    }

    internal fun startPreloadingAds() {
        // Nothing is preloaded until this runs; banner preloading inflates bannerAdLayout, so
        // setBannerAdLayout must come first to change those views.
        when(adSettings.adType) {
            AdType.BANNER -> {
                loadBannerAd()
            }
            AdType.NATIVE -> {
                initNativeAd()
            }
            else -> return
        }
    }
}
