/*
 * Plain getter and setter record for one assistance entry: company name and picture, type, item
 * name, a phone number with its description, and an integer id. AssistanceCategory uses this same
 * type both as a category header and as each item under it, so which fields are filled can depend
 * on that role. Every String field starts as null until set.
 */
package com.ralsarex.huijia.bean;

/**
 * 配置信息
 *
 */
public class CrmRoadsideAssistanceVO extends BaseBean {
	
	private String companyName;    		//企业名称
	private String assistanceType;       //救援类型
	private String itemName;
	private String companyPic;
	private String mobileDesc;
	private String mobile;
	/**
	 * The int id defaults to 0, so a record whose id was never set cannot be told apart from one
	 * whose id is really 0.
	 */
	private int id;
	
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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
	public String getCompanyPic() {
		return companyPic;
	}
	public void setCompanyPic(String companyPic) {
		this.companyPic = companyPic;
	}
	public String getMobileDesc() {
		return mobileDesc;
	}
	public void setMobileDesc(String mobileDesc) {
		this.mobileDesc = mobileDesc;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
}
