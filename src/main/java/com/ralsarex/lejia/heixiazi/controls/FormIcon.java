/*
 * Compound view that inflates a layout with an image and a text view and fills them from two
 * attributes in the StyleAttrs.FormIcon set. Each attribute constructor reads the icon and the
 * text, recycles the attribute array, inflates into this layout, then looks up both children and
 * applies the values.
 */
package com.ralsarex.lejia.heixiazi.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.StyleAttrs;

/**
 * 带图标和文字的控件
 */
public class FormIcon extends LinearLayout {
	private ImageView icon;
	private TextView label;

	private int iconRes;
	private String text;

	public FormIcon(Context context) {
		super(context);
	}

	public FormIcon(Context context, AttributeSet attri) {
		super(context, attri);
		// Index 0 is the icon resource and falls back to R.drawable.ljq_call when unset. Index 1
		// is the text, which is null when unset.
		TypedArray ta = context.obtainStyledAttributes(attri, StyleAttrs.FormIcon);
		iconRes = ta.getResourceId(0, R.drawable.ljq_call);
		text = ta.getString(1);//这是拿到了属性集合中index是1的值
		// Recycled once both values are copied out, before the layout is built.
		ta.recycle();
		
		// 找到这个图形控件的Layout
		LayoutInflater.from(context).inflate(R.layout.hxz_form_icon, this, true);
		// Inflating with attachToRoot true makes the layout's views children of this one, so
		// findViewById on this view finds them.
		icon = (ImageView) findViewById(R.id.formicon_icon);
		
		label = (TextView)findViewById(R.id.formicon_text);
		icon.setImageResource(iconRes);
		label.setText(text);
	}

	public FormIcon(Context context, AttributeSet attri, int defStyle) {
		super(context, attri, defStyle);
		// Same steps as the two-argument constructor. defStyle goes only to the superclass,
		// because the attributes are read without it.
		TypedArray ta = context.obtainStyledAttributes(attri, StyleAttrs.FormIcon);
		iconRes = ta.getResourceId(0, R.drawable.ljq_call);
		text = ta.getString(1);//这是拿到了属性集合中index是1的值
		ta.recycle();
		
		// 找到这个图形控件的Layout
		LayoutInflater.from(context).inflate(R.layout.hxz_form_icon, this, true);
		icon = (ImageView) findViewById(R.id.formicon_icon);
		
		label = (TextView)findViewById(R.id.formicon_text);
		icon.setImageResource(iconRes);
		label.setText(text);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
