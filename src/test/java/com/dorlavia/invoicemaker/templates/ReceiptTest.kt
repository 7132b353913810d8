/*
 * Puts an invoice and one payment of 12.5 on the server and opens CreateInvoiceA on that invoice.
 * It then opens the payment list, taps the row's download button, and parses the HTML that
 * ReceiptActivity's WebView is given, checking the date, client, payment method, total and item
 * row.
 */
package com.dorlavia.invoicemaker.templates

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.TestServer
import com.dorlavia.invoicemaker.TestServer.idleUntil
import com.dorlavia.invoicemaker.TestServer.next
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.ReceiptActivity
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.realm.Payment
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReceiptTest {
    @Test
    fun paymentRowOpensItsReceiptFilledFromThePaymentAndInvoice() {
        TestServer.signIn("receipt@example.com")
        val invoice = invoiceOnServer()
        RetrofitClient.api.postNewPayment(Payment(invoiceId = invoice.id, paymentDate = 1_700_049_600_000, paymentAmount = 12.5, paymentMethod = 1)).blockingFirst()
        // Set before building, because the editor opened with isNewInvoice false takes this static
        // invoice.
        CreateInvoiceA.invoiceInfo = invoice
        val editor = Robolectric.buildActivity(CreateInvoiceA::class.java, Intent().putExtra("isNewInvoice", false)).setup().get()
        // The amount button stays disabled until the editor has loaded, so the click waits for it.
        idleUntil { editor.findViewById<View>(R.id.enterAmount).isEnabled }
        editor.findViewById<View>(R.id.enterAmount).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = editor.supportFragmentManager.findFragmentById(R.id.createInoviceContainer)!!
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Polls until the payment posted above is the list's single row.
        idleUntil { rows.adapter?.itemCount == 1 }
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.download).performClick()
        // The receipt activity started by the download tap.
        val receipt = next<ReceiptActivity>(editor)
        val web = shadowOf(receipt.binding.web)
        // The page arrives through loadDataWithBaseURL, so this polls until that call is recorded.
        idleUntil { web.lastLoadDataWithBaseURL != null }
        val page = Jsoup.parse(web.lastLoadDataWithBaseURL.data)
        // The amount 12.5 is expected with two decimals and a dollar sign; the item row joins the
        // item's name with its price.
        assertEquals(listOf("11/15/2023", "Bob Client", "Cheque", "\$12.50", "Blue widget \$10.00"),
            listOf("#date", "#clientName", "#paymentMethod", "#total", "#items tr").map { page.select(it).text() })
    }
}
