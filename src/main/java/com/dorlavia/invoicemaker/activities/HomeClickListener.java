/*
 * Routes clicks from the HomeA screen's controls to eighteen static handlers on HomeA, so one
 * listener class with an index replaces a separate class per control. Each instance keeps the
 * activity and index given at construction, and onClick passes both the activity and the clicked
 * view to the chosen handler.
 */
package com.dorlavia.invoicemaker.activities;

import android.view.View;

/**
 * {@link View.OnClickListener} that dispatches to one of the static {@link HomeA}
 * click handlers, chosen by {@link #action}.
 * <pre>
 *  0 RateClick          1 SupportClick        2 DrawerCloseClick
 *  3 InvoiceLayoutClick 4 MenuClick           5 AddButtonClick
 *  6 ProIconClick       7 SearchIconClick     8 ClearSearchClick
 *  9 CopyTokenClick    10 DeleteAccountClick 11 ProfileClick
 * 12 PremiumClick      13 DarkModeClick      14 LanguageClick
 * 15 MyCreationClick   16 SettingsClick      17+ PrivacyClick
 * </pre>
 */
public final class HomeClickListener implements View.OnClickListener {

    /**
     * The listener keeps a strong reference to the activity for as long as the view holds the
     * listener.
     */
    public final HomeA activity;
    /**
     * Read on every click; 0 to 16 each select one handler, and 17 or any other value, negatives
     * included, reach onPrivacyClick.
     */
    public final int action;

    public HomeClickListener(HomeA activity, int action) {
        this.action   = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The break after each call means exactly one handler runs per click.
        switch (action) {
            case  0: HomeA.onRateClick(activity, view);           break;
            case  1: HomeA.onSupportClick(activity, view);        break;
            case  2: HomeA.onDrawerCloseClick(activity, view);    break;
            case  3: HomeA.onInvoiceLayoutClick(activity, view);  break;
            case  4: HomeA.onMenuClick(activity, view);           break;
            case  5: HomeA.onAddButtonClick(activity, view);      break;
            case  6: HomeA.onProIconClick(activity, view);        break;
            case  7: HomeA.onSearchIconClick(activity, view);     break;
            case  8: HomeA.onClearSearchClick(activity, view);    break;
            case  9: HomeA.onCopyTokenClick(activity, view);      break;
            case 10: HomeA.onDeleteAccountClick(activity, view);  break;
            case 11: HomeA.onProfileClick(activity, view);        break;
            case 12: HomeA.onPremiumClick(activity, view);        break;
            case 13: HomeA.onDarkModeClick(activity, view);       break;
            case 14: HomeA.onLanguageClick(activity, view);       break;
            case 15: HomeA.onMyCreationClick(activity, view);     break;
            case 16: HomeA.onSettingsClick(activity, view);       break;
            default: HomeA.onPrivacyClick(activity, view);        break;
        }
    }
}
