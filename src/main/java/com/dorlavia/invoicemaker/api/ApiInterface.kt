/*
 * Declares the Retrofit endpoints of the invoice backend, grouped by resource, from user profile
 * and sign-in through signatures, catalogue records, invoices, payment methods, payments and
 * templates. Every method except updatePremium returns an Observable of a full Response. Non-2xx
 * replies therefore arrive as ordinary values rather than stream errors, which
 * MainRepository.forRXLiveDataWithLoader then sorts into success or error. Create and update
 * usually share a name and path, with the update overload adding an {id} path segment. Deletes
 * mostly answer with GeneralResponse.
 */
package com.dorlavia.invoicemaker.api

import com.dorlavia.invoicemaker.api.pojo.AllBusiness
import com.dorlavia.invoicemaker.api.pojo.AllClients
import com.dorlavia.invoicemaker.api.pojo.AllCurrencies
import com.dorlavia.invoicemaker.api.pojo.AllInvoicePayment
import com.dorlavia.invoicemaker.api.pojo.AllInvoices
import com.dorlavia.invoicemaker.api.pojo.AllPaymentMethod
import com.dorlavia.invoicemaker.api.pojo.AllProducts
import com.dorlavia.invoicemaker.api.pojo.AllSelectedPaymentMethod
import com.dorlavia.invoicemaker.api.pojo.AllShipping
import com.dorlavia.invoicemaker.api.pojo.AllSignature
import com.dorlavia.invoicemaker.api.pojo.AllTax
import com.dorlavia.invoicemaker.api.pojo.AllTermCondition
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.api.pojo.ResponseSignInWithGoogle
import com.dorlavia.invoicemaker.api.pojo.SelectionPaymentMethod
import com.dorlavia.invoicemaker.api.pojo.SignInWithGoogle
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice
import com.dorlavia.invoicemaker.api.pojo.SingleInvoiceTemplate
import com.dorlavia.invoicemaker.realm.AllDataRequest
import com.dorlavia.invoicemaker.realm.ClientInfo
import com.dorlavia.invoicemaker.realm.DuplicateInvoice
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.realm.Payment
import com.dorlavia.invoicemaker.realm.PaymentMethod
import com.dorlavia.invoicemaker.realm.Product
import com.dorlavia.invoicemaker.realm.SelectedItem
import com.dorlavia.invoicemaker.realm.ShippingFee
import com.dorlavia.invoicemaker.realm.TaxInfo
import com.dorlavia.invoicemaker.realm.TemplateInfo
import com.dorlavia.invoicemaker.realm.TermCondition

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation. All paths are relative, so the base URL given to the
 * Retrofit builder must end with a slash.
 */
interface ApiInterface {

    @GET("api/user_profile")
    fun getUserProfile(
    ): Observable<Response<ResponseSignInWithGoogle>>

    /**
     * Uses the same POST path as updateUserProfile but returns a plain Call, so the caller runs it
     * with execute or enqueue instead of subscribing.
     */
    @POST("api/user_profile")
    fun updatePremium(@Body signInWithGoogle: SignInWithGoogle): Call<ResponseSignInWithGoogle>

     /**
      * Sends the sign-in body and gets back the same ResponseSignInWithGoogle type that the
      * profile calls return.
      */
     @POST("api/sign-data?password=YOUR_PASSWORD")
    fun signInWithGoogle(@Body signInWithGoogle: SignInWithGoogle): Observable<Response<ResponseSignInWithGoogle>>

    @POST("api/user_profile")
    fun updateUserProfile(@Body signInWithGoogle: SignInWithGoogle): Observable<Response<ResponseSignInWithGoogle>>


    @GET("api/signatures")
    fun getAllSignature(): Observable<Response<AllSignature>>

    /**
     * Uploads one signature image as a multipart part, and the reply is the AllSignature list
     * type.
     */
    @Multipart
    @POST("api/signatures")
    fun postSingleSignature(
        @Part image: MultipartBody.Part?
    ): Observable<Response<AllSignature>>


    /**
     * Retrofit substitutes the argument into {id}. This shape repeats in every delete call below.
     */
    @DELETE("api/signatures/{id}")
    fun deleteSignatures(@Path("id") id: Int): Observable<Response<GeneralResponse>>

    @GET("api/products")
    fun getAllProducts(): Observable<Response<AllProducts>>

    /**
     * Creates a product. The overload below with an id posts to products/{id} and updates by POST
     * rather than PUT.
     */
    @POST("api/products")
    fun postSingleProducts(@Body product: Product): Observable<Response<AllProducts>>

    @POST("api/products/{id}")
    fun postSingleProducts(@Body product: Product, @Path("id") id: Int): Observable<Response<AllProducts>>

    @DELETE("api/products/{id}")
    fun deleteProduct(@Path("id") id: Int): Observable<Response<GeneralResponse>>
//-----------------------------taxes Api------------------------------------------------

    @GET("api/taxes")
    fun getAllTax(): Observable<Response<AllTax>>

    /**
     * Taxes have only this create form here, with no id overload for updates.
     */
    @POST("api/taxes")
    fun postSingleTax(@Body taxInfo: TaxInfo): Observable<Response<AllTax>>

    @DELETE("api/taxes/{id}")
    fun deleteTaxes(@Path("id") id: Int): Observable<Response<GeneralResponse>>


//-------------------------clients api-----------------------------------
    @GET("api/clients")
    fun getAllClients(): Observable<Response<AllClients>>

    @POST("api/clients")
    fun postSingleClients(@Body clientInfo: ClientInfo): Observable<Response<AllClients>>

    /**
     * Updates the client with this id, using the same body type as creation.
     */
    @POST("api/clients/{id}")
    fun postSingleClients(@Body clientInfo: ClientInfo, @Path("id") id: Int): Observable<Response<AllClients>>

    @DELETE("api/clients/{id}")
    fun deleteClients(@Path("id") id: Int): Observable<Response<GeneralResponse>>
//-------------------------business api--------------------------

    @GET("api/companies")
    fun getAllBusiness(): Observable<Response<AllBusiness>>

    /**
     * The image goes in the optional part. The remaining company fields go as text parts from the
     * map, with each key becoming a part name.
     */
    @Multipart
    @POST("api/companies")
    fun postSingleBusiness(
        @Part business: MultipartBody.Part?,
        @PartMap map: HashMap<String, RequestBody>
    ): Observable<Response<AllBusiness>>

    /**
     * Update form of the company upload; the id is added as a path segment.
     */
    @Multipart
    @POST("api/companies/{id}")
    fun postSingleBusiness(
        @Part business: MultipartBody.Part?,
        @PartMap map: HashMap<String, RequestBody>, @Path("id") id: Int
    ): Observable<Response<AllBusiness>>

    @DELETE("api/companies/{id}")
    fun deleteBusiness(@Path("id") id: Int): Observable<Response<GeneralResponse>>

//----------------------- term and conditions apis-----------------------------------------------
    @GET("api/term_and_conditions")
    fun getAllTerm(): Observable<Response<AllTermCondition>>

    /**
     * Term records have a create call but no update overload here.
     */
    @POST("api/term_and_conditions")
    fun postSingleTerm(@Body term: TermCondition): Observable<Response<AllTermCondition>>

    @DELETE("api/term_and_conditions/{id}")
    fun deleteTerm(@Path("id") id: Int): Observable<Response<GeneralResponse>>

    @GET("api/shippings")
    fun getAllShippings(): Observable<Response<AllShipping>>

    /**
     * Same create-only pattern as taxes and terms.
     */
    @POST("api/shippings")
    fun postSingleShippingFee(@Body shippingFee: ShippingFee): Observable<Response<AllShipping>>

    @DELETE("api/shippings/{id}")
    fun deleteShipping(@Path("id") id: Int): Observable<Response<GeneralResponse>>

    //-------------------------currencies---------------------
    @GET("api/currencies")
    fun getCurrenciesList(): Observable<Response<AllCurrencies>>


    //-------------------------invoice api----------------------

    @GET("api/invoices")
    fun getAllInvoices(): Observable<Response<AllInvoices>>

    /**
     * Each map entry becomes a query parameter, so filter values must already be strings.
     */
    @GET("api/invoices")
    fun getAllInvoices(@QueryMap filter: Map<String, String>): Observable<Response<AllInvoices>>

    /**
     * is_estimate travels as a query parameter while the invoice goes as the JSON body.
     */
    @POST("api/invoices")
    fun postSingleInvoice(
        @Query("is_estimate") isEstimate:Int,
        @Body
        invoice: InvoiceInfo
    ): Observable<Response<SingleInvoice>>

    @GET("api/invoices/{id}")
    fun getCurrentInvoiceById(@Path("id") id: Int): Observable<Response<SingleInvoice>>

    /**
     * Retrofit appends is_estimate after the map's parameters without merging. If the map also
     * holds an is_estimate key, the parameter is sent twice.
     */
    @GET("api/invoices")
    fun getAllInvoices(
        @QueryMap filter: Map<String, String>,
        @Query("is_estimate") isEstimate:Int
    ): Observable<Response<AllInvoices>>

    /**
     * Update form of the invoice call, which sends no is_estimate parameter.
     */
    @POST("api/invoices/{id}")
    fun postSingleInvoice(@Body invoice: InvoiceInfo, @Path("id") id: Int): Observable<Response<SingleInvoice>>

    @DELETE("api/invoices/{id}")
    fun deleteInvoice(@Path("id") id: Int): Observable<Response<GeneralResponse>>

    /**
     * Creates a line item. The overload below with an id updates one.
     */
    @POST("api/invoiceitems")
    fun postInvoiceItem(@Body item: SelectedItem): Observable<Response<GeneralResponse>>

    @POST("api/invoiceitems/{id}")
    fun postInvoiceItem(@Body item: SelectedItem, @Path("id") id: Int): Observable<Response<GeneralResponse>>

    @DELETE("api/invoiceitems/{id}")
    fun deleteInvoiceItem(@Path("id") id: Int): Observable<Response<GeneralResponse>>

    /**
     * Returns the resulting invoice as SingleInvoice.
     */
    @POST("api/duplicate")
    fun postDuplicateInvoice(@Body item: DuplicateInvoice): Observable<Response<SingleInvoice>>


    //----------------------payment methods--------------
    @GET("api/paymentMethods")
    fun getPaymentMethod(): Observable<Response<AllPaymentMethod>>

    /**
     * This overload sends a DELETE for the given id, while the other two with the same name send a
     * POST.
     */
    @DELETE("api/paymentMethods/{id}")
    fun postPaymentMethod(@Path("id") id: Int): Observable<Response<GeneralResponse>>

    @POST("api/paymentMethods/{id}")
    fun postPaymentMethod(@Path("id") id: Int, @Body payment: PaymentMethod): Observable<Response<GeneralResponse>>

    @POST("api/paymentMethods")
    fun postPaymentMethod(@Body payment: PaymentMethod): Observable<Response<GeneralResponse>>

    //----------------------selection payment methods-----
    @POST("api/invoicepaymentmethods")
    fun postInvoicePaymentMethodsSelection(@Body selectedPayment: SelectionPaymentMethod): Observable<Response<AllSelectedPaymentMethod>>

    /**
     * The path value is the selection's pivot_id, not the payment method's own id.
     */
    @DELETE("api/invoicepaymentmethods/{pivot_id}")
    fun uncheckedInvoicePaymentMethodsSelection(@Path("pivot_id") id: Int): Observable<Response<AllSelectedPaymentMethod>>

    /**
     * Sends many records in one request. The reply uses the same AllDataRequest type as the
     * request.
     */
    @POST("api/store-bulk-data")
    fun postAllDataRequest(@Body dat: AllDataRequest) : Observable<Response<AllDataRequest>>

    @POST("api/payments")
    fun postNewPayment(@Body myPayment: Payment) : Observable<Response<GeneralResponse>>

    /**
     * invoiceId is sent as a query parameter to limit the list to one invoice.
     */
    @GET("api/payments")
    fun getMyPayments(@Query("invoiceId") invoiceId: Int) : Observable<Response<AllInvoicePayment>>


    /**
     * Fetches templates with a POST, sending TemplateInfo as the body.
     */
    @POST("api/getTemplates")
    fun getInvoiceTemplates(@Body templateInfo: TemplateInfo): Observable<Response<SingleInvoiceTemplate>>

    @DELETE("api/payments/{id}")
    fun deletePayment(@Path("id") id: Int): Observable<Response<GeneralResponse>>
}
