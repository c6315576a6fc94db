/*
 * Pairs an OilCardVO with an int possess value; both are stored and returned exactly as given.
 */
package com.ralsarex.huijia.bean;

public class MyOilCardVO  extends BaseBean{
	/**
	 * Reads 0 until set.
	 */
	private int possess;
	private OilCardVO oilCardVO;
	public int getPossess() {
		return possess;
	}
	public void setPossess(int possess) {
		this.possess = possess;
	}
	public OilCardVO getOilCardVO() {
		return oilCardVO;
	}
	public void setOilCardVO(OilCardVO oilCardVO) {
		this.oilCardVO = oilCardVO;
	}
}
