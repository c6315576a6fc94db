/*
 * Holds one transport fee rule: a defalut flag, province codes and names as single Strings, and
 * the snum, sprice, xnum and xprice ints.
 */
package com.ralsarex.huijia.bean;

public class TransportFeeVO  extends BaseBean{
	private boolean defalut ;
	/**
	 * All provinces share one String for codes and one for names; nothing here splits them or
	 * pairs them up.
	 */
	private String provinceCodes ;
	private String provinceNames ;
	/**
	 * These four ints only store values; no fee is computed from them in this class.
	 */
	private int snum ;
	private int sprice ;
	private int xnum ;
	private int xprice ;
	public boolean isDefalut() {
		return defalut;
	}
	public void setDefalut(boolean defalut) {
		this.defalut = defalut;
	}
	public int getSnum() {
		return snum;
	}
	public void setSnum(int snum) {
		this.snum = snum;
	}
	public int getSprice() {
		return sprice;
	}
	public void setSprice(int sprice) {
		this.sprice = sprice;
	}
	public int getXnum() {
		return xnum;
	}
	public void setXnum(int xnum) {
		this.xnum = xnum;
	}
	public int getXprice() {
		return xprice;
	}
	public void setXprice(int xprice) {
		this.xprice = xprice;
	}
	public  String getProvinceCodes() {
		return provinceCodes;
	}
	public void setProvinceCodes( String provinceCodes) {
		this.provinceCodes = provinceCodes;
	}
	public String getProvinceNames() {
		return provinceNames;
	}
	public void setProvinceNames(String provinceNames) {
		this.provinceNames = provinceNames;
	}

	
}
