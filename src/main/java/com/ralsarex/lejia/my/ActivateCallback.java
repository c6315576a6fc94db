/*
 * Handles a successful activation request for two callers and ignores the failure callbacks.
 * Exactly one of the two fields is set, depending on the constructor used. The activation-code
 * page shows a toast and closes. The account-pay fragment reads the credited amount from the raw
 * JSON, opens the success page with it, and closes its host activity.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestCallback;
import com.ralsarex.framework.net.fgview.RequestError;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import org.json.JSONObject;

/**
 * 激活成功：激活码验证页提示后关闭；充值卡充值打开激活成功页并显示到账金额
 */
class ActivateCallback implements RequestCallback<Object> {

	/**
	 * Set only by the activity constructor; while it is non-null the toast branch runs and the
	 * fragment branch is skipped.
	 */
	private MyJhyzActivity jhyzActivity;
	private Fragment_WashCard_AccountPay accountPayFragment;

	ActivateCallback(MyJhyzActivity activity) {
		this.jhyzActivity = activity;
	}

	ActivateCallback(Fragment_WashCard_AccountPay fragment) {
		this.accountPayFragment = fragment;
	}

	@Override
	public void onSuccess(Request<Object> request, Response<Object> response) {
		// The activity branch wins if both fields were somehow set, so a page built from the
		// activity never reaches the amount-parsing path.
		if (jhyzActivity != null) {
			CommonUtils.showToast(jhyzActivity, R.string.h_activate_success);
			jhyzActivity.finish();
		} else if (accountPayFragment != null && accountPayFragment.getActivity() != null) {
			// Stays 0 if the body can't be parsed; optInt also gives 0 when "amount" is missing,
			// so the success page always receives an int.
			int money = 0;
			try {
				money = new JSONObject(response.getJson()).optInt("amount");
			} catch (Exception e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(accountPayFragment.getActivity(), WashCardActiveSuccessActivity.class);
			intent.putExtra("active_tag", "wash");
			intent.putExtra("active_money", money);
			accountPayFragment.startActivity(intent);
			// Closes the fragment's host activity, so pressing back from the success page skips
			// the pay screen.
			accountPayFragment.getActivity().finish();
		}
	}

	@Override
	public void onFailure(Request<Object> request, RequestError error) {
	}

	@Override
	public void onParseError(Request<Object> request) {
	}

	@Override
	public void onError(Request<Object> request, int errorCode) {
	}
}
