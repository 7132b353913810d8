/*
 * Forwards clicks on the onboarding screen to one of two static OnBoardingA handlers, passing the
 * stored activity and the clicked view.
 */
package com.dorlavia.invoicemaker.activities;

import android.view.View;

/**
 * {@link View.OnClickListener} for the two {@link OnBoardingA} click handlers.
 * <pre>
 *  0  onNextClick
 *  1+ onSkipClick
 * </pre>
 */
public final class OnBoardingClickListener implements View.OnClickListener {

    public final OnBoardingA activity;
    public final int action;

    public OnBoardingClickListener(OnBoardingA activity, int action) {
        this.action   = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 goes to onNextClick; 1 and any other value, negatives included, go to
        // onSkipClick.
        switch (action) {
            case 0: OnBoardingA.onNextClick(activity, view); break;
            default: OnBoardingA.onSkipClick(activity, view); break;
        }
    }
}
