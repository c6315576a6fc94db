/*
 * Holds one car's report summary (a numeric id, the plate number, an inspection score and the
 * latest service time) behind plain accessors.
 */
package com.ralsarex.huijia.bean;

public class CarReportBean extends BaseBean {

	private long id;//id
	private String licensePlateNumber;//车牌号
	/**
	 * An int, so it reads 0 when never set; no range is enforced here.
	 */
	private int inspectionScore;//车检评分
    private String serviceTime;//最近服务

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getInspectionScore() {
		return inspectionScore;
	}

	public void setInspectionScore(int inspectionScore) {
		this.inspectionScore = inspectionScore;
	}

	public String getLicensePlateNumber() {
		return licensePlateNumber;
	}

	public void setLicensePlateNumber(String licensePlateNumber) {
		this.licensePlateNumber = licensePlateNumber;
	}


	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}
}
