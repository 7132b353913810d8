/*
 * Starts the Realm-based screens with Robolectric and checks them through their views and the
 * default Realm instance. Realm rows are written in a transaction before a screen needs them.
 * After each step, idle advances the main looper by two seconds so posted and delayed work runs.
 * row forces a fixed layout before reading a list row. The tests cover the invoice list with
 * search, filter and the Unpaid tab, the full invoice editor saving to Realm, the premium screen,
 * the update screen's store link and the template preview's WebView content.
 */
package com.dorlavia.invoicemaker.legacy

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.AppUpdateA
import com.dorlavia.invoicemaker.activities.CreateInvoice
import com.dorlavia.invoicemaker.activities.MainActivity
import com.dorlavia.invoicemaker.activities.NewPremiumA
import com.dorlavia.invoicemaker.activities.TemplatePreviewActivity
import com.dorlavia.invoicemaker.adapters.AllFragmentAdapter
import com.dorlavia.invoicemaker.fragments.UnpaidFragment
import com.dorlavia.invoicemaker.lists.Home
import com.dorlavia.invoicemaker.realm.BusinessInfo
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.realm.SelectedItem
import com.dorlavia.invoicemaker.realm.Signature
import com.dorlavia.invoicemaker.utils.PhUtilsKt
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The older, Realm-based screens, each started as Android would start it. */
@RunWith(RobolectricTestRunner::class)
class LegacyScreensTest {
    /**
     * idleFor runs every task due within the next two seconds of looper time, including delayed
     * posts that a plain idle would leave queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * RecyclerView only has holders for laid-out rows, so the list is measured and laid out at
     * 1080 by 1920 before the lookup. A position with no holder fails on the !!.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun mainActivityShowsTheRealmInvoicesAndItsSearchAndFilterReachTheList() {
        // Three finished invoices, all with isDraft 0: only 902 has a client, named Zelda, and
        // only 903 has paidType 1.
        Realm.getDefaultInstance().executeTransaction {
            it.copyToRealmOrUpdate(InvoiceInfo(id = 901, isDraft = 0, invoiceIdString = "901"))
            it.copyToRealmOrUpdate(InvoiceInfo(id = 902, isDraft = 0, invoiceIdString = "902", clientInfo = ClientInfo(clientName = "Zelda")))
            it.copyToRealmOrUpdate(InvoiceInfo(id = 903, isDraft = 0, paidType = 1, invoiceIdString = "903"))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The nav host must have been given a height by layout, not just inflated.
        assertTrue(main.findViewById<View>(R.id.my_nav_host_fragment).height > 0)
        val rows = main.findViewById<RecyclerView>(R.id.rvAll)
        // The check needs two or more rows, not exactly the three written.
        assertTrue(rows.adapter!!.itemCount >= 2)
        // Typing zel must leave only the Zelda invoice, so the search matches regardless of letter
        // case.
        main.findViewById<EditText>(R.id.searchView).setText("zel")
        idle()
        assertEquals(listOf("Zelda"), (0 until rows.adapter!!.itemCount).map { rows.row(it).findViewById<TextView>(R.id.name).text.toString() })
        // The remaining row's status shows the unpaid string, and Home.contrast for that label
        // must be above 2.5.
        val unpaid = rows.row(0).findViewById<TextView>(R.id.status)
        assertEquals(main.getString(R.string.unpaid), unpaid.text.toString())
        assertTrue(Home.contrast(unpaid) > 2.5)
        // Applying the sort dialog with no date chosen is refused with a toast.
        main.findViewById<View>(R.id.sort_icon).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply).performClick()
        assertEquals("Please choose date first", ShadowToast.getTextOfLatestToast())
        // the Unpaid tab keeps the paid invoice out of its search and of its Reset
        main.findViewById<ViewPager2>(R.id.mainHostPager).currentItem = 2
        idle()
        // The pager's page 2 holds a single UnpaidFragment, with its own search box and list apart
        // from the first tab's.
        val unpaidTab = main.supportFragmentManager.fragments.filterIsInstance<UnpaidFragment>().single().requireView()
        val unpaidRows = unpaidTab.findViewById<RecyclerView>(R.id.rvAll).adapter as AllFragmentAdapter
        unpaidTab.findViewById<EditText>(R.id.searchView).setText("903")
        idle()
        // 903 is paid, so searching its number on the Unpaid tab finds nothing.
        assertEquals(0, unpaidRows.itemCount)
        unpaidTab.findViewById<View>(R.id.sort_icon).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.reset).performClick()
        idle()
        // Reset reloads the Unpaid list, which must still hold no invoice with paidType 1.
        assertTrue(unpaidRows.invoiceInfoList.none { it.paidType == 1 })
    }

    @Test
    fun createInvoiceSavesAnInvoiceWithItsPartsIntoRealm() {
        // MainActivity is set up and idled before the Realm rows and the editor, and the
        // controller is not kept.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        Realm.getDefaultInstance().executeTransaction {
            // One business and one signature, both with id 1, give the editor's pickers a first
            // row to choose.
            it.copyToRealmOrUpdate(BusinessInfo(id = 1, businessName = "Acme"))
            it.copyToRealmOrUpdate(Signature(id = 1, signatureLogo = "aGk="))
        }
        // isNewInvoice true opens the editor on a new invoice. The controller is kept so it can be
        // recreated.
        val started = Robolectric.buildActivity(CreateInvoice::class.java, Intent().putExtra("isNewInvoice", true)).setup()
        idle()
        // turning the device recreates the editor on the same invoice
        val invoices = Realm.getDefaultInstance().where(InvoiceInfo::class.java).findAll().size
        started.recreate()
        idle()
        assertEquals(invoices, Realm.getDefaultInstance().where(InvoiceInfo::class.java).findAll().size)
        val editor = started.get()
        // screen is the current destination inside the editor's NavHostFragment. It is looked up
        // on every call because a click can navigate to another destination.
        fun screen(): Fragment = (editor.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // Each click is followed by idle so navigation and dialogs settle before the next step.
        fun click(id: Int) { screen().requireView().findViewById<View>(id).performClick(); idle() }
        // type sets text without idling, and the click that follows does the idling.
        fun type(id: Int, text: String) = screen().requireView().findViewById<EditText>(id).setText(text)
        // pick(0) clicks the first row itself. Any other id clicks that child view inside the
        // first row.
        fun pick(id: Int) {
            val row = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView).row(0)
            (if (id == 0) row else row.findViewById(id)).performClick(); idle()
        }
        // an invoice: the Mark as row shows its status alone; no Sub total row (this editor never fills it)
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.mark_as_value_estimate, R.id.sub_total_layout)
            .map { screen().requireView().findViewById<View>(it).visibility })
        // From: open the business list, pick Acme from the first row, and go back.
        click(R.id.forwardFrom); pick(0); click(R.id.back_press_from)
        // Bill to: add a client through the form, save it, then select it from the list's first
        // row.
        click(R.id.billTo); click(R.id.add_icon)
        type(R.id.name_edit_text, "Bob Client"); type(R.id.phone_number_edit_text, "012345678901"); click(R.id.save_btn)
        pick(R.id.rootSelect); click(R.id.back_press_from)
        click(R.id.itemAdd); click(R.id.add_icon)
        // A lone dot as the price is rejected with a toast. The same form is then saved with 10.
        type(R.id.itemNameEdit, "Widget"); type(R.id.item_price_edit, "."); type(R.id.itemQuantity, "3"); click(R.id.save_btn)
        assertEquals("Put valid number", ShadowToast.getTextOfLatestToast())
        type(R.id.item_price_edit, "10"); click(R.id.save_btn)
        // Tapping the saved item's card opens the ItemsFragment dialog, where the same dot check
        // applies before 10 is saved again.
        pick(R.id.card)
        val itemEdit = (editor.supportFragmentManager.findFragmentByTag("ItemsFragment") as DialogFragment).requireView()
        itemEdit.findViewById<EditText>(R.id.item_price_edit).setText(".")
        itemEdit.findViewById<View>(R.id.save_btn).performClick(); idle()
        assertEquals("Put valid number", ShadowToast.getTextOfLatestToast())
        itemEdit.findViewById<EditText>(R.id.item_price_edit).setText("10")
        itemEdit.findViewById<View>(R.id.save_btn).performClick(); idle()
        // Tax VAT at 10, shipping 5, the signature and the terms are each added or picked from
        // their list, then the editor returns to its main screen.
        click(R.id.taxCard); click(R.id.add_icon); type(R.id.taxName, "VAT"); type(R.id.taxRate, "10"); click(R.id.save_btn)
        pick(R.id.rootSelect); click(R.id.back_press_from)
        click(R.id.shippingCard); click(R.id.add_icon); type(R.id.shippingFee, "5"); click(R.id.save_btn)
        pick(R.id.rootSelect); click(R.id.back_press_from)
        click(R.id.signatureMoveToBtn); pick(R.id.ivSignature); click(R.id.back_press_from)
        click(R.id.terms_n_condition); click(R.id.add_icon); type(R.id.etTermsAndCondition, "Pay in 7 days"); click(R.id.save_btn)
        pick(R.id.rootSelect); click(R.id.back_press_from)
        // Saving must write the invoice and finish the editor, which the isFinishing check at the
        // end confirms.
        click(R.id.save)

        // The last invoice in the results is read as the one just saved. Its items are separate
        // SelectedItem rows matched on invoiceId.
        val saved = Realm.getDefaultInstance().where(InvoiceInfo::class.java).findAll().last()
        assertEquals(0, saved.isDraft)
        assertEquals("Acme", saved.fromCompanyBusinessInfo?.businessName)
        assertEquals("Bob Client", saved.clientInfo?.clientName)
        assertEquals("VAT", saved.taxInfo?.taxInfoDetail)
        // A delta of 0.0 requires exactly 5.0.
        assertEquals(5.0, saved.shippingFee!!.shippingFeeValue, 0.0)
        assertEquals(1, saved.signature?.id)
        assertEquals("Pay in 7 days", saved.termCondition?.termConditionDetail)
        assertEquals(listOf("Widget"), Realm.getDefaultInstance().where(SelectedItem::class.java)
            .equalTo("invoiceId", saved.id).findAll().map { it.itemName })
        assertTrue(editor.isFinishing)
    }

    @Test
    fun premiumOffersThePlansAndBuysNothing() {
        // Started with whereFrom Main, the premium screen's subscribe tap must leave no active
        // purchase and the screen still open.
        val premium = Robolectric.buildActivity(NewPremiumA::class.java, Intent().putExtra("whereFrom", "Main")).setup().get()
        premium.findViewById<View>(R.id.tabSubscribe).performClick()
        idle()
        assertFalse(PhUtilsKt.hasActivePurchase())
        assertFalse(premium.isFinishing)
    }

    @Test
    fun appUpdateSendsToTheStoreListing() {
        // Started with appVersion 2.0, the update button must start an ACTION_VIEW intent to the
        // store URI for this package.
        val update = Robolectric.buildActivity(AppUpdateA::class.java, Intent().putExtra("appVersion", "2.0")).setup().get()
        update.findViewById<View>(R.id.tvUpdateApp).performClick()
        val store = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.dorlavia.invoicemaker", store.dataString)
    }

    @Test
    fun templatePreviewShowsItsPage() {
        // The html extra must reach loadDataWithBaseURL unchanged, as the shadow WebView records
        // it.
        val preview = Robolectric.buildActivity(TemplatePreviewActivity::class.java,
            Intent().putExtra("html", "<p>Terms</p>")).setup().get()
        assertEquals("<p>Terms</p>", shadowOf(preview.binding.webView).lastLoadDataWithBaseURL.data)
    }
}
