package com.dorlavia.invoicemaker.admanager

import com.dorlavia.invoicemaker.api.pojo.ResponseSignInWithGoogle
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import retrofit2.Response

object LoginResponseCheck {
    /**
     * Hands the response code to the single-login check (a 400 logs the user out) and tells
     * whether the server accepted the request.
     */
    fun isValid(response: Response<ResponseSignInWithGoogle>, checkLoginUtil: CheckLoginUtil): Boolean {
        // Runs for every response, failed ones included, before success is read.
        checkLoginUtil.checkSingleLoginCheck(response.code())
        // True for any 2xx code.
        return response.isSuccessful
    }
}
