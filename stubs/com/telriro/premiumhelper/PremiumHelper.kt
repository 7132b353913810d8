// Stand-in for the PremiumHelper SDK's entry point (com.telriro.premiumhelper.PremiumHelper).
// Why: the SDK is not served by any registry, and it is an ad/billing/analytics service that is
// not rebuilt here. Only the members the app's live code calls (utils/PhUtils.kt,
// viewModel/SharedViewModel.kt, permissions/AskPermissions.kt) are given, in plain form:
// nothing is sold, no ad is shown, events are only logged, the rate dialog only opens the store page.
package com.telriro.premiumhelper

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings as AndroidSettings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telriro.ads.FullscreenAdRequestCallback
import com.telriro.premiumhelper.billing.PurchaseResult
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.share.ShareApi
import com.telriro.premiumhelper.ui.settings.PhSettingsFragment
import com.telriro.premiumhelper.ui.settings.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class PremiumHelper private constructor(
    private val application: Application,
    val configuration: PremiumHelperConfiguration
) {

    companion object {
        private const val TAG = "PremiumHelper"
        private const val PREFS_NAME = "premium_helper"
        private const val KEY_INTRO_COMPLETE = "intro_complete"

        @Volatile
        private var instance: PremiumHelper? = null

        /** Each call starts a fresh helper for the given application (no purchase set). */
        @JvmStatic
        fun initialize(application: Application, configuration: PremiumHelperConfiguration) {
            instance = PremiumHelper(application, configuration)
        }

        @JvmStatic
        fun getInstance(): PremiumHelper =
            instance ?: throw IllegalStateException("PremiumHelper.initialize(..) has not been called")
    }

    private val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Nothing is ever bought here; only a test's own call to [setHasActivePurchaseForTest] changes it. */
    private var activePurchase = false

    private val purchaseResults = MutableSharedFlow<PurchaseResult>(replay = 1, extraBufferCapacity = 1)

    val analytics = Analytics()
    val settingsApi = SettingsApi()
    val shareApi: ShareApi = StoreLinkShareApi()
    val contactSupportApi = ContactSupportApi()
    val adsApi = AdsApi()
    val utils = Utils()

    // ---- purchases -------------------------------------------------------------------------

    fun hasActivePurchase(): Boolean = activePurchase

    /**
     * For tests only (nothing in the app calls it): marks the user as paying (true) or not (false).
     * Setting true also emits a successful [PurchaseResult] to [observePurchaseResult], as a
     * completed purchase would.
     */
    fun setHasActivePurchaseForTest(active: Boolean) {
        activePurchase = active
        if (active) {
            purchaseResults.tryEmit(PurchaseResult(isSuccess = true, purchases = listOf("test_purchase")))
        } else {
            @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
            purchaseResults.resetReplayCache()
        }
    }

    /** Results of purchase flows; no purchase flow exists here, so only a test's setter emits. */
    fun observePurchaseResult(): Flow<PurchaseResult> = purchaseResults

    /** No paywall is sold here: a plain dialog names the source and closes. */
    fun showPremiumOffering(activity: Activity, source: String?) {
        AlertDialog.Builder(activity)
            .setTitle("Premium")
            .setMessage(source ?: "")
            .setPositiveButton("Close") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // ---- intro -----------------------------------------------------------------------------

    fun isIntroComplete(): Boolean = prefs.getBoolean(KEY_INTRO_COMPLETE, false)

    fun setIntroComplete(complete: Boolean) {
        prefs.edit().putBoolean(KEY_INTRO_COMPLETE, complete).apply()
    }

    // ---- rate; happy moment / app-open ads: nothing to show here -----------------------------

    /** A plain dialog whose button opens the app's store page. */
    fun showRateDialog(fragmentManager: FragmentManager) {
        RateDialog().show(fragmentManager, "rate")
    }

    fun onHappyMoment(activity: AppCompatActivity, requestCode: Int, delay: Int) {
        Log.d(TAG, "onHappyMoment(${activity.javaClass.simpleName}, $requestCode, $delay): nothing shown")
    }

    fun showHappyMomentOnNextActivity(activity: AppCompatActivity, delay: Int) {
        Log.d(TAG, "showHappyMomentOnNextActivity(${activity.javaClass.simpleName}, $delay): nothing shown")
    }

    /** There are no app-open ads, so there is no next start to skip. */
    fun ignoreNextAppStart() {}

    // ---- documents ---------------------------------------------------------------------------

    /** The app's configuration names no terms and conditions URL, so there is nothing to open. */
    fun showTermsAndConditions(activity: AppCompatActivity) {
        Log.w(TAG, "no terms and conditions URL in the PremiumHelperConfiguration")
    }

    fun showPrivacyPolicy(activity: Activity) {
        openUrl(activity, configuration.privacyPolicyUrl, "privacy policy")
    }

    private fun openUrl(activity: Activity, url: String?, what: String) {
        if (url.isNullOrEmpty()) {
            Log.w(TAG, "no $what URL in the PremiumHelperConfiguration")
            return
        }
        startSafely(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun startSafely(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "no activity handles $intent", e)
        }
    }

    // ---- sub-APIs ------------------------------------------------------------------------------

    /** Analytics are not sent anywhere: each event is logged. */
    inner class Analytics {
        fun sendEvent(name: String) {
            Log.d(TAG, "event: $name")
        }
    }

    inner class SettingsApi {
        /** Nothing can be bought here, so there is no remove-ads screen. */
        fun openRemoveAdsScreen(source: String) {
            Log.d(TAG, "openRemoveAdsScreen($source): no premium screen in this stand-in")
        }

        fun buildSettingsFragment(config: Settings.Config): PhSettingsFragment = PhSettingsFragment()

        /** The SDK's settings screen is not rebuilt. */
        fun openSettingActivity(context: Context, config: Settings.Config) {
            Log.d(TAG, "openSettingActivity: no SDK settings screen in this stand-in")
        }

        /** No ad consent is collected, since no ads are served. */
        fun openCMPDialog(context: Context) {
            Log.d(TAG, "openCMPDialog: no consent dialog in this stand-in")
        }
    }

    /** Shares the app's store page. */
    private inner class StoreLinkShareApi : ShareApi {
        override fun shareApp(context: Context) {
            val link = "https://play.google.com/store/apps/details?id=" + context.packageName
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, link)
            startSafely(context, Intent.createChooser(send, null))
        }
    }

    inner class ContactSupportApi {
        fun sendEmail(activity: Activity) {
            val address = configuration.supportEmail ?: ""
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
                .putExtra(Intent.EXTRA_SUBJECT, activity.applicationInfo.loadLabel(activity.packageManager).toString())
            startSafely(activity, intent)
        }
    }

    inner class AdsApi {
        val interstitialsApi = InterstitialsApi()
    }

    /** No interstitials are served; the app's callback class has no members to call. */
    inner class InterstitialsApi {
        fun showInterstitialAd(activity: Activity, callback: FullscreenAdRequestCallback) {
            Log.d(TAG, "showInterstitialAd(${activity.javaClass.simpleName}): no ads in this stand-in")
        }
    }

    inner class Utils {
        /** Opens the system's settings page of this app (used by permissions/AskPermissions.kt). */
        fun openApplicationSettings(context: Context) {
            val intent = Intent(
                AndroidSettings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            )
            startSafely(context, intent)
        }
    }
}

/** The rate dialog of [PremiumHelper.showRateDialog]: "Rate" opens the store page, nothing is sent. */
class RateDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Rate us")
            .setPositiveButton("Rate") { _, _ ->
                val page = Uri.parse("market://details?id=" + requireContext().packageName)
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, page))
                } catch (e: ActivityNotFoundException) {
                    Log.w("PremiumHelper", "no store app", e)
                }
            }
            .setNegativeButton("Later", null)
            .create()
}
