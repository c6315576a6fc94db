/*
 * A TextView that counts up to a total by one step per draw when the total is at least 47; smaller
 * totals are shown at once.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProgressTextView extends TextView {
	private int total;
	private int step;
	private int progress;

	public ProgressTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProgressTextView(Context context) {
		super(context, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (total < 47) {
			setText(total + "");
		} else {
			int next = progress + step;
			boolean should = next < total ? true : false;

			if (should) {
				progress = next;
			} else {
				progress = total;
			}

			// With total 100 and step 2, draws show 2, 4, …, 98. Next is then 100, which is not
			// below total, so 100 is set and shown. The following draw gets next 102, which is not
			// below 102, so the text stops changing.
			if (should || next < (total + step)) {
				setText(progress + "");
			}
		}
	}

	public void setTotalText(int total) {
		if (total < 0) {
			total = 0;
		}
		this.total = total;
		this.progress = 0;
		step = this.total / 47;

		setText(progress + "");
	}
}
