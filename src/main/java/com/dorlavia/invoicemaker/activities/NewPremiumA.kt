/*
 * Shows a subscription paywall with three plans, an auto-sliding banner pager, live prices and,
 * when opened from an ad flow, a watch-a-video option. onCreate sets the locale and layout, then
 * initControl wires billing, the banner pager and the screen state, and actionControl attaches the
 * click handlers. The shared field chooseString holds the selected plan; selectPackage writes it,
 * and purchasePackage and setupTermsAndCondition read it. Purchases and restores go to
 * haveISubscription, which posts the status to the server and updates local limits. Every exit
 * goes through onBackPressed, which either opens HomeA or returns a result intent to the caller.
 */
package com.dorlavia.invoicemaker.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.aemerse.iap.DataWrappers
import com.aemerse.iap.IapConnector
import com.aemerse.iap.PurchaseServiceListener
import com.aemerse.iap.SubscriptionServiceListener
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.adapters.ViewPagerAdapter
import com.dorlavia.invoicemaker.admanager.AddLoadStatus
import com.dorlavia.invoicemaker.admanager.InterstitialManager
import com.dorlavia.invoicemaker.admanager.LoginResponseCheck
import com.dorlavia.invoicemaker.admanager.MyAppOpenAd
import com.dorlavia.invoicemaker.admanager.RewardedAdCallback
import com.dorlavia.invoicemaker.admanager.RewardedAdManager
import com.dorlavia.invoicemaker.adsmodule.AdCallback
import com.dorlavia.invoicemaker.api.ApiInterface
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.ResponseSignInWithGoogle
import com.dorlavia.invoicemaker.api.pojo.SignInWithGoogle
import com.dorlavia.invoicemaker.databinding.ActivityNewPremiumBinding
import com.dorlavia.invoicemaker.fragments.BusinessFragment
import com.dorlavia.invoicemaker.fragments.ClientFragment
import com.dorlavia.invoicemaker.fragments.EstimateFragment
import com.dorlavia.invoicemaker.fragments.InvoiceFragment
import com.dorlavia.invoicemaker.fragments.PremiumBannerItemF
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.DialogUtil
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

/**
 * Extends the locale-aware base activity; onCreate also applies the stored language code, with
 * "en" as the fallback, before inflating the layout.
 */
class NewPremiumA : AppCompatLocaleActivity() {

    /**
     * Set by setContentView in onCreate. Nearly every method reads it, so nothing that touches the
     * views may run before onCreate has inflated the layout.
     */
    lateinit var binding: ActivityNewPremiumBinding

    /**
     * Kept in a field so onDestroy can cancel it; otherwise the one-day timer would keep ticking
     * and moving the pager after the activity is gone.
     */
    var countDownTimer: CountDownTimer? = null

    private lateinit var iapConnector: IapConnector

    /**
     * Holds the five banner fragments; its itemCount sets the indicator size and the wrap-around
     * point in moveToNextPosition.
     */
    var adapter: ViewPagerAdapter? = null

    /**
     * Set to true after a rewarded ad, or to the interstitial's completion flag on the fallback
     * path. It is handed back to the caller in the result intent.
     */
    var isAdView: Boolean = false

    /**
     * Becomes true only when the screen is left through one of the ad paths, and is returned to
     * the caller as an extra.
     */
    var isFromFlow: Boolean = false

    /**
     * Set by the purchase callbacks before they call onBackPressed. On the SplashA path it makes
     * the app-open ad be skipped, and otherwise it is returned to the caller.
     */
    var isSubscriptionPurchase: Boolean = false

    private lateinit var viewModel: SharedViewModel

    /**
     * Set to false in initBilling.
     */
    private val isBillingClientConnected = MutableLiveData<Boolean>()

    /**
     * Expected values are "weekly", "monthly" or "yearly". initBilling sets "monthly" as the
     * default. Any other value makes purchasePackage start no purchase and leaves the plan part of
     * the terms text empty.
     */
    var chooseString = ""

    /**
     * Calling toString on a missing extra gives "null", which matches neither "ShowAdFlow" nor
     * "SplashA". Such a launch gets the result-returning exit and no watch-video tab.
     */
    var whereFrom: String = ""

    /**
     * Consumed by the first timer tick, so the opening banner stays up for a full interval before
     * the first slide.
     */
    var firstTimeSlidingAllow: Boolean = true

    /**
     * The locale is applied before setContentView so the inflated strings use it. initControl runs
     * before actionControl so the pager, billing connector and default plan exist before any click
     * can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLocale(
            Prefs.getInstance(this).getString("app_language_code", "en"),
            this, NewPremiumA::class.java, false
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_premium)
        initControl()
        actionControl()
    }

    /**
     * initBilling must run before setupScreenData: it sets chooseString to "monthly", and
     * setupScreenData builds the terms text from that value.
     */
    private fun initControl() {
        viewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        whereFrom = intent.getStringExtra("whereFrom").toString()
        initBilling()
        initBannerAdapter()
        setupScreenData()
    }

    // Slides the banner pager every 4 seconds for up to a day; the first tick is skipped
    private fun initTimer() {
        // Runs for 86400000 ms, which is 24 hours, with a 4000 ms interval, so about 21600 ticks.
        // Android's CountDownTimer fires onTick as soon as start() runs, and the flag swallows
        // that tick.
        countDownTimer = object : CountDownTimer(86400000L, 4000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (firstTimeSlidingAllow) {
                    firstTimeSlidingAllow = false
                    return
                }
                moveToNextPosition()
            }

            // Nothing happens when the day runs out; the pager simply stops sliding.
            override fun onFinish() {

            }
        }
        countDownTimer?.start()
    }

    /**
     * Moves forward one page and wraps to the start. With 5 pages, current page 2 goes to 3 and
     * page 4 goes to 0. With an empty adapter, 0 < -1 is false, so the target is 0.
     */
    private fun moveToNextPosition() {
        val numPages = adapter?.itemCount ?: 0
        val nextPosition = when {
            binding!!.premiumPager.currentItem < numPages - 1 -> {
                binding!!.premiumPager.currentItem + 1
            }

            else -> {
                0
            }
        }
        // Smooth scrolling still triggers onPageSelected, so the indicator follows timer moves as
        // well as swipes.
        binding!!.premiumPager.setCurrentItem(nextPosition, true)
    }

    /**
     * The fragments must be added before the adapter is attached and before itemCount is read.
     * Otherwise the pager and indicator would see 0 pages. The timer starts last, once the pages
     * exist.
     */
    private fun initBannerAdapter() {
        adapter = ViewPagerAdapter(this)
        registerFragmentWithPager()
        // Keeps one page on each side of the current one alive, so the next slide is already
        // built.
        binding!!.premiumPager.offscreenPageLimit = 1
        binding!!.premiumPager.adapter = adapter
        binding!!.premiumPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the dot indicator on the page now showing.
                binding!!.pageIndicatorView.setSelection(position)
            }
        })

        val size = adapter?.itemCount ?: 0
        binding!!.pageIndicatorView.count = size
        initTimer()
    }

    /**
     * The call order sets the page order. Each page gets a feature title string and a matching
     * drawable.
     */
    private fun registerFragmentWithPager() {
        adapter?.addFrag(PremiumBannerItemF.newInstance(binding!!.root.context.getString(R.string.create_unlimited_invoices), R.drawable.ic_banner_one))

        adapter?.addFrag(PremiumBannerItemF.newInstance(binding!!.root.context.getString(R.string.unlimited_templates), R.drawable.ic_banner_two))

        adapter?.addFrag(PremiumBannerItemF.newInstance(binding!!.root.context.getString(R.string.unlimited_business_client_and_items), R.drawable.ic_banner_three))

        adapter?.addFrag(PremiumBannerItemF.newInstance(binding!!.root.context.getString(R.string.ads_free_version), R.drawable.ic_banner_four))

        adapter?.addFrag(PremiumBannerItemF.newInstance(binding!!.root.context.getString(R.string.dedicated_support), R.drawable.ic_banner_five))
    }

    /**
     * Each plan tab logs a click event and then calls selectPackage. The numbers are 1 for yearly,
     * 2 for monthly and 3 for weekly.
     */
    private fun actionControl() {


        binding!!.backPress.setOnClickListener(DebounceClickHandler {
            onBackPressed()
        })

        // Buys whichever plan chooseString holds at the moment of the click.
        binding!!.tabSubscribe.setOnClickListener {
            purchasePackage()
        }

        binding!!.tabMainYear.setOnClickListener {
            Utils.addEventToFirebase(App.clickEvents, "ClickOnSelectPlanYearButton")
            selectPackage(1)
        }

        binding!!.tabMainMonth.setOnClickListener {
            Utils.addEventToFirebase(App.clickEvents, "ClickOnSelectPlanMonthButton")
            selectPackage(2)
        }

        binding!!.tabMainWeek.setOnClickListener {
            Utils.addEventToFirebase(App.clickEvents, "ClickOnSelectPlanWeekButton")
            selectPackage(3)
        }

        // Checks the network first, then shows the loading dialog before requesting the rewarded
        // ad. Each callback branch below is responsible for closing that dialog.
        binding!!.tabWatchVideo.setOnClickListener(DebounceClickHandler {
            if (Util.isNetworkAvailable(this)) {
                RewardedAdManager(binding!!.root.context).run {
                    DialogUtil.showLoadingDialog(this@NewPremiumA)
                    requestAndShowRewarded(this@NewPremiumA, binding!!.root.context.getString(R.string.admob_reward_video_id), object : RewardedAdCallback {
                        // An internet failure closes the dialog and shows a toast. Any other
                        // failure falls back to an interstitial, and its callback closes the
                        // dialog.
                        override fun onAdFailure(isInternetFailure: Boolean) {
                            if (isInternetFailure) {
                                DialogUtil.closeAdLoadingDialog()
                                Toast.makeText(
                                    binding!!.root.context,
                                    binding!!.root.context.getString(R.string.no_internet), Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                showInterstitialAdInReplaceRewarded()
                            }
                        }

                        // If the reward was earned, the next interstitial is requested, both ad
                        // flags are set, and the screen closes through onBackPressed so the caller
                        // gets isAdView true. If it was not earned, the screen stays open with a
                        // toast.
                        override fun onAdSuccess(isEarnReward: Boolean) {
                            DialogUtil.closeAdLoadingDialog()
                            if (isEarnReward) {
                                InterstitialManager.getPreLoadAllScreenInterstital()?.requestInterstitialAd(this@NewPremiumA, 16000L)
                                isAdView = true
                                isFromFlow = true
                                onBackPressed()
                            } else {
                                Toast.makeText(
                                    binding!!.root.context,
                                    binding!!.root.context.getString(R.string.must_complete_rewarded_ad_to_proceed_next), Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    })
                }
            } else {
                Utils.showToast(binding!!.root.context, binding!!.root.context.getString(R.string.no_internet))
            }
        })
    }

    /**
     * Each branch sets chooseString and marks its own icon and tab as selected, greying the other
     * two. It then updates the button text and rebuilds the terms line with that plan's price.
     * tabPopular is shown only for monthly. Values other than 1 to 3 change nothing.
     */
    private fun selectPackage(selection: Int) {
        when (selection) {
            1 -> {
                chooseString = "yearly"
                binding!!.ivYear.setImageDrawable(ContextCompat.getDrawable(binding!!.root.context, R.drawable.ic_select))
                binding!!.ivMonth.setImageDrawable(ContextCompat.getDrawable(binding!!.root.context, R.drawable.ic_unselect))
                binding!!.ivWeek.setImageDrawable(ContextCompat.getDrawable(binding!!.root.context, R.drawable.ic_unselect))
                binding!!.tabYear.background = ContextCompat.getDrawable(binding!!.root.context, R.drawable.ractengle_round_solid_white_primary)
                binding!!.tabMonth.background = ContextCompat.getDrawable(binding!!.root.context, R.drawable.ractengle_round_solid_primium_gray)
                binding!!.tabWeek.background = ContextCompat.getDrawable(binding!!.root.context, R.drawable.ractengle_round_solid_primium_gray)
                binding!!.tvSubscribe.text = binding!!.root.context.getString(R.string.get_yearly_plan)
                setupTermsAndCondition()
                binding!!.tabPopular.visibility = View.GONE
            }

            2 -> {
                chooseString = "monthly"
                binding!!.ivYear.setImageDrawable(ContextCompat.getDrawable(binding!!.root.context, R.drawable.ic_unselect))
                binding!!.ivMonth.setImageDrawable(ContextCompat.getDrawable(binding!!.root.context, R.drawable.ic_select))
                binding!!.ivWeek.setImageDrawable(ContextCompat.getDrawable(binding!!.root.context, R.drawable.ic_unselect))
                binding!!.tabYear.background = ContextCompat.getDrawable(binding!!.root.context, R.drawable.ractengle_round_solid_primium_gray)
                binding!!.tabMonth.background = ContextCompat.getDrawable(binding!!.root.context, R.drawable.ractengle_round_solid_white_primary)
                binding!!.tabWeek.background = ContextCompat.getDrawable(binding!!.root.context, R.drawable.ractengle_round_solid_primium_gray)
                binding!!.tvSubscribe.text = binding!!.root.context.getString(R.string.get_monthly_plan)
                setupTermsAndCondition()

                binding!!.tabPopular.visibility = View.VISIBLE
            }

            3 -> {
                chooseString = "weekly"
                binding!!.ivYear.setImageDrawable(ContextCompat.getDrawable(binding!!.root.context, R.drawable.ic_unselect))
                binding!!.ivMonth.setImageDrawable(ContextCompat.getDrawable(binding!!.root.context, R.drawable.ic_unselect))
                binding!!.ivWeek.setImageDrawable(ContextCompat.getDrawable(binding!!.root.context, R.drawable.ic_select))
                binding!!.tabYear.background = ContextCompat.getDrawable(binding!!.root.context, R.drawable.ractengle_round_solid_primium_gray)
                binding!!.tabMonth.background = ContextCompat.getDrawable(binding!!.root.context, R.drawable.ractengle_round_solid_primium_gray)
                binding!!.tabWeek.background = ContextCompat.getDrawable(binding!!.root.context, R.drawable.ractengle_round_solid_white_primary)
                binding!!.tvSubscribe.text = binding!!.root.context.getString(R.string.get_weekly_plan)
                setupTermsAndCondition()
                binding!!.tabPopular.visibility = View.GONE
            }
        }
    }


    /**
     * chooseString is reset to "monthly" here, so the default plan comes from billing setup.
     */
    private fun initBilling() {
        chooseString = "monthly"
        isBillingClientConnected.value = false
        // The same weekly, monthly and yearly string resources are used for registration, for
        // looking up prices and for subscribing, so all three uses stay in step.
        iapConnector = IapConnector(
            context = this,
            subscriptionKeys = listOf(binding!!.root.context.getString(R.string.weekly_id),
                                      binding!!.root.context.getString(R.string.monthly_id),
                                      binding!!.root.context.getString(R.string.yearly_id)),
            consumableKeys = listOf("noProduct"),
            nonConsumableKeys = listOf("lifetime"),
            key = "YOUR_BASE64_LICENSE_KEY",
            enableLogging = false
        )

        //Add Subscription Listener
        iapConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            // Set when the connector reports no one-time products ("inapp").
            var isInAppProductEmpty : Boolean = false

            // Set when it reports no subscriptions ("subs"). The server is told there is no
            // subscription only after both flags are true.
            var isInAppSubscriptionEmpty : Boolean = false

            @SuppressLint("LogNotTimber")
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                // A restored subscription is reported to the server, but the screen stays open.
                Log.e("GoogleBillingService", "onSubscriptionRestored: " + purchaseInfo.sku + "\n")
                haveISubscription(true, purchaseInfo.sku.toString())
            }

            @SuppressLint("LogNotTimber")
            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                haveISubscription(true, purchaseInfo.sku.toString())
                isSubscriptionPurchase = true
                MyAppOpenAd.dialogClose = true
                MyAppOpenAd.appInBackground = false
                onBackPressed()
            }

            @SuppressLint("SetTextI18n", "LogNotTimber")
            override fun onPricesUpdated(skuDetailsList: Map<String, List<DataWrappers.ProductDetails>>) {
                Log.e("GoogleBillingService", "onPricesUpdated: " + skuDetailsList.entries + "\n")
                if (skuDetailsList.entries.isNotEmpty()) {
                    try {
                        val sku_week = skuDetailsList[binding!!.root.context.getString(R.string.weekly_id)]
                        val priceWeek = sku_week?.get(0)?.priceAmount ?: 0.0

                        val sku_month = skuDetailsList[binding!!.root.context.getString(R.string.monthly_id)]
                        val priceMonth = sku_month?.get(0)?.priceAmount ?: 0.0

                        val sku_year = skuDetailsList[binding!!.root.context.getString(R.string.yearly_id)]
                        val priceYear = sku_year?.get(0)?.priceAmount ?: 0.0

                        binding!!.tvPriceWeek.text = sku_week?.get(0)?.priceCurrencyCode + " " + Utils.formatDouble(priceWeek)
                        binding!!.tvPriceMonth.text = sku_month?.get(0)?.priceCurrencyCode + " " + Utils.formatDouble(priceMonth)
                        binding!!.tvPriceYear.text = sku_year?.get(0)?.priceCurrencyCode + " " + Utils.formatDouble(priceYear)
                        setupTermsAndCondition()
                    } catch (e: Exception) {
                    }
                }
            }

            // Only logs. The screen stays open with the same plan selected, so the user can try
            // again.
            override fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo?, billingResponseCode: Int?) {
                Log.e("InvoiceMaker_", "purchaseInfo: $purchaseInfo")
                Log.e("InvoiceMaker_", "onPurchaseFailed: billingResponseCode:$billingResponseCode")
            }

            // The flags stay set for the life of the listener, so the two reports may arrive in
            // either order and in separate calls.
            override fun onEmptySubscription(billingType : String) {
                Log.e("InvoiceMaker_", "onEmptySubscription: $billingType")
                if (billingType == "inapp") {
                    isInAppProductEmpty = true
                }

                if (billingType == "subs") {
                    isInAppSubscriptionEmpty = true
                }
                if(isInAppProductEmpty && isInAppSubscriptionEmpty){
                    haveISubscription(false, "")
                }
            }
        })

        //Add Purchase Listener
        iapConnector.addPurchaseListener(object : PurchaseServiceListener {
            // One-time product prices are only logged, never shown.
            override fun onPricesUpdated(skuDetailsList: Map<String, List<DataWrappers.ProductDetails>>) {
                Log.e("InvoiceMaker_", "Product onPricesUpdated: ")
            }

            // Follows the same steps as a subscription purchase: report to the server, set the
            // flags, then leave through onBackPressed.
            override fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                Log.e("InvoiceMaker_", "Product onProductPurchased: ")
                haveISubscription(true, purchaseInfo.sku.toString())
                isSubscriptionPurchase = true
                MyAppOpenAd.dialogClose = true
                MyAppOpenAd.appInBackground = false
                onBackPressed()
            }

            // A restored one-time product is reported as an active subscription, with its sku.
            override fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                Log.e("InvoiceMaker_", "Product onProductRestored: " + purchaseInfo.sku)
                haveISubscription(true, purchaseInfo.sku.toString())
            }

            override fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo?, billingResponseCode: Int?) {
                Log.e("InvoiceMaker_", "purchaseInfo: $purchaseInfo")
                Log.e("InvoiceMaker_", "onPurchaseFailed: billingResponseCode:$billingResponseCode")
            }

        })
    }

    /**
     * MyAppOpenAd.dialogClose is set to false before the billing flow starts. onResume sets it
     * back to true 300 ms after this screen returns, and onBackPressed also sets it to true.
     */
    private fun purchasePackage() {

        if (Util.isNetworkAvailable(this)) {
            MyAppOpenAd.dialogClose = false
            if (chooseString == "weekly") {
                Utils.addEventToFirebase(App.clickEvents, "ClickOnRequestToPurchasePlanWeeklyButton")
                iapConnector.subscribe(this, binding!!.root.context.getString(R.string.weekly_id))
            } else if (chooseString == "monthly") {
                Utils.addEventToFirebase(App.clickEvents, "ClickOnRequestToPurchasePlanMonthlyButton")
                iapConnector.subscribe(this, binding!!.root.context.getString(R.string.monthly_id))
            } else if (chooseString == "yearly") {
                Utils.addEventToFirebase(App.clickEvents, "ClickOnRequestToPurchasePlanYearlyButton")
                iapConnector.subscribe(this, binding!!.root.context.getString(R.string.yearly_id))
            }
        } else {
            Utils.showToast(binding!!.root.context, binding!!.root.context.getString(R.string.no_internet))
        }
    }

    private fun setupScreenData() {
        // The watch-video option appears only when the caller passed "ShowAdFlow".
        if (whereFrom == "ShowAdFlow") {
            binding!!.tabWatchVideo.visibility = View.VISIBLE
        } else {
            binding!!.tabWatchVideo.visibility = View.GONE
        }
        setupTermsAndCondition()
    }

    /**
     * Builds the disclaimer from the selected plan's price label plus a period string. For monthly
     * it is the agreement text, a space, the tvPriceMonth text, a space, then every_month. Before
     * prices arrive it uses whatever text the labels already hold. It is rebuilt by
     * setupScreenData, selectPackage and onPricesUpdated.
     */
    private fun setupTermsAndCondition() {
        var planType = ""
        if (chooseString == "weekly") {
            planType = binding!!.tvPriceWeek.text.toString() + " " + binding!!.root.context.getString(R.string.every_week)
        } else if (chooseString == "monthly") {
            planType = binding!!.tvPriceMonth.text.toString() + " " + binding!!.root.context.getString(R.string.every_month)
        } else if (chooseString == "yearly") {
            planType = binding!!.tvPriceYear.text.toString() + " " + binding!!.root.context.getString(R.string.every_year)
        }
        binding!!.tvTermsAndCondition.text = binding!!.root.context.getString(R.string.by_continuing_you_agree_to_invoice_makers_terms_privacy_policy_you_be_charged) + " " + planType
        // LinkBuilder styles the terms and privacy phrase inside that text. A tap and a long press
        // both open the privacy policy.
        val termsPrivacyLink = Link(binding!!.root.context.getString(R.string.terms_privacy_policy))
            .setTextColor(ContextCompat.getColor(binding!!.root.context, R.color.colorPrimary))
            .setTextColorOfHighlightedLink(ContextCompat.getColor(binding!!.root.context, R.color.colorPrimary))
            .setHighlightAlpha(0.4f)
            .setUnderlined(true)
            .setBold(true)
            .setOnLongClickListener(object : Link.OnLongClickListener {
                override fun onLongClick(clickedText: String) {
                    Log.d("InvoiceMaker_", clickedText)
                    Util.openPrivacyPolicy(binding!!.root.context)
                }
            })
            .setOnClickListener(object : Link.OnClickListener {
                override fun onClick(clickedText: String) {
                    Log.d("InvoiceMaker_", clickedText)
                    Util.openPrivacyPolicy(binding!!.root.context)

                }
            })

        LinkBuilder.on(binding!!.tvTermsAndCondition).addLink(termsPrivacyLink).build()
    }

    /**
     * Fallback when the rewarded ad fails for a reason other than the internet. After the
     * interstitial, the loading dialog closes. If the device is online, the next interstitial is
     * requested, isAdView takes the ad's completion flag, and the screen exits. If it is offline,
     * it only shows a toast and stays.
     */
    fun showInterstitialAdInReplaceRewarded() {
        InterstitialManager.getPreLoadAllScreenInterstital()?.showInterstitial(this, object : AdCallback {
            override fun onAdComplete(isCompleted: Boolean) {
                DialogUtil.closeAdLoadingDialog()
                if (Util.isNetworkAvailable(binding!!.root.context)) {
                    InterstitialManager.getPreLoadAllScreenInterstital()?.requestInterstitialAd(this@NewPremiumA, 16000L)
                    isAdView = isCompleted
                    isFromFlow = true
                    onBackPressed()
                } else {
                    Toast.makeText(binding!!.root.context, binding!!.root.context.getString(R.string.no_internet), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })
    }


    /**
     * The app-open ad is shown only when its load status is AD_LOADED. HomeA opens after the ad
     * whatever its completion flag, and opens at once if no ad is ready.
     */
    private fun showInterstitialAndMoveMain() {
        if (App.myAppOpenAd != null && App.myAppOpenAd!!.openAppAdLoadStatus == AddLoadStatus.AD_LOADED) {
            if (App.myAppOpenAd != null) {
                App.myAppOpenAd?.showAd(object : AdCallback {
                    override fun onAdComplete(isCompleted: Boolean) {
                        moveToMain()
                    }
                })
            }
        } else {
            moveToMain()
        }
    }

    /**
     * These flags clear the whole task, so HomeA becomes its only activity and this screen is
     * removed along with the rest.
     */
    private fun moveToMain() {
        val intent = Intent(binding!!.root.context, HomeA::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
    }

    /**
     * super is never called, so the system back press only runs this logic. The SplashA path
     * replaces the task with HomeA. Every other caller gets RESULT_OK with isShow always true plus
     * the three flags.
     */
    override fun onBackPressed() {
        MyAppOpenAd.dialogClose = true
        MyAppOpenAd.appInBackground = false
        if (whereFrom == "SplashA") {
            Utils.addEventToFirebase(App.clickEvents, "ClickOnCloseFromSplashButton")
            if (isSubscriptionPurchase) {
                moveToMain()
            } else {
                showInterstitialAndMoveMain()
            }
        } else {
            Utils.addEventToFirebase(App.clickEvents, "ClickOnCloseFromOtherThenSplashButton")
            val intents = Intent()
            intents.putExtra("isShow", true)
            intents.putExtra("isAdView", isAdView)
            intents.putExtra("isFromFlow", isFromFlow)
            intents.putExtra("isSubscriptionPurchase", isSubscriptionPurchase)
            setResult(Activity.RESULT_OK, intents)
            finish()
            overridePendingTransition(R.anim.in_from_top, R.anim.out_from_bottom)
        }
    }

    /**
     * Runs only when the "USER" preference is non-empty. It sends a profile update in which most
     * fields are blank or 0. The fields that carry data are the subscription flag as "true" or
     * "false", the device id, the sku and the current invoice and estimate download counts.
     * Results are delivered on the main thread because the handler writes preferences and calls
     * the fragments.
     */
    private fun haveISubscription(haveSubscription: Boolean, purchasedSku: String = "") {
        if (Prefs.getInstance(binding!!.root.context).getString("USER").isNotEmpty()) {
            val apiInterface: ApiInterface = RetrofitClient.api
            apiInterface.updateUserProfile(
                SignInWithGoogle(
                    "",
                    "",
                    "",
                    "",
                    "",
                    0,
                    "",
                    "",
                    "",
                    "",
                    haveSubscription.toString(),
                    App.deviceID,
                    purchasedSku,
                    0,
                    0,
                    0,
                    0,
                    SharedPrefs.getDownloadCount(binding!!.root.context),
                    SharedPrefs.getEstimateDownloadCount(
                        binding!!.root.context
                    )
                )
            ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<ResponseSignInWithGoogle>> {
                    // Errors and completion are ignored. If the call fails, local preferences and
                    // limits stay as they were.
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(responseSignInWithGoogleResponse: Response<ResponseSignInWithGoogle>) {
                        if (LoginResponseCheck.isValid(responseSignInWithGoogleResponse, CheckLoginUtil)) {
                            // isSubscribe is stored from the argument passed in, not from anything
                            // in the response.
                            Prefs.getInstance(binding!!.root.context).putBoolean("isSubscribe", haveSubscription)
                            val data = responseSignInWithGoogleResponse.body()
                            if (data != null) {
                                val subscriptionDataResponse = data.data
                                // Both creation limits are reset from the server's data and share
                                // its lastCreationDate. That field must be present and numeric, or
                                // toLong() and the !! throw.
                                SharedPrefs.setInvoiceCreationCount(
                                    binding!!.root.context,
                                    subscriptionDataResponse.limit,
                                    subscriptionDataResponse.lastCreationDate!!.toLong()
                                )
                                SharedPrefs.setEstimateCreationCount(
                                    binding!!.root.context,
                                    subscriptionDataResponse.estimateLimit,
                                    subscriptionDataResponse.lastCreationDate!!.toLong()
                                )
                                // Ads are removed from the four fragments only when a subscription
                                // is active; a false status does not bring them back here.
                                if (haveSubscription) {
                                    InvoiceFragment.removeAd()
                                    EstimateFragment.removeAd()
                                    BusinessFragment.removeAd()
                                    ClientFragment.removeAd()
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    /**
     * Cancelling and clearing the timer stops further ticks from touching the pager once the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The 300 ms delay sets MyAppOpenAd.dialogClose back to true after resume, undoing the
        // false value set by purchasePackage.
        Handler(Looper.getMainLooper()).postDelayed({
            MyAppOpenAd.dialogClose = true
        }, 300)
    }

}
