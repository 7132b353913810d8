/*
 * Extension functions on Analytics in which each passes one fixed first-time-user event name to
 * trackFtueEvent. Callers then name a milestone by a function instead of repeating the string. The
 * milestones cover app open, splash, intro, consent, interstitial and banner ads, rating, the main
 * screen and the start-like-a-pro screens.
 */
package com.telriro.blytics

import com.telriro.premiumhelper.Analytics

internal fun Analytics.trackFtueFirstAppOpen() {
    // The literal is the exact event name handed on, so editing a string changes which event is
    // recorded under it.
    trackFtueEvent("First_app_open")
}

internal fun Analytics.trackFtueRateInAppReviewShown() {
    trackFtueEvent("First_rate_in_app_review_shown")
}

internal fun Analytics.trackFtueRateReviewDone() {
    trackFtueEvent("First_rate_review_done")
}

internal fun Analytics.trackFtueIntroShown() {
    trackFtueEvent("First_intro_shown")
}

internal fun Analytics.trackFtueSplashShown() {
    trackFtueEvent("First_splash_screen_shown")
}

/**
 * These two consent functions lack the Ftue prefix in their names but use the same trackFtueEvent
 * path as the rest.
 */
internal fun Analytics.trackConsentAccepted() {
    trackFtueEvent("First_consent_accepted")
}

internal fun Analytics.trackConsentShown() {
    trackFtueEvent("First_consent_shown")
}

internal fun Analytics.trackFtueInterstitialShown() {
    trackFtueEvent("First_interstitial_shown")
}

internal fun Analytics.trackFtueInterstitialLoaded() {
    trackFtueEvent("First_interstitial_loaded")
}

internal fun Analytics.trackFtueInterstitialImpression() {
    trackFtueEvent("First_interstitial_impression")
}

internal fun Analytics.trackFtueBannerLoaded() {
    trackFtueEvent("First_banner_loaded")
}

internal fun Analytics.trackFtueBannerImpression() {
    trackFtueEvent("First_banner_impression")
}

internal fun Analytics.trackFtueMainActivityShown() {
    trackFtueEvent("First_main_activity_shown")
}

internal fun Analytics.trackFtueFirstTotoResponse() {
    trackFtueEvent("First_toto_response")
}

internal fun Analytics.trackFtueHappyMoment() {
    trackFtueEvent("First_happy_moment")
}

internal fun Analytics.trackFtueStartLikeAProShown() {
    trackFtueEvent("First_start_like_a_pro_shown")
}

internal fun Analytics.trackFtueStartLikeAProPriceShown() {
    trackFtueEvent("First_start_like_a_pro_price_shown")
}
