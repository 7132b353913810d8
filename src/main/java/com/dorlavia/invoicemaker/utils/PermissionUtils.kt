/*
 * Checks and requests runtime permissions for notifications and image storage, sending every
 * request through one multiple-permission launcher. The two dialog methods get each permission's
 * status from Utils.getPermissionStatus. If any status is "denied", they first show a two-button
 * explanation alert, and a positive answer starts the request; otherwise they request at once. The
 * storage permission that is checked or requested depends on the API level. The granted check, the
 * dialog and the request each use the same three-way split. checkPermission swaps in a fresh
 * launcher bound to its listener before launching.
 */
package com.dorlavia.invoicemaker.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.listeners.FragmentCallback
import com.dorlavia.invoicemaker.listeners.OnPermissionListener

class PermissionUtils(

    var activity: Activity,
    var mPermissionResult: ActivityResultLauncher<Array<String>>
) {

    val isNotificationPermissionGranted: Boolean
        get() = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

    val isStoragePermissionGranted: Boolean
        get() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED)
        }

    fun showNotificationPermissionDailog(message: String) {
        val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        val alPermission = ArrayList<String>()
        for (permission in permissions) {
            alPermission.add(Utils.getPermissionStatus(activity, permission))
        }
        // Only the literal "denied" status brings up the explanation alert; any other status
        // string goes straight to the request.
        if (alPermission.contains("denied")) {
            Utils.showDoubleButtonAlert(activity, activity.getString(R.string.permission_alert),
                message, activity.getString(R.string.cancel), activity.getString(R.string.permission), false,
                object : FragmentCallback {
                    override fun onCallbackResult(bundle: Bundle) {
                        // The alert reports its choice through the bundle, and a missing isShow
                        // key counts as cancel, so nothing is requested.
                        if (bundle.getBoolean("isShow", false)) {
                            takeNotificationPermission()
                        }
                    }
                })
        } else {
            takeNotificationPermission()
        }
    }

    fun showStoragePermissionDailog(message: String) {
        val permissions: Array<String>
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            permissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        val alPermission = ArrayList<String>()
        for (permission in permissions) {
            alPermission.add(Utils.getPermissionStatus(activity, permission))
        }
        // With two storage permissions on older APIs, one "denied" entry is enough to show the
        // alert once for both.
        if (alPermission.contains("denied")) {
            Utils.showDoubleButtonAlert(activity, activity.getString(R.string.permission_alert),
                message, activity.getString(R.string.cancel), activity.getString(R.string.permission), false,
                object : FragmentCallback {
                    override fun onCallbackResult(bundle: Bundle) {
                        if (bundle.getBoolean("isShow", false)) {
                            takeStoragePermission()
                        }
                    }
                })
        } else {
            takeStoragePermission()
        }
    }

    fun takeNotificationPermission() {
        mPermissionResult.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    /**
     * The split has to match isStoragePermissionGranted and showStoragePermissionDailog, or the
     * permission requested would not be the one later checked.
     */
    fun takeStoragePermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            mPermissionResult.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            mPermissionResult.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        } else {
            mPermissionResult.launch(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }

    /**
     * The older MainActivity's form: only the activity, which asks through checkPermission. The
     * launcher is registered by key, not by lifecycle, so it may be made after the activity started.
     */
    constructor(activity: ComponentActivity) : this(activity, register(activity, ActivityResultCallback {}))

    /**
     * Calls onPermissionsGranted at once when every permission is granted; otherwise asks for the
     * missing ones, then calls onPermissionsGranted, or onPermissionsDialogCancel if one is refused.
     */
    fun checkPermission(listener: OnPermissionListener, vararg permissions: String) {
        // Only permissions not yet granted are requested; for example, asking for A and B with A
        // already granted launches a request for B alone.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.onPermissionsGranted()
            return
        }
        // Re-registering under the fixed key binds the launcher to this listener. The result
        // counts as granted only if every returned entry is true, so a single refusal reports
        // onPermissionsDialogCancel.
        mPermissionResult = register(activity as ComponentActivity, ActivityResultCallback { result ->
            if (result.values.all { it }) listener.onPermissionsGranted() else listener.onPermissionsDialogCancel()
        })
        mPermissionResult.launch(missing.toTypedArray())
    }

    private companion object {
        /**
         * Every launcher made here shares one fixed key in the activity's registry. The activity
         * must be a ComponentActivity, since checkPermission casts it to one.
         */
        fun register(activity: ComponentActivity, callback: ActivityResultCallback<Map<String, Boolean>>) =
            activity.activityResultRegistry.register(
                "PermissionUtils.checkPermission", ActivityResultContracts.RequestMultiplePermissions(), callback
            )
    }
}
