// Stand-in for com.yarolegovich:sliding-root-nav, which no registry here serves. A small working
// replacement with only what activities/MainActivity.kt uses: SlidingRootNavBuilder(..).withX(..)
// .addDragStateListener(..).inject(), SlidingRootNav (isMenuOpened, openMenu, closeMenu, layout),
// DragStateListener and SlideGravity.
package com.yarolegovich.slidingrootnav;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.yarolegovich.slidingrootnav.callback.DragStateListener;
import java.util.ArrayList;
import java.util.List;

/**
 * The menu lies behind the content; opening slides (and scales) the content aside. A horizontal
 * drag (from the edge while closed, anywhere while open) is reported to the DragStateListeners;
 * the drag itself moves nothing: the listeners decide (MainActivity toggles the menu).
 */
class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    private final SlideGravity gravity;
    private final float dragDistance;
    private final float rootScale;
    private final float rootElevation;
    private final float rootYTranslation;
    private final List<DragStateListener> listeners;
    private final int touchSlop;
    private final float edgeSize;

    private View menuView;
    private View rootView;
    private boolean opened;

    private float downX;
    private float downY;
    private boolean dragging;

    SlidingRootNavLayout(Context context, SlideGravity gravity, float dragDistance, float rootScale,
                         float rootElevation, float rootYTranslation, List<DragStateListener> listeners) {
        super(context);
        this.gravity = gravity;
        this.dragDistance = dragDistance;
        this.rootScale = rootScale;
        this.rootElevation = rootElevation;
        this.rootYTranslation = rootYTranslation;
        this.listeners = new ArrayList<>(listeners);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.edgeSize = 24f * context.getResources().getDisplayMetrics().density;
    }

    void setViews(View menu, View root) {
        menuView = menu;
        rootView = root;
        ViewGroup.LayoutParams lp = menu.getLayoutParams();
        FrameLayout.LayoutParams menuParams = lp instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) lp
                : new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        menuParams.gravity = gravity == SlideGravity.LEFT ? Gravity.START : Gravity.END;
        addView(menu, menuParams);
        ViewGroup.LayoutParams rootParams = root.getLayoutParams();
        addView(root, rootParams != null ? rootParams
                : new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menu.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean isMenuOpened() {
        return opened;
    }

    @Override
    public void openMenu() {
        // Unlike the library, where openMenu() animates the content aside, this stub sets the open
        // translation, scale and elevation at once, with no animation.
        opened = true;
        menuView.setVisibility(View.VISIBLE);
        rootView.setTranslationX(gravity == SlideGravity.LEFT ? dragDistance : -dragDistance);
        rootView.setTranslationY(rootYTranslation);
        rootView.setScaleX(rootScale);
        rootView.setScaleY(rootScale);
        rootView.setElevation(rootElevation);
    }

    @Override
    public void closeMenu() {
        // As with openMenu, the library animates this back, while the stub resets the content to
        // its closed pose at once.
        opened = false;
        rootView.setTranslationX(0f);
        rootView.setTranslationY(0f);
        rootView.setScaleX(1f);
        rootView.setScaleY(1f);
        rootView.setElevation(0f);
        menuView.setVisibility(View.INVISIBLE);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        followDownAndMove(ev);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging;
    }

    /** Also follows touches that no child takes (it gets those from ACTION_DOWN on). */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        followDownAndMove(ev);
        int action = ev.getActionMasked();
        // Unlike the library, where the content follows the finger during a drag, here the drag
        // moves nothing. onDragEnd therefore gets the open state from before the gesture, and the
        // listeners decide whether to open or close.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            for (DragStateListener l : new ArrayList<>(listeners)) l.onDragEnd(opened);
        }
        return true;
    }

    /** ACTION_DOWN starts a gesture; an ACTION_MOVE that turns into a menu drag starts the drag. */
    private void followDownAndMove(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isMenuDrag(ev.getX() - downX, ev.getY() - downY)) {
                    dragging = true;
                    for (DragStateListener l : new ArrayList<>(listeners)) l.onDragStart();
                }
                break;
            default:
                break;
        }
    }

    private boolean isMenuDrag(float dx, float dy) {
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) return false;
        boolean towardOpen = gravity == SlideGravity.LEFT ? dx > 0 : dx < 0;
        if (opened) return !towardOpen;
        boolean fromEdge = gravity == SlideGravity.LEFT ? downX <= edgeSize : downX >= getWidth() - edgeSize;
        return towardOpen && fromEdge;
    }
}
