/*
 * Receives the server's reply to a delete request for one invoice shown in an EstimateFragment and
 * updates the screen to match. onNext first passes the HTTP code to CheckLoginUtil. On success it
 * rewrites the stored counters and reloads the list; otherwise it toasts the response message.
 * onError and onComplete both clear the invoice's progress flag and redraw its row, since RxJava
 * delivers only one of those two terminal calls. onError also picks its toast by network
 * availability.
 */
package com.dorlavia.invoicemaker.fragments

import android.util.Log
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

class DeleteInvoiceSubscriber (
    private val invoiceInfo: InvoiceInfo,
    private val fragment: EstimateFragment
) : Observer<Response<GeneralResponse>> {
    override fun onSubscribe(d: Disposable) {
    }
    override fun onNext(response: Response<GeneralResponse>) {
        CheckLoginUtil.checkSingleLoginCheck(response.code())
        if (response.isSuccessful()) {
            SharedPrefs.setInvoiceCreationCount(
                fragment.binding.getRoot().getContext(),
                SharedPrefs.getDownloadCount(fragment.binding.getRoot().getContext()),
                System.currentTimeMillis()
            )
            // Stores the estimate download count less one, with the current time. For example, 5
            // becomes 4, and a count of 0 becomes -1.
            SharedPrefs.setEstimateCreationCount(
                fragment.binding.getRoot().getContext(),
                SharedPrefs.getEstimateDownloadCount(fragment.binding.getRoot().getContext()) - 1,
                System.currentTimeMillis()
            )

            fragment.loadResult()
        } else {
            Utils.showToast(
                CallbackDispatcher.getEstimateContext(fragment.binding,"getContext(...)"),
                "" + response.message()
            )
        }
    }
    override fun onError(error: Throwable) {
        // The row is found by indexOf in fragment.list, so the invoice must still be in that list
        // for the right row to redraw.
        invoiceInfo.isProgressShow = false
        fragment.estimateFragmentAdapter?.notifyItemChanged(fragment.list.indexOf(invoiceInfo))
        if (!Util.isNetworkAvailable(fragment.binding.getRoot().getContext())) {
            Utils.showToast(
                CallbackDispatcher.getEstimateContext(fragment.binding,"getContext(...)"),
                fragment.binding.getRoot().getContext().getString(R.string.no_internet)
            )
        } else {
            Log.d("InvoiceMaker_", "ErrorList: $error")
            Utils.showToast(CallbackDispatcher.getEstimateContext(fragment.binding,"getContext(...)"), error.message.toString())
        }
    }

    override fun onComplete() {
        invoiceInfo.isProgressShow = false
        fragment.estimateFragmentAdapter?.notifyItemChanged(fragment.list.indexOf(invoiceInfo))
    }
}
