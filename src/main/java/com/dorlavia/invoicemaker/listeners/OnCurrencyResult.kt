/*
 * Delivers an AllCurrencies result wrapped in a Resource.
 */
package com.dorlavia.invoicemaker.listeners

import com.dorlavia.invoicemaker.api.Resource
import com.dorlavia.invoicemaker.api.pojo.AllCurrencies

interface OnCurrencyResult {
    fun onResult(currency: Resource<AllCurrencies>)
}
