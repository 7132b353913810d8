// Stand-in for com.yarolegovich:sliding-root-nav, which no registry here serves. A small working
// replacement with only what activities/MainActivity.kt uses: SlidingRootNavBuilder(..).withX(..)
// .addDragStateListener(..).inject(), SlidingRootNav (isMenuOpened, openMenu, closeMenu, layout),
// DragStateListener and SlideGravity.
package com.yarolegovich.slidingrootnav;

import android.view.ViewGroup;

public interface SlidingRootNav {
    boolean isMenuOpened();

    void openMenu();

    void closeMenu();

    /** The layout that holds the menu and the activity's content (find menu views in it). */
    ViewGroup getLayout();
}
