/*
 * Small text helpers: spans that strike through or color a whole string, an underline applied
 * through a TextView's paint, and a check that a string holds only ASCII letters, digits, '#', '@'
 * and '_'.
 */
package com.ralsarex.huijia.util;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

public class SpanUtils {
	public static SpannableString strikethroughText(String text) {
		SpannableString spanString = new SpannableString(text);
		StrikethroughSpan span = new StrikethroughSpan();
		spanString.setSpan(span, 0, text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanString;
	}

	public static void setUnderlineText(TextView textView, String text) {
		// The flag is set on the view's paint, so it stays on for any later text set on the same
		// TextView.
		textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		textView.setText(text);
	}

	/**
	 * colorId goes straight into ForegroundColorSpan, so it must be a color value, not a resource
	 * id.
	 */
	public static SpannableString colorText(String content, int colorId) {
		SpannableString ss = new SpannableString(content);
		ss.setSpan(new ForegroundColorSpan(colorId), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}
	
	//字符串是否是字母、数字、下划线、@、#
	public static boolean isSafeText(String str) {
		// Null or empty input passes the check.
		if (!TextUtils.isEmpty(str)) {
			for (char item : str.toCharArray()) {
				if ((item >= '0' && item <= '9') || (item >= 'a' && item <= 'z') || (item >= 'A' && item <= 'Z') || item == '#' || item == '@' || item == '_') {
					continue;
				} else {
					return false;
				}
			}
		}
		return true;
	}
}
