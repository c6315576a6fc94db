/*
 * Recharges the account with a card password: rechargeByCard strips spaces and rejects an empty
 * result, then submitRecharge calls activateWashingCard and, on success, shows a confirmation,
 * posts an exchange event and a recharge payment event, and closes.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.event.ExchangeSuccessEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

/**
 * 充值卡充值界面
 */
public class CalculateCardRechargeActivity extends HuijiaActivity {
	@Bind(R.id.et_card_password)
	EditText et_card_password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculate_card_recharge);
	}

	@OnClick(R.id.btn_ok)
	public void rechargeByCard(){
		String cardPwd=et_card_password.getEditableText().toString();
		// All spaces are removed before the check, so "1234 5678" is submitted as "12345678", and
		// input of only spaces counts as empty.
		if(TextUtils.isEmpty(cardPwd.replace(" ",""))){
			AndroidUtils.showToast("请输入充值卡密码");
		}else {
			String cardPassword=cardPwd.replace(" ","");
			submitRecharge(cardPassword);
		}
	}

	//根据充值卡密码进行充值
	private void submitRecharge(String cardPassword){
		ApiClient.getInstance().getFuserApi().activateWashingCard(cardPassword)
				.enqueue(new ApiCallback<Empty>(getContext()) {
					@Override
					public void onSuccess(Empty data) {
						// The response may arrive after the activity is gone; then nothing is
						// shown, posted or finished.
						if (AndroidUtils.isActivityValid(CalculateCardRechargeActivity.this)) {
							AndroidUtils.showToast("充值成功");
							PubEventBus.getInstance().post(new ExchangeSuccessEvent());
							PubEventBus.getInstance().post(new PaySuccessEvent(PaySuccessEvent.RECHARGE_FOR_HUIJIA));
							finish();
						}
					}
				});


	}



}
