/*
 * Pairs one OilCard with a possess string and returns both unchanged through getters and setters,
 * with no checks of its own.
 */
package com.ralsarex.lejia.bean.oil.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class MyOilCard extends BaseBean{
	
	private OilCard oilCardVO;
	private String possess;
	public OilCard getOilCardVO() {
		return oilCardVO;
	}
	public String getPossess() {
		return possess;
	}
	public void setOilCardVO(OilCard oilCardVO) {
		this.oilCardVO = oilCardVO;
	}
	public void setPossess(String possess) {
		this.possess = possess;
	}
	@Override
	public String toString() {
		// A null oilCardVO prints as null here; otherwise the card's own toString fills that part
		// of the text.
		return "MyOilCard [possess=" + possess + ", oilCardVO=" + oilCardVO
				+ "]";
	}
	
}
