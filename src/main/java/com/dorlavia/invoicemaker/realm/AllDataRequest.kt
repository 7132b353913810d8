/*
 * Gson-mapped payload bundling the clients, companies, signatures, terms, taxes, shipping fees and
 * products lists.
 */
package com.dorlavia.invoicemaker.realm

import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to an empty ArrayList, so an instance built without arguments serializes
 * empty arrays rather than nulls; JSON keys come from SerializedName, e.g. taxList maps to taxes.
 */
class AllDataRequest(

    @SerializedName("clients")
    var clientsList: List<ClientInfo> = ArrayList<ClientInfo>(),

    @SerializedName("companies")
    var companiesList: List<BusinessInfo> = ArrayList<BusinessInfo>(),

    @SerializedName("signatures")
    var signaturesList: List<Signature> = ArrayList<Signature>(),

    @SerializedName("term_and_conditions")
    var termConditionList: List<TermCondition> = ArrayList<TermCondition>(),

    @SerializedName("taxes")
    var taxList: List<TaxInfo> = ArrayList<TaxInfo>(),

    @SerializedName("shippings")
    var shippingFees: List<ShippingFee> = ArrayList<ShippingFee>(),

    @SerializedName("products")
    var products: List<Product> = ArrayList<Product>(),

    )
