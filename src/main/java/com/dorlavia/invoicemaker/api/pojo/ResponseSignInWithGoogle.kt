/*
 * Wraps a Google sign-in reply: a success flag, a message and the SignInWithGoogle payload under
 * data.
 */
package com.dorlavia.invoicemaker.api.pojo

import com.google.gson.annotations.SerializedName

data class ResponseSignInWithGoogle(
    @SerializedName("data")
    val data: SignInWithGoogle,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
)
