/*
 * Extension helpers that build ValueAnimators driving a view's scale, alpha or translation through
 * the given float keyframes, plus a timing-only animator and ways to cancel an animator quietly or
 * when a lifecycle event arrives.
 */
package com.telriro.premiumhelper.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle

fun View.scaleAnimator(vararg values: Float): ValueAnimator =
    ValueAnimator.ofFloat(*values).apply {
        // Each frame writes the same value to scaleX and scaleY, so the view scales uniformly.
        addUpdateListener {
            val value = it.animatedValue as Float
            this@scaleAnimator.scaleX = value
            this@scaleAnimator.scaleY = value
        }
    }

fun View.alphaAnimator(vararg values: Float): ValueAnimator =
    ValueAnimator.ofFloat(*values).apply {
        addUpdateListener {
            this@alphaAnimator.alpha = it.animatedValue as Float
        }
    }

fun View.translationYAnimator(vararg values: Float): ValueAnimator =
    ValueAnimator.ofFloat(*values).apply {
        addUpdateListener {
            this@translationYAnimator.translationY = it.animatedValue as Float
        }
    }

fun View.translationXAnimator(vararg values: Float): ValueAnimator =
    ValueAnimator.ofFloat(*values).apply {
        addUpdateListener {
            this@translationXAnimator.translationX = it.animatedValue as Float
        }
    }

// An animator that does nothing but run for the given time
fun delayAnimator(delay: Long): ValueAnimator =
    ValueAnimator.ofFloat(1f).apply {
        // No update listener is attached, so running it changes no view; only its duration has
        // effect.
        duration = delay
    }

fun Animator.cancelWithoutNotification() {
    // Listeners are removed first, so the cancel below reaches no cancel or end callbacks.
    removeAllListeners()
    if (isRunning) cancel()
}

fun Animator.cancelWhenEvent(
    lifecycle: Lifecycle,
    event: Lifecycle.Event,
    withoutNotification: Boolean = false
) {
    fun cancelAnimation() {
        if (withoutNotification) {
            cancelWithoutNotification()
        } else {
            cancel()
        }
    }

    // Only ON_PAUSE, ON_STOP and ON_DESTROY register a cancel; any other event registers nothing.
    when (event) {
        Lifecycle.Event.ON_PAUSE -> lifecycle.doOnPause { cancelAnimation() }
        Lifecycle.Event.ON_STOP -> lifecycle.doOnStop { cancelAnimation() }
        Lifecycle.Event.ON_DESTROY -> lifecycle.doOnDestroy { cancelAnimation() }
        else -> Unit
    }
}
