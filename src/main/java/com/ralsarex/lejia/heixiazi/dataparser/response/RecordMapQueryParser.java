/*
 * Parses a JSON array of CarTraceVOBean and stores it as the content of a new DrivingReportVOBean.
 * TextUtils.isEmpty makes both null and zero-length input return null.
 */
package com.ralsarex.lejia.heixiazi.dataparser.response;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.heixiazi.CarTraceVOBean;
import com.ralsarex.lejia.bean.heixiazi.DrivingReportVOBean;

/**
 * 解析轨迹点列表
 */
public class RecordMapQueryParser extends ResponseParser<DrivingReportVOBean> {

	@Override
	public DrivingReportVOBean parseResDate(String resBody) {
		DrivingReportVOBean result = null;
		if (!TextUtils.isEmpty(resBody)) {
			result = new DrivingReportVOBean();
			result.setContent(JSON.parseArray(resBody, CarTraceVOBean.class));
		}
		return result;
	}

}
