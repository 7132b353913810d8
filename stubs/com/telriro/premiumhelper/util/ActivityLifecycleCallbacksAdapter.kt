// Stand-in for the PremiumHelper SDK's ActivityLifecycleCallbacksAdapter.
// Why: the SDK is not served by any registry. The in-tree permissions/RetryPermissionRequestCallback.kt
// (reached through permissions/AskPermissions.kt from utils/PhUtils.kt) extends it and overrides
// onActivityResumed: every callback is an empty default.
package com.telriro.premiumhelper.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
