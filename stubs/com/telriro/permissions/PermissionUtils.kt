// Stand-in for the PremiumHelper SDK's PermissionUtils (com.telriro.permissions), used by the
// in-tree permissions/AskPermissions.kt.
// Why: the SDK is not served by any registry. hasPermission is a real check through ContextCompat.
package com.telriro.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
