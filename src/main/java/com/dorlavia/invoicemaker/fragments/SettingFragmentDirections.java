/*
 * Static factories each wrap one action id from R in a new ActionOnlyNavDirections, so callers
 * navigate without arguments. The navigator resolves the id from the current destination, so an
 * action not declared there fails only when navigate is called.
 */
package com.dorlavia.invoicemaker.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorlavia.invoicemaker.R;

public class SettingFragmentDirections {
  /**
   * Private so the class is never instantiated and serves only as a holder of static factories.
   */
  private SettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCurrencyFragment() {
    return new ActionOnlyNavDirections(R.id.actionCurrencyFragment);
  }

  @NonNull
  public static NavDirections actionSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_setting_fragment);
  }

  /**
   * Reuses the action id that CreateInvoiceFragmentDirections also builds, so both classes hand
   * the navigator the same id for this step.
   */
  @NonNull
  public static NavDirections actionFragmentCreateInvoiceToInvoiceInfo() {
    return new ActionOnlyNavDirections(R.id.action_fragment_create_invoice_to_invoice_info);
  }

  @NonNull
  public static NavDirections actionFragmentFromTo() {
    return new ActionOnlyNavDirections(R.id.action_fragment_from_to);
  }

  @NonNull
  public static NavDirections actionFragmentBillTo() {
    return new ActionOnlyNavDirections(R.id.action_fragment_bill_to);
  }

  @NonNull
  public static NavDirections actionViewShipping() {
    return new ActionOnlyNavDirections(R.id.action_view_shipping);
  }

  @NonNull
  public static NavDirections actionFragmentAddSignature() {
    return new ActionOnlyNavDirections(R.id.action_fragment_add_signature);
  }

  @NonNull
  public static NavDirections actionTermCondition() {
    return new ActionOnlyNavDirections(R.id.action_termCondition);
  }

  @NonNull
  public static NavDirections actionViewItems() {
    return new ActionOnlyNavDirections(R.id.actionViewItems);
  }
}
