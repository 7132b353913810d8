/*
 * Lets one object per HomeA serve as the tab labeller for a TabLayoutMediator and as an
 * activity-result callback whose result is a map of string keys to booleans, each passing the
 * stored activity to a static HomeA method.
 */
package com.dorlavia.invoicemaker.activities;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Map;

/**
 * Tab configuration and activity result callback for {@link HomeA}, both forwarded to
 * static handlers on the activity.
 */
public final class HomeCallbacks
        implements TabLayoutMediator.TabConfigurationStrategy,
                ActivityResultCallback {

    public final HomeA activity;

    public HomeCallbacks(HomeA home) {
        this.activity = home;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        HomeA.onTabConfigure(activity, tab, position);
    }

    @Override
    public void onActivityResult(Object result) {
        // The cast only checks that the result is a Map; key and value types are not checked at
        // runtime.
        @SuppressWarnings("unchecked")
        Map<String, Boolean> perms = (Map<String, Boolean>) result;
        HomeA.onPermissionResult(activity, perms);
    }
}
