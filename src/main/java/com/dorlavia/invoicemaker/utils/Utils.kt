package com.dorlavia.invoicemaker.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.provider.Settings
import android.util.Base64
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.ExitDialogBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

object Utils {

    fun showToast(context: Context, message: String) {
        // Toast.makeText throws on a thread without a Looper, so call this on the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Errors stay on screen longer than the plain toast.
     */
    fun showErrorToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * There is no Firebase in the app: the event goes to PremiumHelper's analytics under its own
     * name, like the other events. The category (always App.clickEvents) is not sent.
     */
    fun addEventToFirebase(category: String, eventName: String) {
        PhUtilsKt.sendAnalyticsEvent(eventName)
    }

    /**
     * Saves the language under Const.APP_LANGUAGE_CODE, the key AppCompatLocaleActivity reads, and
     * applies it to the activity's resources, so a layout inflated afterwards uses it. With restart
     * true the activity is replaced by a new instance of cls, which rebuilds the screen.
     */
    fun setLocale(languageCode: String, activity: Activity, cls: Class<*>, restart: Boolean) {
        // Saved first, so an activity started below already reads the new code.
        Prefs.getInstance(activity).putString(Const.APP_LANGUAGE_CODE, languageCode)
        // Only the wrapped context's configuration is used, to carry the new locale.
        val localizedContext = ContextWrapper.wrap(activity, Locale(languageCode))
        // Changes the existing activity's resources in place, so strings read later use the
        // language even without a restart.
        @Suppress("DEPRECATION")
        activity.resources.updateConfiguration(
            localizedContext.resources.configuration,
            activity.resources.displayMetrics
        )
        if (restart) {
            // The new activity is started before finish, so the task is never left empty.
            activity.startActivity(Intent(activity, cls))
            activity.finish()
        }
    }

    /**
     * currencyType 1 puts the symbol straight before the amount ("$12.50"); any other value puts
     * the abbreviation and a space before it ("USD 12.50"). The amount has two decimals in the
     * context's locale.
     */
    fun formatPrice(context: Context, price: Double, currencySymbol: String, currencyType: Int): String {
        // The locale decides the separator, for example 12.5 gives "12,50" in German.
        val amount = String.format(getLocale(context), "%.2f", price)
        return if (currencyType == 1) {
            currencySymbol + amount
        } else {
            // App.currencyType already ends with a space for abbreviations, so it is trimmed to
            // keep a single one.
            currencySymbol.trim() + " " + amount
        }
    }

    /**
     * Keeps only the first "." of the text; every later one is removed. The edit triggers the
     * caller's watcher again, and that second pass finds a single point and changes nothing.
     */
    fun applySingleDecimal(editText: EditText, text: CharSequence) {
        val value = text.toString()
        val pointIndex = value.indexOf('.')
        // No point means nothing to change.
        if (pointIndex == -1) return
        // For example "1.2.3" gives "1.23".
        val singlePoint = value.substring(0, pointIndex + 1) + value.substring(pointIndex + 1).replace(".", "")
        // setText only on a real change; otherwise every watcher pass would set text again without
        // end.
        if (singlePoint != value) {
            editText.setText(singlePoint)
            // setText moves the caret to the start, so it is put back at the end.
            editText.setSelection(singlePoint.length)
        }
    }

    /**
     * Shortens large amounts with K, M, B or T, for example 950.0 gives "950", 1500.0 gives "1.5K"
     * and 2345678.0 gives "2.35M".
     */
    fun convertToAbbreviated(value: Double): String {
        val suffixes = arrayOf("", "K", "M", "B", "T")
        var shortValue = value
        var index = 0
        // Stops at T, so 5e15 gives "5000T"; abs lets -1500.0 give "-1.5K".
        while (abs(shortValue) >= 1000 && index < suffixes.size - 1) {
            shortValue /= 1000
            index++
        }
        // Rounding happens after the loop, so 999999.0 gives "1000K", not "1M".
        return Util.formatDouble(shortValue) + suffixes[index]
    }

    /**
     * Whole percent of value in total, rounded; a total of 0 gives 0.
     */
    fun calculatePercentage(value: Double, total: Double): Int {
        // Only an exact zero is caught; a negative total gives a negative percent.
        if (total == 0.0) return 0
        // Ties round up, so 1 of 8 gives 13; a NaN quotient throws IllegalArgumentException.
        return (value * 100 / total).roundToInt()
    }

    /**
     * Today in the given pattern. With localized true the context's language is used (month names
     * in the app language); with false Locale.ENGLISH is used, so the text can be parsed back with
     * ASCII digits.
     */
    fun getCurrentDateFormatted(context: Context, pattern: String, localized: Boolean = true): String {
        val locale = if (localized) getLocale(context) else Locale.ENGLISH
        // A new formatter per call because SimpleDateFormat is not thread-safe.
        return SimpleDateFormat(pattern, locale).format(Date())
    }

    /**
     * The date helpers below parse and format in the context's language, the same one
     * getCurrentDateFormatted uses by default, so a month label it produced can be read back. A
     * text that does not match its pattern throws ParseException to the caller.
     */
    fun getDateInMilliSecond(context: Context, date: String, pattern: String): Long {
        return parse(context, date, pattern).time
    }

    fun getFormattedDateFromMilliSecond(context: Context, milliSeconds: Long, pattern: String): String {
        return SimpleDateFormat(pattern, getLocale(context)).format(Date(milliSeconds))
    }

    /**
     * For example "March 2024" with "MMMM yyyy" and -1 gives "February 2024".
     */
    fun incrementMonths(context: Context, date: String, pattern: String, months: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = parse(context, date, pattern)
        // Calendar clamps the day, so January 31 2024 plus one month gives February 29 2024.
        calendar.add(Calendar.MONTH, months)
        return SimpleDateFormat(pattern, getLocale(context)).format(calendar.time)
    }

    /**
     * For example "February 2024" gives "2024/02/01" with the patterns "MMMM yyyy" and
     * "yyyy/MM/dd".
     */
    fun getFirstDateOfMonth(context: Context, date: String, inputPattern: String, outputPattern: String): String {
        val calendar = Calendar.getInstance()
        calendar.time = parse(context, date, inputPattern)
        // Only the day changes; the parsed time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return SimpleDateFormat(outputPattern, getLocale(context)).format(calendar.time)
    }

    /**
     * For example "February 2024" gives "2024/02/29" with the patterns "MMMM yyyy" and
     * "yyyy/MM/dd".
     */
    fun getLastDateOfMonth(context: Context, date: String, inputPattern: String, outputPattern: String): String {
        val calendar = Calendar.getInstance()
        calendar.time = parse(context, date, inputPattern)
        // getActualMaximum follows leap years: February 2024 gives 29, February 2023 gives 28.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return SimpleDateFormat(outputPattern, getLocale(context)).format(calendar.time)
    }

    fun convertDateFormat(context: Context, date: String, inputPattern: String, outputPattern: String): String {
        return SimpleDateFormat(outputPattern, getLocale(context)).format(parse(context, date, inputPattern))
    }

    /**
     * "granted", "denied" when the app may still explain and ask again, or "blocked" when the
     * system will not show the request any more (also the state before the first request), so
     * only app settings can grant it.
     */
    fun getPermissionStatus(activity: Activity, permission: String): String {
        // Granted is tested first because the rationale check is also false for a granted
        // permission.
        return if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            "granted"
        } else if (activity.shouldShowRequestPermissionRationale(permission)) {
            "denied"
        } else {
            "blocked"
        }
    }

    /**
     * Explains why the permission is needed and offers to open this app's page in the system
     * settings.
     */
    fun showPermissionSetting(context: Context, message: String) {
        showDoubleButtonAlert(
            context,
            context.getString(R.string.permission_alert),
            message,
            context.getString(R.string.cancel),
            context.getString(R.string.permission),
            false,
            object : FragmentCallback {
                override fun onCallbackResult(bundle: Bundle) {
                    // A missing key counts as the negative choice.
                    if (bundle.getBoolean("isShow", false)) {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                        context.startActivity(intent)
                    }
                }
            })
    }

    /**
     * The positive button reports a bundle with "isShow" true and the negative one "isShow" false;
     * both close the dialog first.
     */
    fun showDoubleButtonAlert(
        context: Context,
        title: String,
        message: String,
        negativeText: String,
        positiveText: String,
        cancelable: Boolean,
        callback: FragmentCallback
    ) {
        // With cancelable true, back or an outside tap closes the dialog without calling the
        // callback.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                callback.onCallbackResult(Bundle().apply { putBoolean("isShow", false) })
            }
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                callback.onCallbackResult(Bundle().apply { putBoolean("isShow", true) })
            }
            .show()
    }

    /**
     * The app's exit dialog (exit_dialog, as in MainActivity): exit closes every activity of the
     * task, cancel only closes the dialog, and the rate buttons open the app's store page. The
     * context must be an activity.
     */
    fun showExistAlert(context: Context) {
        val dialog = AlertDialog.Builder(context).create()
        val binding = ExitDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setView(binding.root)
        // Transparent so the layout's own background shows instead of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.rateUsOnGoogle.setOnClickListener { openStorePage(context, dialog) }
        binding.rateImg.setOnClickListener { openStorePage(context, dialog) }
        binding.cancelDialog.setOnClickListener { dialog.dismiss() }
        binding.exit.setOnClickListener {
            dialog.dismiss()
            (context as Activity).finishAffinity()
        }
        dialog.show()
    }

    private fun openStorePage(context: Context, dialog: AlertDialog) {
        dialog.dismiss()
        val uri = "https://play.google.com/store/apps/details?id=" + context.packageName
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    /**
     * Decodes a Base64 image; null or text that is not a decodable image gives null.
     */
    fun stringToBitMap(encodedString: String?): Bitmap? {
        return try {
            // Bad Base64 throws and is caught; valid Base64 that is not an image makes
            // decodeByteArray return null.
            val bytes = Base64.decode(encodedString, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same output as Util.formatDouble.
     */
    fun formatDouble(value: Double): String {
        return Util.formatDouble(value)
    }

    fun isValidEmail(email: String): Boolean {
        // matches needs the whole text to fit, so surrounding spaces fail.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isValidUrl(url: String): Boolean {
        return Patterns.WEB_URL.matcher(url).matches()
    }

    /**
     * Disables the view for the debounce interval, so a quick second tap is ignored.
     */
    fun delayButton(view: View) {
        view.isEnabled = false
        // Re-enabled after the interval whatever happened to the view meanwhile.
        view.postDelayed({ view.isEnabled = true }, DebounceClickHandler.DEBOUNCE_INTERVAL)
    }

    /**
     * The URL's query parameters by name, for example "...?invoiceId=12&templateId=3" gives
     * invoiceId=12 and templateId=3.
     */
    fun getParamsFromUrl(url: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        val uri = Uri.parse(url)
        // A URI without hierarchy, such as "mailto:", makes queryParameterNames throw
        // UnsupportedOperationException.
        for (name in uri.queryParameterNames) {
            // A repeated name keeps its first value: "a=1&a=2" gives a=1.
            params[name] = uri.getQueryParameter(name) ?: ""
        }
        return params
    }

    /**
     * The whole text of an asset file, or null when it cannot be read.
     */
    fun getJsonDataFromAsset(activity: Activity, jsonFileName: String): String? {
        return try {
            // use closes the reader, also when reading fails.
            activity.assets.open(jsonFileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun isLayoutDirectionRTL(view: View): Boolean {
        return view.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Writes the WebView's print output (A4 pages) to directory/fileName and passes the file's
     * path to onSaved once the write has finished. The WebView need not be attached to a layout.
     * Must be called on the main thread; a failed or cancelled write never calls onSaved.
     */
    fun createMyWebPrintJob(
        activity: Activity,
        webView: WebView,
        directory: File,
        fileName: String,
        onSaved: (String) -> Unit
    ) {
        val pdfFile = File(directory, fileName)
        val printAdapter = webView.createPrintDocumentAdapter(fileName)
        val attributes = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()
        // The adapter expects onStart before layout and onFinish after the write, which each write
        // callback below calls.
        printAdapter.onStart()
        // null old attributes mark a first layout; no cancellation signal or extras are given.
        printAdapter.onLayout(null, attributes, null, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) {
                // TRUNCATE drops a longer earlier file's tail; a missing directory makes open
                // throw FileNotFoundException inside this callback.
                val descriptor = ParcelFileDescriptor.open(
                    pdfFile,
                    ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE or ParcelFileDescriptor.MODE_READ_WRITE
                )
                printAdapter.onWrite(
                    arrayOf(PageRange.ALL_PAGES),
                    descriptor,
                    CancellationSignal(),
                    object : PrintDocumentAdapter.WriteResultCallback() {
                        override fun onWriteFinished(pages: Array<out PageRange>) {
                            // Closed before onSaved, so the file is complete when the caller reads
                            // it.
                            descriptor.close()
                            printAdapter.onFinish()
                            onSaved(pdfFile.absolutePath)
                        }

                        override fun onWriteFailed(error: CharSequence?) {
                            descriptor.close()
                            printAdapter.onFinish()
                        }

                        override fun onWriteCancelled() {
                            descriptor.close()
                            printAdapter.onFinish()
                        }
                    })
            }
        }, null)
    }

    private fun parse(context: Context, date: String, pattern: String): Date {
        // Text after a match is ignored, and lenient parsing rolls "February 30" into March.
        return SimpleDateFormat(pattern, getLocale(context)).parse(date)!!
    }

    /**
     * The language the context's resources use, which is the app language inside an
     * AppCompatLocaleActivity.
     */
    private fun getLocale(context: Context): Locale {
        // The first locale is the primary one of the resources' configuration.
        return context.resources.configuration.locales[0]
    }
}
