/*
 * Models a whole invoice as one Gson-mapped, Serializable object. Scalar ids and totals sit beside
 * nullable detail objects for currency, company, client, tax, shipping, signature and terms, plus
 * lists of selected items and payment methods. Each id field pairs with a detail field, so a
 * record can carry the reference, the full object, or both.
 */
package com.dorlavia.invoicemaker.realm

import com.dorlavia.invoicemaker.api.pojo.InvoicePaymentMethod
import com.dorlavia.invoicemaker.utils.DateFormateUtil
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * JSON keep these values. creationDate and dueDate are computed when each instance is built. The
 * due defaults must match one another: dueTerms is "7 Days", dueTermsTag is 7 and dueDate is seven
 * days ahead, so changing one means changing the other two. isProgressShow has no SerializedName,
 * so Gson uses the field name itself. Java serialization also needs every non-null nested object
 * and list element to be Serializable.
 */
open class InvoiceInfo(

    @SerializedName("is_draft")
    var isDraft:Int=1,

    @SerializedName("id")
    var id:Int=0,

    @SerializedName("currency_id")
    var currencyId:Int = 110,

    @SerializedName("currency_type")
    var currencyType:Int = 1,

    @SerializedName("currency_detail")
    var currenciesItem: CurrenciesItem? = null,

    @SerializedName("invoice_number")
    var invoiceIdString:String="",

    @SerializedName("creation_date")
    var creationDate:String=DateFormateUtil.getCurrentDate(),

    @SerializedName("due_term")
    var dueTerms:String="7 Days",

    @SerializedName("due_term_tag")
    var dueTermsTag:Int=7,

    @SerializedName("note")
    var note:String = "",

    @SerializedName("is_company_visible")
    var isCompanyVisible:String = "1",

    @SerializedName("po_box")
    var postBoxNo:String? = "",

    @SerializedName("mark_as")
    var paidType:Int = 0,

    @SerializedName("company_id")
    var companyId:Int = 0,

    @SerializedName("company_detail")
    var fromCompanyBusinessInfo: BusinessInfo? = null,

    @SerializedName("client_id")
    var clientId:Int = 0,

    @SerializedName("client_detail")
    var clientInfo: ClientInfo? = null,

    @SerializedName("tax_id")
    var tax_id:Int = 0,

    @SerializedName("tax_detail")
    var taxInfo: TaxInfo? = null,

    @SerializedName("shipping_id")
    var shippingId:Int = 0,

    @SerializedName("shipping_detail")
    var shippingFee:ShippingFee? = null,

    @SerializedName("discount")
    var discount:Double = 0.0,

    @SerializedName("discounted_percentage_price")
    var discountedPercentagePrice:Double = 0.0,

    @SerializedName("total_amount")
    var subTotal:Double = 0.0,

    @SerializedName("total_tax")
    var totalTax:Double = 0.0,

    @SerializedName("paid_amount")
    var paidAmount:Double = 0.0,

    @SerializedName("balance_due")
    var balanceTotal:Double = 0.0,

    @SerializedName("discount_type")
    var discountType:Int=0,

    @SerializedName("signature_id")
    var signatureId:Int = 0,

    @SerializedName("signature_detail")
    var signature:Signature? = null,

    @SerializedName("invoice_items")
    var invoiceItem:ArrayList<SelectedItem> = ArrayList(),

    @SerializedName("invoice_payment_methods")
    var paymentMethod:ArrayList<InvoicePaymentMethod> = ArrayList(),

    @SerializedName("term_and_condition_id")
    var termConditionId:Int = 0,

    @SerializedName("term_and_condition_detail")
    var termCondition:TermCondition? = null,

    @SerializedName("due_date")
    var dueDate:String=DateFormateUtil.getFutureDate(7),

    var isProgressShow:Boolean = false
):Serializable
