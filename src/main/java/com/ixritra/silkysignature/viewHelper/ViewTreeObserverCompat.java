package com.ixritra.silkysignature.viewHelper;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

/**
 * Helper for accessing features in {@link android.view.ViewTreeObserver}.
 */
public class ViewTreeObserverCompat {
    /**
     * Remove a previously installed global layout callback.
     */
    @SuppressLint("NewApi")
    public static void removeOnGlobalLayoutListener(ViewTreeObserver viewTreeObserver,
                                                    ViewTreeObserver.OnGlobalLayoutListener victim) {
        // Pass the same observer the listener was registered on; the lint suppression covers this
        // call's API level.
        viewTreeObserver.removeOnGlobalLayoutListener(victim);
    }
}
