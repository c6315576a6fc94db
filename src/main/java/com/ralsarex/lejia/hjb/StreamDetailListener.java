/*
 * Fetches the detail of one account-statement entry and opens the detail screen. getParams
 * supplies the entry id. onSuccess parses the reply into the detail class that matches the entry's
 * type and fills gaps from the list entry. It then launches HjbAccountStreamDetailActivity with
 * the result as the "item" extra.
 */
package com.ralsarex.lejia.hjb;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.BaseFragmentJsonHttpResponseHandler;
import com.ralsarex.lejia.bean.hjb.HjbIoHistoryDto;
import com.ralsarex.lejia.hjb.bean.ThirdDetailDto;
import com.ralsarex.lejia.hjb.bean.ThirdInputDetailDto;
import com.ralsarex.lejia.hjb.bean.ThirdOutputDetailDto;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 取到流水详情（类型 1 收益转入，2 转出）：补上流水里的类型、金额与时间，打开详情页
 */
public class StreamDetailListener extends BaseFragmentJsonHttpResponseHandler {

	private final HjbAccountStreamActivity activity;
	private final HjbIoHistoryDto record;

	StreamDetailListener(Activity context, HjbAccountStreamActivity activity, HjbIoHistoryDto record) {
		super(context);
		this.activity = activity;
		this.record = record;
	}

	/** 流水号 */
	public HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", record.getId());
		return params;
	}

	@Override
	protected void onSuccess(JSONObject response) {
		// Type "1" parses as ThirdInputDetailDto. Any other type, including null, parses as
		// ThirdOutputDetailDto.
		ThirdDetailDto detail = JSON.parseObject(response.toString(),
				"1".equals(record.getType()) ? ThirdInputDetailDto.class : ThirdOutputDetailDto.class);
		// Type and amount always come from the list entry and override the reply. Date and remark
		// come from the entry only when the reply left them null or empty.
		detail.setType(record.getType());
		detail.setAmount(record.getAmount());
		if (TextUtils.isEmpty(detail.getDatetime())) {
			detail.setDatetime(record.getDatetime());
		}
		if (TextUtils.isEmpty(detail.getRemark())) {
			detail.setRemark(record.getRemark());
		}
		Intent intent = new Intent(activity, HjbAccountStreamDetailActivity.class);
		intent.putExtra("item", detail);
		activity.launch(intent);
	}
}
