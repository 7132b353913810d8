/*
 * Declares two file-private keys for storing fragment arguments in a Bundle.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
