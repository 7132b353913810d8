/*
 * Holds a LanguageA and an index, so either of two static operations on it can be run later
 * through the Runnable interface.
 */
package com.dorlavia.invoicemaker.activities;

/** {@link Runnable} for deferred {@link LanguageA} work, chosen by index. */
public final class LanguageRunnable implements Runnable {
    public final int action;
    public final LanguageA activity;

    public LanguageRunnable(LanguageA activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 selects applySelectedLanguage; every other value runs the second call.
        switch (action) {
            case 0: LanguageA.applySelectedLanguage(activity); break;
            default: LanguageA$setupAdapter$2.a(activity); break;
        }
    }
}
