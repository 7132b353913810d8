/*
 * Declares two file-private argument-key constants holding the keys param1 and param2.
 */
@file:JvmName("CreateInvoiceFragmentKt")

package com.dorlavia.invoicemaker.fragments.createInvoice

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
