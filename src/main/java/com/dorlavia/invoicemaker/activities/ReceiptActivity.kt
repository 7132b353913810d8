/*
 * Shows one payment as a receipt in a WebView. The bundled receipt.html asset is displayed right
 * away, then read again on an IO coroutine, filled in by element id with Jsoup, and loaded back
 * into the WebView on the main thread. The payment comes from the launching intent. Client name,
 * currency type and item rows come from CreateInvoiceA.invoiceInfo when it is set; otherwise the
 * client row is dropped and no items are added.
 */
package com.dorlavia.invoicemaker.activities

import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import app.platform.ApiCompat
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.databinding.ActivityReceiptBinding
import com.dorlavia.invoicemaker.realm.Payment
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.AppCompatLocaleActivity
import com.dorlavia.invoicemaker.utils.DateFormateUtil
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.dorlavia.invoicemaker.utils.Utils
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Entities

class ReceiptActivity : AppCompatLocaleActivity() {

    lateinit var binding: ActivityReceiptBinding
    lateinit var payment: Payment

    /**
     * Removes the element with this id, together with its children, from the parsed document; a
     * missing id is ignored.
     */
    private fun removeRowById(document: Document, rowId: String) {
        val row = document.getElementById(rowId)
        row?.remove()
    }

    /**
     * Replaces the element's children with escaped text; a missing id is silently skipped.
     */
    private fun replaceTextById(document: Document, elementId: String, newText: String) {
        val element = document.getElementById(elementId)
        element?.text(newText)
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // Applies the stored language code, or "en" if none is saved, before the layout is
        // inflated.
        Utils.setLocale(Prefs.getInstance(this).getString("app_language_code", "en"),
            this, ReceiptActivity::class.java, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt)
        // On Android 13 and later the extra is read through ApiCompat; older versions use
        // getSerializableExtra with the "payment" key. The cast throws if no payment was passed.
        payment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            ApiCompat.getPaymentExtra(intent) as Payment
        } else intent.getSerializableExtra("payment") as Payment
        binding.web.settings.javaScriptEnabled = true
        binding.web.settings.loadWithOverviewMode = true
        binding.web.settings.useWideViewPort = true
        binding.web.isScrollbarFadingEnabled = true
        binding.web.settings.domStorageEnabled = true
        binding.web.isVerticalScrollBarEnabled = true
        binding.web.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        binding.web.isHorizontalScrollBarEnabled = true
        binding.web.isScrollContainer = true
        binding.web.settings.builtInZoomControls = true
        binding.web.settings.displayZoomControls = false
        // The unfilled template is shown immediately and is replaced once the coroutine finishes.
        binding.web.loadUrl("file:///android_asset/receipt.html")
        GlobalScope.launch(Dispatchers.IO){
            val resourceFilePath = "receipt.html"
            val inputStream = assets.open(resourceFilePath)
            val reader = BufferedReader(InputStreamReader(inputStream,"UTF-8"))
            val htmlContent = reader.use { it.readText() }
            // This array is indexed by payment.paymentMethod, so that value must be a valid index
            // into R.array.payment_method.
            val payArr = resources.getStringArray(R.array.payment_method)
            val document = Jsoup.parse(htmlContent)
            replaceTextById(document, "date", DateFormateUtil.timeStampFormat(payment.paymentDate))
            replaceTextById(document, "pay_id", payment.id.toString())
            val clientInfo = CreateInvoiceA.invoiceInfo?.clientInfo
            if (clientInfo != null){
                replaceTextById(document, "clientName", clientInfo.clientName)
            }else removeRowById(document, "client")
            // Defaults to the saved preference (1 for a symbol, 0 otherwise), but an open
            // invoice's own currencyType wins when invoiceInfo holds one.
            var currencyType = if (SharedPrefs.getSelectedCurrencyTypeIsSymbol(binding.root.context)) 1 else 0
            val invoiceInfo = CreateInvoiceA.invoiceInfo
            if (invoiceInfo != null){
                currencyType = invoiceInfo.currencyType
            }
            replaceTextById(document, "total", Utils.formatPrice(binding.root.context,payment.paymentAmount, App.currencyType, currencyType))
            replaceTextById(document, "paymentMethod", payArr[payment.paymentMethod])
            // Clears any rows already inside #items so that only the rows built below appear.
            document.selectFirst("#items")?.children()?.remove()
            var itemHtml = ""
            val invoiceItem = CreateInvoiceA.invoiceInfo?.invoiceItem
            if (invoiceItem != null && invoiceItem.isNotEmpty()){
                for (item in invoiceItem){
                    // Item names are inserted as raw HTML, so they are escaped here. Prices use
                    // the same formatting and currencyType as the total.
                    itemHtml += "<tr>\n" +
                            "            <td>${Entities.escape(item.itemName.toString())}</td>\n" +
                            "            <td>${Utils.formatPrice(binding.root.context,item.itemPrice, App.currencyType, currencyType)}</td>\n" +
                            "        </tr>"
                }
            }
            document.selectFirst("#items")?.append(itemHtml)
            // The WebView is touched only on the main thread.
            withContext(Dispatchers.Main){
                binding.web.loadDataWithBaseURL(null, document.html(),
                    "text/html", "utf-8", null)
            }
        }
    }


}
