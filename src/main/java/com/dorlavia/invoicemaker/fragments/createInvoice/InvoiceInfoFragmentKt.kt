/*
 * Declares two argument key constants, private to this file.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"
