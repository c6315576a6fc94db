/*
 * Pairs a DailyDrivingReportVO with a DrivingReportVO for one carId. The accessors use the short
 * names DdReportVO and dReportVO for the dailyDrivingReport and drivingReport fields.
 */
package com.ralsarex.lejia.bean.heixiazi.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 汇总行车日报（每日）
 * @ClassName: DrivingReportCombinationVO
 */
public class DrivingReportCombinationVO extends BaseBean {
	public String getCarId() {
		return carId;
	}
	public DailyDrivingReportVO getDdReportVO() {
		return dailyDrivingReport;
	}
	public DrivingReportVO getdReportVO() {
		return drivingReport;
	}
	public void setCarId(String carId) {
		this.carId = carId;
	}
	public void setDdReportVO(DailyDrivingReportVO dailyDrivingReport) {
		this.dailyDrivingReport = dailyDrivingReport;
	}
	public void setdReportVO(DrivingReportVO drivingReport) {
		this.drivingReport = drivingReport;
	}
	@Override
	public String toString() {
		// Only when both reports are set does it print all three parts. Otherwise it returns just
		// carId, which may be null, so toString can then return null.
		if(dailyDrivingReport!=null&&drivingReport!=null)
			return "DrivingReportCombinationVO [CarId=" + carId
				+ ", ddReportVO=" + dailyDrivingReport.toString() + ", dReportVO="
				+ drivingReport.toString() + "]";
		else
			return carId;
	}
	private String carId;
	private DailyDrivingReportVO dailyDrivingReport;
	private DrivingReportVO drivingReport;
}
