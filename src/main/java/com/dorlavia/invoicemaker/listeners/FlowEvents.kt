/*
 * Progress states delivered through ApiFlowCallback: started, completed or failed.
 */
package com.dorlavia.invoicemaker.listeners

enum class FlowEvents {
    START, COMPLETE, ERROR
}
