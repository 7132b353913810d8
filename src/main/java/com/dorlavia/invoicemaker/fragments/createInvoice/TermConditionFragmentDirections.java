/*
 * Wraps the add-term-condition action id in a new ActionOnlyNavDirections, so navigation from this
 * screen carries no arguments.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorlavia.invoicemaker.R;

public class TermConditionFragmentDirections {
  private TermConditionFragmentDirections() {
  }

  @NonNull
  public static NavDirections addTermCondition() {
    return new ActionOnlyNavDirections(R.id.add_term_condition);
  }
}
