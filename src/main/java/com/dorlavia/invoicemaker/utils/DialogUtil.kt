/*
 * Keeps at most one full-screen, non-cancelable loading dialog in a shared field.
 * showLoadingDialog creates and shows it only while the field is empty, and closeAdLoadingDialog
 * dismisses it and clears the field, so each show needs a matching close before another dialog can
 * appear.
 */
package com.dorlavia.invoicemaker.utils

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import com.dorlavia.invoicemaker.R

object DialogUtil {

    /**
     * A non-null value blocks new dialogs until closeAdLoadingDialog resets it.
     */
    private var dialog: Dialog? = null

    /**
     * Shows a non-cancelable loading dialog
     */
    fun showLoadingDialog(activity: Activity) {
        // Skips when the activity is finishing or has no window, since a dialog cannot be attached
        // then, and skips while a dialog is already held.
        if (!activity.isFinishing && activity.window != null && dialog == null) {
            dialog = Dialog(activity)
            dialog?.apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.loading_dialog)

                // A transparent background and match-parent size let the loading layout cover the
                // whole screen.
                window?.apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }

                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setOnDismissListener { onLoadingDialogDismissed(it) }

                show() // make visible
            }
        }
    }

    /**
     * Dismiss and clear the loading dialog
     */
    fun closeAdLoadingDialog() {
        dialog?.dismiss()
        // Clearing the field is what lets showLoadingDialog build a dialog again.
        dialog = null
    }

    /**
     * Callback when dialog dismissed; nothing is done here
     */
    @JvmStatic
    fun onLoadingDialogDismissed(dialogInterface: DialogInterface) {
    }
}
