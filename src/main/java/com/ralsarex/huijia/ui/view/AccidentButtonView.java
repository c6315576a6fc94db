/*
 * A two-state button built from an inflated layout holding two text views. The top text shows
 * while unselected and the bottom text while selected. setText writes the same string resource to
 * both, so changing state changes which view is visible, not the words.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.huijia.R;

public class AccidentButtonView extends RelativeLayout {
	private TextView topText;
	private TextView bottomText;
	private View container;

	public AccidentButtonView(Context context) {
		super(context);
		init(context);
	}

	public AccidentButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AccidentButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	void init(Context context) {
		 // Inflated with no parent, so layout params on the XML root are dropped and addView below
		 // gives the container default ones.
		 container = LayoutInflater.from(getContext()).inflate(R.layout.accident_button_view, null, false);
		topText = (TextView) container.findViewById(R.id.accident_button_top);
		bottomText = (TextView) container.findViewById(R.id.accident_button_bottom);
		// Starts in the unselected state, with only the top text visible.
		bottomText.setVisibility(INVISIBLE);
		addView(container);
	}



	/**
	 * Only the two texts' visibility is swapped and super is not called. INVISIBLE keeps the
	 * hidden text in the layout, so the button's size does not change between states.
	 */
	@Override
	public void setSelected(boolean selected) {
		if (selected) {
			topText.setVisibility(INVISIBLE);
			bottomText.setVisibility(VISIBLE);
		} else {
			topText.setVisibility(VISIBLE);
			bottomText.setVisibility(INVISIBLE);
		}
	}

	/**
	 * Both texts get the same resource, so the states differ only in which view is shown.
	 */
	public void setText(int resId) {
		topText.setText(resId);
		bottomText.setText(resId);
	}

}
