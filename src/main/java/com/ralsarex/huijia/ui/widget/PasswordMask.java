/*
 * Masks password text by wrapping the source in a view that keeps the source's length but answers
 * every charAt with the first character of maskText. getTransformation builds a new wrapper on
 * each call, and the wrapper reads length from the live source.
 */
package com.ralsarex.huijia.ui.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Password masking that shows every character as the first character of the mask text.
 */
class PasswordMask extends PasswordTransformationMethod {

    String maskText;

    public PasswordMask(String maskText) {
        this.maskText = maskText;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedText(source);
    }

    private class MaskedText implements CharSequence {

        private CharSequence text;

        public MaskedText(CharSequence text) {
            this.text = text;
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public char charAt(int index) {
            // maskText must hold at least one character. For example, mask "*" shows "abc" as
            // "***".
            return maskText.charAt(0);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Slices come from the raw source, so they carry the original characters rather than
            // the mask.
            return text.subSequence(start, end);
        }
    }

}
