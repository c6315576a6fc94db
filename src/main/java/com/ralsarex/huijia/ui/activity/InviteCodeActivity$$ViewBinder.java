/*
 * Connects InviteCodeActivity's invite-code field and submit button to views in the given source,
 * and sends submit clicks to onSubmitClick. unbind clears the two field references but leaves the
 * click listener on the button.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class InviteCodeActivity$$ViewBinder<T extends InviteCodeActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description when the layout lacks this id, so the
		// layout must contain both ids.
		view = finder.findRequiredView(source, R.id.et_invite_code,
				"field 'et_invite_code'");
		target.et_invite_code = finder.castView(view, R.id.et_invite_code,
				"field 'et_invite_code'");
		view = finder.findRequiredView(source, R.id.btn_submit,
				"field 'btn_submit' and method 'onSubmitClick'");
		target.btn_submit = finder.castView(view, R.id.btn_submit,
				"field 'btn_submit'");
		// The debouncing listener drops extra taps that arrive right after one is handled, so a
		// quick double tap gives one submit.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmitClick();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.et_invite_code = null;
		target.btn_submit = null;
	}
}
