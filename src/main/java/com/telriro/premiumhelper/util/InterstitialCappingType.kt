/*
 * A closed set of two interstitial capping modes: Default and OnAction.
 */
package com.telriro.premiumhelper.util

sealed interface InterstitialCappingType {
    object Default : InterstitialCappingType

    object OnAction : InterstitialCappingType
}
