/*
 * Shows a short toast with the given message; context must be non-null when showToast runs.
 */
package com.dorlavia.invoicemaker.utils

import android.content.Context
import android.widget.Toast

class SupportedClass (val context: Context?){


    fun  showToast(message:String) {
        Toast.makeText(context!!, message, Toast.LENGTH_SHORT).show()
    }
}
