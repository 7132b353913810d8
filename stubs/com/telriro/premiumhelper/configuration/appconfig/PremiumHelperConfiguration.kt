// Stand-in for the PremiumHelper SDK's configuration (PremiumHelperConfiguration and its Builder).
// Why: the SDK is not served by any registry, and it is an ad/billing/analytics service that is
// not rebuilt here. The Builder takes what the app's utils/PhUtils.kt passes and keeps only the
// values the stand-in itself needs: where the splash goes (mainActivityClass / introActivityClass)
// and the privacy policy and support address that PremiumHelper opens.
package com.telriro.premiumhelper.configuration.appconfig

import android.app.Activity
import android.app.Application

class PremiumHelperConfiguration private constructor(
    /** Where PHSplashActivity sends the user once the intro is complete. */
    val mainActivityClass: Class<out Activity>?,
    /** Where PHSplashActivity sends the user while the intro is not complete. */
    val introActivityClass: Class<out Activity>?,
    val privacyPolicyUrl: String?,
    val supportEmail: String?
) {

    /** The application, the debug flag and useTestAds are not kept: nothing here reads them. */
    class Builder(application: Application, isDebug: Boolean) {
        private var mainActivityClass: Class<out Activity>? = null
        private var introActivityClass: Class<out Activity>? = null
        private var privacyPolicyUrl: String? = null
        private var supportEmail: String? = null

        fun useTestAds(useTestAds: Boolean): Builder = this

        fun mainActivityClass(cls: Class<out Activity>): Builder = apply { mainActivityClass = cls }

        fun introActivityClass(cls: Class<out Activity>): Builder = apply { introActivityClass = cls }

        fun privacyPolicyUrl(url: String): Builder = apply { privacyPolicyUrl = url }

        fun supportEmail(email: String): Builder = apply { supportEmail = email }

        fun build(): PremiumHelperConfiguration = PremiumHelperConfiguration(
            mainActivityClass, introActivityClass, privacyPolicyUrl, supportEmail
        )
    }
}
