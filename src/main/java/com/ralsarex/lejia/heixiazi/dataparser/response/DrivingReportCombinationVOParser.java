/*
 * Builds a DrivingReportCombinationVO from one JSON body. The whole object is mapped once, then
 * the two nested reports are read by key and set explicitly. Null or empty input yields null.
 */
package com.ralsarex.lejia.heixiazi.dataparser.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DailyDrivingReportVO;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DrivingReportCombinationVO;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DrivingReportVO;

/**
 * 解析驾驶报告和日驾驶报告的组合
 */
public class DrivingReportCombinationVOParser extends ResponseParser<DrivingReportCombinationVO> {

	/**
	 * The whole body is parsed first. Then the two nested objects are read by their names; either
	 * may be null.
	 */
	@Override
	public DrivingReportCombinationVO parseResDate(String resBody) {
		DrivingReportCombinationVO report = null;
		DrivingReportVO drivingReport = null;
		DailyDrivingReportVO dailyReport = null;

		if (resBody != null && !resBody.equals("")) {
			JSONObject body = JSON.parseObject(resBody);
			// Top-level fields are mapped first. The setters below run afterwards, so the nested
			// values read by key replace whatever the bean mapping put in those properties.
			report = body.toJavaObject(DrivingReportCombinationVO.class);
			// 按名字取出最近一次行程和当日汇总两个嵌套对象
			drivingReport = body.getObject("drivingReport", DrivingReportVO.class);
			report.setdReportVO(drivingReport);

			dailyReport = body.getObject("dailyDrivingReport", DailyDrivingReportVO.class);
			report.setDdReportVO(dailyReport);
		}

		return report;
	}

}
