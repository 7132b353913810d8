/*
 * Wraps the bill-add action id in an ActionOnlyNavDirections so the bill-to screen can navigate
 * onward with an empty argument bundle.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorlavia.invoicemaker.R;

public class BillToFragmentDirections {
  private BillToFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentBillAdd() {
    return new ActionOnlyNavDirections(R.id.action_fragment_bill_add);
  }
}
