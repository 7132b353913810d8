/*
 * Static factories turn each invoice-building step (invoice info, sender, bill-to, shipping,
 * signature, terms, items, payment) into an argument-free ActionOnlyNavDirections holding that
 * step's action id. Each call returns a new object, and the action must be reachable from the
 * current destination.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorlavia.invoicemaker.R;

public class CreateInvoiceFragmentDirections {
  private CreateInvoiceFragmentDirections() {
  }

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

  /**
   * Only this class offers the payment action; its other seven ids match those in
   * SettingFragmentDirections.
   */
  @NonNull
  public static NavDirections actionPayment() {
    return new ActionOnlyNavDirections(R.id.actionPayment);
  }
}
