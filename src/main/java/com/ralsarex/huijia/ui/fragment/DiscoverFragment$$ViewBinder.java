/*
 * Extends the web fragment's binder for DiscoverFragment. bind first lets the parent bind the web
 * fragment's views, then binds the refresh button and routes its clicks to refreshWebView through
 * a debouncing listener. unbind clears the parent's fields and then the button field.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;
import com.ralsarex.smxc.ui.fragment.SynCookieWebFragment$$ViewBinder;

public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> extends SynCookieWebFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding must run first so the inherited web views are set before this
        // fragment's extra button.
        super.bind(finder, target, source);
        View view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'refreshWebView'");
        target.btn_refresh = finder.castView(view, R.id.btn_refresh, "field 'btn_refresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refreshWebView();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // The click listener stays on the button; only the field is cleared.
        target.btn_refresh = null;
    }
}
