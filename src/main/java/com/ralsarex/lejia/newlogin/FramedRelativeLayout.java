/*
 * RelativeLayout with a forced white background that draws a 2px grey line along its top and
 * bottom edges after its normal drawing.
 */
package com.ralsarex.lejia.newlogin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 带边框的RelativeLayout,在顶部和底部各画一条线作为边框。
 */
public class FramedRelativeLayout extends RelativeLayout {

    private Paint borderPaint;

    public FramedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needed so that onDraw runs for this ViewGroup.
        setWillNotDraw(false);
        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#dddddd"));
        borderPaint.setStrokeWidth(2);

        setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, 0, getWidth(), 0, borderPaint);
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), borderPaint);
    }

    /**
     * Only the paint changes; the new colour appears on the next redraw.
     */
    public void setFrameLineColor(int frameLineColor) {
        borderPaint.setColor(frameLineColor);
    }
}
