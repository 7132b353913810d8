/*
 * Observes the response to fetching one invoice for EstimateFragment. On success, the invoice data
 * is stored in CreateInvoiceA's static invoiceInfo before CreateInvoiceA is started for editing,
 * so the activity reads it from there. A failed HTTP status shows the status message as a toast.
 * The clicked row's spinner is reset only in onError and onComplete, not in onNext.
 */
package com.dorlavia.invoicemaker.fragments

import android.content.Intent
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.CallbackDispatcher
import com.dorlavia.invoicemaker.activities.CreateInvoiceA
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice
import com.dorlavia.invoicemaker.realm.InvoiceInfo
import com.dorlavia.invoicemaker.utils.CheckLoginUtil
import com.dorlavia.invoicemaker.utils.Util
import com.dorlavia.invoicemaker.utils.Utils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.Response

/**
 * Opens the fetched invoice for editing and keeps a reference to the clicked
 * item so its progress indicator can be reset when the request finishes.
 */
 class PostInvoiceSubscriber (
    private val invoiceInfo: InvoiceInfo,
    private val fragment: EstimateFragment
) : Observer<Response<SingleInvoice>> {
    override fun onSubscribe(d: Disposable) {
    }
    override fun onNext(response: Response<SingleInvoice>) {
        // This runs before the success test, so every status code goes through the login check.
        CheckLoginUtil.checkSingleLoginCheck(response.code())
        if (response.isSuccessful) {
            // The body is forced non-null, so a successful response with no body throws here.
            CreateInvoiceA.invoiceInfo = response.body()!!.data
            val activity = Intent(fragment.binding.root.context, CreateInvoiceA::class.java)
            // Marks the launch as editing an existing invoice rather than creating one.
            activity.putExtra("isNewInvoice", false)
            fragment.startActivity(activity)
        } else {
            Utils.showToast(
                CallbackDispatcher.getEstimateContext(fragment.binding,"getContext(...)"),
                "" + response.message()
            )
        }
    }
    override fun onError(error: Throwable) {
        invoiceInfo.isProgressShow = false
        fragment.estimateFragmentAdapter?.notifyItemChanged(fragment.list.indexOf(invoiceInfo))
        // Offline failures show the no-internet string; other failures show the exception message,
        // or "null" if it has none.
        if (!Util.isNetworkAvailable(fragment.binding.root.context)) {
            Utils.showToast(
                CallbackDispatcher.getEstimateContext(fragment.binding,"getContext(...)"),
                fragment.binding.root.context.getString(R.string.no_internet)
            )
        } else {
            Utils.showToast(CallbackDispatcher.getEstimateContext(fragment.binding,"getContext(...)"),
                error.message.toString())
        }
    }
    override fun onComplete() {
        invoiceInfo.isProgressShow = false
        fragment.estimateFragmentAdapter?.notifyItemChanged(fragment.list.indexOf(invoiceInfo))
    }
}
