// Stand-in for com.yarolegovich:sliding-root-nav, which no registry here serves. A small working
// replacement with only what activities/MainActivity.kt uses: SlidingRootNavBuilder(..).withX(..)
// .addDragStateListener(..).inject(), SlidingRootNav (isMenuOpened, openMenu, closeMenu, layout),
// DragStateListener and SlideGravity.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.LayoutRes;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavBuilder {
    private final Activity activity;
    private int menuLayoutRes;
    private SlideGravity gravity = SlideGravity.LEFT;
    private int dragDistanceDp = 180;
    /**
     * Defaults of 1 and 0 leave the open content unscaled and flat, while the library defaults to
     * a 0.65 scale and 8dp elevation.
     */
    private float rootViewScale = 1f;
    private int rootViewElevationDp;
    private int rootViewYTranslationDp;
    private final List<DragStateListener> dragStateListeners = new ArrayList<>();

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuLayout(@LayoutRes int layoutRes) {
        menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingRootNavBuilder withGravity(SlideGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    /** How far (dp) the content slides aside when the menu is open. */
    public SlidingRootNavBuilder withDragDistance(int dp) {
        dragDistanceDp = dp;
        return this;
    }

    public SlidingRootNavBuilder withRootViewScale(float scale) {
        rootViewScale = scale;
        return this;
    }

    public SlidingRootNavBuilder withRootViewElevation(int dp) {
        rootViewElevationDp = dp;
        return this;
    }

    public SlidingRootNavBuilder withRootViewYTranslation(int dp) {
        rootViewYTranslationDp = dp;
        return this;
    }

    public SlidingRootNavBuilder addDragStateListener(DragStateListener listener) {
        dragStateListeners.add(listener);
        return this;
    }

    /**
     * Moves the activity's content view (set by setContentView) into a new layout that has the menu
     * behind it, and puts that layout in its place.
     */
    public SlidingRootNav inject() {
        ViewGroup contentFrame = activity.findViewById(android.R.id.content);
        if (contentFrame == null || contentFrame.getChildCount() == 0) {
            throw new IllegalStateException("SlidingRootNavBuilder.inject(): call setContentView first");
        }
        View root = contentFrame.getChildAt(0);
        contentFrame.removeView(root);
        float density = activity.getResources().getDisplayMetrics().density;
        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity, gravity,
                dragDistanceDp * density, rootViewScale, rootViewElevationDp * density,
                rootViewYTranslationDp * density, dragStateListeners);
        View menu = menuLayoutRes != 0
                ? LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false)
                : new View(activity);
        layout.setViews(menu, root);
        contentFrame.addView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
