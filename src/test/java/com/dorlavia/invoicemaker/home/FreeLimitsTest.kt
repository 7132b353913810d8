/*
 * Checks the free caps on new invoices, estimates and businesses. Each test seeds a server account
 * up to its cap, and the first tap raises the sign-in sheet. After signing in, the screen must
 * offer the Premium dialog instead of an editor or form. The test then marks the premium helper as
 * bought, waits out the click debounce interval and taps again. This time the taps open
 * CreateInvoiceA or the business and client forms. offered always dismisses the latest
 * AlertDialog, so each positive check uses up the dialog it found, and the next check needs a new
 * one.
 */
package com.dorlavia.invoicemaker.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.TestServer
import com.dorlavia.invoicemaker.TestServer.idleUntil
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.fragments.createInvoice.AddClientDetailF
import com.dorlavia.invoicemaker.fragments.createInvoice.AddOrUpdateCompanyInfoFragmentFrom
import com.dorlavia.invoicemaker.home.Accounts.serverToken
import com.dorlavia.invoicemaker.home.Accounts.signInThroughSheet
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.DebounceClickHandler
import com.telriro.premiumhelper.PremiumHelper
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The free limits (5 invoices, 5 estimates, 1 business, 2 clients) with the premium stand-in unpaid,
 * then bought. (The unpaid client limit is in lists/BusinessClientTabTest.)
 */
@RunWith(RobolectricTestRunner::class)
class FreeLimitsTest {
    /**
     * Read through a getter, so every use reaches RetrofitClient.api at call time instead of a
     * value captured when the test instance was built.
     */
    private val api get() = RetrofitClient.api

    @Before
    fun server() = TestServer.start()

    /** Whether the premium offering shows (it is then closed). */
    private fun offered(): Boolean {
        // With no AlertDialog yet the answer is false, and idleUntil keeps asking until one
        // appears.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() ?: return false
        // Only a showing dialog titled Premium counts, but whatever dialog is latest gets
        // dismissed. A second call therefore answers false until a new dialog opens.
        return (dialog.isShowing && shadowOf(dialog).title == "Premium").also { dialog.dismiss() }
    }

    /**
     * Moves the home pager and drains the main looper so the page has reacted before the next
     * click. The tests use 0 for invoices, 1 for estimates, 2 for businesses and 3 for clients.
     */
    private fun HomeA.page(position: Int) {
        binding.viewPager.currentItem = position
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes, and so removes, the next started activity. It accepts it only if it is CreateInvoiceA
     * and App.isInvoice equals asInvoice: true for an invoice, false for an estimate. If nothing
     * started, the class name is null and the answer is false.
     */
    private fun HomeA.startedEditor(asInvoice: Boolean): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(this).nextStartedActivity?.component?.className
        return started == CreateInvoiceA::class.java.name && App.isInvoice == asInvoice
    }

    /**
     * Waits until a fragment of type F is attached to the home's fragment manager. reified lets
     * the is-check on F run at runtime.
     */
    private inline fun <reified F : Fragment> HomeA.shows() =
        idleUntil { supportFragmentManager.fragments.any { it is F } }

    @Test
    fun newInvoiceOrEstimatePastTheLimitOffersPremiumUntilBought() {
        serverToken("limits-ie@example.com")
        // postSingleInvoice is called five times with 0 and five times with 1, filling both caps
        // before the home screen loads.
        repeat(5) {
            api.postSingleInvoice(0, InvoiceInfo()).blockingFirst()
            api.postSingleInvoice(1, InvoiceInfo()).blockingFirst()
        }
        val home = Robolectric.buildActivity(HomeA::class.java).setup().get()
        // Both buttons are looked up once and clicked again after the purchase, so they must stay
        // the same views across the page switches.
        val newInvoice = home.invoiceFrgInstence!!.requireView().findViewById<View>(R.id.create_floating)!!
        val newEstimate = home.estimateFrgInstence!!.requireView().findViewById<View>(R.id.create_floating)!!
        // Signed out, the first tap raises the sign-in sheet. Once signed in with the cap reached,
        // the Premium dialog follows.
        newInvoice.performClick()
        signInThroughSheet(home, "limits-ie@example.com")
        idleUntil { offered() }
        home.page(1)
        newEstimate.performClick()
        // Now signed in, the estimate tap offers Premium at once and starts no editor, and the
        // server still counts 5 created invoices.
        assertTrue(offered())
        assertFalse(home.startedEditor(false))
        assertEquals(5, api.getAllInvoices(mapOf(), 0).blockingFirst().body()!!.createdInvoiceCount)

        // setHasActivePurchaseForTest(true) marks the purchase. Sleeping DEBOUNCE_INTERVAL lets
        // the next click on the same button get past the debounce.
        PremiumHelper.getInstance().setHasActivePurchaseForTest(true)
        Thread.sleep(DebounceClickHandler.DEBOUNCE_INTERVAL)
        newEstimate.performClick()
        assertTrue(home.startedEditor(false))
        home.page(0)
        newInvoice.performClick()
        assertTrue(home.startedEditor(true))
    }

    @Test
    fun newBusinessPastTheLimitOffersPremiumUntilBoughtThenBusinessAndClientGoThrough() {
        serverToken("limits-bc@example.com")
        // One business and two clients fill those caps. The business is posted with a null first
        // argument and only its name as a request body part.
        api.postSingleBusiness(null, hashMapOf("business_name" to "Acme".toRequestBody())).blockingFirst()
        repeat(2) { api.postSingleClients(ClientInfo(clientName = "Client $it")).blockingFirst() }
        val home = Robolectric.buildActivity(HomeA::class.java).setup().get()
        val add = home.findViewById<View>(R.id.ivAddIcon)!!
        home.page(2)
        // On the business page the shared add icon meets the one-business cap after sign-in, and
        // the server still lists a single business.
        add.performClick()
        signInThroughSheet(home, "limits-bc@example.com")
        idleUntil { offered() }
        assertEquals(1, api.getAllBusiness().blockingFirst().body()!!.totalCount)

        PremiumHelper.getInstance().setHasActivePurchaseForTest(true)
        Thread.sleep(DebounceClickHandler.DEBOUNCE_INTERVAL)
        // After the purchase the same icon opens the business form. A second debounce wait comes
        // before the next tap, which on the client page opens the client form despite the two
        // existing clients.
        add.performClick()
        home.shows<AddOrUpdateCompanyInfoFragmentFrom>()
        Thread.sleep(DebounceClickHandler.DEBOUNCE_INTERVAL)
        home.page(3)
        add.performClick()
        home.shows<AddClientDetailF>()
    }
}
