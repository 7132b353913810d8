// Stand-in for the PremiumHelper SDK's purchase result (com.telriro.premiumhelper.billing.PurchaseResult).
// Why: the SDK is not served by any registry, and its billing service is not rebuilt here.
// viewModel/SharedViewModel.kt reads isSuccess and purchases (the purchased product ids).
package com.telriro.premiumhelper.billing

data class PurchaseResult(
    val isSuccess: Boolean,
    val purchases: List<String>?
)
