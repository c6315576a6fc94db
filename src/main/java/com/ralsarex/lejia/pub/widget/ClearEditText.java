/*
 * EditText that shows a clear icon at its right end while it has focus and text, and empties the
 * text when that icon is tapped. init takes the right compound drawable from the layout, or a
 * default icon, gives it bounds, hides it and registers the view as its own focus and text
 * listener. Text and focus changes toggle the icon by swapping only the right drawable slot, and
 * onTouchEvent checks where a touch is released.
 */
package com.ralsarex.lejia.pub.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ralsarex.lejia.R;

public class ClearEditText extends EditText implements TextWatcher,
		View.OnFocusChangeListener {

	/**
	 * 删除图标
	 */
	private Drawable clearIcon;

	/**
	 * 删除图标宽度
	 */
	private int iconWidth;

	public ClearEditText(Context context) {
		super(context);
		init();
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		Drawable[] drawables = getCompoundDrawables();
		// Index 2 of the compound drawables is the right-hand one.
		clearIcon = drawables[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.icon_delete);
		}
		iconWidth = clearIcon.getIntrinsicWidth();
		// setCompoundDrawables draws with the drawable's existing bounds, so they must be set
		// before the icon is shown.
		clearIcon.setBounds(0, 0, iconWidth, clearIcon.getIntrinsicHeight());
		setClearIconVisiable(false);
		// A View keeps one focus listener, so a later setOnFocusChangeListener call replaces this
		// one and the icon stops reacting to focus.
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisiable(length() > 0);
		} else {
			setClearIconVisiable(false);
		}

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
		// One method serves both the TextView override and the TextWatcher callback, since the two
		// signatures match.
		setClearIconVisiable(length() > 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Hit area: with width 400, icon width 40 and left padding 0, a release clears when x
			// is between 350 and 410.
			boolean isClean = (event.getX() > (getWidth() - iconWidth - 10))
					&& (event.getX() < ((getWidth() - getPaddingLeft()) + 10));
			// The right drawable is non-null only while the icon is visible, so a hidden icon
			// never clears the text.
			if (isClean && getCompoundDrawables()[2] != null) {
				setText("");
			}
		}
		// Passing the event on keeps normal cursor and keyboard handling.
		return super.onTouchEvent(event);
	}

	/**
	 * 设置删除图标的显示与隐藏
	 * 
	 * @param visiable
	 */
	public void setClearIconVisiable(boolean visiable) {
		Drawable right = visiable ? clearIcon : null;
		// The left, top and bottom drawables are passed back unchanged.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

}
