/*
 * Confirmation screen before a transfer-in. It reads the user bean from the money extra and the
 * card from the bank extra, and shows the name and the card as the bank name plus the last four
 * characters of its number. On apply it hands the card to the transfer-in page as a one-item list.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;
import com.ralsarex.lejia.bean.hjb.HjbUserBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;

/**
 * 用选中的银行卡转入：显示账户与银行卡，确定后进入转入页面
 */
public class HjbPayScrollViewActivity extends VehicleActivity {

	private HjbBankBean bank;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_activity_pay_scroll);
		super.initTop();
		setTitle(R.string.hjb_roll_in);
		HjbUserBean user = (HjbUserBean) getIntent().getSerializableExtra("money");
		bank = (HjbBankBean) getIntent().getSerializableExtra("bank");
		// Both extras are optional; a missing one leaves its text view with the layout's default
		// text.
		if (user != null) {
			((TextView) findViewById(R.id.tv_user_name)).setText(user.getName());
		}
		if (bank != null) {
			((TextView) findViewById(R.id.tv_bank_name)).setText(bank.getBankName() + "(尾号"
					+ AmountFormatter.lastChars(bank.getBankCardNo(), 4) + ")");
		}
		findViewById(R.id.btn_apply).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Without a card, the apply button does nothing.
		if (v.getId() == R.id.btn_apply && bank != null) {
			// ArrayList is Serializable, so the list can go into putExtra under bank_list.
			ArrayList<HjbBankBean> banks = new ArrayList<HjbBankBean>();
			banks.add(bank);
			Intent intent = new Intent(this, ZhuanRuActivity.class);
			intent.putExtra("bank_list", banks);
			launch(intent);
			// Finishing here means back from the transfer-in page skips this confirmation.
			finish();
		}
	}
}
