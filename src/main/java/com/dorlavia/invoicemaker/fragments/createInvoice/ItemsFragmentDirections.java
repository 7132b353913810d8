/*
 * Supplies one navigation action, addItem, as an ActionOnlyNavDirections that carries only the
 * action id and an empty argument bundle.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorlavia.invoicemaker.R;

public class ItemsFragmentDirections {
  private ItemsFragmentDirections() {
  }

  @NonNull
  public static NavDirections addItem() {
    return new ActionOnlyNavDirections(R.id.addItem);
  }
}
