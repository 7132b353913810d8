// Stand-in for com.romandanylyk:pageindicatorview (com.rd.PageIndicatorView), which no registry here
// serves. A small working replacement with only what activities/OnBoardingA.kt and NewPremiumA.kt
// use: count (setCount/getCount) and setSelection; it draws one dot per page, the selected one
// filled in the accent color.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws count dots, centred in the view, and fills the one at selection. Unlike the library, it
 * reads no XML attributes and does not animate, so the count and selection come only from code.
 */
public class PageIndicatorView extends View {
    private int count;
    private int selection;
    private final float radius;
    private final float spacing;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4f * density;
        spacing = 8f * density;
        selectedPaint.setColor(Color.parseColor("#33B5E5"));
        unselectedPaint.setColor(Color.parseColor("#CCCCCC"));
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) selection = Math.max(0, this.count - 1);
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        if (count == 0) return;
        selection = Math.max(0, Math.min(position, count - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = count * 2 * radius + Math.max(0, count - 1) * spacing;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == selection ? selectedPaint : unselectedPaint);
            x += 2 * radius + spacing;
        }
    }
}
