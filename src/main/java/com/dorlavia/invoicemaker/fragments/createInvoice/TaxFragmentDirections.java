/*
 * Supplies the tax-add action as an argument-free ActionOnlyNavDirections, creating a new instance
 * each time it is called.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorlavia.invoicemaker.R;

public class TaxFragmentDirections {
  private TaxFragmentDirections() {
  }

  @NonNull
  public static NavDirections taxFragmentAdd() {
    return new ActionOnlyNavDirections(R.id.tax_fragment_add);
  }
}
