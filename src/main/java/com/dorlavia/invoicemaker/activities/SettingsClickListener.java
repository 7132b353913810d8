/*
 * Routes clicks on the settings screen's controls to eight static SettingsActivity handlers, so
 * one listener class with an index stands in for a class per control. onClick passes the stored
 * activity and the clicked view.
 */
package com.dorlavia.invoicemaker.activities;

import android.view.View;

/**
 * {@link View.OnClickListener} for the eight {@link SettingsActivity} click handlers.
 * <pre>
 *  0  onBackClick        1  onBusinessClick    2  onClientClick
 *  3  onSignatureClick   4  onTermsClick       5  onProductsClick
 *  6  onCurrencyClick    7+ onTaxClick
 * </pre>
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsActivity activity;
    public final int action;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action   = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 6 each pick one handler; 7 and any other value reach onTaxClick, so a new
        // index added without its own case would run the tax handler.
        switch (action) {
            case 0: SettingsActivity.onBackClick(activity, view);      break;
            case 1: SettingsActivity.onBusinessClick(activity, view);  break;
            case 2: SettingsActivity.onClientClick(activity, view);    break;
            case 3: SettingsActivity.onSignatureClick(activity, view); break;
            case 4: SettingsActivity.onTermsClick(activity, view);     break;
            case 5: SettingsActivity.onProductsClick(activity, view);  break;
            case 6: SettingsActivity.onCurrencyClick(activity, view);  break;
            default: SettingsActivity.onTaxClick(activity, view);      break;
        }
    }
}
