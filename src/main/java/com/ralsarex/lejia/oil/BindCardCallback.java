/*
 * Success listener for binding an oil card that also carries the request's form data.
 * OilCardApi.bindCard reads getParams for the POST parameters and reads context to build the
 * executor. On success it shows a toast, sets RESULT_OK on the bind page and finishes it, so the
 * page that started it receives the result.
 */
package com.ralsarex.lejia.oil;

import android.content.Context;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestListener;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.HashMap;

/**
 * 加油卡绑定成功：提示后关闭绑卡页，结果交回选择页
 */
class BindCardCallback implements RequestListener<String> {

	/**
	 * This field is package-visible so that OilCardApi can hand it to the RequestExecutor.
	 */
	final Context context;
	private final BindOilCardActivity activity;
	private final String oilCardNum;
	private final String idNum;
	private final String name;

	BindCardCallback(Context context, BindOilCardActivity activity, String oilCardNum, String idNum, String name) {
		this.context = context;
		this.activity = activity;
		this.oilCardNum = oilCardNum;
		this.idNum = idNum;
		this.name = name;
	}

	/** 卡号、证件号、持卡人（企业）名称与持卡人类型 */
	HashMap<String, String> getParams() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("oilCardNum", oilCardNum);
		params.put("idNumber", idNum);
		params.put("name", name);
		// The type is read from the activity when getParams runs, not when the callback is built,
		// so a holder type changed before submitting is still picked up.
		params.put("type", String.valueOf(activity.type));
		return params;
	}

	@Override
	public void onSuccess(Request<String> request, Response<String> response) {
		CommonUtils.showToast(activity, "加油卡绑定成功");
		activity.setResult(BindOilCardActivity.RESULT_OK);
		activity.finish();
	}
}
