/*
 * White RelativeLayout that draws a 2px grey line along its top and bottom edges, beneath its
 * children.
 */
package com.ralsarex.lejia.hjb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 有边框的相对布局
 */
public class FramedRelativeLayout extends RelativeLayout {

	private Paint framePaint;

	public FramedRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// ViewGroups skip onDraw by default; without this the edge lines would not appear.
		setWillNotDraw(false);
		framePaint = new Paint();
		framePaint.setColor(Color.parseColor("#dddddd"));
		framePaint.setStrokeWidth(2);
		setBackgroundColor(Color.parseColor("#ffffff"));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawLine(0, 0, getWidth(), 0, framePaint);
		canvas.drawLine(0, getHeight(), getWidth(), getHeight(), framePaint);
	}

	/**
	 * No invalidate here; the new colour shows on the next redraw.
	 */
	public void setFrameLineColor(int color) {
		framePaint.setColor(color);
	}
}
