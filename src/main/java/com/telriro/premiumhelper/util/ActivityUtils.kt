package com.telriro.premiumhelper.util

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.ProxyBillingActivity
import com.applovin.adview.AppLovinFullscreenActivity
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity
import com.telriro.premium.relaunch.RelaunchActivity
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.splash.WarmSplashActivity

/**
 * Runs the action only on an AppCompatActivity; any other activity goes to errorOrCrash with its
 * class name instead.
 */
internal fun Activity.doIfCompat(action: AppCompatActivity.() -> Unit) {
    if (this is AppCompatActivity) {
        action()
    } else {
        errorOrCrash("Please use AppCompatActivity for ${javaClass.name}")
    }
}

fun Activity.getDestinationActivity(): Class<*>? = PremiumHelper.getInstance().utils.getDestinationActivity(intent)

fun Activity.isAdActivity(): Boolean {
    return this is AdActivity || this is AppLovinFullscreenActivity || this is AudienceNetworkActivity
}

/**
 * Excludes billing, splash, relaunch and ad screens, and an AppCompatActivity while the rate
 * dialog is showing on it.
 */
fun Activity.isAllowedForRelaunch(): Boolean {
    return this !is ProxyBillingActivity &&
            this !is WarmSplashActivity &&
            this !is RelaunchActivity &&
            !isAdActivity() &&
            (!(this is AppCompatActivity && PremiumHelper.getInstance().rateHelper.isShowing(this)))
}

/**
 * Exact class match, so a subclass of the configured main activity does not count.
 */
fun Activity.isMainActivity(): Boolean {
    return javaClass == PremiumHelper.getInstance().configuration.appConfig.mainActivityClass
}

fun Activity.isIntroActivity(): Boolean {
    return javaClass == PremiumHelper.getInstance().configuration.appConfig.introActivityClass
}

/**
 * This method handles window insets for an Activity by setting padding on the root view of the activity.
 * By default, it applies top and bottom window insets to the topmost child of the root view.
 * However, this can be customized by providing specific views to handle top and bottom insets.
 *
 * @param topView The view to which top insets should be applied. If not provided, it defaults to the root view.
 * @param bottomView The view to which bottom insets should be applied. If not provided, it defaults to the root view.
 */
fun Activity.handleInsets(topView: View? = null, bottomView: View? = null) {
    // Returns without registering a listener if the content view or its first child is absent.
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    val root = content.getChildAt(0) ?: return

    val topViewToApply = topView?: root
    val bottomViewToApply = bottomView?: root

    // The listener is set on root even when other views get the padding; it replaces any listener
    // already on root.
    ViewCompat.setOnApplyWindowInsetsListener(root){ _, insets ->
        val allInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or
            WindowInsetsCompat.Type.displayCutout())

        // Apply top insets to the top view
        topViewToApply.apply {
            // System bars and display cutout are combined, so a notch taller than the status bar
            // sets the top padding.
            val paddingTop = allInsets.top
            // Only top padding changes; the other sides keep their current values.
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        // apply bottom insets to the bottom view
        bottomViewToApply.apply {
            val paddingBottom = allInsets.bottom
            // When both views are root, paddingTop here already holds the value just set above.
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        // Consuming stops the insets reaching children, so they are padded only once here.
        WindowInsetsCompat.CONSUMED
    }
}

/**
 * Enables themed edge-to-edge display for the system bars on light and dark themes.
 */
fun ComponentActivity.enableThemedEdgeToEdge() {
    enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.auto(
            lightScrim = Color.TRANSPARENT,
            darkScrim = Color.TRANSPARENT,
            detectDarkMode = { resources ->
                val themeAttributes = intArrayOf(android.R.attr.windowLightStatusBar)
                val typedArray = theme.obtainStyledAttributes(themeAttributes)
                val hasLightStatusBarAttr = typedArray.hasValue(0)
                val isLightStatusBarAttr = if (hasLightStatusBarAttr) typedArray.getBoolean(0, false) else null

                // Check if the current night mode is enabled
                val isNightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

                // Dark mode unless the theme asks for a light status bar; without the attribute, follow night mode
                isLightStatusBarAttr?.not() ?: isNightMode
            }
        )
    )
}
