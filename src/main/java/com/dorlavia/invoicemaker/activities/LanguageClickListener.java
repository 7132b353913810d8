/*
 * Sends each click to one of four static LanguageA handlers, passing the activity stored at
 * construction and the clicked view.
 */
package com.dorlavia.invoicemaker.activities;

import android.view.View;

/** {@link View.OnClickListener} for the {@link LanguageA} click handlers, chosen by index. */
public final class LanguageClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageA activity;

    public LanguageClickListener(LanguageA activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0, 1 and 2 pick their own handler; 3 and any other value reach onSearchCloseClick.
        switch (action) {
            case 0: LanguageA.onBackClick(activity, view); break;
            case 1: LanguageA.onDoneClick(activity, view); break;
            case 2: LanguageA.onSearchClick(activity, view); break;
            default: LanguageA.onSearchCloseClick(activity, view); break;
        }
    }
}
