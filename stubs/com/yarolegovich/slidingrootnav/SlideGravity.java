// Stand-in for com.yarolegovich:sliding-root-nav, which no registry here serves. A small working
// replacement with only what activities/MainActivity.kt uses: SlidingRootNavBuilder(..).withX(..)
// .addDragStateListener(..).inject(), SlidingRootNav (isMenuOpened, openMenu, closeMenu, layout),
// DragStateListener and SlideGravity.
package com.yarolegovich.slidingrootnav;

public enum SlideGravity {
    LEFT,
    RIGHT
}
