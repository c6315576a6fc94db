/*
 * Carries a list of assistance records, with a type string and an item name stored beside it; all
 * three start as null.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

/**
 * 配置信息
 *
 */
public class CrmRoadsideAssistanceVOPage extends BaseBean {
	
	/**
	 * The setter keeps the caller's ArrayList itself without copying it, so later changes the
	 * caller makes to that list show through the getter.
	 */
	private ArrayList<CrmRoadsideAssistanceVO> crmRoadsideAssistanceVOs;
	private String assistanceType;       //类型
	private String itemName;
	
	public ArrayList<CrmRoadsideAssistanceVO> getCrmRoadsideAssistanceVOs() {
		return crmRoadsideAssistanceVOs;
	}
	public void setCrmRoadsideAssistanceVOs(ArrayList<CrmRoadsideAssistanceVO> crmRoadsideAssistanceVOs) {
		this.crmRoadsideAssistanceVOs = crmRoadsideAssistanceVOs;
	}
	public String getAssistanceType() {
		return assistanceType;
	}
	public void setAssistanceType(String assistanceType) {
		this.assistanceType = assistanceType;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
}
