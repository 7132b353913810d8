/*
 * Robolectric tests that drive the home screen's invoice tab through clicks, menu picks and
 * dialogs, then check the rows, dashboard totals, toasts and started activities. Each test signs
 * in with its own address, seeds companies, clients and invoices through the Home helpers, and
 * only then calls open(). open() builds the activity and settles until the rows match an expected
 * order. Every other helper here works on the home that open() sets. The expected lists put the
 * last seeded invoice first.
 */
package com.dorlavia.invoicemaker.lists

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Home tab 1, the invoices of a month. */
@RunWith(RobolectricTestRunner::class)
class InvoiceTabTest {

    /**
     * Assigned only in open(), so menu(), pickDate() and list all need open() to have run first.
     */
    private lateinit var home: HomeA
    /**
     * A getter, so each use looks the list up again in the home from the latest open().
     */
    private val list get() = home.findViewById<RecyclerView>(R.id.rvAll)
    /**
     * Reads every row's number with the label stripped, e.g. "Invoice #INV-1" becomes "INV-1".
     */
    private fun numbers() = texts(list, R.id.invoice_number).map { it.removePrefix("Invoice #") }

    /**
     * With no arguments it settles on an empty list, as the filter-validation test uses it.
     */
    private fun open(vararg shown: String) {
        home = Home.home()
        settle(home) { numbers() == shown.toList() }
    }

    /** Opens the menu of the row numbered [number] and picks [item]. */
    private fun menu(number: String, item: String) {
        // Waits 800 before acting on rows, as the month test does after opening.
        settle(home, 800)
        // Finds the row whose number text is exactly "Invoice #" plus the number, then clicks that
        // row's more button.
        Home.row(list, R.id.invoice_number, "Invoice #$number").findViewById<View>(R.id.more).performClick()
        pick(item)
    }

    private fun pickDate(filter: Dialog, field: Int, date: LocalDate) {
        filter.findViewById<View>(field).performClick()
        (Home.dialog() as DatePickerDialog).apply {
            // DatePicker months are zero-based, so March (monthValue 3) is passed as 2.
            updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            // The positive button confirms the picked date into the field that opened the picker.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle(home)
    }

    @Test
    fun monthButtonsShowThatMonthsInvoices() {
        Home.signIn("month@example.com")
        invoice("INV-NOW")
        // Created a month back, so it is hidden at opening and only INV-NOW shows.
        invoice("INV-BEFORE", created = today.minusMonths(1))
        open("INV-NOW")
        settle(home, 800) // the opening loads all answer before the month changes
        // One step back shows only the previous month's invoice, and one step forward brings back
        // the current month.
        home.findViewById<View>(R.id.ivDecrementMonth).performClick()
        settle(home) { numbers() == listOf("INV-BEFORE") }
        home.findViewById<View>(R.id.ivIncrementMonth).performClick()
        settle(home) { numbers() == listOf("INV-NOW") }
    }

    @Test
    fun statusMenuShowsThatStatus() {
        Home.signIn("status@example.com")
        invoice("UNPAID")
        // The status menu maps "Partial" to the invoice seeded with markAs = 4 and "Paid" to the
        // one seeded with markAs = 1.
        invoice("PARTIAL", markAs = 4)
        invoice("PAID", markAs = 1)
        open("PAID", "PARTIAL", "UNPAID")
        // Each menu label is paired with the one number it should leave on screen.
        for ((item, shown) in listOf("Paid" to "PAID", "Partial" to "PARTIAL", "Unpaid" to "UNPAID")) {
            settle(home, 800)
            home.findViewById<View>(R.id.tvInvoiceMenu).performClick()
            pick(item)
            settle(home) { numbers() == listOf(shown) }
        }
    }

    @Test
    fun filterDialogTakesADateRangeAndAClient() {
        Home.signIn("filter@example.com")
        val ann = client("Ann")
        val bob = client("Bob")
        // Two months old, so it is outside the opening month but inside the three-month range
        // picked below.
        invoice("ANN-OLD", created = today.minusMonths(2), clientId = ann.id)
        invoice("ANN-NOW", clientId = ann.id)
        invoice("BOB-NOW", clientId = bob.id)
        open("BOB-NOW", "ANN-NOW")
        val sort = home.findViewById<View>(R.id.ivSortIcon)
        sort.performClick()
        val dialog = Home.dialog()
        // The client field must be enabled before it is clicked, so the test waits for that first.
        settle(home) { dialog.findViewById<View>(R.id.tvClientName).isEnabled }
        pickDate(dialog, R.id.from, today.minusMonths(3))
        pickDate(dialog, R.id.to, today)
        dialog.findViewById<View>(R.id.tvClientName).performClick()
        pick("Ann")
        dialog.findViewById<View>(R.id.apply).performClick()
        // Only Ann's two invoices remain, the older one included. Bob's invoice is filtered out.
        settle(home) { numbers() == listOf("ANN-NOW", "ANN-OLD") }
        // the same icon clears the filter: back to the month shown
        settle(home, 800)
        // A second click on the same icon clears the filter.
        sort.performClick()
        settle(home) { numbers() == listOf("BOB-NOW", "ANN-NOW") }
    }

    @Test
    fun homeSearchBarSearchesTheInvoices() {
        Home.signIn("search@example.com")
        invoice("INV-A", companyId = company("Acme").id)
        invoice("INV-B", clientId = client("Bob").id)
        open("INV-B", "INV-A")
        home.findViewById<View>(R.id.ivSearch).performClick()
        // Lower-case "acme" finds the company "Acme", and INV-B, which has only the client Bob,
        // drops out.
        home.findViewById<EditText>(R.id.etSearch).setText("acme")
        settle(home, 400) { numbers() == listOf("INV-A") }
    }

    @Test
    fun dashboardTotalsThePaidAndTheDue() {
        Home.signIn("totals@example.com")
        // a paid invoice with its payments recorded has no balance left (CreateInvoiceA: total - paid)
        invoice("PAID", markAs = 1, total = 100.0, paid = 100.0)
        invoice("PARTIAL", markAs = 4, total = 100.0, paid = 30.0)
        invoice("UNPAID", total = 50.0)
        open("UNPAID", "PARTIAL", "PAID")
        // Paid is 100 + 30 = 130. Due is 0 + 70 + 50 = 120. The percentage is 130 / 250 = 52%.
        assertEquals("$130", home.findViewById<TextView>(R.id.tvDashboardPaid).text.toString())
        assertEquals("$120", home.findViewById<TextView>(R.id.tvDashboardDue).text.toString())
        assertEquals("52%", home.findViewById<TextView>(R.id.tvDashboardPaidPercentage).text.toString())
    }

    @Test
    fun rowMenuEditOpensTheEditorOnThatInvoice() {
        Home.signIn("edit@example.com")
        val first = invoice("INV-1")
        invoice("INV-2")
        open("INV-2", "INV-1")
        menu("INV-1", "Edit")
        // The activity that the Edit pick asked the shadow to start.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(CreateInvoiceA::class.java.name, started.component!!.className)
        // The default is true, so a false result shows the extra was really set to false.
        assertEquals(false, started.getBooleanExtra("isNewInvoice", true))
        // The editor gets the invoice through the static invoiceInfo, not through the intent.
        assertEquals(first.id, CreateInvoiceA.invoiceInfo!!.id)
    }

    @Test
    fun rowMenuDuplicateMakesACopy() {
        Home.signIn("duplicate@example.com")
        invoice("INV-1")
        open("INV-1")
        menu("INV-1", "Duplicate")
        // Both the adapter and the stored invoices must reach two after the copy.
        settle(home) { list.adapter!!.itemCount == 2 }
        assertEquals(2, Home.invoices(0).size)
    }

    @Test
    fun rowMenuDeleteAsksThenDeletes() {
        Home.signIn("delete@example.com")
        invoice("INV-1")
        invoice("INV-2")
        open("INV-2", "INV-1")
        menu("INV-1", "Delete")
        // Delete only takes effect once the confirmation dialog's tvDelete is clicked.
        Home.click(Home.dialog(), R.id.tvDelete)
        settle(home) { numbers() == listOf("INV-2") }
        assertEquals(listOf("INV-2"), Home.invoices(0).map { it.invoiceIdString })
    }

    @Test
    fun rowMenuShareOpensTheTemplatesOnThatInvoice() {
        Home.signIn("share@example.com")
        // The invoice has both a company and a client before Share is picked.
        val first = invoice("INV-1", companyId = company("Acme").id, clientId = client("Ann").id)
        invoice("INV-2", companyId = first.companyId, clientId = first.clientId)
        open("INV-2", "INV-1")
        menu("INV-1", "Share")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(TemplatesActivity::class.java.name, started.component!!.className)
        // The default is 0, so a match shows the id extra carries the first invoice's id.
        assertEquals(first.id, started.getIntExtra("id", 0))
        assertEquals(InvoiceFragment.invoiceMoreOption.SHARE, started.getSerializableExtra("optionType"))
    }

    // ---- the rules the jobs rest on

    @Test
    fun unpaidShowsNeitherDraftsNorOverdueButKeepsThoseDueToday() {
        Home.signIn("unpaid@example.com")
        // Due today counts as unpaid, while the draft and the one due yesterday must drop out.
        invoice("DUE-TODAY", due = today)
        invoice("DUE-LATER")
        invoice("DRAFT", draft = 1)
        invoice("OVERDUE", due = today.minusDays(1))
        open("OVERDUE", "DRAFT", "DUE-LATER", "DUE-TODAY")
        home.findViewById<View>(R.id.tvInvoiceMenu).performClick()
        pick("Unpaid")
        settle(home) { numbers() == listOf("DUE-LATER", "DUE-TODAY") }
        // The second row, DUE-TODAY, is labelled "Unpaid".
        assertEquals("Unpaid", texts(list, R.id.status)[1])
    }

    @Test
    fun previewNeedsABusinessAndAClient() {
        Home.signIn("preview@example.com")
        // This invoice has a client but no company, so Preview stops with a toast and starts
        // nothing.
        invoice("NO-BUSINESS", clientId = client("Ann").id)
        open("NO-BUSINESS")
        menu("NO-BUSINESS", "Preview")
        assertEquals("Please add a business first", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun duplicateAtTheFreeLimitOffersPremium() {
        Home.signIn("limit@example.com")
        // Five invoices, INV-0 to INV-4, reach the limit at which Duplicate shows the Premium
        // dialog instead of copying.
        repeat(5) { invoice("INV-$it") }
        open("INV-4", "INV-3", "INV-2", "INV-1", "INV-0")
        menu("INV-0", "Duplicate")
        assertEquals("Premium", shadowOf(Home.dialog()).title)
        // The count stays at five, so no copy was made.
        assertEquals(5, Home.invoices(0).size)
    }

    @Test
    fun filterDialogWantsAClientOrBothDates() {
        Home.signIn("nofilter@example.com")
        // No invoices are seeded, so the filter dialog is tested on an empty list.
        open()
        home.findViewById<View>(R.id.ivSortIcon).performClick()
        val dialog = Home.dialog()
        // Apply with nothing chosen is refused with "Choose any option".
        dialog.findViewById<View>(R.id.apply).performClick()
        assertEquals("Choose any option", ShadowToast.getTextOfLatestToast())
        pickDate(dialog, R.id.from, today)
        settle(home, 800)
        // With only a from date it is still refused, so a date range needs both ends.
        dialog.findViewById<View>(R.id.apply).performClick()
        assertEquals("Choose a date first", ShadowToast.getTextOfLatestToast())
    }
}
