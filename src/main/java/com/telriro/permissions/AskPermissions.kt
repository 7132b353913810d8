/*
 * Requests Android runtime permissions for an AppCompatActivity and reports the outcome through a
 * PermissionResultCallback stored in an activity-scoped ViewModel. Construction adds a headless
 * PermissionListenerFragment whose registered launcher runs the system request. requestPermissions
 * drops permissions that are already granted and hands the rest to that fragment. A fresh
 * AskPermissions on the same activity then sorts the result into granted, denied with rationale,
 * or denied without rationale; the last case shows a dialog offering the app settings, and
 * choosing settings registers a lifecycle callback that retries on the next activity resume.
 */
package com.telriro.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telriro.ads.interstitial.NoAutoInterstitialFragment
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import java.lang.ref.WeakReference

/**
 * An alertDialogThemeRes of 0 makes AlertDialog.Builder resolve the alert dialog theme from the
 * activity's theme.
 */
class AskPermissions @JvmOverloads constructor(
    activity: AppCompatActivity,
    @StyleRes private val alertDialogThemeRes: Int = 0
) {
    /**
     * Every AskPermissions and listener fragment on one activity shares this ViewModel, so there
     * is a single callback slot and the latest requestPermissions call overwrites it.
     */
    internal val permissionViewModel = ViewModelProvider(activity).get(SharedPermissionViewModel::class.java)
    /**
     * Held weakly, and every method that needs the activity returns early or does nothing once the
     * activity has been collected.
     */
    private val activityReference = WeakReference(activity)

    /**
     * requestPermissions finds this fragment by TAG, so it must exist first. commitNow makes it
     * findable immediately, and allowing state loss lets the commit run after onSaveInstanceState.
     */
    init {
        activity.supportFragmentManager.beginTransaction()
            .add(PermissionListenerFragment(), PermissionListenerFragment.TAG)
            .commitNowAllowingStateLoss()
    }

    /**
     * Checks every requested permission against the current grant state instead of reading the
     * launcher's map. Example: CAMERA and RECORD_AUDIO are requested, only CAMERA is granted, and
     * the system would show a rationale for RECORD_AUDIO; the callback then receives (false,
     * [RECORD_AUDIO], false).
     */
    private fun handlePermissionsResult(permissions: Array<out String>) {
        val activity = activityReference.get() ?: return
        val deniedPermissions = permissions.filterNot { permission ->
            PermissionUtils.hasPermission(activity, permission)
        }

        when {
            // When everything is granted, the full requested list is reported, including
            // permissions that were already granted before the request.
            deniedPermissions.isEmpty() -> {
                permissionViewModel.permissionCallback?.onResult(true, permissions.toList(), false)
                destroy()
            }

            // A rationale for any denied permission means the system prompt can still be shown, so
            // the denial is reported directly with the last flag false.
            deniedPermissions.any { permission ->
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            } -> {
                permissionViewModel.permissionCallback?.onResult(false, deniedPermissions, false)
                destroy()
            }

            else -> {
                // No denied permission offers a rationale, so instead of reporting straight away,
                // the user is offered the settings screen.
                handlePermissionDenied(permissions, deniedPermissions)
                // Runs right after the dialog is shown, not after the user answers. The dialog's
                // callback later reaches the ViewModel and does not need the fragment.
                destroy()
            }
        }
    }

    private fun handlePermissionDenied(permissions: Array<out String>, deniedPermissions: List<String>) {
        val context = activityReference.get() ?: return

        val dialogTitle = context.getString(R.string.ph_permission_dialog_title)
        val dialogMessage = context.getString(R.string.ph_permission_dialog_message)
        val positiveText = context.getString(R.string.ph_permission_dialog_positive)
        val negativeText = context.getString(R.string.ph_permission_dialog_negative)
        showOpenSettingsDialog(context, dialogTitle, dialogMessage, positiveText, negativeText) { wentToSettings ->
            when {
                // The result is deferred here. The Application holds the retry callback, and
                // through it this AskPermissions, until an activity next resumes.
                wentToSettings -> {
                    val application = context.application
                    application.registerActivityLifecycleCallbacks(
                        RetryPermissionRequestCallback(application, this, permissions)
                    )
                }
                else -> {
                    // Declining the dialog reports the denied subset with the last flag true, and
                    // this is the only path that sets that flag to true.
                    permissionViewModel.permissionCallback?.onResult(false, deniedPermissions, true)
                }
            }
        }
    }

    private fun showOpenSettingsDialog(
        context: Context,
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        actionDialogCallback: ((Boolean) -> Unit)
    ) {
        val builder = AlertDialog.Builder(context, alertDialogThemeRes)
        // Because the dialog cannot be cancelled, the user must press one of the two buttons, and
        // each button invokes actionDialogCallback.
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)
        // Add positive button
        builder.setPositiveButton(positiveButtonText) { dialog, _ ->
            dialog.dismiss()
            // The callback is invoked before openApplicationSettings, so the retry callback is
            // registered by the time the user leaves for the settings screen.
            actionDialogCallback.invoke(true)
            PremiumHelper.getInstance().utils.openApplicationSettings(context)
        }
        // Add negative button
        builder.setNegativeButton(negativeButtonText) { dialog, _ ->
            actionDialogCallback.invoke(false)
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Removes the listener fragment found by TAG, and does nothing if the activity is gone or no
     * such fragment is attached.
     */
    private fun destroy() {
        val activity = activityReference.get()
        if (activity != null) {
            (activity.supportFragmentManager
                .findFragmentByTag(PermissionListenerFragment.TAG) as? PermissionListenerFragment)
                ?.let {
                    activity.supportFragmentManager
                        .beginTransaction()
                        .remove(it)
                        .commitNowAllowingStateLoss()
                }
        }
    }

    /**
     * Scoped to the activity's ViewModelStore, so the stored callback survives recreation of the
     * activity, such as on rotation.
     */
    class SharedPermissionViewModel : ViewModel() {
        var permissionCallback: PermissionResultCallback? = null
    }

    class PermissionListenerFragment : Fragment(), NoAutoInterstitialFragment {
        companion object {
            const val TAG = "PermissionListenerFragment"
        }

        /**
         * Initialised as a property, so registration happens before the fragment is created, as
         * the Activity Result API requires. If permissionCallback is null when the result arrives,
         * the result is dropped.
         */
        private val requestPermissionsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissionCallback?.invoke(permissions)
        }

        private lateinit var permissionViewModel: SharedPermissionViewModel
        private var permissionCallback: ((Map<String, Boolean>) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            permissionViewModel = ViewModelProvider(requireActivity()).get(SharedPermissionViewModel::class.java)
        }

        fun requestPermissionsInFragment(
            permissions: Array<String>,
            callback: ((Map<String, Boolean>) -> Unit)
        ) {
            // The callback is stored before launching so that it is in place when the result is
            // delivered.
            permissionCallback = callback
            requestPermissionsLauncher.launch(permissions)
        }
    }

    fun requestPermissions(
        permissions: List<String>,
        onPermissionResult: PermissionResultCallback
    ) {
        val activity = activityReference.get() ?: return
        // Stored before filtering so that the immediate all-granted path and a later settings
        // retry both read this callback from the ViewModel.
        permissionViewModel.permissionCallback = onPermissionResult
        val permissionsToRequest = permissions.filterNot { permission ->
            ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
        // Example: requesting [CAMERA] when CAMERA is already granted reports (true, [CAMERA],
        // false) at once with no system prompt. An empty list also lands here and reports true.
        if (permissionsToRequest.isEmpty()) {
            permissionViewModel.permissionCallback?.onResult(true, permissions, false)
            destroy()
        } else {
            (activity.supportFragmentManager
                .findFragmentByTag(PermissionListenerFragment.TAG) as? PermissionListenerFragment)
                ?.requestPermissionsInFragment(
                    permissionsToRequest.toTypedArray(),
                    onRequestPermissionsResult(activity, permissions)
                )
        }
    }

    /**
     * Returns the lambda given to the fragment. It captures the activity at request time and
     * passes the full requested list on for re-checking.
     */
    private fun onRequestPermissionsResult(
        activity: AppCompatActivity?,
        permissions: List<String>
    ): (Map<String, Boolean>) -> Unit = {
        activity?.let {
            // A new instance re-adds the listener fragment before handling the result
            AskPermissions(it, alertDialogThemeRes).handlePermissionsResult(permissions.toTypedArray())
        }
    }

}
