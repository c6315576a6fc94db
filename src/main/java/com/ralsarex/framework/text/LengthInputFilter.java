/*
 * filter rebuilds the text an edit would leave, weighs it with getLength, and rejects the whole
 * edit when the total would exceed maxLength.
 */
package com.ralsarex.framework.text;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 按长度限制输入：汉字等双字节字符计2，其他计1；超出时整段输入不接受
 */
public class LengthInputFilter implements InputFilter {

    private final int maxLength;

    public LengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * 文本的长度，双字节字符计2
     */
    public static int getLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Only chars above 0xFF count as 2, so Latin-1 letters such as 'é' count as 1.
            length += text.charAt(i) > 0xFF ? 2 : 1;
        }
        return length;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The replaced range dstart..dend is dropped, so a replacement is weighed against only the
        // text that remains.
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
        String added = source.subSequence(start, end).toString();
        // Returning "" discards the edit and null accepts it. For example, with maxLength 4 and
        // "ab" already entered, "中" is accepted (2+2) but "中文" is rejected (2+4).
        return getLength(kept) + getLength(added) > maxLength ? "" : null;
    }
}
