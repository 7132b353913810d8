/*
 * Wraps the add-signature action id in a new ActionOnlyNavDirections, so the signature screen
 * navigates onward with an empty argument bundle.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorlavia.invoicemaker.R;

public class SignatureFragmentDirections {
  private SignatureFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddSignature() {
    return new ActionOnlyNavDirections(R.id.action_add_signature);
  }
}
