// Stand-in for the PremiumHelper SDK's PermissionResultCallback (com.telriro.permissions).
// Why: the SDK is not served by any registry. The in-tree permissions/AskPermissions.kt and
// utils/PhUtils.kt call onResult(granted, permissions, permanentlyDenied).
package com.telriro.permissions

fun interface PermissionResultCallback {
    fun onResult(granted: Boolean, permissions: List<String>, permanentlyDenied: Boolean)
}
