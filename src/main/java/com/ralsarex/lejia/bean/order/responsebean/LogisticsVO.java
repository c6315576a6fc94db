/*
 * Holds one logistics tracking response as plain fields, each with a getter and setter that do no
 * checking and derive nothing. The tracking entries sit in the data list, and the other fields are
 * single values kept beside it.
 */
package com.ralsarex.lejia.bean.order.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.ArrayList;

/**
 * 物流信息
 * 
 *
 */


public class LogisticsVO extends BaseBean{

	private final static  String TAG = "物流信息";
	/**
	 * The int fields cache, message, status and update are 0 until their setters run, so a 0 looks
	 * the same as a value that was never set.
	 */
	private int cache;
    /**
     * Stays null until setData is called, so callers must check for null before iterating it.
     */
    private ArrayList<LogicsticsDataVO> data;
    private String errCode;	
    private String expSpellName;
    private String expTextName;
    private String html;
    private String mailNo;
    private int message;
    private String ord;
    private int status;
    private String tel;
    private int update;
	public int getCache() {
		return cache;
	}
	/**
	 * Returns the stored list itself, not a copy, so a caller's changes to it change this object.
	 */
	public ArrayList<LogicsticsDataVO> getData() {
		return data;
	}
	public String getErrCode() {
		return errCode;
	}
	public String getExpSpellName() {
		return expSpellName;
	}
	public String getExpTextName() {
		return expTextName;
	}
	public String getHtml() {
		return html;
	}
	public String getMailNo() {
		return mailNo;
	}
	public int getMessage() {
		return message;
	}
	public String getOrd() {
		return ord;
	}
	public int getStatus() {
		return status;
	}
	public String getTel() {
		return tel;
	}
	public int getUpdate() {
		return update;
	}
	public void setCache(int cache) {
		this.cache = cache;
	}
	/**
	 * Keeps the given reference as is, so later changes to the caller's list show through getData.
	 */
	public void setData(ArrayList<LogicsticsDataVO> data) {
		this.data = data;
	}
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
	public void setExpSpellName(String expSpellName) {
		this.expSpellName = expSpellName;
	}
	public void setExpTextName(String expTextName) {
		this.expTextName = expTextName;
	}
	public void setHtml(String html) {
		this.html = html;
	}
	public void setMailNo(String mailNo) {
		this.mailNo = mailNo;
	}
	public void setMessage(int message) {
		this.message = message;
	}
	public void setOrd(String ord) {
		this.ord = ord;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setUpdate(int update) {
		this.update = update;
	}
}
