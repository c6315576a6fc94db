package com.ralsarex.lejia.heixiazi.dataparser.response;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.log.LogUtil;
import com.ralsarex.framework.net.fgview.ResponseParser;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DailyDrivingReportVO;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DrivingReportCombinationVO;
import com.ralsarex.lejia.bean.heixiazi.responsebean.DrivingReportVO;

/**
 * 解析驾驶报告和日驾驶报告的组合
 */
public class DrivingReportCombinationVOParser extends ResponseParser<DrivingReportCombinationVO> {

	/**
	 * The whole body is parsed first. Then the two nested objects are cut out by brace position
	 * and parsed again.
	 */
	@Override
	public DrivingReportCombinationVO parseResDate(String resBody) {
		DrivingReportCombinationVO report = null;
		DrivingReportVO reportVO1 = null;
		DailyDrivingReportVO reportVO2 = null;

		if (resBody != null && !resBody.equals("")) {
			report = JSON.parseObject(resBody, DrivingReportCombinationVO.class);
			// 跳过最外层的"{"，依次取出第一个和第二个嵌套对象
			String start = "{";
			int offset = resBody.indexOf(start);
			String resBody1 = resBody.substring(offset + 1, resBody.length());

			offset = resBody1.indexOf(start);
			String endStr1 = "}";
			int index = resBody1.indexOf(endStr1);
			String dailyReportString1 = resBody1.substring(offset, index + 1);

			LogUtil.e("+++", "dailyDrivingReportString=" + dailyReportString1);

			reportVO1 = JSON.parseObject(dailyReportString1,
					DrivingReportVO.class);
			report.setdReportVO(reportVO1);
			LogUtil.e("+++", "resBody=" + resBody1);

			resBody1 = resBody1.substring(index + 1, resBody1.length());

			LogUtil.e("+++", "dailyDrivingReportString=" + resBody1);

			// If a brace is missing, indexOf returns -1 and substring throws.
			offset = resBody1.indexOf(start);
			index = resBody1.indexOf(endStr1);
			String lastreport1 = resBody1.substring(offset, index + 1);
			LogUtil.e("+++", "lastreport3=" + lastreport1);

			reportVO2 = JSON.parseObject(lastreport1, DailyDrivingReportVO.class);
			report.setDdReportVO(reportVO2);
		}

		return report;
	}

}
