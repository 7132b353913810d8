/*
 * Returns a fresh ActionOnlyNavDirections for the add-payment action; no arguments travel with it,
 * so navigation depends only on the action id.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorlavia.invoicemaker.R;

public class PaymentMethodFragmentDirections {
  private PaymentMethodFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddPayment() {
    return new ActionOnlyNavDirections(R.id.actionAddPayment);
  }
}
