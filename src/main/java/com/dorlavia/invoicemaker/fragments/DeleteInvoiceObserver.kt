/*
 * Observes the server response to deleting an invoice shown in InvoiceFragment. Success updates
 * the stored creation counters and reloads the list through loadResult, while an HTTP failure
 * shows the status message as a toast. onError and onComplete both clear the item's isProgressShow
 * flag and redraw its row, so the spinner stops however the stream ends.
 */
package com.dorlavia.invoicemaker.fragments

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CallbackDispatcher
import com.dorlavia.invoicemaker.api.pojo.GeneralResponse
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.SharedPrefs
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import retrofit2.Response

class DeleteInvoiceObserver(private val invoiceInfo: InvoiceInfo, private val invoiceFragment: InvoiceFragment) : Observer<Response<GeneralResponse>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Response<GeneralResponse>) {
        // This runs before the success test, so every status code goes through the login check.
        CheckLoginUtil.checkSingleLoginCheck(t.code())

        // The network call was a success and we got a response
        if (t.isSuccessful) {
            // Stores the download count minus one as the invoice creation count, with the current
            // time; for example, a download count of 5 stores 4.
            SharedPrefs.setInvoiceCreationCount(invoiceFragment.binding.root.context, SharedPrefs.getDownloadCount(invoiceFragment.binding.root.context) - 1, System.currentTimeMillis())
            // The estimate count is copied unchanged from the estimate download count; only its
            // timestamp moves.
            SharedPrefs.setEstimateCreationCount(invoiceFragment.binding.root.context, SharedPrefs.getEstimateDownloadCount(invoiceFragment.binding.root.context), System.currentTimeMillis())
            invoiceFragment.loadResult()
        }

        else {
            // the response is not successful
            val message = t.message()
            Utils.showToast(CallbackDispatcher.getInvoiceContext(invoiceFragment.binding, "getContext(...)"), "" + message)
        }
    }

    override fun onError(e: Throwable) {
        invoiceInfo.isProgressShow = false
        invoiceFragment.allAdapter?.notifyItemChanged(invoiceFragment.list.indexOf(invoiceInfo))

        // Offline failures show the no-internet string; other failures show the exception message,
        // which prints as "null" if it has none.
        if (!Util.isNetworkAvailable(invoiceFragment.binding.root.context)) {
            Utils.showToast(CallbackDispatcher.getInvoiceContext(invoiceFragment.binding, "getContext(...)"), invoiceFragment.binding.root.context.getString(R.string.no_internet))
        }
        else {
            Utils.showToast(CallbackDispatcher.getInvoiceContext(invoiceFragment.binding, "getContext(...)"), e.message.toString())
        }
    }

    override fun onComplete() {
        invoiceInfo.isProgressShow = false
        invoiceFragment.allAdapter?.notifyItemChanged(invoiceFragment.list.indexOf(invoiceInfo))
    }
}
