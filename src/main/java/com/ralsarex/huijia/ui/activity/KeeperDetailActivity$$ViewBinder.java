/*
 * Binds KeeperDetailActivity's header image, name, phone and list views from the source. It also
 * puts click handlers on the phone and online icons, which call call() and chat(). The two icons
 * are looked up only for their listeners and are not stored on the target, so unbind clears just
 * the four view fields.
 */
package com.ralsarex.huijia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class KeeperDetailActivity$$ViewBinder<T extends KeeperDetailActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'");
		target.iv_header = finder.castView(view, R.id.iv_header,
				"field 'iv_header'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
		target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = finder.findRequiredView(source, R.id.tv_phone,
				"field 'tv_phone'");
		target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
		view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
		target.listView = finder.castView(view, R.id.listview, "field 'listView'");
		// The lookup description names only the method because no field holds this view. A missing
		// id still makes binding fail.
		view = finder.findRequiredView(source, R.id.iv_keeper_phone, "method 'call'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.call();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_keeper_online,
				"method 'chat'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.chat();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.iv_header = null;
		target.tv_name = null;
		target.tv_phone = null;
		target.listView = null;
	}
}
