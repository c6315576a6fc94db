/*
 * Parses a JSON array of DrivingReportVOBean and stores it as the content of a new
 * DrivingReportBean.
 */
package com.ralsarex.lejia.heixiazi.dataparser.response;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.heixiazi.DrivingReportBean;
import com.ralsarex.lejia.bean.heixiazi.DrivingReportVOBean;

/**
 * 解析驾驶记录列表
 */
public class DriveRecordQueryParser extends ResponseParser<DrivingReportBean> {

	@Override
	public DrivingReportBean parseResDate(String resBody) {
		DrivingReportBean result = null;
		// TextUtils.isEmpty covers both a null and a zero-length body, and either one yields null.
		if (!TextUtils.isEmpty(resBody)) {
			result = new DrivingReportBean();
			result.setContent(JSON.parseArray(resBody, DrivingReportVOBean.class));
		}
		return result;
	}

}
