/*
 * Maps a JSON body to one DailyDrivingReportVO with fastjson. Null or empty input returns null.
 */
package com.ralsarex.lejia.heixiazi.dataparser.response;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DailyDrivingReportVO;

/**
 * 解析日驾驶报告
 */
public class DailyDrivingReportParser extends ResponseParser<DailyDrivingReportVO> {

	@Override
	public DailyDrivingReportVO parseResDate(String resBody) {
		DailyDrivingReportVO dailyReport = null;
		if (resBody != null && !resBody.equals("")) {
			dailyReport = JSON.parseObject(resBody, DailyDrivingReportVO.class);
		}

		return dailyReport;
	}

}
