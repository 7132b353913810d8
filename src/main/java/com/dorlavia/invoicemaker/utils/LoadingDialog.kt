/*
 * Shows a non-cancelable dialog built from the api_loader layout until dismissDialog is called;
 * startLoadingDialog needs a non-null activity and replaces the reference to any earlier dialog.
 */
package com.dorlavia.invoicemaker.utils

import android.app.Activity
import com.dorlavia.invoicemaker.R

class LoadingDialog(val activity: Activity?) {

    private var alertDialog: android.app.AlertDialog? = null

    fun startLoadingDialog(){
        val builder = android.app.AlertDialog.Builder(activity)
        val inflater = activity!!.layoutInflater
        builder.setView(inflater.inflate(R.layout.api_loader,null))
        builder.setCancelable(false)
        alertDialog = builder.create()
        alertDialog?.show()
    }

    fun dismissDialog(){
        alertDialog?.dismiss()
    }

}
