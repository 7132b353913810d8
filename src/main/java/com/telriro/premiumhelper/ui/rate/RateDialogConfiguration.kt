/*
 * Sets up and styles a rate dialog, which can only be made through the nested builders because
 * both data classes have private constructors. A caller fills a RateBarDialogStyle.Builder with
 * colour resource ids and builds the style. The style then goes into
 * RateDialogConfiguration.Builder, along with an optional type, mode and starting session, before
 * build is called. Each setter returns its own builder, so calls chain, and a later call to the
 * same setter overwrites the earlier value.
 */
package com.telriro.premiumhelper.ui.rate

import androidx.annotation.ColorRes
import com.telriro.premiumhelper.configuration.Configuration.RateDialogType
import com.telriro.premiumhelper.ui.rate.RateHelper.RateMode

/**
 * dialogMode is nullable in the type, yet Builder.build always fills it, while rateSessionStart
 * stays null unless set.
 */
data class RateDialogConfiguration private constructor(
    val dialogType: RateDialogType,
    val dialogMode: RateMode?,
    val dialogStyle: RateBarDialogStyle,
    val rateSessionStart: Int? = null
) {

    data class RateBarDialogStyle private constructor(
        val buttonColor: Int,
        val disabledButtonColor: Int? = null,
        val pressedButtonColor: Int? = null,
        val backgroundColor: Int? = null,
        val textColor: Int? = null,
        val buttonTextColor: Int? = null
    ) {
        /**
         * Every field starts null so build can tell which colours were given.
         */
        data class Builder(
            private var buttonColor: Int? = null,
            private var disabledButtonColor: Int? = null,
            private var pressedButtonColor: Int? = null,
            private var backgroundColor: Int? = null,
            private var textColor: Int? = null,
            private var buttonTextColor: Int? = null
        ) {
            /**
             * Sets the colour of the main button.
             */
            fun buttonColor(@ColorRes buttonColor: Int) = apply { this.buttonColor = buttonColor }

            /**
             * Sets the colour of the main button when disabled.
             */
            fun disabledButtonColor(@ColorRes disabledButtonColor: Int) =
                apply { this.disabledButtonColor = disabledButtonColor }

            /**
             * Sets the colour of the main button when pressed.
             */
            fun pressedButtonColor(@ColorRes pressedButtonColor: Int) =
                apply { this.pressedButtonColor = pressedButtonColor }

            /**
             * Sets the background colour of the dialog.
             */
            fun backgroundColor(@ColorRes backgroundColor: Int) =
                apply { this.backgroundColor = backgroundColor }

            /**
             * Sets the text colour in the dialog.
             */
            fun textColor(@ColorRes textColor: Int) = apply { this.textColor = textColor }

            /**
             * Sets the text colour on the main button.
             */
            fun buttonTextColor(@ColorRes buttonTextColor: Int) =
                apply { this.buttonTextColor = buttonTextColor }

            /**
             * Only buttonColor is checked, and a missing one throws IllegalStateException before
             * any style exists; the optional colours pass through unchanged, nulls included.
             */
            fun build(): RateBarDialogStyle {
                return RateBarDialogStyle(
                    buttonColor = buttonColor ?: throw IllegalStateException("Main button color is mandatory"),
                    disabledButtonColor = disabledButtonColor,
                    pressedButtonColor = pressedButtonColor,
                    backgroundColor = backgroundColor,
                    textColor = textColor,
                    buttonTextColor = buttonTextColor
                )
            }
        }
    }

    /**
     * Holds choices until build, which supplies defaults for an unset type and mode.
     */
    data class Builder(
        private var dialogType: RateDialogType? = null,
        private var dialogMode: RateMode? = null,
        private var dialogStyle: RateBarDialogStyle? = null,
        private var rateSessionStart: Int? = null
    ) {
        fun dialogType(dialogType: RateDialogType) = apply { this.dialogType = dialogType }
        fun dialogMode(dialogMode: RateMode) = apply { this.dialogMode = dialogMode }
        fun dialogStyle(dialogStyle: RateBarDialogStyle) = apply { this.dialogStyle = dialogStyle }
        /**
         * The session number is stored as given, with no range check here.
         */
        fun rateSessionStart(session: Int) = apply { this.rateSessionStart = session }

        /**
         * Example: Builder().dialogStyle(style).build() gives type THUMBSUP, mode VALIDATE_INTENT
         * and a null rateSessionStart. Leaving out dialogStyle throws IllegalStateException
         * instead.
         */
        fun build(): RateDialogConfiguration {
            return RateDialogConfiguration(
                dialogType = dialogType ?: RateDialogType.THUMBSUP,
                dialogMode = dialogMode ?: RateMode.VALIDATE_INTENT,
                dialogStyle = dialogStyle ?: throw IllegalStateException("Rate dialog style is mandatory"),
                rateSessionStart = rateSessionStart
            )
        }
    }
}
