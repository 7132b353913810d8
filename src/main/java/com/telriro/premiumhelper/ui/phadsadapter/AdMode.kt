package com.telriro.premiumhelper.ui.phadsadapter

/**
 * [AdMode] is a sealed class that represents the different modes of displaying ads.
 *
 * This class serves as a base for the different types of ad modes available:
 * - [OneAdPerPage]: Display only one ad.
 * - [FixedPositions]:  Display ads at specific positions.
 * - [Interval]:  Display ads at regular intervals.
 */
sealed class AdMode {

    /**
     * Identifies the underlying mode.
     */
    abstract val type: Int

    /**
     * Displays only one ad
     */
    data class OneAdPerPage(val enabled: Boolean = true) : AdMode() {
        override val type
            get() = TYPE_ONE_AD_PER_PAGE
    }

    /**
     * Displays ads at fixed positions
     * @param listOfAdPositions Positions at which ad should be displayed.
     */
    data class FixedPositions(
        val listOfAdPositions: Set<Int>
    ) : AdMode() {
        /**
         * Positions form a set, so a duplicate position yields one entry rather than two ads.
         */
        override val type
            get() = TYPE_FIXED_POSITIONS
    }

    /**
     * Displays ads at intervals
     * @param interval Interval between ads.
     */
    data class Interval(
        val interval: Int
    ) : AdMode() {
        /**
         * The interval is not range-checked here, so zero or negative values pass through
         * unchanged.
         */
        override val type
            get() = TYPE_INTERVAL
    }

    /**
     * These codes are fixed integers that identify each mode, so a stored or compared type keeps
     * meaning the same mode; changing a value alters which mode a given number maps to.
     */
    companion object {
        internal const val TYPE_INTERVAL = 0
        internal const val TYPE_ONE_AD_PER_PAGE = 1
        internal const val TYPE_FIXED_POSITIONS = 2
    }
}
