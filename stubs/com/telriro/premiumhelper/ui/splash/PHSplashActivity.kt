// Stand-in for the PremiumHelper SDK's splash screen (PHSplashActivity), the base class of the
// app's activities/SplashActivity.kt.
// Why: the SDK is not served by any registry, and its splash (which also waits for ads and
// remote config) is an ad service that is not rebuilt here. What is kept is where it goes next:
// to the configuration's introActivityClass while the intro is not complete, else to its
// mainActivityClass, then it finishes.
package com.telriro.premiumhelper.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.PremiumHelper

open class PHSplashActivity : AppCompatActivity() {

    /**
     * The choice is made in onPostCreate, i.e. right after the whole onCreate chain, so that what a
     * subclass's onCreate does (SplashActivity.checkOnboarding may mark the intro complete) counts.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (isFinishing) return
        val helper = PremiumHelper.getInstance()
        val configuration = helper.configuration
        val main = configuration.mainActivityClass
            ?: throw IllegalStateException(
                "PremiumHelperConfiguration names no main activity: call Builder.mainActivityClass(..)"
            )
        // With no intro activity named, the intro is treated as nothing to show.
        val target = if (!helper.isIntroComplete()) configuration.introActivityClass ?: main else main
        startActivity(Intent(this, target))
        finish()
    }
}
