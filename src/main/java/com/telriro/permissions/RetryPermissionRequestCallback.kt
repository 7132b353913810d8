/*
 * Waits for the first activity resume after the user is sent to app settings, then reruns the
 * permission request once with the callback still stored in the shared ViewModel.
 */
package com.telriro.permissions

import android.app.Activity
import android.app.Application
import com.telriro.premiumhelper.util.ActivityLifecycleCallbacksAdapter

internal class RetryPermissionRequestCallback(
    private val application: Application,
    private val askPermissions: AskPermissions,
    private val permissionsToRequest: Array<out String>
) : ActivityLifecycleCallbacksAdapter() {
    override fun onActivityResumed(activity: Activity) {
        // Unregisters first so the retry runs only on the first resume of any activity, not
        // necessarily the activity that asked. If no callback is stored, nothing is retried.
        application.unregisterActivityLifecycleCallbacks(this)
        askPermissions.permissionViewModel.permissionCallback
            ?.let {
                askPermissions.requestPermissions(
                    permissionsToRequest.toList(),
                    it
                )
            }
    }
}
