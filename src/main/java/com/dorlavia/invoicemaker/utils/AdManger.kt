/*
 * Holds app-wide AdMob state in a singleton: one cached interstitial, the current banner container
 * and view, and the reward-ad references that the separate load and full-screen callback classes
 * write into. init sets the request configuration, stores the context and starts the first
 * interstitial load. showInterstitial shows the cached ad if there is one, clears it and at once
 * requests the next. Banners are built in two ways: loadBannerAds creates and loads an AdView
 * immediately, while loadNewBanner waits for the container's first layout so its width can size an
 * adaptive banner.
 */
package com.dorlavia.invoicemaker.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowInsets
import android.widget.RelativeLayout
import com.dorlavia.invoicemaker.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

@SuppressLint("StaticFieldLeak")
object AdManger {
    @SuppressLint("StaticFieldLeak")
    var mInterstitial: InterstitialAd? = null
    var adLayout: RelativeLayout? = null
    var adView: AdView? = null
    /**
     * Both unit ids are read from string resources via App.instance when the object is first
     * touched, so App.instance must be ready before any AdManger use.
     */
    var BANNER_ID_1: String = App.instance.getString(R.string.banner_id)
    var interstitialAds: String = App.instance.getString(R.string.interstitial_id)

    @JvmStatic
    fun loadInterstitial(context: Context) {


        try {
            // Only one interstitial is cached, so a call while one is already held does nothing.
            if (mInterstitial == null) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(context, interstitialAds, adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadingError: LoadAdError) {
                            super.onAdFailedToLoad(loadingError)
                            Log.e("error", loadingError.message)
                            // Leaves the slot empty, so a later loadInterstitial or
                            // showInterstitial call tries again.
                            mInterstitial = null
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            super.onAdLoaded(interstitialAd)
                            // Cached here until showInterstitial consumes it.
                            mInterstitial = interstitialAd

                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    private fun adListner(adCallBack: FullScreenContentCallback) {
        // The callback attaches only to the currently cached ad; with none loaded it is dropped
        // and the caller gets no events.
        mInterstitial?.fullScreenContentCallback = adCallBack
    }

    @JvmStatic
    fun showInterstitial(activity: Activity, context: Context, adCallBack: FullScreenContentCallback) {

        adListner(adCallBack)
        // A delay of 0 still defers the work to a later main-thread message, so the show runs on
        // the UI thread after this call returns.
        Handler(Looper.getMainLooper()).postDelayed({
            val isActivityDead = activity.isFinishing
            if (mInterstitial != null) {
                mInterstitial?.show(activity)
                // An interstitial object is shown once, so it is cleared right after show and the
                // reload fills the slot for the next call.
                mInterstitial = null
                loadInterstitial(context)
            } else {
                // With nothing cached, no ad is shown and the callback never fires; this only
                // starts a load for a later call.
                loadInterstitial(context)
            }
        }, 0)
    }

    @JvmStatic
    val isInterstitialLoaded: Boolean
        get() {
            // True only once an ad has loaded, not while a load is still pending.
            return if (mInterstitial != null) {
                true
            } else {
                false
            }
        }

    /**
     * adSize and setUpAds read adLayout, so it is stored before the banner is built.
     */
    fun loadBannerAds(layout: RelativeLayout, activity: Activity) {
        adLayout = layout
        bannerAd(activity)
    }

    private fun bannerAd(activity: Activity) {
        setUpAds(activity)

    }

    /**
     * Guards loadNewBanner's layout listener; it is reset each time a new banner starts.
     */
    var initialLayoutComplete = false

    fun loadNewBanner(layout: RelativeLayout, activity: Activity) {
        initialLayoutComplete = false
        adLayout = layout
        adView = AdView(activity)
        adLayout!!.addView(adView!!)
        val viewTreeObserver = layout.viewTreeObserver
        // Load the banner only once, after the first layout pass gives the container its width
        viewTreeObserver.addOnGlobalLayoutListener {
            // The listener stays registered and fires on every later layout pass, so this flag
            // limits loadBanner to the first one.
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner(activity)
            }
        }
    }

    private fun loadBanner(activity: Activity) {
        try {
            // adView is the one created by loadNewBanner, which must run before this.
            adView!!.adUnitId = BANNER_ID_1
            val adSize = getNewAdSize(activity)
            adView!!.setAdSize(adSize)
            val adRequest = AdRequest.Builder().build()
            adView!!.loadAd(adRequest)
        } catch (exception: Exception) {
            exception.printStackTrace()
        } catch (exception: Error) {
            exception.printStackTrace()
        }
    }

    private var bannerStatus = false

    private fun laodBannerId(): Boolean {
        bannerStatus = !bannerStatus
        return bannerStatus
    }

    private var intersititalStatus = false

    private fun laodIntersititalId(): Boolean {
        intersititalStatus = !intersititalStatus
        return intersititalStatus
    }

    /**
     * Set by init; adSize dereferences it with !!, so init must run before loadBannerAds, or the
     * size falls back to BANNER.
     */
    var context: Context? = null

    @SuppressLint("InflateParams", "MissingPermission")


    private fun adSize(activity: Activity): AdSize {
        try {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            var adWidthPixels = adLayout!!.width.toFloat()
            // A container that is not laid out yet reports width 0, so the full screen width is
            // used instead.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // Converts pixels to dp, e.g. 1080 px at density 3.0 gives 360 dp.
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context!!,
                adWidth
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Any exception during sizing, such as a null adLayout or context, ends here with the
        // fixed standard banner size.
        return AdSize.BANNER
    }

    private fun getNewAdSize(activity: Activity): AdSize {
        val screenWidth = getScreenWidth(activity)
        var adswidth = adLayout!!.width.toFloat()
        if (adswidth == 0f) {
            adswidth = screenWidth.toFloat()
        }
        // Pixels to dp with truncation, e.g. 1080 px at density 2.75 gives 392.7, stored as 392.
        val adWidth = (adswidth / activity.resources.displayMetrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    private fun getScreenWidth(activity: Activity): Int {
        // On API 30 and later the width is the window bounds minus the left and right system-bar
        // insets; older versions use the display metrics' widthPixels.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )
            windowMetrics.bounds.width() - insets.left - insets.right
        } else {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
    }

    private fun setUpAds(activity: Activity) {
        try {
            adView = AdView(activity)
            adView!!.adUnitId = BANNER_ID_1
            // adLayout may not be laid out yet, in which case adSize falls back to the screen
            // width.
            val adsize = adSize(activity)
            adView!!.setAdSize(adsize)
            adLayout!!.addView(adView!!)
            val adRequest = AdRequest.Builder().build()
            adView!!.loadAd(adRequest)
        } catch (exception: Exception) {
            exception.printStackTrace()
        } catch (exception: Error) {
            exception.printStackTrace()
        }
    }

    var adCallbackInterstitial: AdManagerListener? = null

    /**
     * RewardedVideoFullScreenCallback calls onRewardedAdClosed on this listener when a rewarded ad
     * is dismissed.
     */
    var adCallBackRewardedAd: CallBackRewardedAd? = null

    interface CallBackRewardedAd {
        fun onRewardedAdOpened()
        fun onUserEarnedReward(reward: RewardItem)
        fun onRewardedAdClosed()
        fun onRewardedAdFailedToLoad(loadAdError: LoadAdError)
        fun onRewardedAdLoaded()
        fun onRewardedAdFailedToShow(adError: AdError)
    }

    interface AdManagerListener {
        fun onAdClose(catName: String)
        fun onAdClose(catName: String, pos: Int)
        fun onAdCloseActivity()
    }


    @JvmStatic
    fun init(context: Context) {
        val testDeviceIds = listOf("77524744E94336D16AA19A97C216BE9A", "613F305B5F3006A38F692319E5ADE81E")
        // Marks every request as child-directed, caps ad content at rating G and registers the
        // listed device ids to receive test ads.
        val configuration = RequestConfiguration.Builder().setTagForChildDirectedTreatment(1).setMaxAdContentRating("G").setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        MobileAds.initialize(context)
        // Stored for adSize, which needs a Context for the adaptive size lookup.
        this.context = context
        // Starts the first interstitial load so that showInterstitial can have one ready.
        loadInterstitial(context)
        MobileAds.initialize(context) {}
    }


    /**
     * Set or cleared by RewardAdsLoadCallback on load, and cleared by
     * RewardedVideoFullScreenCallback on dismissal.
     */
    var mRewardedAd: RewardedAd? = null

    /**
     * Set by RewardedInterstitialLoadCallback on load and cleared there on failure, dismissal or
     * show failure.
     */
    var rewardedInterstitialAd: RewardedInterstitialAd? = null
}
