/*
 * Wires a card-number field to the rest of the page. Every edit regroups the digits with spaces,
 * restores the amount text captured at link time and saves the digits in shared preferences under
 * key. The editor action on the card field moves focus to nextInput, and the editor action on
 * nextInput clicks the button. Saved digits are filled back at the end of link, and that fill
 * fires the watcher too.
 */
package com.ralsarex.lejia.heixiazi.qrcode;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 把卡号输入框和页面上的其他控件连起来：卡号从 start 位起每 groupSize 位空一格；
 * 卡号输完按“下一项”转到密码框，密码输完按“完成”即点按钮；卡号改动后金额恢复初始显示；
 * 最近一次输入的卡号按 key 记下，下次打开时填回
 */
public class InputLinker {

	private static final String PREFS = "input_linker";

	public static void link(final EditText input, final int start, final int groupSize, final Button button,
			final String key, final TextView amountText, final EditText nextInput) {
		final SharedPreferences prefs = input.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		final CharSequence initialAmount = amountText.getText();
		TextWatcher watcher = new TextWatcher() {
			private boolean formatting;

			@Override
			public void beforeTextChanged(CharSequence s, int st, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int st, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// setText below fires this watcher again, and the formatting flag makes that
				// nested call return at once.
				if (formatting) {
					return;
				}
				formatting = true;
				String digits = input.getText().toString().replaceAll(" ", "");
				String grouped = group(digits, start, groupSize);
				if (!grouped.equals(input.getText().toString())) {
					input.setText(grouped);
					input.setSelection(grouped.length());
				}
				formatting = false;
				amountText.setText(initialAmount);
				prefs.edit().putString(key, digits).apply();
			}
		};
		input.addTextChangedListener(watcher);
		input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				nextInput.requestFocus();
				return true;
			}
		});
		nextInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				button.performClick();
				return true;
			}
		});
		// A missing or empty saved value leaves the field untouched.
		String saved = prefs.getString(key, "");
		if (!TextUtils.isEmpty(saved)) {
			input.setText(saved);
		}
	}

	/**
	 * 从 start 位起每 size 位加一个空格，如 ("12345678", 0, 4) 得 "1234 5678"
	 */
	static String group(String digits, int start, int size) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			// i > start keeps a space from landing at or before start: ("123456", 2, 3) gives
			// "12345 6". size must be non-zero or the modulo throws.
			if (i > start && (i - start) % size == 0) {
				sb.append(' ');
			}
			sb.append(digits.charAt(i));
		}
		return sb.toString();
	}
}
