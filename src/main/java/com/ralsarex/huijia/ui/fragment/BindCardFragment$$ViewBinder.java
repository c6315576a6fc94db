/*
 * Connects the card-binding fragment's two input fields and its buy and bind buttons. bind stores
 * the card number and password fields on the fragment and sets debouncing listeners that call
 * buyCard and bindCard. unbind clears only the two fields, because the buttons are not kept as
 * fields.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.huijia.R;

public class BindCardFragment$$ViewBinder<T extends BindCardFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string appears in the error raised when the required view is missing
        // from the layout.
        target.et_card_num = finder.castView(
                (View) finder.findRequiredView(source, R.id.et_card_num,
                        "field 'et_card_num'"), R.id.et_card_num,
                "field 'et_card_num'");
        target.et_card_pwd = finder.castView(
                (View) finder.findRequiredView(source, R.id.et_card_pwd,
                        "field 'et_card_pwd'"), R.id.et_card_pwd,
                "field 'et_card_pwd'");
        ((View) finder.findRequiredView(source, R.id.btn_buy,
                "method 'buyCard'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyCard();
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_bind,
                "method 'bindCard'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindCard();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The button listeners are left on their views; only the references held by the fragment
        // are cleared.
        target.et_card_num = null;
        target.et_card_pwd = null;
    }
}
