/*
 * Maps a user account JSON record through Gson, with each property bound to the key in its
 * SerializedName; since every parameter has a default, Kotlin generates a no-argument constructor,
 * so keys absent from the JSON keep these defaults.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.google.gson.annotations.SerializedName

/**
 * Quotas default to 5 invoices, 5 estimates, 1 company and 2 clients, and lastCreationDate
 * defaults to the current epoch milliseconds as text, read when the object is built; the var
 * fields can be changed after parsing.
 */
data class SignInWithGoogle(


    @SerializedName("apple_id")
    val appleId: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("fcm_token")
    val fcmToken: String = "",
    @SerializedName("google_id")
    val googleId: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_google")
    val isGoogle: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("os")
    val os: String = "",
    @SerializedName("token")
    val token: String = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("subscription_device")
    var subscriptionDevice: String? = "",
    @SerializedName("plan")
    val plan: String? = "",
    @SerializedName("max_invoice_limit")
    var max_invoice_limit: Int = 5,
    @SerializedName("max_estimate_limit")
    var max_estimate_limit: Int = 5,
    @SerializedName("max_company_limit")
    var max_company_limit: Int = 1,
    @SerializedName("max_client_limit")
    var max_client_limit: Int = 2,
    @SerializedName("limit")
    var limit: Int = 0,
    @SerializedName("estimate_limit")
    var estimateLimit: Int = 0,
    @SerializedName("last_creation_date")
    var lastCreationDate: String? = System.currentTimeMillis().toString(),
    @SerializedName("updated_at")
    val updatedAt: String = ""
)
