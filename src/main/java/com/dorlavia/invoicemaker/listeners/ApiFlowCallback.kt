/*
 * Single callback reporting a flow's progress as one FlowEvents value.
 */
package com.dorlavia.invoicemaker.listeners

interface ApiFlowCallback {

    fun onResult(flowType: FlowEvents)


}
