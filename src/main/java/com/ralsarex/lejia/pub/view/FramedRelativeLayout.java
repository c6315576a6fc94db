/*
 * RelativeLayout with a forced white background and a grey line along its top and bottom edges,
 * painted in onDraw so the children draw over it; setFrameLineColor changes the line colour.
 */
package com.ralsarex.lejia.pub.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Desc : 带边框的布局
 */
public class FramedRelativeLayout extends RelativeLayout {

    private Paint borderPaint;

    public FramedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);// 默认情况下onDraw 将不会被调用
        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#dddddd"));
        borderPaint.setStrokeWidth(2);
        // Set unconditionally, so any background from XML is replaced.
        setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0,0,getWidth(),0,borderPaint);
        canvas.drawLine(0,getHeight(),getWidth(),getHeight(),borderPaint);
    }

    /**
     * Nothing is invalidated here; the new colour shows on the next draw.
     */
    public void setFrameLineColor(int color){
        borderPaint.setColor(color);
    }
}
