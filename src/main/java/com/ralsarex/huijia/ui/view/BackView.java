/*
 * An image button that, once inflated, finishes the hosting activity on click when its context is
 * an AppCompatActivity. Each click is reported to VdsAgent first.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BackView extends AppCompatImageButton {
	public BackView(Context context) {
		super(context);
	}

	public BackView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BackView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The listener is set only here, so a BackView created with new in code, which is never
	 * inflated, gets no click handling.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		setOnClickListener(new OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (getContext() instanceof AppCompatActivity) {
					((AppCompatActivity) getContext()).finish();
				}
			}
		});
	}
}
