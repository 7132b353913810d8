/*
 * Turns an API error into one toast: no network connection wins over the response, then a
 * non-empty message is shown before messageData, and an exception while showing falls back to the
 * response's string form.
 */
package com.dorlavia.invoicemaker.api

import android.content.Context
import android.util.Log
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils

/**
 * [ErrorView] that shows error in normal [Toast].
 */
class ToastMessageErrorView(
    val context: Context
) : ErrorView {

    override fun showError(apiErrorResponse: ErrorResponse?) {
        // Runs before the null check, so the no-internet toast shows even for a null response.
        if (!Util.isNetworkAvailable(context)) {
            Utils.showToast(context,context.getString(R.string.no_internet))
            return
        }
        // With the network up and a null response, nothing is shown.
        apiErrorResponse?.let {
            Log.d("InvoiceMaker_","API_Exception ${it.message}${it.messageData}")
            try {
                if (!it.message.isNullOrEmpty()) {
                    Utils.showToast(context, "${it.message}")
                } else if (it.messageData != null) {
                    Utils.showToast(context, "${it.messageData}")
                }
            } catch (e: Exception) {
                Log.e("InvoiceMaker_", "API_Exception: ${e.message}")
                Utils.showToast(context, "$apiErrorResponse")

            }
        }
    }
}
