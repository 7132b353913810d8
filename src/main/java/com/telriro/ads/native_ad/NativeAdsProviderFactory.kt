/*
 * Chooses the ad network behind native ads by reading the ads provider key from configuration and
 * mapping it to an AdMob or AppLovin provider built with the shared scope and application.
 */
package com.telriro.ads.native_ad

import android.app.Application

import com.telriro.ads.native_ad.admob.AdMobNativeAdProvider
import com.telriro.ads.native_ad.applovin.ApplovinNativeAdProvider
import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.configuration.Configuration

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class NativeAdsProviderFactory(
    private val phScope: CoroutineScope,
    private val application: Application
) {
    fun createProvider(configuration: Configuration): NativeAdProvider {
        val rawProviderKey = configuration.getValue(
            configuration,
            BuildConfig.PH_ADS_PROVIDER.key,
            BuildConfig.PH_ADS_PROVIDER.default
        )

        val provider = try {
            // Matching ignores case through uppercase, so a value like admob resolves to ADMOB.
            Configuration.AdsProvider.valueOf(rawProviderKey.uppercase())
        } catch (e: IllegalArgumentException) {
            Timber.e("Invalid remote value for for '${BuildConfig.PH_ADS_PROVIDER.key.javaClass.simpleName}': $rawProviderKey. " +
                "Returning key's default value.")
            // An unrecognized value falls back to the build-time default, uppercased the same way.
            val defaultProviderKey = BuildConfig.PH_ADS_PROVIDER.default.uppercase()
            Configuration.AdsProvider.valueOf(defaultProviderKey)
        }

        // The when covers every AdsProvider value, so a new enum value needs a branch here.
        return when(provider) {
            Configuration.AdsProvider.ADMOB -> AdMobNativeAdProvider(phScope, application)
            Configuration.AdsProvider.APPLOVIN -> ApplovinNativeAdProvider(phScope, application)
        }
    }
}
