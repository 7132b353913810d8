/*
 * Drives the list screens SettingsActivity opens from the home drawer under Robolectric. Each test
 * seeds records through RetrofitClient.api, then adds, edits, searches or deletes through the UI,
 * and checks both the rows the adapter binds and what the api returns afterwards. Every test signs
 * in its own user and calls open first, because open is what sets home and settings. form waits
 * for the detail pane to appear. delete goes through the row's menu or button and then the
 * confirmation dialog. Timed settle calls are placed before clicks so that each click lands after
 * the previous one has cleared.
 */
package com.dorlavia.invoicemaker.lists

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.TestServer.next
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.activities.SettingsActivity
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.lists.Home.client
import com.dorlavia.invoicemaker.lists.Home.company
import com.dorlavia.invoicemaker.lists.Home.pick
import com.dorlavia.invoicemaker.lists.Home.settle
import com.dorlavia.invoicemaker.lists.Home.texts
import com.dorlavia.invoicemaker.realm.Signature
import com.dorlavia.invoicemaker.realm.TaxInfo
import com.dorlavia.invoicemaker.realm.TermCondition
import com.telriro.premiumhelper.PremiumHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lists SettingsActivity opens from the home drawer, each with its add or edit form. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Set only by open; reading it before open has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var home: HomeA
    private lateinit var settings: SettingsActivity
    /**
     * A getter, so each use reads RetrofitClient.api at that moment instead of holding the
     * instance from construction.
     */
    private val api get() = RetrofitClient.api

    /**
     * The view of the fragment now held by container, or null while the container is empty or its
     * fragment has no view yet; settle predicates poll this to wait for a pane.
     */
    private fun screen(container: Int): View? = settings.supportFragmentManager.findFragmentById(container)?.view
    /**
     * The !! throws if the list pane is not shown, so this is only called after open has settled
     * on that pane.
     */
    private fun <V : View> view(id: Int): V = screen(R.id.settingMainContainer)!!.findViewById(id)
    /**
     * Texts of textId across every row the adapter binds, in adapter order, so comparing with
     * listOf checks order as well as contents.
     */
    private fun rows(textId: Int) = texts(view<RecyclerView>(R.id.recyclerView), textId)

    /** Home drawer -> settings -> the list in [row], once it shows [shown] in [textId]. */
    private fun open(row: Int, textId: Int, vararg shown: String) = open(row) { rows(textId) == shown.toList() }

    /**
     * settings is whatever next returns for home after the drawer's settings click, and the row id
     * picks which list opens. The predicate uses &&, so shown runs only once the list pane exists
     * and never reads a missing pane.
     */
    private fun open(row: Int, shown: () -> Boolean) {
        home = Home.home()
        home.findViewById<View>(R.id.btn_setting).performClick()
        settings = next(home)
        settings.findViewById<View>(row).performClick()
        settle(settings, 300) { screen(R.id.settingMainContainer) != null && shown() }
    }

    /**
     * Waits 300 ms, then polls until the detail container holds a fragment view; every form field
     * is looked up inside the view returned here.
     */
    private fun form(): View {
        settle(settings, 300) { screen(R.id.settingDetailContainer) != null }
        return screen(R.id.settingDetailContainer)!!
    }

    /**
     * Sets the text directly, with no key events; setText still notifies any TextWatcher on the
     * field.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * The first bound row whose textId reads text; throws NoSuchElementException when none
     * matches, so each call comes after a settle on the expected list.
     */
    private fun rowView(textId: Int, text: String) = Home.row(view(R.id.recyclerView), textId, text)

    /**
     * The 800 ms wait puts the click outside the previous click's timing window. A more button
     * opens a popup whose Delete item is picked; any other button, such as a product row's del,
     * goes straight to the dialog. In both cases the latest dialog's tvDelete confirms.
     */
    private fun delete(button: View) {
        settle(settings, 800)
        button.performClick()
        if (button.id == R.id.more) pick("Delete")
        Home.click(Home.dialog(), R.id.tvDelete)
    }

    @Test
    fun businessListSearchesAddsEditsAndDeletes() {
        Home.signIn("set-biz@example.com")
        PremiumHelper.getInstance().setHasActivePurchaseForTest(true) // one business is the free limit
        // Seeded before open, so the first load already holds Acme and open can wait for exactly
        // that one row.
        company("Acme")
        open(R.id.business, R.id.title, "Acme")
        view<View>(R.id.add_icon).performClick()
        form().apply {
            type(R.id.business_name_edit_text, "Beta"); type(R.id.phone_number_edit_text, "1"); type(R.id.email_edit_text, "b@b.com")
            findViewById<View>(R.id.save_btn).performClick()
        }
        // With no ms, settle only polls; the new business must come after Acme.
        settle(settings) { rows(R.id.title) == listOf("Acme", "Beta") }
        view<EditText>(R.id.etSearch).setText("be")
        // The query "be" is expected to keep only Beta, so matching ignores case. The 600 ms lets
        // delayed filtering run before the list is polled.
        settle(settings, 600) { rows(R.id.title) == listOf("Beta") }
        // A separate 800 ms wait so the more click is not swallowed as too close to the search
        // typing.
        settle(settings, 800)
        rowView(R.id.title, "Beta").findViewById<View>(R.id.more).performClick()
        pick("Edit")
        form().apply { type(R.id.business_name_edit_text, "Beta Ltd"); findViewById<View>(R.id.save_btn).performClick() }
        settle(settings) { rows(R.id.title) == listOf("Beta Ltd") }
        delete(rowView(R.id.title, "Beta Ltd").findViewById(R.id.more))
        // The check goes to the api rather than the rows, because the search text still filters
        // the list; the server must keep only Acme.
        settle(settings) { api.getAllBusiness().blockingFirst().body()!!.data!!.map { it.businessName } == listOf("Acme") }
    }

    @Test
    fun clientListAddsEditsAndDeletes() {
        Home.signIn("set-cli@example.com")
        client("Ann")
        open(R.id.client, R.id.title, "Ann")
        view<View>(R.id.add_icon).performClick()
        form().apply {
            type(R.id.name_edit_text, "Bob"); type(R.id.phone_number_edit_text, "1"); type(R.id.email_edit_text, "b@b.com")
            findViewById<View>(R.id.save_btn).performClick()
        }
        settle(settings) { rows(R.id.title) == listOf("Ann", "Bob") }
        settle(settings, 800)
        rowView(R.id.title, "Bob").findViewById<View>(R.id.more).performClick()
        pick("Edit")
        form().apply { type(R.id.name_edit_text, "Bobby"); findViewById<View>(R.id.save_btn).performClick() }
        settle(settings) { rows(R.id.title) == listOf("Ann", "Bobby") }
        // Deleting Ann rather than the edited row shows the edit renamed Bob in place and the
        // delete removes only the chosen row.
        delete(rowView(R.id.title, "Ann").findViewById(R.id.more))
        settle(settings) { rows(R.id.title) == listOf("Bobby") }
        assertEquals(listOf("Bobby"), api.getAllClients().blockingFirst().body()!!.data.map { it.clientName })
    }

    @Test
    fun productsAreAddedEditedAndDeleted() {
        Home.signIn("set-product@example.com")
        // No expected texts, so open waits for an empty product list.
        open(R.id.items, R.id.title)
        view<View>(R.id.add_icon).performClick()
        form().apply { type(R.id.name, "Pen"); type(R.id.price, "2.5"); findViewById<View>(R.id.save_btn).performClick() }
        settle(settings) { rows(R.id.title) == listOf("Pen") }
        // The typed 2.5 is expected back with a dollar prefix and its decimal form unchanged.
        assertEquals(listOf("$2.5"), rows(R.id.price))
        settle(settings, 800)
        // Product rows open the edit form from the card itself and delete from their own del
        // button, with no more menu.
        rowView(R.id.title, "Pen").findViewById<View>(R.id.card).performClick()
        form().apply { type(R.id.name, "Pencil"); findViewById<View>(R.id.save_btn).performClick() }
        settle(settings) { rows(R.id.title) == listOf("Pencil") }
        delete(rowView(R.id.title, "Pencil").findViewById(R.id.del))
        settle(settings) { rows(R.id.title).isEmpty() }
        assertEquals(0, api.getAllProducts().blockingFirst().body()!!.data!!.size)
    }

    @Test
    fun taxesAreAddedAndDeleted() {
        Home.signIn("set-tax@example.com")
        api.postSingleTax(TaxInfo(taxInfoDetail = "VAT", taxInfoTag = "VAT", taxInfoRate = 20.0)).blockingFirst()
        open(R.id.tax, R.id.tvTitle, "VAT")
        view<View>(R.id.add_icon).performClick()
        form().apply { type(R.id.taxName, "GST"); type(R.id.taxRate, "5"); findViewById<View>(R.id.save_btn).performClick() }
        settle(settings) { rows(R.id.tvTitle) == listOf("VAT", "GST") }
        // Index 1 is the new GST row; the typed "5" is expected to show as the Double 5.0 followed
        // by a percent sign.
        assertEquals("5.0%", rows(R.id.tvTaxPercentage)[1])
        delete(rowView(R.id.tvTitle, "VAT").findViewById(R.id.more))
        settle(settings) { rows(R.id.tvTitle) == listOf("GST") }
    }

    @Test
    fun termsAreAddedAndDeleted() {
        Home.signIn("set-terms@example.com")
        api.postSingleTerm(TermCondition(termConditionDetail = "Pay in 30 days")).blockingFirst()
        open(R.id.terms_n_condition, R.id.title, "Pay in 30 days")
        view<View>(R.id.add_icon).performClick()
        form().apply { type(R.id.etTermsAndCondition, "No refunds"); findViewById<View>(R.id.save_btn).performClick() }
        settle(settings) { rows(R.id.title) == listOf("Pay in 30 days", "No refunds") }
        delete(rowView(R.id.title, "Pay in 30 days").findViewById(R.id.more))
        settle(settings) { rows(R.id.title) == listOf("No refunds") }
    }

    @Test
    fun signaturesAreDrawnAndDeleted() {
        Home.signIn("set-sign@example.com")
        // With no expected texts the list must be empty; no row is ever bound, so progressBar is
        // never read as a TextView.
        open(R.id.signature, R.id.progressBar)
        view<View>(R.id.add_icon).performClick()
        form().apply {
            val pad = findViewById<View>(R.id.signaturePad)
            val t = SystemClock.uptimeMillis()
            // One stroke with the same event time t: down at (10,10), move to (60,60), up at
            // (90,90). This gives the pad a drawn path before save.
            for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 90f)) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x, 0))
            }
            findViewById<View>(R.id.save_btn).performClick()
        }
        // Signature rows carry no text to compare, so the adapter's item count is polled instead.
        settle(settings) { view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 1 }
        delete(Home.rows(view(R.id.recyclerView))[0].findViewById(R.id.more))
        settle(settings) { view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 0 }
        assertEquals(listOf<Signature>(), api.getAllSignature().blockingFirst().body()!!.data!!)
    }

    @Test
    fun defaultCurrencyIsTakenByNewInvoices() {
        Home.signIn("set-currency@example.com")
        // Waits only until EUR is among the abbreviations rather than for an exact list, since the
        // whole currency list is long.
        open(R.id.currency) { "EUR" in rows(R.id.abbreviation) }
        val euro = Home.row(view(R.id.recyclerView), R.id.abbreviation, "EUR")
        euro.findViewById<View>(R.id.rootSelect).performClick()
        // Two back presses on settings are made before home's invoice tab is used again.
        settings.onBackPressed()
        settings.onBackPressed()
        // home is the HomeA that open built, and its invoice fragment's create button starts the
        // editor.
        home.invoiceFrgInstence!!.requireView().findViewById<View>(R.id.create_floating).performClick()
        settle(home)
        next<CreateInvoiceA>(home)
        // The editor posts the invoice asynchronously, so this polls the server; single() then
        // also checks that exactly one invoice was made.
        settle(home) { Home.invoices(0).isNotEmpty() }
        assertEquals("EUR", Home.invoices(0).single().currenciesItem!!.abbreviation)
    }
}
