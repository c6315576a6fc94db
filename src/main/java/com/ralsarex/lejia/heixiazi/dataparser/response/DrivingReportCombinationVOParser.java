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
		DrivingReportVO drivingReport = null;
		DailyDrivingReportVO dailyReport = null;

		if (resBody != null && !resBody.equals("")) {
			report = JSON.parseObject(resBody, DrivingReportCombinationVO.class);
			// 跳过最外层的"{"，依次取出第一个和第二个嵌套对象
			String start = "{";
			int offset = resBody.indexOf(start);
			String restBody = resBody.substring(offset + 1, resBody.length());

			offset = restBody.indexOf(start);
			String end = "}";
			int index = restBody.indexOf(end);
			String drivingReportString = restBody.substring(offset, index + 1);

			LogUtil.e("+++", "dailyDrivingReportString=" + drivingReportString);

			drivingReport = JSON.parseObject(drivingReportString,
					DrivingReportVO.class);
			report.setdReportVO(drivingReport);
			LogUtil.e("+++", "resBody=" + restBody);

			restBody = restBody.substring(index + 1, restBody.length());

			LogUtil.e("+++", "dailyDrivingReportString=" + restBody);

			// If a brace is missing, indexOf returns -1 and substring throws.
			offset = restBody.indexOf(start);
			index = restBody.indexOf(end);
			String dailyReportString = restBody.substring(offset, index + 1);
			LogUtil.e("+++", "lastreport3=" + dailyReportString);

			dailyReport = JSON.parseObject(dailyReportString, DailyDrivingReportVO.class);
			report.setDdReportVO(dailyReport);
		}

		return report;
	}

}
