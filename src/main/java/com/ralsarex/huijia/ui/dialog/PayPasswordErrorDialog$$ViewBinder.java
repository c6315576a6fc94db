/*
 * Binds a PayPasswordErrorDialog's title view and its two action text views by id, and makes the
 * two action views clickable with debounced listeners that call onEnterClick and onForgetClick.
 * The same found view is both stored in its field and given the listener, so each description
 * names the field and the method together. unbind nulls the three fields but leaves the listeners
 * attached.
 */
package com.ralsarex.huijia.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class PayPasswordErrorDialog$$ViewBinder<T extends PayPasswordErrorDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_enter_again, "field 'tv_enter_again' and method 'onEnterClick'");
        target.tv_enter_again = finder.castView(view, R.id.tv_enter_again, "field 'tv_enter_again'");
        // Debouncing lets a quick double tap reach the callback only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onEnterClick();

            }

        });
        view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onForgetClick'");
        target.tv_forget_password = finder.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.onForgetClick();

            }

        });
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.tv_enter_again = null;
        target.tv_forget_password = null;
    }
}
