/*
 * Wraps one AlertDialog that shows the loader layout in an untitled window with a transparent
 * background. The constructor builds the dialog once, and every show, hide and status call then
 * acts on that same instance.
 */
package com.dorlavia.invoicemaker.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import com.dorlavia.invoicemaker.R

class LoaderDialogFragment(context: Context, cancelable: Boolean) {
    private val context: Context
    private val layoutInflater: LayoutInflater
    private val cancelable: Boolean
    private var alertDialog: AlertDialog? = null

    init {
        this.context = context
        this.cancelable = cancelable
        layoutInflater = LayoutInflater.from(context)
        initDialog()
    }

    private fun initDialog() {
        @SuppressLint("InflateParams") val view = layoutInflater.inflate(R.layout.dialog_loader, null)
        val builder = AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(cancelable)
        val alertDialog = builder.create()
        // This must run before the dialog is first shown, because window features cannot change
        // once content is set.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = alertDialog.window
        // The background is transparent so that only the loader layout's own drawing shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.alertDialog = alertDialog
    }

    fun showProgressDialog() {
        try {
            alertDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The new cancelable setting stays on the shared dialog for later calls. Unlike the
     * no-argument version, a failure in show() is not caught here.
     */
    fun showProgressDialog(cancelable: Boolean) {
        alertDialog?.let {
            it.setCancelable(cancelable)
            it.show()
        }
    }

    fun hideProgressDialog() {
        try {
            alertDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val isProgressDialogShowing: Boolean
        get() = alertDialog != null && alertDialog!!.isShowing
}
