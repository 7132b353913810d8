/*
 * Runs create, update, list and delete calls for each kind of record against the server, mostly
 * through the same SharedViewModel methods the screens call. Before each test a new user signs in
 * with a unique address, and the view model is built after that. Most view-model calls return
 * something that TestServer.await blocks on. The test then reads successData or errorData from the
 * result. Deletes and a few posts go straight to the Retrofit API and block on blockingFirst().
 * The assertions rely on each user's lists starting empty: single() and isEmpty() only hold if the
 * test's own records are the only ones listed.
 */
package com.dorlavia.invoicemaker.api

import com.dorlavia.invoicemaker.TestServer
import com.dorlavia.invoicemaker.TestServer.await
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.api.pojo.SelectionPaymentMethod
import com.dorlavia.invoicemaker.realm.BusinessInfo
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.realm.Payment
import com.dorlavia.invoicemaker.realm.Product
import com.dorlavia.invoicemaker.realm.SelectedItem
import com.dorlavia.invoicemaker.realm.ShippingFee
import com.dorlavia.invoicemaker.realm.TaxInfo
import com.dorlavia.invoicemaker.realm.TermCondition
import com.dorlavia.invoicemaker.utils.App
import com.dorlavia.invoicemaker.utils.Prefs
import com.dorlavia.invoicemaker.viewModel.SharedViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Each kind of record the app keeps on its server, through the view model and API the screens use. */
@RunWith(RobolectricTestRunner::class)
class ServerRoundTripTest {
    /**
     * Built fresh in signIn, after the new user is signed in, so no test reuses another test's
     * view model.
     */
    private lateinit var model: SharedViewModel

    @Before
    fun signIn() {
        // System.nanoTime() makes the address differ on every run and every test, so the server
        // never hands back records left by an earlier test.
        TestServer.signIn("round-trip-${System.nanoTime()}@example.com")
        model = SharedViewModel(App.instance)
    }

    /**
     * A getter, so RetrofitClient.getApi() is called on each use rather than once when the test
     * object is built.
     */
    private val api get() = RetrofitClient.getApi()

    /**
     * Sends eight fixed bytes as a multipart part under the form field "images", with the given
     * file name and an image/png type. The logo test reads the first of these bytes (-119) back
     * from the server.
     */
    private fun image(name: String) = MultipartBody.Part.createFormData(
        "images", name, byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10).toRequestBody("image/png".toMediaTypeOrNull())
    )

    @Test
    fun clientIsCreatedListedUpdatedAndDeleted() {
        // The false flag creates a new client. The later call passes true with the same object,
        // and the single-name list on the next check shows that call replaced the record instead
        // of adding a second one.
        val created = await(model.postSingleClient(ClientInfo(clientName = "Acme", clientEmail = "a@acme.test"), false))
            .successData!!.data.single()
        created.clientName = "Acme Ltd"
        await(model.postSingleClient(created, true))
        assertEquals(listOf("Acme Ltd"), await(model.getAllClientsFromAPI()).successData!!.data.map { it.clientName })
        // A direct API call: blockingFirst() waits for the first response, and 200 is its HTTP
        // status.
        assertEquals(200, api.deleteClients(created.id).blockingFirst().code())
        assertTrue(await(model.getAllClientsFromAPI()).successData!!.data.isEmpty())
    }

    @Test
    fun businessLogoIsUploadedAndServedBack() {
        // The logo goes up with the create call, and the returned record's businessLogo holds the
        // file name the server stored it under.
        val business = await(model.postSingleBusiness(BusinessInfo(businessName = "Shop"), false, image("logo.png")))
            .successData!!.data!!.single()
        // Joins the app's BASE_URL string, the "images/company/" path and the stored name by plain
        // concatenation, then fetches it over HTTP.
        val logo = URL(App.instance.getString(com.dorlavia.invoicemaker.R.string.BASE_URL) + "images/company/" + business.businessLogo)
        // Matches the first byte image() uploaded (-119), which shows the file served back is the
        // one sent.
        assertEquals(-119, logo.readBytes()[0].toInt())
        business.businessName = "Shop Two"
        // The update passes a null image, so only the name changes; the reply must already carry
        // the new name.
        assertEquals("Shop Two", await(model.postSingleBusiness(business, true, null)).successData!!.data!!.single().businessName)
        assertEquals(200, api.deleteBusiness(business.id).blockingFirst().code())
    }

    @Test
    fun productIsCreatedUpdatedAndDeleted() {
        val product = await(model.postSingleProduct(Product(productName = "Pen", itemPrice = 2.5), false))
            .successData!!.data.single()
        product.itemPrice = 3.0
        // A delta of 0.0 demands an exact match, which works because 3.0 is exactly representable
        // as a double.
        assertEquals(3.0, await(model.postSingleProduct(product, true)).successData!!.data.single().itemPrice, 0.0)
        // The delete's status code is not checked here; the empty product list afterwards is the
        // check.
        api.deleteProduct(product.id).blockingFirst()
        assertTrue(await(model.getProductsFromAPI()).successData!!.data.isEmpty())
    }

    @Test
    fun taxShippingTermAndSignatureAreCreatedListedAndDeleted() {
        // These creates take only the record (or, for the signature, only the image part) and no
        // update flag; each reply's single() shows one record per kind.
        val tax = await(model.postSingleTax(TaxInfo(taxInfoDetail = "VAT", taxInfoRate = 20.0))).successData!!.data.single()
        val fee = await(model.postSingleShippingFee(ShippingFee(shippingFeeValue = 7.0))).successData!!.data.single()
        val term = await(model.postSingleTerm(TermCondition(termConditionDetail = "Net 30"))).successData!!.data.single()
        val signature = await(model.postSingleSignature(image("sign.png"))).successData!!.data.single()
        assertEquals(20.0, await(model.getTaxFromAPI()).successData!!.data.single().taxInfoRate, 0.0)
        assertEquals(7.0, await(model.getShippingFromAPI()).successData!!.data.single().shippingFeeValue, 0.0)
        assertEquals("Net 30", await(model.getTermConditionFromAPI()).successData!!.data.single().termConditionDetail)
        // The signature is created from an image alone, so only the count is compared.
        assertEquals(1, await(model.getSignaturesFromAPI()).successData!!.data.size)
        // All four are deleted before any list is read again, so the four emptiness checks below
        // cover every kind.
        api.deleteTaxes(tax.id).blockingFirst()
        api.deleteShipping(fee.id).blockingFirst()
        api.deleteTerm(term.id).blockingFirst()
        api.deleteSignatures(signature.id).blockingFirst()
        assertTrue(await(model.getTaxFromAPI()).successData!!.data.isEmpty())
        assertTrue(await(model.getShippingFromAPI()).successData!!.data.isEmpty())
        assertTrue(await(model.getTermConditionFromAPI()).successData!!.data.isEmpty())
        assertTrue(await(model.getSignaturesFromAPI()).successData!!.data.isEmpty())
    }

    @Test
    fun invoiceDraftIsNumberedUpdatedDuplicatedListedAndDeleted() {
        // An empty InvoiceInfo with false creates a draft, and the server fills in
        // invoiceIdString, checked non-empty next.
        val draft = await(model.createNewInvoice(InvoiceInfo(), false, 0)).successData!!.data
        assertTrue(draft.invoiceIdString.isNotEmpty())
        draft.postBoxNo = "PO-7"
        // Passing true with the same record saves the change, and the reply echoes the new
        // postBoxNo.
        assertEquals("PO-7", await(model.createNewInvoice(draft, true, 0)).successData!!.data.postBoxNo)
        val copy = await(model.duplicateInvoice(draft)).successData!!.data
        // The copy is given a new invoiceIdString rather than the draft's.
        assertNotEquals(draft.invoiceIdString, copy.invoiceIdString)
        // Two invoices under the "creation_date" filter: the draft and its copy.
        assertEquals(2, await(model.getAllInvoices(hashMapOf("dateType" to "creation_date"), 0)).successData!!.data.size)
        api.deleteInvoice(copy.id).blockingFirst()
        // Only the draft's id is left after the copy is deleted directly through the API.
        assertEquals(listOf(draft.id), await(model.getAllInvoices(hashMapOf("dateType" to "creation_date"), 0)).successData!!.data.map { it.id })
        // The same filter with 1 instead of 0 as the last argument lists nothing for this user.
        assertTrue(await(model.getAllInvoices(hashMapOf("dateType" to "creation_date"), 1)).successData!!.data.isEmpty())
    }

    @Test
    fun itemPaymentAndPaymentMethodBelongToTheirInvoice() {
        val invoice = await(model.createNewInvoice(InvoiceInfo(), false, 0)).successData!!.data
        // With isCopyToProduct = 1, adding the item also puts it in the user's products, which the
        // next line finds as the only product.
        await(model.invoiceItem(SelectedItem(invoiceId = invoice.id, itemName = "Desk", itemPrice = 90.0, itemQuantity = 1.0, isCopyToProduct = 1), false))
        assertEquals("Desk", await(model.getProductsFromAPI()).successData!!.data.single().productName)
        // Posted straight through the API, then read back by the invoice's id through the view
        // model.
        api.postNewPayment(Payment(invoiceId = invoice.id, paymentAmount = 40.0)).blockingFirst()
        assertEquals(40.0, await(model.getMyPayments(invoice.id)).successData!!.data!!.single().paymentAmount, 0.0)
        // No method is created first, so this relies on the server listing at least one for a new
        // user; first() throws on an empty list.
        val method = await(model.getPaymentMethod()).successData!!.data!!.first()
        // body()!! fails the test on an empty body. The reply's data holds the one selection just
        // made.
        val selected = api.postInvoicePaymentMethodsSelection(SelectionPaymentMethod(invoice.id, method.id)).blockingFirst().body()!!
        assertEquals(1, selected.data.size)
    }

    @Test
    fun rejectedFieldShowsTheServersMessage() {
        // An empty business name is refused, so the result carries errorData instead of
        // successData.
        val error = await(model.postSingleBusiness(BusinessInfo(businessName = ""), false, null)).errorData
        ToastMessageErrorView(App.instance).showError(error)
        // The toast shows the server's message word for word.
        assertEquals("business_name is required", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rejectedTokenLogsTheUserOut() {
        // Both values are set before the request, so the refusal meets a token no user holds.
        App.API_TOKEN = "no-such-token"
        App.isUserLogoutShow = true
        // The result is not awaited. The test instead waits below for the side effects of the
        // refusal.
        model.getAllClientsFromAPI()
        // Runs the looper until the stored token is empty. The default "x" means a key that was
        // never written would not count as cleared.
        TestServer.idleUntil { Prefs.getInstance(App.instance).getString("token", "x").isEmpty() }
        // The stored user is cleared along with the token.
        assertEquals("", Prefs.getInstance(App.instance).getString("USER", "x"))
        val home = shadowOf(App.instance).nextStartedActivity
        assertEquals(HomeA::class.java.name, home.component!!.className)
        // getBooleanExtra defaults to false, so this passes only if the started intent carries
        // logoutUser set to true.
        assertTrue(home.getBooleanExtra("logoutUser", false))
    }
}
