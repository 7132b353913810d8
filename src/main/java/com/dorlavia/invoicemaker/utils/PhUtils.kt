package com.dorlavia.invoicemaker.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.activities.LanguageA
import com.telriro.ads.FullscreenAdRequestCallback
import com.telriro.permissions.AskPermissions
import com.telriro.permissions.PermissionResultCallback
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.ui.settings.PhSettingsFragment
import com.telriro.premiumhelper.ui.settings.Settings
import timber.log.Timber

/**
 * Thin wrappers over PremiumHelper; every call goes through getInstance(), so initialize must run
 * before any of them.
 */
object PhUtilsKt {

    fun sendAnalyticsEvent(eventName: String) {
        PremiumHelper.getInstance().analytics.sendEvent(eventName)
    }

    /**
     *
     * Initializes the PremiumHelper SDK with the application context and configuration parameters.
     *
     * @param application Application instance
     */
    fun initialize(application: Application) {

        // The second builder argument and useTestAds are both false, so real ads are requested;
        // set test ads while developing.
        val configuration = PremiumHelperConfiguration.Builder(application, false)
            .useTestAds(false)
            .mainActivityClass(HomeA::class.java)
            .introActivityClass(LanguageA::class.java)
            .privacyPolicyUrl(application.getString(R.string.privacy_policy_url))
            .supportEmail(application.getString(R.string.support_email))
            .build()

        PremiumHelper.initialize(application, configuration)

    }

    /**
     * Engage in happy moment actions for a given AppCompatActivity.
     *
     * @param appCompatActivity The AppCompatActivity instance to track the happy moment for.
     */
    fun onHappyMoment(appCompatActivity: AppCompatActivity, delay: Int = 500) {
        Timber.d("onHappyMoment: Activity=%s", appCompatActivity::class.java.simpleName)
        // The -1 is passed through to PremiumHelper unchanged, together with the caller's delay,
        // which defaults to 500.
        PremiumHelper.getInstance().onHappyMoment(appCompatActivity, -1, delay)
    }

    fun showSettingsNoAds(source: String) {
        PremiumHelper.getInstance().settingsApi.openRemoveAdsScreen(source)
    }

    fun isIntroComplete(): Boolean {
        return PremiumHelper.getInstance().isIntroComplete()
    }

    // Requests permissions using AskPermissions class.
    fun requestPermissions(
        activity: AppCompatActivity,
        permissions: List<String>,
        @StyleRes alertDialogStyleRes: Int = 0,
        callback: PermissionResultCallback,
    ) {
        // A style of 0 asks for no custom dialog style and leaves the alert's look to
        // AskPermissions.
        AskPermissions(activity, alertDialogStyleRes)
            .requestPermissions(permissions, callback)
    }

    fun showRateDialog(fm: FragmentManager) {
        PremiumHelper.getInstance().showRateDialog(fm)
    }

    /**
     * Checks whether the current user has an active purchase.
     *
     * @return `true` if the user has an active purchase, `false` otherwise.
     */
    fun hasActivePurchase(): Boolean {
        return PremiumHelper.getInstance().hasActivePurchase()
    }

    /**
     * Ignores the next app start.
     */
    fun ignoreNextAppStart() {
        PremiumHelper.getInstance().ignoreNextAppStart()
    }

    /**
     * Returns the default `Settings.Config` object.
     *
     * @return default settings configuration.
     */
    fun buildDefaultSettingsConfig(): Settings.Config {
        // A builder with no options set, used as the default config for the settings fragment and
        // activity below.
        return Settings.Config.Builder()
            .build()
    }

    /**
     * Builds and returns a `PhSettingsFragment` with the specified configuration.
     *
     * @param config The `Settings.Config` object containing configuration settings for the settings fragment.
     * @return `PhSettingsFragment` instance configured according to the provided settings.
     */
    fun getPhSettingsFragment(config: Settings.Config = buildDefaultSettingsConfig()): PhSettingsFragment {
        return PremiumHelper.getInstance().settingsApi.buildSettingsFragment(config)
    }

    /**
     * Opens PhSettings activity with the provided context and configuration settings.
     *
     * @param context The context in which the settings activity will be started.
     * @param config The `Settings.Config` object containing configuration settings for the settings fragment.
     */
    fun openPhSettings(context: Context, config: Settings.Config = buildDefaultSettingsConfig()) {
        PremiumHelper.getInstance().settingsApi.openSettingActivity(context,config)
    }

    /**
     * Opens the Consent Management Platform (CMP) dialog.
     *
     */
    fun showConsent(context: Context){
        PremiumHelper.getInstance().settingsApi.openCMPDialog(context)

    }


    /**
     * Shows the Terms and Conditions dialog.
     *
     * @param appCompatActivity The AppCompatActivity instance to show the dialog.
     */
    fun showTermsAndConditions(appCompatActivity: AppCompatActivity){
        return PremiumHelper.getInstance().showTermsAndConditions(appCompatActivity)
    }

    /**
     * Shows the Privacy Policy dialog.
     *
     * @param activity The Activity instance to show the dialog.
     */
    fun showPrivacyPolicy(activity: Activity){
        return PremiumHelper.getInstance().showPrivacyPolicy(activity)
    }

    /**
     * Shares the app using PremiumHelper.
     *
     * @param context The activity  in which the app is being shared.
     */
    fun shareMyApp(context: Context) {
        // let only scopes the instance; the app is shared through shareApi with the given context.
        PremiumHelper.getInstance().let {
            val shareApi = it.shareApi
            shareApi.shareApp(context )
        }
    }

    /**
     * Sends an email using the contact support API provided by the PremiumHelper instance
     * and the current activity.
     *
     * @param activity The activity from which the email is initiated.
     */
    fun sendEmail(activity: Activity) {
        PremiumHelper.getInstance().let {
            val supportApi = it.contactSupportApi
            supportApi.sendEmail(activity)
        }
    }

    /**
     * Sets the app's introduction completion status to the specified value.
     *
     * @param isComplete Boolean value indicating whether the onboarding process is complete.
     */
    fun setIntroComplete(isComplete: Boolean) {
        PremiumHelper.getInstance().let {
            it.setIntroComplete(isComplete)
        }
    }


    /**
     * Shows an interstitial ad using PremiumHelper.
     *
     * @param activity The activity from where the ad should be shown.
     * @param requestCallback Callback for handling ad events.
     */

    fun showInterstitial(activity: Activity, requestCallback: FullscreenAdRequestCallback = FullscreenAdRequestCallback()) {
        // The default callback is an empty FullscreenAdRequestCallback, so callers that pass none
        // get no ad events.
        PremiumHelper.getInstance().adsApi.interstitialsApi.showInterstitialAd(activity, requestCallback)
    }

    /**
     * Shows a happy moment on the next activity using `PremiumHelper`'s capabilities.
     *
     * @param appCompatActivity The current activity where the happy moment is triggered.
     */
    fun showHappyMomentOnNextActivity(appCompatActivity: AppCompatActivity, delay: Int = 500) {
        PremiumHelper.getInstance().showHappyMomentOnNextActivity(appCompatActivity, delay)
    }


    fun showPremiumOffering(
        activity: Activity,
        source: String? = null

    ) {
        // A null source is passed through to PremiumHelper as is.
        PremiumHelper.getInstance().showPremiumOffering(activity,source)
    }
}
