package com.ralsarex.huijia.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import b.a.y;
import b.a.z;

/**
 * Emits the TextView's full text on every change, plus its current text when a() runs.
 */
public final class TextChangeObservable implements z<CharSequence> {
    final TextView textView;

    public TextChangeObservable(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void a(final y<CharSequence> emitter) throws Exception {
        b.a.a.b_2.b();

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!emitter.isDisposed()) {
                    // Sends the whole current text, not the changed range, and nothing once the
                    // emitter is disposed.
                    emitter.a(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        textView.addTextChangedListener(watcher);
        emitter.a(new b.a.a.b_2() {
            @Override
            protected void a() {
                // This is the only place the watcher is removed from the TextView.
                textView.removeTextChangedListener(watcher);
            }
        });
        // Emit initial value.
        emitter.a(textView.getText());
    }
}
