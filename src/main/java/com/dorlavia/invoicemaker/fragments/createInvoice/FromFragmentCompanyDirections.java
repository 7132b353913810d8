/*
 * Builds a new argument-free ActionOnlyNavDirections for the company-add action on each call, for
 * use with NavController from the company screen.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorlavia.invoicemaker.R;

public class FromFragmentCompanyDirections {
  private FromFragmentCompanyDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentCompanyAdd() {
    return new ActionOnlyNavDirections(R.id.action_fragment_company_add);
  }
}
