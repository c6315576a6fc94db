/*
 * Serves as the source for Observable.create: each subscription registers its own TextWatcher on
 * the view and removes it on disposal.
 */
package com.ralsarex.huijia.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits the TextView's full text on every change, plus its current text when subscribe() runs.
 */
public final class TextChangeObservable implements ObservableOnSubscribe<CharSequence> {
    final TextView textView;

    public TextChangeObservable(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void subscribe(final ObservableEmitter<CharSequence> emitter) throws Exception {
        // Subscribing off the main thread fails here, because the watcher must be added on the UI
        // thread.
        MainThreadDisposable.verifyMainThread();

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!emitter.isDisposed()) {
                    // The disposed check drops changes that arrive between disposal and removal of
                    // the watcher.
                    emitter.onNext(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        textView.addTextChangedListener(watcher);
        // Disposal removes only this subscription's watcher. MainThreadDisposable runs onDispose
        // on the main thread even when dispose is called from another thread.
        emitter.setDisposable(new MainThreadDisposable() {
            @Override
            protected void onDispose() {
                textView.removeTextChangedListener(watcher);
            }
        });
        // Emit initial value.
        emitter.onNext(textView.getText());
    }
}
