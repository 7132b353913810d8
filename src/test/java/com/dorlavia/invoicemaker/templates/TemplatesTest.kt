/*
 * Checks that invoice templates render the chosen page for an invoice. PageWebView records the
 * last WebView asked to load a URL, which stands in for reading the screen because the app's
 * WebViews are never attached. invoiceOnServer builds an invoice with a business, a client and an
 * item through the api. choose taps a template and returns the URL requested. One test checks the
 * editor preview's URL and the fetched page text. The other checks that a free user's download
 * goes through DownloadTemplateA, while a premium user's download loads the same URL directly.
 */
package com.dorlavia.invoicemaker.templates

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.TestServer
import com.dorlavia.invoicemaker.TestServer.idleUntil
import com.dorlavia.invoicemaker.TestServer.next
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.DownloadTemplateA
import com.dorlavia.invoicemaker.activities.TemplatesActivity
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.fragments.InvoiceFragment
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.realm.SelectedItem
import com.telriro.premiumhelper.PremiumHelper
import okhttp3.RequestBody.Companion.toRequestBody
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.net.URL

/** Robolectric's WebView, remembering the last one asked for a page (the app's are never attached). */
@Implements(WebView::class)
class PageWebView : ShadowWebView() {
    @Implementation
    override fun loadUrl(url: String) {
        // super runs first so ShadowWebView still records lastLoadedUrl, which choose reads.
        super.loadUrl(url)
        last = this
    }

    companion object {
        /**
         * Shared across all instances; choose resets it before each tap, so a null afterwards
         * means that tap requested no page.
         */
        var last: PageWebView? = null
    }
}

/** An invoice of the signed-in user, with a business, a client and one item, as the server returns it. */
fun invoiceOnServer(): InvoiceInfo {
    val api = RetrofitClient.api
    // .last() takes the newest entry of the list the server returns.
    val company = api.postSingleBusiness(null, hashMapOf("business_name" to "Acme Ltd".toRequestBody()))
        .blockingFirst().body()!!.data!!.last()
    val client = api.postSingleClients(ClientInfo(clientName = "Bob Client")).blockingFirst().body()!!.data.last()
    val invoice = api.postSingleInvoice(0, InvoiceInfo(companyId = company.id, clientId = client.id))
        .blockingFirst().body()!!.data
    api.postInvoiceItem(SelectedItem(invoiceId = invoice.id, itemName = "Blue widget", itemPrice = 10.0, itemQuantity = 2.0, itemAmount = 20.0))
        .blockingFirst()
    // Posts the created invoice again under its id and returns the server's copy after the item
    // was added.
    return api.postSingleInvoice(invoice, invoice.id).blockingFirst().body()!!.data
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PageWebView::class])
class TemplatesTest {

    /** Taps a template and returns the page the WebView was asked for. */
    private fun TemplatesActivity.choose(pos: Int): String? {
        // Waits for the three template entries before tapping.
        idleUntil { list.size == 3 }
        PageWebView.last = null
        // Lays the list out so the holder at pos exists.
        binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
            .findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        return PageWebView.last?.lastLoadedUrl
    }

    @Test
    fun editorPreviewLoadsTheChosenTemplatePageOfTheInvoice() {
        val user = TestServer.signIn("templates-preview@example.com")
        val invoice = invoiceOnServer()
        CreateInvoiceA.invoiceInfo = invoice
        val editor = Robolectric.buildActivity(CreateInvoiceA::class.java, Intent().putExtra("isNewInvoice", false)).setup().get()
        val preview = editor.findViewById<View>(R.id.preview)
        // The preview button becomes visible only after the editor has loaded the invoice.
        idleUntil { preview.visibility == View.VISIBLE }
        preview.performClick()
        val url = next<TemplatesActivity>(editor).choose(1)!!
        // Position 1 is expected to request templateId 2, along with the invoice's and user's ids.
        assertEquals(editor.getString(R.string.BASE_URL) + "api/invoice-template?invoiceId=${invoice.id}&templateId=2&userId=${user.id}&lang=en", url)
        // Fetches the page from that URL and flattens it to text with Jsoup for the substring
        // checks.
        val page = Jsoup.parse(URL(url).readText()).text()
        for (text in listOf("INVOICE No. ${invoice.invoiceIdString}", "Acme Ltd", "Bill to Bob Client", "Blue widget 2 \$10.00")) {
            assertTrue(page, page.contains(text))
        }
    }

    @Test
    fun rowDownloadGoesThroughTheDownloadScreenForFreeUsersAndRendersInPlaceForPremium() {
        TestServer.signIn("templates-download@example.com")
        val invoice = invoiceOnServer()
        // as the invoice list's row menu starts it (InvoiceFragment.moveToAllTemplateScreen)
        val intent = Intent(RuntimeEnvironment.getApplication(), TemplatesActivity::class.java).putExtra("id", invoice.id)
            .putExtra("whereFrom", "MainHome").putExtra("optionType", InvoiceFragment.invoiceMoreOption.DOWNLOAD)
        val free = Robolectric.buildActivity(TemplatesActivity::class.java, intent).setup().get()
        // A free user's tap is expected to load no page and to start DownloadTemplateA instead.
        assertNull(free.choose(0))
        val download = next<DownloadTemplateA>(free)
        download.binding.tabDownload.performClick()
        // Ticks the download screen's countdown once; the page requested after that tick must be
        // its templateDownloadURL.
        shadowOf(download.countDownTimer).invokeTick(86_399_000)
        val url = PageWebView.last!!.lastLoadedUrl
        assertEquals(download.templateDownloadURL, url)
        // Row 0 is expected to map to templateId 1 for this invoice.
        assertTrue(url, url.contains("invoice-template?invoiceId=${invoice.id}&templateId=1&"))

        PremiumHelper.getInstance().setHasActivePurchaseForTest(true)
        val premium = Robolectric.buildActivity(TemplatesActivity::class.java, intent).setup().get()
        // With a premium purchase, the same intent and tap load the same URL directly, and no
        // further activity is started.
        assertEquals(url, premium.choose(0))
        assertNull(shadowOf(premium).nextStartedActivity)
    }
}
