/*
 * A single callback that reports whether an ad flow completed.
 */
package com.dorlavia.invoicemaker.adsmodule

interface AdCallback {



     fun onAdComplete( isCompleted:Boolean)
}
