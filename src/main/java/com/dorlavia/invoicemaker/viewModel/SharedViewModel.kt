/*
 * Starts the app's network requests for invoices, clients, businesses, products, taxes, shipping
 * fees, signatures, terms and payments, and hands each result to the screens as a LiveData of
 * Resource; it also reads and writes the same kinds of records in the local Realm database. Each
 * request method replaces its LiveData field with a new instance, builds an RxJava observable from
 * RetrofitClient.getApi() that runs on a new thread and is observed on the Android main thread,
 * wires it to that LiveData through CallbackDispatcher or MainRepository, and returns it. State
 * shared between the screens that use this instance sits in the invoice, date, current-invoice-id
 * and item-popup LiveData. Members that set a LiveData with .value must run on the main thread.
 * setCurrentInvoiceId should come before addSelectedItem, or the item is stored under invoice id
 * 0.
 */
package com.dorlavia.invoicemaker.viewModel

import android.app.Application
import io.realm.Realm
import com.dorlavia.invoicemaker.realm.Payment
import com.dorlavia.invoicemaker.realm.ItemInvoice
import com.dorlavia.invoicemaker.realm.CurrenciesItem
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.dorlavia.invoicemaker.activities.CallbackDispatcher
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.api.MainRepository
import com.dorlavia.invoicemaker.api.Resource
import com.dorlavia.invoicemaker.api.RetrofitClient
import com.dorlavia.invoicemaker.api.pojo.AllBusiness
import com.dorlavia.invoicemaker.api.pojo.AllClients
import com.dorlavia.invoicemaker.api.pojo.AllCurrencies
import com.dorlavia.invoicemaker.api.pojo.AllInvoicePayment
import com.dorlavia.invoicemaker.api.pojo.AllInvoices
import com.dorlavia.invoicemaker.api.pojo.AllPaymentMethod
import com.dorlavia.invoicemaker.api.pojo.AllProducts
import com.dorlavia.invoicemaker.api.pojo.AllShipping
import com.dorlavia.invoicemaker.api.pojo.AllSignature
import com.dorlavia.invoicemaker.api.pojo.AllTax
import com.dorlavia.invoicemaker.api.pojo.AllTermCondition
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice
import com.dorlavia.invoicemaker.api.pojo.SingleInvoiceTemplate
import com.dorlavia.invoicemaker.realm.BusinessInfo
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.realm.DuplicateInvoice
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.realm.Product
import com.dorlavia.invoicemaker.realm.SelectedItem
import com.dorlavia.invoicemaker.realm.ShippingFee
import com.dorlavia.invoicemaker.realm.TaxInfo
import com.dorlavia.invoicemaker.realm.TemplateInfo
import com.dorlavia.invoicemaker.realm.TermCondition
import com.telriro.premiumhelper.PremiumHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import kotlinx.coroutines.flow.map

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The Application is passed straight on to BaseViewModel; every other piece of state is declared
 * below.
 */
class SharedViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The issue and due date fields are created once and never replaced, so observers of
     * getInvoiceIssueDate and getInvoiceDueDate keep receiving every later set call.
     */
    private var invoiceIssueDate: MutableLiveData<String> = MutableLiveData<String>()
    private var invoiceDueDate: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Each Resource field is overwritten with a new MutableLiveData on every request. A screen
     * must observe the instance that request returns, because observers of an earlier instance
     * never see later results.
     */
    private var invoicePaymentLiveData = MutableLiveData<Resource<AllInvoicePayment>>()
    private var paymentMethodLiveData = MutableLiveData<Resource<AllPaymentMethod>>()
    private var clientsLiveData = MutableLiveData<Resource<AllClients>>()
    private var invoiceTemplateLiveData = MutableLiveData<Resource<SingleInvoiceTemplate>>()
    private var businessLiveData = MutableLiveData<Resource<AllBusiness>>()
    private var productsLiveData = MutableLiveData<Resource<AllProducts>>()
    private var currenciesLiveData = MutableLiveData<Resource<AllCurrencies>>()
    private var signatureLiveData = MutableLiveData<Resource<AllSignature>>()
    private var shippingLiveData = MutableLiveData<Resource<AllShipping>>()
    private var taxLiveData = MutableLiveData<Resource<AllTax>>()
    private var invoicesLiveData = MutableLiveData<Resource<AllInvoices>>()
    private var termConditionLiveData = MutableLiveData<Resource<AllTermCondition>>()
    private var singleInvoiceLiveData = MutableLiveData<Resource<SingleInvoice>>()
    private var duplicateInvoiceLiveData = MutableLiveData<Resource<SingleInvoice>>()
    private var selectedItemLiveData = MutableLiveData<Resource<GeneralResponse>>()
    /**
     * Holds the invoice being worked on. It is filled by invoice(InvoiceInfo) with postValue, and
     * by invoice(Int) and updateInvoice with setValue.
     */
    private val invoiceInfo = MutableLiveData<InvoiceInfo>()
    private val mSelectedItem = MutableLiveData<SelectedItem>()

    /**
     * The static CreateInvoiceA.invoiceInfo is set at once, while the LiveData value arrives later
     * on the main thread because postValue is asynchronous. Code that reads both may briefly see
     * them disagree.
     */
    fun invoice(invoice: InvoiceInfo) {
        CreateInvoiceA.invoiceInfo = invoice
        invoiceInfo.postValue(invoice)
    }

    /**
     * Returns the mutable instance itself, so callers can also write to it directly.
     */
    fun invoice(): MutableLiveData<InvoiceInfo> {
        return invoiceInfo
    }

    /**
     * A null field becomes an empty text/plain part, so every key in a multipart form is always
     * sent, even when it has no value.
     */
    private fun getFieldText(mName: String?): RequestBody {
        return (mName ?: "").toRequestBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * isUpdate picks the overload. If it is true, the invoice is posted under its own id, the same
     * request postSingleInvoice makes. If it is false, the isEstimate flag is sent and the
     * invoice's id is not used.
     */
    fun createNewInvoice(invoiceInfo: InvoiceInfo, isUpdate: Boolean, isEstimate: Int): MutableLiveData<Resource<SingleInvoice>> {
        singleInvoiceLiveData = MutableLiveData()
        // Logs only the currency type of the outgoing invoice, under the tag InvoiceMaker_.
        Log.d("InvoiceMaker_", "APIResponce: " + invoiceInfo.currencyType)
        if(isUpdate){
            CallbackDispatcher.subscribeLiveData(singleInvoiceLiveData, MainRepository, singleInvoiceLiveData,

                RetrofitClient.getApi().postSingleInvoice(invoiceInfo, invoiceInfo.id)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()),)
        }else{
            CallbackDispatcher.subscribeLiveData(singleInvoiceLiveData, MainRepository, singleInvoiceLiveData,

                RetrofitClient.getApi().postSingleInvoice(isEstimate,invoiceInfo)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()),)
        }
        return singleInvoiceLiveData
    }

    /**
     * Only the source invoice's id is copied into the DuplicateInvoice request body; none of its
     * other fields are sent.
     */
    fun duplicateInvoice(invoiceInfo: InvoiceInfo): MutableLiveData<Resource<SingleInvoice>> {
        val invoice = DuplicateInvoice()
        invoice.invoiceId = invoiceInfo.id
        duplicateInvoiceLiveData = MutableLiveData()
        CallbackDispatcher.subscribeLiveData(duplicateInvoiceLiveData, MainRepository, duplicateInvoiceLiveData,

            RetrofitClient.getApi().postDuplicateInvoice(invoice)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return duplicateInvoiceLiveData
    }

    /**
     * Unlike postSingleBusiness, this sends no parameters; it reuses the same field, so a later
     * post replaces the instance returned here.
     */
    fun getAllBusinessFromAPI(): MutableLiveData<Resource<AllBusiness>> {
        businessLiveData = MutableLiveData()
        CallbackDispatcher.subscribeLiveData(businessLiveData, MainRepository, businessLiveData,
            RetrofitClient.getApi().getAllBusiness()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        )
        return businessLiveData
    }

    fun getAllClientsFromAPI(): MutableLiveData<Resource<AllClients>> {
        clientsLiveData = MutableLiveData()
        CallbackDispatcher.subscribeLiveData(clientsLiveData, MainRepository, clientsLiveData,

            RetrofitClient.getApi().getAllClients()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return clientsLiveData
    }

    /**
     * With an empty map, the request carries no isEstimate argument. For example,
     * getAllInvoices(emptyMap, 1) ignores the 1. With a non-empty map, the filter entries and
     * isEstimate are both passed.
     */
    fun getAllInvoices(s: HashMap<String, String>,isEstimate:Int): MutableLiveData<Resource<AllInvoices>> {
        invoicesLiveData = MutableLiveData()
        // The first observable is only a default; it is replaced below whenever the map has
        // entries.
        var observable = RetrofitClient.getApi().getAllInvoices(s)
        if (!s.isEmpty()) {
            observable = RetrofitClient.getApi().getAllInvoices(s,isEstimate)
        }
        CallbackDispatcher.subscribeLiveData(invoicesLiveData, MainRepository, invoicesLiveData,

            observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return invoicesLiveData
    }

    /**
     * The TemplateInfo is sent as the request argument, and a single template, not a list, comes
     * back.
     */
    fun getAllTemplatesFromAPI(templateInfo: TemplateInfo): MutableLiveData<Resource<SingleInvoiceTemplate>> {
        invoiceTemplateLiveData = MutableLiveData()
        CallbackDispatcher.subscribeLiveData(invoiceTemplateLiveData, MainRepository, invoiceTemplateLiveData,

            RetrofitClient.getApi().getInvoiceTemplates(templateInfo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return invoiceTemplateLiveData
    }

    fun getCurrenciesListFromAPI(): MutableLiveData<Resource<AllCurrencies>> {
        currenciesLiveData = MutableLiveData()
        CallbackDispatcher.subscribeLiveData(currenciesLiveData, MainRepository, currenciesLiveData,

            RetrofitClient.getApi().getCurrenciesList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return currenciesLiveData
    }

    /**
     * Returns the long-lived due date LiveData; setInvoiceDueDate writes to it.
     */
    fun getInvoiceDueDate(): MutableLiveData<String> {
        return invoiceDueDate
    }

    fun getInvoiceIssueDate(): MutableLiveData<String> {
        return invoiceIssueDate
    }

    /**
     * Unlike most requests here, this one subscribes directly with the observer from
     * MainRepository.forRXLiveDataWithLoader instead of going through CallbackDispatcher.
     */
    fun getMyPayments(id: Int): MutableLiveData<Resource<AllInvoicePayment>> {
        invoicePaymentLiveData = MutableLiveData()
        RetrofitClient.getApi().getMyPayments(id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                MainRepository.forRXLiveDataWithLoader(invoicePaymentLiveData),
            )
        return invoicePaymentLiveData
    }

    fun getPaymentMethod(): MutableLiveData<Resource<AllPaymentMethod>> {
        paymentMethodLiveData = MutableLiveData()
        CallbackDispatcher.subscribeLiveData(paymentMethodLiveData, MainRepository, paymentMethodLiveData,

            RetrofitClient.getApi().getPaymentMethod()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return paymentMethodLiveData
    }

    /**
     * Subscribes the same way as getMyPayments, through MainRepository.forRXLiveDataWithLoader.
     * postSingleProduct replaces this same field.
     */
    fun getProductsFromAPI(): MutableLiveData<Resource<AllProducts>> {
        productsLiveData = MutableLiveData()
        RetrofitClient.getApi().getAllProducts().subscribeOn(Schedulers.newThread()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(
            MainRepository.forRXLiveDataWithLoader(
                productsLiveData,
            ),
        )
        return productsLiveData
    }

    fun getShippingFromAPI(): MutableLiveData<Resource<AllShipping>> {
        shippingLiveData = MutableLiveData()
        CallbackDispatcher.subscribeLiveData(shippingLiveData, MainRepository, shippingLiveData,

            RetrofitClient.getApi().getAllShippings()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return shippingLiveData
    }

    fun getSignaturesFromAPI(): MutableLiveData<Resource<AllSignature>> {
        signatureLiveData = MutableLiveData()
        CallbackDispatcher.subscribeLiveData(signatureLiveData, MainRepository, signatureLiveData,

            RetrofitClient.getApi().getAllSignature()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return signatureLiveData
    }

    // true when the purchase succeeded and at least one purchase is active
    fun getSubscription(): LiveData<Boolean> {
        // Each call wraps the PremiumHelper purchase-result flow in a new LiveData, which collects
        // the flow only while it has active observers.
        return PremiumHelper.getInstance().observePurchaseResult().map { result ->
            result.isSuccess && !result.purchases.isNullOrEmpty()
        }.asLiveData()
    }

    fun getTaxFromAPI(): MutableLiveData<Resource<AllTax>> {
        taxLiveData = MutableLiveData()
        CallbackDispatcher.subscribeLiveData(taxLiveData, MainRepository, taxLiveData,

            RetrofitClient.getApi().getAllTax()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return taxLiveData
    }

    fun getTermConditionFromAPI(): MutableLiveData<Resource<AllTermCondition>> {
        termConditionLiveData = MutableLiveData()
        CallbackDispatcher.subscribeLiveData(termConditionLiveData, MainRepository, termConditionLiveData,

            RetrofitClient.getApi().getAllTerm()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return termConditionLiveData
    }

    /**
     * isUpdate decides whether the item is posted to its own id or as a new item. Both paths
     * report into one fresh LiveData of GeneralResponse.
     */
    fun invoiceItem(invoiceInfo: SelectedItem, isUpdate: Boolean): MutableLiveData<Resource<GeneralResponse>> {
        selectedItemLiveData = MutableLiveData()
        if(isUpdate){
            CallbackDispatcher.subscribeLiveData(selectedItemLiveData, MainRepository, selectedItemLiveData,

                RetrofitClient.getApi().postInvoiceItem(invoiceInfo, invoiceInfo.id)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()),)
        }else{
            CallbackDispatcher.subscribeLiveData(selectedItemLiveData, MainRepository, selectedItemLiveData,

                RetrofitClient.getApi().postInvoiceItem(invoiceInfo)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()),)

        }
        return selectedItemLiveData
    }

    /**
     * Returns MainRepository's single isLoading LiveData, so its value is shared by every caller
     * and is not tied to any one request started here.
     */
    fun isLoading(): MutableLiveData<Boolean> {
        return MainRepository.isLoading
    }

    /**
     * The business goes out as multipart form data: six text fields plus an optional image part.
     * When isEdit is true, the business's id is added to the request.
     */
    fun postSingleBusiness(
        business: BusinessInfo,
        isEdit: Boolean,
        imagePart: MultipartBody.Part?,
    ): MutableLiveData<Resource<AllBusiness>> {
        businessLiveData = MutableLiveData<Resource<AllBusiness>>()
        // Keys are the form field names the request expects; each value is built by getFieldText,
        // so a null business field is sent as empty text.
        val map = HashMap<String, RequestBody>()
        map["business_name"] = getFieldText(business.businessName)
        map["email"] = getFieldText(business.businessEmail)
        map["phone"] = getFieldText(business.businessPhone)
        map["address_1"] = getFieldText(business.businessAddressOne)
        map["address_2"] = getFieldText(business.businessAddressTwo)
        map["website_url"] = getFieldText(business.businessUrl)
        // This no-id request is only a default and is replaced below when isEdit is true.
        var observable = RetrofitClient.getApi().postSingleBusiness(imagePart, map)
        if (isEdit) {
            observable = RetrofitClient.getApi().postSingleBusiness(imagePart, map, business.id)
        }
        CallbackDispatcher.subscribeLiveData(businessLiveData, MainRepository, businessLiveData,

            observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return businessLiveData
    }

    /**
     * The same create-or-edit choice as postSingleBusiness, but the ClientInfo object itself is
     * the request body instead of form fields.
     */
    fun postSingleClient(client: ClientInfo, isEdit: Boolean): MutableLiveData<Resource<AllClients>> {
        clientsLiveData = MutableLiveData<Resource<AllClients>>()
        var observable = RetrofitClient.getApi().postSingleClients(client)
        if (isEdit) {
            observable = RetrofitClient.getApi().postSingleClients(client, client.id)
        }
        CallbackDispatcher.subscribeLiveData(clientsLiveData, MainRepository, clientsLiveData,

            observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return clientsLiveData
    }

    /**
     * Always posts to the id given, without checking that it matches invoiceInfo.id.
     * createNewInvoice with isUpdate set uses invoiceInfo.id instead.
     */
    fun postSingleInvoice(invoiceInfo: InvoiceInfo, id: Int): MutableLiveData<Resource<SingleInvoice>> {
        singleInvoiceLiveData = MutableLiveData<Resource<SingleInvoice>>()
        Log.d("InvoiceMaker_", "APIResponce: " + invoiceInfo.currencyType)
        CallbackDispatcher.subscribeLiveData(singleInvoiceLiveData, MainRepository, singleInvoiceLiveData,

            RetrofitClient.getApi().postSingleInvoice(invoiceInfo, id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return singleInvoiceLiveData
    }

    /**
     * isUpdate posts to product.id, otherwise a new product is created. The response is the full
     * product list type, AllProducts.
     */
    fun postSingleProduct(product: Product, isUpdate: Boolean): MutableLiveData<Resource<AllProducts>> {
        productsLiveData = MutableLiveData<Resource<AllProducts>>()
        if(isUpdate){
            CallbackDispatcher.subscribeLiveData(productsLiveData, MainRepository, productsLiveData,

                RetrofitClient.getApi().postSingleProducts(product, product.id)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()),)
        }else{
            CallbackDispatcher.subscribeLiveData(productsLiveData, MainRepository, productsLiveData,

                RetrofitClient.getApi().postSingleProducts(product)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()),)

        }
        return productsLiveData
    }

    /**
     * These post methods for shipping fee, signature, tax and terms take no update flag; each
     * request is built from its argument alone.
     */
    fun postSingleShippingFee(fee: ShippingFee): MutableLiveData<Resource<AllShipping>> {
        shippingLiveData = MutableLiveData<Resource<AllShipping>>()
        CallbackDispatcher.subscribeLiveData(shippingLiveData, MainRepository, shippingLiveData,

            RetrofitClient.getApi().postSingleShippingFee(fee)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return shippingLiveData
    }

    /**
     * The signature goes out as a single required multipart image part, with no text fields.
     */
    fun postSingleSignature(imagePart: MultipartBody.Part): MutableLiveData<Resource<AllSignature>> {
        signatureLiveData = MutableLiveData<Resource<AllSignature>>()
        CallbackDispatcher.subscribeLiveData(signatureLiveData, MainRepository, signatureLiveData,

            RetrofitClient.getApi().postSingleSignature(imagePart)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return signatureLiveData
    }

    fun postSingleTax(tax: TaxInfo): MutableLiveData<Resource<AllTax>> {
        taxLiveData = MutableLiveData<Resource<AllTax>>()
        CallbackDispatcher.subscribeLiveData(taxLiveData, MainRepository, taxLiveData,

            RetrofitClient.getApi().postSingleTax(tax)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return taxLiveData
    }

    fun postSingleTerm(term: TermCondition): MutableLiveData<Resource<AllTermCondition>> {
        termConditionLiveData = MutableLiveData<Resource<AllTermCondition>>()
        CallbackDispatcher.subscribeLiveData(termConditionLiveData, MainRepository, termConditionLiveData,

            RetrofitClient.getApi().postSingleTerm(term)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()),)
        return termConditionLiveData
    }

    /**
     * Uses postValue, so it may be called from any thread; observers get the formatted string
     * later on the main thread.
     */
    fun setInvoiceDueDate(formattedDate: String) {
        invoiceDueDate.postValue(formattedDate)
    }

    fun setInvoiceIssueDate(formattedDate: String) {
        invoiceIssueDate.postValue(formattedDate)
    }

    // ---- For the older, Realm-based screens (MainActivity, CreateInvoice and the NavController
    // fragments of fragments/createInvoice without the F suffix): they keep their data in Realm
    // (the in-memory stand-in in stubs/io/realm), so these members read and write it directly. ----

    /** Id of the invoice CreateInvoice edits; the editor loads it through invoice(id). */
    val currentInvoiceId = MutableLiveData<Int>()

    /** True while the lists are managed from the settings rather than picked for an invoice. */
    val isFromSetting = MutableLiveData<Boolean>()

    /**
     * Holds the list item last passed to editItem; getItem exposes it read-only.
     */
    private val editedItem = MutableLiveData<ItemInvoice>()
    /**
     * Set by addSelectedItem through exitItemPopup(true); onDismiss exposes it read-only.
     */
    private val itemPopupExit = MutableLiveData<Boolean>()

    /**
     * Uses setValue, so the new id is visible at once to addSelectedItem, but this must run on the
     * main thread.
     */
    fun setCurrentInvoiceId(id: Int) {
        currentInvoiceId.value = id
    }

    fun setIsFromSetting(fromSetting: Boolean) {
        isFromSetting.value = fromSetting
    }

    /** Loads the stored invoice with this id into invoice(). */
    fun invoice(id: Int) {
        // The invoice is found by its id field. If no row matches, invoiceInfo keeps its old value
        // and observers are not notified.
        Realm.getDefaultInstance().where(InvoiceInfo::class.java).equalTo("id", id).findFirst()
            ?.let { invoiceInfo.value = it }
    }

    /** Stores a new draft invoice in this currency, makes it the current one and returns its id. */
    fun addInvoice(currency: CurrenciesItem): Long {
        // With stored invoice ids 3 and 7, the new id is 8; with none stored, it is 1.
        val id = nextId(InvoiceInfo::class.java, "id")
        // The display string is the plain decimal id, so id 8 gets invoiceIdString "8". The
        // currency is stored both by id and as the object.
        store(InvoiceInfo(id = id, currencyId = currency.id, currenciesItem = currency, invoiceIdString = "$id"))
        setCurrentInvoiceId(id)
        // The id is an Int internally and is only widened to Long for the caller.
        return id.toLong()
    }

    /** Saves the invoice (inside the caller's transaction, if any) and shows it again. */
    fun updateInvoice(invoice: InvoiceInfo) {
        // Realm rejects a transaction nested in an open one, so store() cannot be used while the
        // caller holds a transaction.
        val realm = Realm.getDefaultInstance()
        // Inside the caller's transaction, the row is written directly and is committed only when
        // that transaction is.
        if (realm.isInTransaction) realm.copyToRealmOrUpdate(invoice) else store(invoice)
        // setValue sends the object just saved to observers, so this must run on the main thread.
        invoiceInfo.value = invoice
    }

    /** The bundled currencies keep their own ids. */
    fun addCurrency(currency: CurrenciesItem) {
        // Unlike the add methods below, no id is assigned, so a currency whose id is already
        // stored replaces that row.
        store(currency)
    }

    /**
     * These add methods overwrite any id the caller set with max stored id plus one, so each call
     * inserts a new row instead of updating one.
     */
    fun addClientInfo(clientInfo: ClientInfo) {
        clientInfo.id = nextId(ClientInfo::class.java, "id")
        store(clientInfo)
    }

    fun addShippingFee(shippingFee: ShippingFee) {
        shippingFee.id = nextId(ShippingFee::class.java, "id")
        store(shippingFee)
    }

    fun addTax(taxInfo: TaxInfo) {
        taxInfo.id = nextId(TaxInfo::class.java, "id")
        store(taxInfo)
    }

    fun addTermCondition(termCondition: TermCondition) {
        termCondition.id = nextId(TermCondition::class.java, "id")
        store(termCondition)
    }

    fun addPayment(payment: Payment) {
        payment.id = nextId(Payment::class.java, "id")
        store(payment)
    }

    /** A new item of the item list. */
    fun addItem(item: ItemInvoice) {
        // Items are numbered through their itemId field, not an id field.
        item.itemId = nextId(ItemInvoice::class.java, "itemId")
        store(item)
    }

    /** The list item opened for editing in the ItemEdit dialog. */
    fun editItem(item: ItemInvoice) {
        // Only keeps the item in memory; nothing is written to Realm until a separate add or store
        // call.
        editedItem.value = item
    }

    fun getItem(): LiveData<ItemInvoice> = editedItem

    /**
     * Puts the item on the current invoice (its id is the list item's, so picking it again
     * updates the line) and closes the item list.
     */
    fun addSelectedItem(item: SelectedItem) {
        // If no current invoice id has been set, the item is stored under invoice id 0.
        item.invoiceId = currentInvoiceId.value ?: 0
        store(item)
        // Observers of onDismiss get true right after the item is saved.
        exitItemPopup(true)
    }

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun exitItemPopup(exit: Boolean) {
        itemPopupExit.value = exit
    }

    /** True once an item has been put on the invoice: the item list then closes. */
    fun onDismiss(): LiveData<Boolean> = itemPopupExit

    /**
     * copyToRealmOrUpdate inserts a new row or replaces the one with the same primary key.
     * executeTransaction commits it, or rolls it back if the copy throws.
     */
    private fun <T> store(row: T) {
        Realm.getDefaultInstance().executeTransaction { it.copyToRealmOrUpdate(row) }
    }

    /**
     * max returns null on an empty table, which falls back to 0, so the first row gets id 1. The
     * max is read outside the later write transaction.
     */
    private fun <T> nextId(clazz: Class<T>, idField: String): Int =
        (Realm.getDefaultInstance().where(clazz).max(idField)?.toInt() ?: 0) + 1
}
