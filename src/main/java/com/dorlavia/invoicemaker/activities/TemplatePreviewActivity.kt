/*
 * Previews an HTML string passed in the "html" extra inside the terms-of-use layout's WebView.
 * onCreate sets the locale, inflates the layout, hides the checkbox and accept button, configures
 * the WebView and loads the string. The accept handler stores an acceptance flag and opens HomeA
 * only when the checkbox is ticked; otherwise it shows a toast.
 */
package com.dorlavia.invoicemaker.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings

import androidx.databinding.DataBindingUtil

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.ActivityTermOfUseBinding
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.dorlavia.invoicemaker.utils.Utils

class TemplatePreviewActivity : AppCompatLocaleActivity() {

    lateinit var binding:ActivityTermOfUseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLocale(
            Prefs.getInstance(this).getString("app_language_code", "en"),
            this,
            TemplatePreviewActivity::class.java,
            false
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_term_of_use)
        binding.checkbox.visibility = View.GONE
        binding.accept.visibility = View.GONE
        // The !! throws if the extra is absent, so every caller must pass "html".
        html = intent.getStringExtra("html")!!
        // Overview mode and a wide viewport first fit wide pages to the screen width; built-in
        // zoom with hidden on-screen controls leaves pinch zoom as the only way to zoom.
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.isScrollbarFadingEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.isVerticalScrollBarEnabled = true
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        binding.webView.isHorizontalScrollBarEnabled = true
        binding.webView.isScrollContainer = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        // The content loads as UTF-8 text/html with a null base URL, so relative paths in the HTML
        // have no page origin to resolve against.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        binding.accept.setOnClickListener(DebounceClickHandler {
            onAcceptClick(it)
        })
    }
    /**
     * Assigned in onCreate before the WebView loads it.
     */
    var html: String = ""

    private fun onAcceptClick(view: View) {

        if (binding.checkbox.isChecked) {
            SharedPrefs.setAcceptTermOfUse(this, "87",true)
            startActivity(Intent(binding.root.context, HomeA::class.java))
            // finishAffinity closes this activity and the ones below it in the task, so Back from
            // HomeA does not return here.
            finishAffinity()
        }else {
            Utils.showToast(
                binding.root.context,
                binding.root.context.getString(R.string.please_tick)
            )
        }
    }
}
