/*
 * Gives the host fragment one navigation action: a static factory wraps the settings action id in
 * an argument-free ActionOnlyNavDirections.
 */
package com.dorlavia.invoicemaker.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorlavia.invoicemaker.R;

public class MainHostFragmentDirections {
  private MainHostFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_setting_fragment);
  }
}
