/*
 * Declares two file-private argument-key constants, the same strings BillToFragment puts into its
 * arguments bundle.
 */
@file:JvmName("BillToFragmentKt")

package com.dorlavia.invoicemaker.fragments.createInvoice

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
