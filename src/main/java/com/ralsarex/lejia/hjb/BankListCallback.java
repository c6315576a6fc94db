/*
 * Parses the bound-card list for the transfer-in page, picks the card to use and starts the two
 * follow-up queries that depend on it. With no cards it sends the user to add one and closes the
 * page.
 */
package com.ralsarex.lejia.hjb;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.BaseFragmentJsonHttpResponseHandler;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import org.json.JSONObject;

import java.util.List;

/**
 * 转入页面取到银行卡列表：选默认卡（没有默认卡时为第一张）并查询卡信息与限额；没有卡时去绑卡
 */
class BankListCallback extends BaseFragmentJsonHttpResponseHandler {

	private final ZhuanRuActivity activity;

	BankListCallback(Activity context, ZhuanRuActivity activity) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(JSONObject response) {
		// fastjson may give null for a body it cannot map; a null bean, a null list and an empty
		// list all take the add-card path.
		HjbListBean list = JSON.parseObject(response.toString(), HjbListBean.class);
		List<HjbBankBean> banks = list == null ? null : list.getBankAcctDtos();
		if (banks == null || banks.isEmpty()) {
			CommonUtils.showToast(activity, "请添加银行卡");
			Intent intent = new Intent(activity, InputBankCardNumActivity.class);
			// 0：绑卡后回到转入
			intent.putExtra("type", 0);
			activity.launch(intent);
			activity.finish();
			return;
		}
		// The first card is the fallback, and the loop replaces it with the first card whose flag
		// is exactly "Y". For example, flags [N, Y, Y] select the second card.
		HjbBankBean bank = banks.get(0);
		for (HjbBankBean b : banks) {
			if ("Y".equals(b.getDefaultFlag())) {
				bank = b;
				break;
			}
		}
		// selectedBank must be set before the queries, because CardLimitCallback reads it to build
		// the limit text.
		activity.selectedBank = bank;
		activity.showBank(bank);
		activity.queryBankInfo();
		activity.queryCardLimit();
	}
}
