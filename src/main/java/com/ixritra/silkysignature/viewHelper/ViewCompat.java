package com.ixritra.silkysignature.viewHelper;

import android.view.View;

/**
 * Helper for accessing features in {@link android.view.View}.
 */
public class ViewCompat {
    /**
     * Returns <code>true</code> if this view has been through at least one layout since it
     * was last attached to or detached from a window.
     */
    public static boolean isLaidOut(View view) {
        // Delegates straight to the platform method, so the view must be non-null.
        return view.isLaidOut();
    }
}
