/*
 * Turns a template URL from the launching intent into saved files: a tap on the download button
 * loads the URL in an off-screen WebView, and the fully loaded page is converted by PdfUtil into a
 * PDF and a JPG. Control runs from the click to initAdCounterWithDownload, to the timer's first
 * tick, to donwloadTemplate and getWebview, and then to the conversion callback, which saves the
 * JPG and shows a snackbar linking to the saved-templates screen. The isProcessStarted flag blocks
 * a second start until cancelAdCounter resets it.
 */
package com.dorlavia.invoicemaker.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.databinding.ActivityDownloadTemplateBinding
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnWebResultCallback
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.FileUtil
import com.dorlavia.invoicemaker.utils.PdfUtil
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import com.google.android.material.snackbar.Snackbar
import java.io.File

class DownloadTemplateA : AppCompatLocaleActivity() {

    var adRequestInit = false
    lateinit var binding: ActivityDownloadTemplateBinding
    var countDownTimer: CountDownTimer? = null
    var templateDownloadURL = ""
    /**
     * True means a tap may start the timer. The click handler sets it to false and cancelAdCounter
     * sets it back to true.
     */
    var isProcessStarted = true

    override fun onBackPressed() {
        // While the progress panel is visible, back only hides it, so a second press is needed to
        // leave the screen.
        if (binding.tabDonwloadProgress.visibility == View.VISIBLE) {
            binding.tabDonwloadProgress.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView inflates the layout, and the language code defaults to "en"
        // when none is stored.
        Utils.setLocale(
            Prefs.getInstance(this@DownloadTemplateA)
                .getString("app_language_code", "en"),
            this@DownloadTemplateA, DownloadTemplateA::class.java, false
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_template)
        initControl()
        actionControl()
    }

    private fun initControl() {
        // Without a "url" extra the field stays empty, and donwloadTemplate then only shows the
        // incorrect-URL toast.
        if (intent.hasExtra("url")) {
            templateDownloadURL = intent.getStringExtra("url").toString()
        }
    }

    private fun actionControl() {
        binding.ivBack.setOnClickListener(DebounceClickHandler {
            onBackPressed()
        })
        binding.tabDownload.setOnClickListener(DebounceClickHandler {
            if (RetrofitClient.hasNetwork(binding.root.context)) {
                // A tap made while a timer is pending is ignored until cancelAdCounter runs.
                if (isProcessStarted) {
                    isProcessStarted = false
                    initAdCounterWithDownload()
                }
            } else {
                Utils.showToast(binding.root.context, binding.root.context.getString(R.string.no_internet))
            }
        })
    }

    private fun initAdCounterWithDownload() {
        // 60 * 1000 * 60 * 24 = 86,400,000 ms, which is 24 hours and still fits in an Int before
        // widening. The first onTick cancels the timer in both branches, so only one tick is acted
        // on and onFinish has nothing to do.
        val totalTime = (60 * 1000 * 60 * 24).toLong()
        countDownTimer = object: CountDownTimer(totalTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Logs the elapsed seconds. For example, with 86,399,000 ms left it logs 86400 -
                // 86399 = 1.
                Log.d("InvoiceMaker_", "Second: ${(totalTime / 1000) - (millisUntilFinished / 1000)}")
                if (Util.isNetworkAvailable(binding.root.context)) {
                    cancelAdCounter()
                    donwloadTemplate()
                } else {
                    cancelAdCounter()
                    Utils.showToast(binding.root.context, binding.root.context.getString(R.string.no_internet))
                }
            }
            override fun onFinish() { }
        }
        countDownTimer!!.start()
    }

    fun cancelAdCounter() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        // Re-enables the download button's handler for the next tap.
        isProcessStarted = true
    }

    fun donwloadTemplate() {
        if (templateDownloadURL.isEmpty()) {
            Utils.showToast(binding.root.context, binding.root.context.getString(R.string.incorrect_url_try_again))
        } else {
            // onProgressChanged calls onResult each time progress reaches 100, and this flag
            // limits the conversion to the first of those calls per download.
            var isAllowOneTime = true
            getWebview(templateDownloadURL, object : OnWebResultCallback {
                override fun onResult(webView: WebView) {
                    if (isAllowOneTime) {
                        isAllowOneTime = false
                        val paramsFromUrl = Utils.getParamsFromUrl(templateDownloadURL)
                        val invoiceId = paramsFromUrl["invoiceId"]
                        val templateId = paramsFromUrl["templateId"]
                        val milliecond = System.currentTimeMillis()
                        // With invoiceId "12", templateId "3" and a clock of 1000 ms, this gives
                        // "12-3-1000". A missing parameter appears as "null" in the name.
                        val fileUniqueName = "${invoiceId}-${templateId}-${milliecond}"
                        PdfUtil.convertWebviewToPdfAndJPGInSaveDirectory(
                            this@DownloadTemplateA,
                            webView,
                            fileUniqueName,
                            object : FragmentCallback {
                                override fun onCallbackResult(bundle: Bundle) {
                                    // The file work only happens when the callback reports isShow.
                                    // The "path" value is the PDF that is converted to a JPG.
                                    if (bundle.getBoolean("isShow", false)) {
                                        val path = "${bundle.getString("path")}"
                                        saveJPGFromPDF(path, fileUniqueName)
                                        Log.d("InvoiceMaker_", "path: $path")
                                        showSnackBar()
                                    }
                                }
                            })
                    }
                }
            })
        }
    }

    private fun getWebview(viewBaseURL: String, callback: OnWebResultCallback) {
        val web = WebView(binding.root.context)
        web.loadUrl(viewBaseURL)
        // to load webpage completely in zoom out mode.
        web.settings.loadWithOverviewMode = true
        web.settings.useWideViewPort = true

        web.isScrollbarFadingEnabled = true
        web.settings.domStorageEnabled = true
        web.isVerticalScrollBarEnabled = true
        web.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        web.isHorizontalScrollBarEnabled = true
        web.isScrollContainer = true
        web.settings.builtInZoomControls = true
        web.settings.displayZoomControls = false

        // Shows the progress panel only once, at the start of loading
        var isShowDownloadProgress = true
        // Progress goes into the progress bar, and the panel is shown once when an early reading
        // (10 or less) first arrives.
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                binding.progressBar.setProgress(newProgress)
                if (newProgress <= 10) {
                    if (isShowDownloadProgress) {
                        isShowDownloadProgress = false
                        binding.tabDonwloadProgress.visibility = View.VISIBLE
                    }
                }
                Log.d("InvoiceMaker_", "webView: ${webView?.url} newProgress:$newProgress")
                // At 100 the panel is hidden and the result is passed on unless the current URL
                // contains "no result", ignoring case. A null URL makes the comparison null, which
                // is not true, so the callback still fires.
                if (newProgress == 100) {
                    binding.tabDonwloadProgress.visibility = View.GONE
                    if (web.url?.contains("no result", true) != true) {
                        callback.onResult(web)
                    }
                }
            }
        }

        web.webViewClient = object : WebViewClient() {
            // Covers the same "no result" case from the page-finished side, hiding the panel and
            // telling the user that no file was found.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d("InvoiceMaker_", "CurrentURL: $url")
                if (url != null) {
                    if (url.contains("no result", true)) {
                        binding.tabDonwloadProgress.visibility = View.GONE
                        Utils.showToast(binding.root.context, binding.root.context.getString(R.string.file_not_found___))
                    }
                }
            }
        }
    }

    private fun moveToDownloadScreenWithAdLogic() {
        // Only forwards to moveToSavedTemplatesScreen; nothing else runs here.
        moveToSavedTemplatesScreen()
    }

    private fun moveToSavedTemplatesScreen() {
        startActivity(Intent(binding.root.context, MySavedTemplateA::class.java))
        // Applies a slide-from-right transition to the new screen.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
    }

    fun saveJPGFromPDF(path: String, fileUniqueName: String) {
        // The JPG goes into a "MyPDF JPGs" folder inside the private app folder, which is created
        // if it is missing, and is named "Invoice-<fileUniqueName>.jpg".
        var directory = FileUtil.getPrivateAppFolder(binding.root.context, "MyPDF JPGs")
        val folder = File(directory)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        PdfUtil.pdfToJpg(File(path), File(folder, "Invoice-${fileUniqueName}.jpg"))
    }

    fun showSnackBar() {
        // LENGTH_INDEFINITE keeps the prompt on screen until it is dismissed. The preview action
        // opens the saved-templates screen and then dismisses the snackbar.
        val snackBar = Snackbar.make(binding.root, binding.root.context.getString(R.string.would_you_want_to_view_pdf), Snackbar.LENGTH_INDEFINITE)
        snackBar.setAction(binding.root.context.getString(R.string.preview)) {
            moveToDownloadScreenWithAdLogic()
            snackBar.dismiss()
        }
        snackBar.setActionTextColor(ContextCompat.getColor(this, R.color.purple_200))
        snackBar.show()
    }
}
