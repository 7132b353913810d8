// Stand-in for the PremiumHelper SDK's marker NoAutoInterstitialFragment (permissions/AskPermissions.kt).
// Why: the SDK is not served by any registry, and its ads service is not rebuilt here.
// A marker interface.
package com.telriro.ads.interstitial

interface NoAutoInterstitialFragment
