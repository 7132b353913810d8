/*
 * Tests home's estimates tab: the status menu, the month buttons, the client filter dialog,
 * search, the dashboard total, and the row menu actions. Each test signs in its own user, posts
 * estimates through Home.invoice with estimate = 1, and then opens home on tab 1. There it waits
 * until the listed numbers equal an expected order, which in these tests is newest first. Views
 * are looked up only inside the estimate fragment, because the invoice tab uses the same ids, and
 * menu() opens a row's more button and picks an entry by its title.
 */
package com.dorlavia.invoicemaker.lists

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.activities.TemplatesActivity
import com.dorlavia.invoicemaker.fragments.InvoiceFragment
import com.dorlavia.invoicemaker.lists.Home.client
import com.dorlavia.invoicemaker.lists.Home.company
import com.dorlavia.invoicemaker.lists.Home.invoice
import com.dorlavia.invoicemaker.lists.Home.pick
import com.dorlavia.invoicemaker.lists.Home.settle
import com.dorlavia.invoicemaker.lists.Home.texts
import com.dorlavia.invoicemaker.lists.Home.today
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home tab 2, the estimates of a month. */
@RunWith(RobolectricTestRunner::class)
class EstimateTabTest {

    /**
     * Set by open(), or set directly when a test needs home built after changing a preference.
     */
    private lateinit var home: HomeA
    /**
     * The list is looked up again on every read, so it always belongs to the current home.
     */
    private val list get() = home.findViewById<RecyclerView>(R.id.rvEstimate)
    /** Its own views: the invoice tab has views of the same ids. */
    private fun <V : View> view(id: Int): V = home.estimateFrgInstence!!.requireView().findViewById(id)
    /**
     * Dropping the "Estimate #" prefix lets the list compare directly with the numbers passed to
     * invoice().
     */
    private fun numbers() = texts(list, R.id.invoice_number).map { it.removePrefix("Estimate #") }

    private fun open(vararg shown: String) {
        home = Home.home()
        Home.tab(home, 1)
        // The numbers are given in the order the list should show them.
        settle(home) { numbers() == shown.toList() }
    }

    private fun menu(number: String, item: String) {
        settle(home, 800)
        // The row is found by its number text and not by its position.
        Home.row(list, R.id.invoice_number, "Estimate #$number").findViewById<View>(R.id.more).performClick()
        pick(item)
    }

    @Test
    fun statusMenuShowsThatStatusAndPendingKeepsOnlyLiveOnes() {
        Home.signIn("est-status@example.com")
        // Each number names the status it is expected to show: markAs 2 due today is pending,
        // draft = 1 is a draft, and markAs 2 due yesterday has expired.
        invoice("PENDING", estimate = 1, markAs = 2, due = today)
        invoice("DRAFT", estimate = 1, markAs = 2, draft = 1)
        invoice("EXPIRED", estimate = 1, markAs = 2, due = today.minusDays(1))
        // markAs 3 and 4 are listed as approved and declined.
        invoice("APPROVED", estimate = 1, markAs = 3)
        invoice("DECLINED", estimate = 1, markAs = 4)
        open("DECLINED", "APPROVED", "EXPIRED", "DRAFT", "PENDING")
        for ((item, shown) in listOf("Pending" to "PENDING", "Approved" to "APPROVED", "Declined" to "DECLINED")) {
            settle(home, 800)
            view<View>(R.id.tvInvoiceMenu).performClick()
            pick(item)
            // Each status choice leaves exactly one estimate; Pending drops the draft and the
            // expired one.
            settle(home) { numbers() == listOf(shown) }
            // an estimate due today is still pending, not overdue, on a badge that can be read
            if (item == "Pending") {
                assertEquals("Pending", texts(list, R.id.status)[0])
                // The status badge's colours must contrast by more than 2.5 so the text stays
                // readable.
                assertTrue(Home.contrast(Home.rows(list)[0].findViewById(R.id.status)) > 2.5)
            }
        }
    }

    @Test
    fun monthButtonsFilterDialogAndSearchNarrowTheList() {
        Home.signIn("est-filter@example.com")
        val ann = client("Ann")
        invoice("ANN", estimate = 1, markAs = 2, clientId = ann.id)
        invoice("BOB", estimate = 1, markAs = 2, clientId = client("Bob").id)
        // OLD was created a month back, so it only shows after the month goes back one step.
        invoice("OLD", estimate = 1, markAs = 2, created = today.minusMonths(1), clientId = ann.id)
        open("BOB", "ANN")
        settle(home, 800) // the opening loads all answer before the month changes
        view<View>(R.id.ivDecrementMonth).performClick()
        settle(home) { numbers() == listOf("OLD") }
        view<View>(R.id.ivIncrementMonth).performClick()
        settle(home) { numbers() == listOf("BOB", "ANN") }
        view<View>(R.id.ivSortIcon).performClick()
        val dialog = Home.dialog()
        // The dialog's progress bar disappears once the dialog is ready to take a client choice.
        settle(home) { dialog.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        dialog.findViewById<View>(R.id.tvClientName).performClick()
        pick("Ann")
        dialog.findViewById<View>(R.id.apply).performClick()
        settle(home) { numbers() == listOf("ANN") }
        settle(home, 800)
        // Tapping the sort icon again, with no dialog choice made, is expected to bring back both
        // estimates of the month.
        view<View>(R.id.ivSortIcon).performClick()
        settle(home) { numbers() == listOf("BOB", "ANN") }
        home.findViewById<View>(R.id.ivSearch).performClick()
        home.findViewById<EditText>(R.id.etSearch).setText("bob")
        // The search matches "bob" against BOB regardless of case.
        settle(home, 400) { numbers() == listOf("BOB") }
    }

    @Test
    fun dashboardTotalsTheEstimates() {
        Home.signIn("est-total@example.com")
        invoice("E-1", estimate = 1, markAs = 2, total = 100.0)
        invoice("E-2", estimate = 1, markAs = 3, total = 50.0)
        open("E-2", "E-1")
        // 100 + 50 = $150: pending and approved estimates both count toward the total.
        assertEquals("$150", view<TextView>(R.id.tvDashboardTotal).text.toString())
    }

    @Test
    fun makeAnInvoiceCreatesItAndOpensIt() {
        Home.signIn("est-convert@example.com")
        val estimate = invoice("EST-1", estimate = 1, markAs = 2, total = 80.0, clientId = client("Ann").id)
        open("EST-1")
        menu("EST-1", "Make an invoice")
        // The invoice is created first and the editor is started after it, so the test waits for
        // that start.
        settle(home) { shadowOf(home).peekNextStartedActivity() != null }
        val made = Home.invoices(0).single()
        // The new invoice is unpaid (paidType 0), keeps the estimate's client, and takes its
        // subTotal of 80.0 from the estimate's total.
        assertEquals(listOf(0, estimate.clientId, 80.0), listOf(made.paidType, made.clientId, made.subTotal))
        // The estimate itself stays in the list.
        assertEquals(listOf("EST-1"), Home.invoices(1).map { it.invoiceIdString })
        assertEquals(CreateInvoiceA::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(made.id, CreateInvoiceA.invoiceInfo!!.id)
        // The editor opens on the new invoice in invoice mode.
        assertEquals(true, App.isInvoice)
    }

    @Test
    fun rowMenuSpeaksTheStoredLanguage() {
        Home.signIn("est-es@example.com")
        invoice("EST-1", estimate = 1, markAs = 2)
        // The language is stored before home is built, so the row menu is created in Spanish.
        Prefs.getInstance(App.instance).putString("app_language_code", "es")
        home = Home.home()
        Home.tab(home, 1)
        settle(home, 800) { list.adapter?.itemCount == 1 }
        Home.rows(list)[0].findViewById<View>(R.id.more).performClick()
        // The seven entries match the English ones used by the other tests, in the same order.
        assertEquals(listOf("Crear una factura", "Vista previa", "Duplicar", "Descargar", "Compartir", "Editar", "Eliminar"), Home.titles())
    }

    @Test
    fun rowMenuEditOpensTheEditorOnThatEstimate() {
        Home.signIn("est-edit@example.com")
        val first = invoice("EST-1", estimate = 1, markAs = 2)
        invoice("EST-2", estimate = 1, markAs = 2)
        open("EST-2", "EST-1")
        menu("EST-1", "Edit")
        assertEquals(CreateInvoiceA::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals(first.id, CreateInvoiceA.invoiceInfo!!.id)
        // Edit opens the editor on the tapped estimate, with isInvoice false.
        assertEquals(false, App.isInvoice)
    }

    @Test
    fun rowMenuDuplicateThenDelete() {
        Home.signIn("est-dup@example.com")
        invoice("EST-1", estimate = 1, markAs = 3)
        open("EST-1")
        menu("EST-1", "Duplicate")
        settle(home) { list.adapter!!.itemCount == 2 }
        menu("EST-1", "Delete")
        Home.click(Home.dialog(), R.id.tvDelete)
        // Deleting EST-1 leaves only the copy, and the copy's number must not be EST-1.
        settle(home) { numbers().size == 1 && numbers() != listOf("EST-1") }
        // The list and the server must hold the same estimates.
        assertEquals(numbers(), Home.invoices(1).map { it.invoiceIdString })
    }

    @Test
    fun rowMenuDownloadOpensTheTemplatesOnThatEstimate() {
        Home.signIn("est-download@example.com")
        val first = invoice("EST-1", estimate = 1, markAs = 2, companyId = company("Acme").id, clientId = client("Ann").id)
        invoice("EST-2", estimate = 1, markAs = 2, companyId = first.companyId, clientId = first.clientId)
        open("EST-2", "EST-1")
        menu("EST-1", "Download")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(TemplatesActivity::class.java.name, started.component!!.className)
        // Download starts the templates screen with the estimate's id and the DOWNLOAD option.
        assertEquals(first.id, started.getIntExtra("id", 0))
        assertEquals(InvoiceFragment.invoiceMoreOption.DOWNLOAD, started.getSerializableExtra("optionType"))
    }
}
