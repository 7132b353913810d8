/*
 * Preference keys and default limits shared across the app. The _LIMIT strings are keys, and the
 * _COUNT numbers are the values CheckLoginUtil writes under them when it resets a logged-out user.
 */
package com.dorlavia.invoicemaker.utils

object Const {

    const val tag = "InvoiceMaker_"


    const val KEY_IS_DARK_MODE = "IS_DARK_MODE"
    const val KEY_IS_ON_BOARDING_SHOW: String = "key_is_on_boarding_show"
    const val KEY_IS_LANGUAGE_SET: String= "key_is_language_set"
    var IsMyLimitUpdate:String="IsMyLimitUpdate"

    //#region Business & Client Maximum Limit
    const val MAX_BUSINESS_LIMIT = "max_business_limit"
    const val MAX_CLIENT_LIMIT = "max_client_limit"
    const val MAX_BUSINESS_COUNT = 1
    const val MAX_CLIENT_COUNT = 2
    //#endregion

    //#region Invoice & Estimate Maximum Limit
    const val MAX_INVOICE_LIMIT = "max_invoice_limit"
    const val MAX_ESTIMATE_LIMIT = "max_estimate_limit"

    const val MAX_INVOICE_COUNT = 5
    const val MAX_ESTIMATE_COUNT = 5
    //#endregion

    //#region Invoice & Estimate Created Limit
    const val MY_CREATED_INVOICE_LIMIT = "my_created_invoice_limit"
    const val MY_CREATED_ESTIMATE_LIMIT = "my_created_estimate_limit"
    //#endregion


    const val DEFAULT_LANGUAGE = "English"
    const val APP_LANGUAGE = "app_language"
    /**
     * This is used when no language has been saved, and AppCompatLocaleActivity applies it only if
     * it appears in the app_language_code array.
     */
    const val DEFAULT_LANGUAGE_CODE = "en"
    const val APP_LANGUAGE_CODE = "app_language_code"

}
