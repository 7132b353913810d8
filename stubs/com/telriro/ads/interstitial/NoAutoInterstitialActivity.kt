// Stand-in for the PremiumHelper SDK's marker NoAutoInterstitialActivity (activities/OnBoardingA.kt).
// Why: the SDK is not served by any registry, and its ads service (which would skip automatic
// interstitials on marked screens) is not rebuilt here. A marker interface.
package com.telriro.ads.interstitial

interface NoAutoInterstitialActivity
