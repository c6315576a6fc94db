/*
 * Summarises one vehicle check: how many checks were run, the normal and abnormal counts, a health
 * score, a status code, and the detailed data in a nested CheckDatasVO. The ints default to 0, and
 * the String and nested object default to null.
 */
package com.ralsarex.huijia.bean.carcheck;

import com.ralsarex.huijia.bean.BaseBean;

public class CarCheckVO extends BaseBean {
	/**
	 * The check count is a String while the other counts are ints, so it needs parsing before any
	 * arithmetic.
	 */
	private String beatNum;            //体检次数
	private int normalNum;               //正常(健康指数)
	private int unusualNum;              //异常
	private CheckDatasVO checkDatasVO;   //体检内容
	private int grade;                   //健康分数
	/**
	 * status is a bare int with no values defined here, and it reads 0 when never set.
	 */
	private int status;
	
	public String getBeatNum() {
		return beatNum;
	}
	public void setBeatNum(String beatNum) {
		this.beatNum = beatNum;
	}
	public int getNormalNum() {
		return normalNum;
	}
	public void setNormalNum(int normalNum) {
		this.normalNum = normalNum;
	}
	public int getUnusualNum() {
		return unusualNum;
	}
	public void setUnusualNum(int unusualNum) {
		this.unusualNum = unusualNum;
	}
	public CheckDatasVO getCheckDatasVO() {
		return checkDatasVO;
	}
	public void setCheckDatasVO(CheckDatasVO checkDatasVO) {
		this.checkDatasVO = checkDatasVO;
	}
	public int getGrade() {
		return grade;
	}
	public void setGrade(int grade) {
		this.grade = grade;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	
	
}
