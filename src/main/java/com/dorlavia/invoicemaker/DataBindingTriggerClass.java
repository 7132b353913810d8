/*
 * Empty class carrying the BindingBuildInfo annotation for the data-binding processor.
 */
package com.dorlavia.invoicemaker;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
