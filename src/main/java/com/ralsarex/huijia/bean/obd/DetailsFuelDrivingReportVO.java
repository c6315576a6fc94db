/*
 * Holds the fuel-economy section of a driving report: one nested SpeedDetailsVO, harsh-driving
 * counts, idle time, total oil, an economy score and the car id. All values are kept as received,
 * the scalars as Strings, with no parsing or arithmetic.
 */
package com.ralsarex.huijia.bean.obd;

import com.ralsarex.huijia.bean.BaseBean;

/**
 * @describe 驾驶报告详细（燃油经济性报告）
 */
public class DetailsFuelDrivingReportVO extends BaseBean {
	/** 燃油经济性油耗分布 */
	private SpeedDetailsVO idleSDVO;
	/** 急加速次数 */
	private String sharpSpeedup;
	/** 急减速次数 */
	private String sharpSlow;
	/** 怠速时间 */
	private String idleTime;
	/** 总油耗 */
	private String totalOil;
	/** 每加仑英里数（MPG）评分 燃油经济性 */
	private String mpgscore;
	/**
	 * Identifies the car the report belongs to; kept as a String like the car ids in the other
	 * beans.
	 */
	private String carId;

	public String getMpgscore() {
		return mpgscore;
	}

	public void setMpgscore(String mpgscore) {
		this.mpgscore = mpgscore;
	}

	/**
	 * A single SpeedDetailsVO, not a list, so only one speed-range entry fits here; it is null
	 * until set.
	 */
	public SpeedDetailsVO getIdleSDVO() {
		return idleSDVO;
	}

	public void setIdleSDVO(SpeedDetailsVO idleSDVO) {
		this.idleSDVO = idleSDVO;
	}

	public String getTotalOil() {
		return totalOil;
	}

	public void setTotalOil(String totalOil) {
		this.totalOil = totalOil;
	}

	public String getIdleTime() {
		return idleTime;
	}

	public void setIdleTime(String idleTime) {
		this.idleTime = idleTime;
	}

	/**
	 * Counts are Strings here, unlike the int counts in DayTripVO, and are never parsed into
	 * numbers.
	 */
	public String getSharpSpeedup() {
		return sharpSpeedup;
	}

	public void setSharpSpeedup(String sharpSpeedup) {
		this.sharpSpeedup = sharpSpeedup;
	}

	public String getSharpSlow() {
		return sharpSlow;
	}

	public void setSharpSlow(String sharpSlow) {
		this.sharpSlow = sharpSlow;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}
}
