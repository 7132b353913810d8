/*
 * Holds one process-wide mutable int, adLoaded, starting at zero.
 */
package com.dorlavia.invoicemaker.utils;

public class StopAds {
    public static int adLoaded = 0;
}
