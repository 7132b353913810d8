// Stand-in for the PremiumHelper SDK's delete-account screen (PhDeleteAccountActivity and its
// deleteAccountLauncher / DeleteAccountLauncher.launch(url)), used by activities/HomeA.kt.
// Why: the SDK is not served by any registry, and its in-app web screen is not rebuilt here.
// The launcher opens the delete-account URL with a plain ACTION_VIEW intent and calls the
// caller's callback when the user comes back. Only the companion and the launcher are used, so
// the holder class itself is not an Activity.
package com.telriro.premiumhelper.ui.settings.delete_account

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class PhDeleteAccountActivity private constructor() {

    class DeleteAccountLauncher internal constructor(
        private val launcher: ActivityResultLauncher<Intent>
    ) {
        fun launch(url: String) {
            try {
                launcher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Log.w("PhDeleteAccount", "no activity opens $url", e)
            }
        }
    }

    companion object {
        /** Must be called before the activity is started (e.g. from a field initializer). */
        @JvmStatic
        fun deleteAccountLauncher(activity: ComponentActivity, onResult: () -> Unit): DeleteAccountLauncher =
            DeleteAccountLauncher(
                activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    onResult()
                }
            )
    }
}
