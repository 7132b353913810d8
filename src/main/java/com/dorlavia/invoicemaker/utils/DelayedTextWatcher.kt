/*
 * Calls onTextChanged on the main thread only after typing has paused for delayMillis.
 */
package com.dorlavia.invoicemaker.utils

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

class DelayedTextWatcher(
    private val delayMillis: Long = 1000L,
    private val onTextChanged: (String) -> Unit
) : TextWatcher {

    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Cancelling the pending callback first makes each edit restart the wait, so a burst of
        // typing yields one call with the final text.
        runnable?.let { handler.removeCallbacks(it) }


        runnable = Runnable {
            onTextChanged(editable.toString())
        }


        handler.postDelayed(runnable!!, delayMillis)
    }


}
