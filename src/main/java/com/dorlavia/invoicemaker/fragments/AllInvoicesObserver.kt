/*
 * Called with each value delivered to this Observer, it passes the AllInvoices, the shared result
 * reference and the callback to the static onInvoicesLoaded handler of the fragment type chosen by
 * kind.
 */
package com.dorlavia.invoicemaker.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.dorlavia.invoicemaker.api.pojo.AllInvoices
import com.dorlavia.invoicemaker.listeners.ApiFlowCallback
import kotlin.jvm.internal.Ref

/**
 * Observer for AllInvoices that hands the result to an estimate or invoice fragment.
 */
class AllInvoicesObserver(
    val fragment: Fragment,
    val resultRef: Ref.ObjectRef<Any?>,
    val callback: ApiFlowCallback,
    val kind: Int // 0 = EstimateFragment, anything else = InvoiceFragment
) : Observer<AllInvoices> {

    override fun onChanged(value: AllInvoices) {
        when (kind) {
            // With kind 0 the fragment is cast to EstimateFragment, and with any other value to
            // InvoiceFragment, so the fragment passed in must match kind or the cast throws
            // ClassCastException.
            0 -> EstimateFragment.onInvoicesLoaded(
                fragment as EstimateFragment,
                resultRef,
                callback,
                value
            )

            else -> InvoiceFragment.onInvoicesLoaded(
                fragment as InvoiceFragment,
                resultRef,
                callback,
                value
            )
        }
    }
}
