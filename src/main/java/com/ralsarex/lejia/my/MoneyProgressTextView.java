/*
 * Counts a money figure up from zero to a total, one step per draw. setTotalText splits the total
 * into 47 steps and turns counting on. Each onDraw adds one step and updates the text until the
 * total is reached. setMyText sets plain text.
 */
package com.ralsarex.lejia.my;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;

public class MoneyProgressTextView extends TextView {

	private boolean animating;
	private double currentValue;
	private int totalValue;
	private double step;

	public MoneyProgressTextView(Context context) {
		super(context, null);
	}

	public MoneyProgressTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (animating){
			double tmp = currentValue + step;
			boolean enough = tmp < totalValue;
			if (enough) {
				currentValue = tmp;
			} else {
				currentValue = totalValue;
			}
			// With a total of 4700 and a step of 100, the 47th draw clamps to 4700 and still
			// updates the text. The next draw computes 4800, which is not below 4800, so updating
			// stops.
			if (enough || tmp < totalValue +step)
				setText(AmountFormatter.formatMoney((int) currentValue));
		}
	}

	public void setMyText(CharSequence text) {
		setText(text);
		this.animating = false;
	}
	
	public void setMyText(CharSequence text, boolean animating) {
		setText(text);
		this.animating = animating;
	}

	public void setTotalText(int text) {
		if (text < 0) {
			this.totalValue = 0;
		}
		totalValue = text;
		currentValue = 0;
		step = totalValue / 47.00;
		setMyText(AmountFormatter.formatMoney((int) currentValue), true);
	}

}
