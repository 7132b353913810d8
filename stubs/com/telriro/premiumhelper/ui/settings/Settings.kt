// Stand-in for the PremiumHelper SDK's settings options (Settings, Settings.Config and its Builder).
// Why: the SDK is not served by any registry, and its settings screen is not rebuilt here.
// utils/PhUtils.kt builds a Config with no options, so the Config holds none.
package com.telriro.premiumhelper.ui.settings

class Settings private constructor() {

    class Config internal constructor() {

        class Builder {
            fun build(): Config = Config()
        }
    }
}
