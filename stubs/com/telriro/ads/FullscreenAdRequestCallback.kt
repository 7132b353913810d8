// Stand-in for the PremiumHelper SDK's full-screen ad callback (com.telriro.ads.FullscreenAdRequestCallback).
// Why: the SDK is not served by any registry, and its ads service is not rebuilt here. The app
// only constructs it as a default argument (utils/PhUtils.kt) and overrides nothing, so it has
// no members.
package com.telriro.ads

open class FullscreenAdRequestCallback
