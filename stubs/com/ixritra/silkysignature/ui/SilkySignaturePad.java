// Stand-in for the signature pad view com.ixritra.silkysignature.ui.SilkySignaturePad (a copy of
// com.williamww:silky-signature), which no registry here serves. A small working replacement with
// only what fragments/createInvoice/AddSignatureF.kt uses: it draws the finger's path, reports
// onStartSigning/onSigned/onClear, takes a pen color, clears, and exports the strokes on a
// transparent bitmap.
package com.ixritra.silkysignature.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each touch gesture as a Path with its own Paint, draws the paths in onDraw and into the
 * exported bitmap, and tells the listener when a stroke starts, ends or the pad is cleared. Unlike
 * the library, whose smoothed strokes vary in width with finger speed, every stroke here is
 * straight segments of one width.
 */
public class SilkySignaturePad extends View {

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private Stroke current;
    private int penColor = Color.BLACK;
    private final float penWidth;
    private OnSignedListener listener;

    public SilkySignaturePad(Context context) {
        this(context, null);
    }

    public SilkySignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The width is fixed at 3 dp. The layout's pen attributes are not read here, unlike the
        // library; only setPenColor changes the pen.
        penWidth = 3f * context.getResources().getDisplayMetrics().density;
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    /** Applies to the strokes drawn from now on. */
    public void setPenColor(int color) {
        penColor = color;
    }

    public void clear() {
        strokes.clear();
        current = null;
        invalidate();
        if (listener != null) listener.onClear();
    }

    /** The strokes on a transparent background, the size of the pad; null while nothing is signed. */
    public Bitmap getTransparentSignatureBitmap() {
        // Unlike the library, which gives a blank bitmap, an empty pad gives null here.
        if (strokes.isEmpty()) return null;
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            RectF bounds = new RectF();
            RectF one = new RectF();
            for (Stroke s : strokes) {
                s.path.computeBounds(one, true);
                bounds.union(one);
            }
            w = Math.max(1, (int) Math.ceil(bounds.right + penWidth));
            h = Math.max(1, (int) Math.ceil(bounds.bottom + penWidth));
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        drawStrokes(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke s : strokes) canvas.drawPath(s.path, s.paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                current = new Stroke(newPaint());
                current.path.moveTo(x, y);
                // a dot for a plain tap
                current.path.lineTo(x + 0.1f, y);
                strokes.add(current);
                if (listener != null) listener.onStartSigning();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current == null) return false;
                for (int i = 0; i < event.getHistorySize(); i++) {
                    current.path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                current.path.lineTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current == null) return false;
                current.path.lineTo(x, y);
                current = null;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                if (listener != null) listener.onSigned();
                return true;
            default:
                return false;
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(penColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(penWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }
}
