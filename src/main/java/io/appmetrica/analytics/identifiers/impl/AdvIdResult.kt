/*
 * Holds an identifier status, with an optional payload and an optional error explanation.
 */
package io.appmetrica.analytics.identifiers.impl

import io.appmetrica.analytics.coreapi.internal.identifiers.IdentifierStatus

data class AdvIdResult(
    val status: IdentifierStatus,
    val advIdInfo: ItemClickCallback? = null,
    val errorExplanation: String? = null,
)
