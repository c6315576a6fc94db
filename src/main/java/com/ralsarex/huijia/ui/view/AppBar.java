/*
 * A toolbar that reads android:title at construction, zeroes its content insets and sets the title
 * text style. After inflation it adds a default title layout when it has no children. It then
 * wires the back view, if present, to finish the AppCompat activity and copies the stored title
 * into the tv_title view. setTitle works only after that lookup has found the view.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;

public class AppBar extends Toolbar {
	private TextView titleView;
	private CharSequence title;

	public AppBar(Context context) {
		this(context, null);
	}

	public AppBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AppBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The appcompat MenuItem styleable is used only for its android_title entry, which matches
		// the android:title attribute written on this view in XML.
		TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(getContext(), attrs,
				android.support.v7.appcompat.R.styleable.MenuItem, defStyleAttr, 0);
		this.title = typedArray.getText(android.support.v7.appcompat.R.styleable.MenuItem_android_title);
		typedArray.recycle();
		applyDefaults();
	}


	private void applyDefaults() {
		// Zero insets let the child layout start at the very edge instead of after the toolbar's
		// default start inset.
		setContentInsetsAbsolute(0, 0);
		setTitleTextAppearance(getContext(), R.style.Text_AppBar);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children declared in XML take precedence. The default title layout is added only when
		// none were given.
		if (getChildCount() == 0) {
			addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_title, this, false));
		}

		View back = findViewById(R.id.back);
		if (back != null) {
			back.setOnClickListener(new OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// Only an AppCompatActivity context is finished. In any other context the
					// click does nothing beyond the VdsAgent call.
					if (getContext() instanceof AppCompatActivity) {
						((AppCompatActivity) getContext()).finish();
					}
				}
			});
		}

		// Found in either the default layout or the XML children. When neither has tv_title, the
		// attribute title is never shown.
		titleView = (TextView) findViewById(R.id.tv_title);
		if (titleView != null) {
			titleView.setText(title);
			titleView.invalidate();
		}

	}

	/**
	 * Before onFinishInflate, or when there is no tv_title view, the call is ignored and the text
	 * is not kept for later.
	 */
	public void setTitle(String title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}
}
