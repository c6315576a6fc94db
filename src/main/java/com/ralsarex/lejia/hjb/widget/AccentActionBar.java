/*
 * Title bar view that inflates a header layout into itself, fills its title from index 0 of the
 * styled attributes, and lets callers later replace the title or change the back-button area's
 * visibility.
 */
package com.ralsarex.lejia.hjb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.StyleAttrs;

/**
 * 标题导航栏
 */
public class AccentActionBar  extends FrameLayout {
	
	private View headerView;
	
	private final TextView titleView ;

	public AccentActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A null parent drops the header root's XML layout params; addView then supplies this
		// frame's defaults.
		headerView = LayoutInflater.from(getContext()).inflate(R.layout.common_wb_top, null);
		this.addView(headerView);
		titleView = ((TextView)headerView.findViewById(R.id.tv_title_name));
		TypedArray a = context.obtainStyledAttributes(attrs, StyleAttrs.android);
		String titleName = a.getString(0);
		if(!TextUtils.isEmpty(titleName)){
			titleView.setText(titleName);
		}
		
		a.recycle();
	}
	
	public void setLeftVisiable(int visiable) {
		View layout = headerView.findViewById(R.id.btn_title_btn_back_layout);
		layout.setVisibility(visiable);
	}
	
	/**
	 * Null or empty titles are ignored, so the current text stays.
	 */
	public void setTitle(String title){
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
		}
	}
	

}
