/*
 * Draws a divider drawable under each visible child of a RecyclerView whose layout manager is a
 * LinearLayoutManager, replacing the inherited drawing. With any other layout manager nothing is
 * drawn. The orientation goes only to the parent class, and item spacing comes from the inherited
 * getItemOffsets.
 */
package com.dorlavia.invoicemaker.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlavia.invoicemaker.R

class MiddleDividerItemDecoration(context: Context, orientation: Int) :
    DividerItemDecoration(context, orientation) {
    /**
     * Loaded once per decoration; if it is null, nothing is drawn.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager
        val childCount = parent.childCount

        linearLayoutManager?.let {
            // reverseLayout only changes the drawing order; each divider's position depends only
            // on its own child.
            for (i in if (it.reverseLayout) childCount - 1 downTo 0 else 0 until childCount) {
                val childView = parent.getChildAt(i)
                val params = childView.layoutParams as RecyclerView.LayoutParams
                // The divider starts at the child's bottom plus its bottom margin, e.g. bottom
                // 200, margin 8 and an intrinsic height of 2 give 208 to 210, spanning the
                // parent's width minus its side padding.
                val top = childView.bottom + params.bottomMargin
                val bottom = top + (divider?.intrinsicHeight ?: 0)
                divider?.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
                divider?.draw(c)
            }
        }
    }
}
