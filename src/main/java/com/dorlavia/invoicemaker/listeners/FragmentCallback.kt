/*
 * Passes a result back to its listener packed in a Bundle.
 */
package com.dorlavia.invoicemaker.listeners

import android.os.Bundle

interface FragmentCallback {

    fun onCallbackResult(bundle: Bundle)
}
