/*
 * Connects an AddSmxcWashCardActivity to its views. bind finds the password input and the bind
 * button by id, stores both on the target, and routes debounced taps on the button to the target's
 * bind method; unbind clears both stored references.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class AddSmxcWashCardActivity$$ViewBinder<T extends AddSmxcWashCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = (EditText) finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        // The same view serves as both the btnBind field and the click source, so it is looked up
        // only once.
        view = (View) finder.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'bind'");
        target.btnBind = (Button) finder.castView(view, R.id.btn_bind, "field 'btnBind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bind();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etPwd = null;
        target.btnBind = null;
    }
}
