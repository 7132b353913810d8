package com.dorlavia.invoicemaker.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.dorlavia.invoicemaker.api.RetrofitClient
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object Util {

    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * True while an editor is connected to the input method, which is the case while the soft
     * keyboard is shown for it.
     */
    fun isKeyboardOpen(context: Context): Boolean {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return inputMethodManager.isAcceptingText
    }

    fun isNetworkAvailable(context: Context): Boolean {
        // Delegating keeps one definition of "online" shared with the network layer.
        return RetrofitClient.hasNetwork(context)
    }

    /**
     * Rounds half up to the given number of decimals, for example 12.345 gives 12.35 and 12.5
     * stays 12.5. The result is a Double, so its text drops trailing zeros and always uses "." as
     * the separator, which lets callers read it back with toDouble().
     */
    fun getValue(value: Double, decimals: Int = 2): Double {
        // valueOf goes through Double.toString, so 2.675 rounds to 2.68 rather than to 2.67 from
        // its binary value.
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * An empty field counts as 0, as the forms with optional discount and tax fields expect; any
     * other text that is not a number throws NumberFormatException to the caller.
     */
    fun parseDouble(value: String): Double {
        // isBlank also treats whitespace-only text as empty.
        return if (value.isBlank()) 0.0 else value.toDouble()
    }

    /**
     * At most two decimals, no trailing zeros and never an exponent, for example 1234.5 gives
     * "1234.5", 30.0 gives "30" and 1.0E7 gives "10000000". Locale.ENGLISH keeps the digits ASCII.
     */
    fun formatDouble(value: Double): String {
        // A new instance per call because DecimalFormat is not thread-safe; its default HALF_EVEN
        // rounding makes 0.125 give "0.12".
        return DecimalFormat("0.##", DecimalFormatSymbols(Locale.ENGLISH)).format(value)
    }

    /**
     * The privacy policy page is the one PremiumHelper is configured with, as on the home drawer.
     * The context must be an activity.
     */
    fun openPrivacyPolicy(context: Context) {
        // Throws ClassCastException for a non-activity context.
        PhUtilsKt.showPrivacyPolicy(context as Activity)
    }

    /**
     * Opens the developer's page on Google Play; the Play Store app takes the link when installed.
     */
    fun moreAppsMarket(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=$DEVELOPER_NAME"))
        context.startActivity(intent)
    }

    /**
     * The rate dialog is PremiumHelper's, as on the home drawer.
     */
    fun showRateUsDialog(activity: FragmentActivity) {
        PhUtilsKt.showRateDialog(activity.supportFragmentManager)
    }

    private const val DEVELOPER_NAME = "Dorlavia"
}
