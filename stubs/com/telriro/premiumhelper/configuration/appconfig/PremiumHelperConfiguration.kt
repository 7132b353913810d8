// Stand-in for the PremiumHelper SDK's configuration (PremiumHelperConfiguration and its Builder).
// Why: the SDK is not served by any registry, and it is an ad/billing/analytics service that is
// not rebuilt here. The Builder keeps what the app's utils/PhUtils.kt passes, plus the few values
// the stand-in itself needs: where the splash goes (mainActivityClass / introActivityClass) and
// the documents and support address that PremiumHelper opens.
package com.telriro.premiumhelper.configuration.appconfig

import android.app.Activity
import android.app.Application

class PremiumHelperConfiguration private constructor(
    val application: Application,
    val isDebug: Boolean,
    val useTestAds: Boolean,
    /** Where PHSplashActivity sends the user once the intro is complete. */
    val mainActivityClass: Class<out Activity>?,
    /** Where PHSplashActivity sends the user while the intro is not complete. */
    val introActivityClass: Class<out Activity>?,
    val termsAndConditionsUrl: String?,
    val privacyPolicyUrl: String?,
    val supportEmail: String?
) {

    class Builder(private val application: Application, private val isDebug: Boolean) {
        private var useTestAds = false
        private var mainActivityClass: Class<out Activity>? = null
        private var introActivityClass: Class<out Activity>? = null
        private var termsAndConditionsUrl: String? = null
        private var privacyPolicyUrl: String? = null
        private var supportEmail: String? = null

        fun useTestAds(useTestAds: Boolean): Builder = apply { this.useTestAds = useTestAds }

        fun mainActivityClass(cls: Class<out Activity>): Builder = apply { mainActivityClass = cls }

        fun introActivityClass(cls: Class<out Activity>): Builder = apply { introActivityClass = cls }

        fun termsAndConditionsUrl(url: String): Builder = apply { termsAndConditionsUrl = url }

        fun privacyPolicyUrl(url: String): Builder = apply { privacyPolicyUrl = url }

        fun supportEmail(email: String): Builder = apply { supportEmail = email }

        fun build(): PremiumHelperConfiguration = PremiumHelperConfiguration(
            application, isDebug, useTestAds, mainActivityClass, introActivityClass,
            termsAndConditionsUrl, privacyPolicyUrl, supportEmail
        )
    }
}
