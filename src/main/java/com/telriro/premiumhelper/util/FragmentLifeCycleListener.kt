/*
 * Keeps one shared fragment lifecycle listener that an activity attaches with a callback. The
 * callback runs when a fragment resumes visible and differs from the last one reported.
 */
package com.telriro.premiumhelper.util

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

    // Last fragment passed to the callback, so the same fragment resuming again does not fire it
    // twice.
    var lastFragmentInterstitial: Fragment? = null
    var onFragmentViewCreated: ((fragment: Fragment) -> Unit)? = null

    override fun onFragmentResumed(fm: FragmentManager, currentFragment: Fragment) {
        super.onFragmentResumed(fm, currentFragment)
        if (lastFragmentInterstitial != currentFragment &&
            currentFragment.isVisible && currentFragment.userVisibleHint
        ) {
            onFragmentViewCreated?.invoke(currentFragment)
            lastFragmentInterstitial = currentFragment
        }
    }
}

fun Activity.registerFragmentLifecycleCallbacks(
    onFragmentViewCreated: (Fragment) -> Unit
) {
    // Activities that are not FragmentActivity get no listener.
    if (this is FragmentActivity) {
        // Unregistering first keeps the listener from being added twice to this manager.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        with(fragmentLifecycleCallbacks) {
            // The listener object is shared, so this replaces the callback for every manager it is
            // registered with.
            this.onFragmentViewCreated = onFragmentViewCreated
            // Passing true also reports fragments nested inside other fragments.
            supportFragmentManager.registerFragmentLifecycleCallbacks(this, true)
        }
    }
}
