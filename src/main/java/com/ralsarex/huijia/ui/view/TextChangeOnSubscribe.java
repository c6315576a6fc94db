/*
 * On subscribe it attaches a TextWatcher, emits the current text, and then forwards the text from
 * each onTextChanged call. This continues until the subscriber unsubscribes, at which point the
 * watcher is removed on the main thread.
 */
package com.ralsarex.huijia.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * RxJava 1 counterpart of {@link TextChangeObservable}: emits the TextView's full text on every
 * change, plus its current text when subscribed.
 */
public final class TextChangeOnSubscribe implements Observable.OnSubscribe<CharSequence> {
    final TextView textView;

    public TextChangeOnSubscribe(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void call(final Subscriber<? super CharSequence> subscriber) {
        // Throws when subscribed from a thread other than the main thread, since TextView
        // listeners have to be added there.
        MainThreadSubscription.verifyMainThread();

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Guards against a change that arrives after unsubscribing but before the watcher
                // has been removed.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        textView.addTextChangedListener(watcher);
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                textView.removeTextChangedListener(watcher);
            }
        });
        // The current text is sent after the watcher is registered, so no change made between the
        // two steps is lost.
        subscriber.onNext(textView.getText());
    }
}
