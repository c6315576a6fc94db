/*
 * Carries the data returned for an authentication (鉴权) request as plain String fields, each with a
 * getter and setter that copy the value straight through, so any field never set stays null. The
 * order date, amount and signature are all kept as text exactly as given, and nothing here parses,
 * checks or verifies them. Unlike the request object, this class does not implement Serializable.
 */
package com.ralsarex.lejia.bean.pay;

/**
 * 鉴权返回数据
 */
public class AuthBusinessResponseVo {
	
	private String oid_partner ;
	
	private String busi_partner ;
	
	private String no_order ;
	
	private String no_agree ;
	
	/**
	 * Kept as a String with no format enforced, so whatever date text is set comes back unchanged
	 * from getDt_order.
	 */
	private String dt_order ;
	
	/**
	 * The amount is text, not a number, so callers must convert it themselves before doing
	 * arithmetic, and a malformed value is only caught there.
	 */
	private String money_order ;
	
	private String name_goods ;
	
	private String info_order ;
	
	private String notify_url ;
	
	/**
	 * Stored as text like the other fields; nothing in this class interprets it as a duration or
	 * limit.
	 */
	private String valid_order ;
	
	private String user_id ;
	
	private String id_type ;
	
	private String id_no ;
	
	private String acct_name ;
	
	private String flag_modify ;
	
	private String card_no ;
	
	private String sign_type ;
	
	/**
	 * The signature is held as received alongside sign_type; this class only stores it and
	 * performs no verification.
	 */
	private String sign ;
	
	private String force_bank ;
	
	private String risk_item ;
	
	/**
	 * The accessors copy this spelling exactly (getShareing_data, setShareing_data), so code that
	 * looks the value up by name must use the same spelling.
	 */
	private String shareing_data ;

	public String getAcct_name() {
		return acct_name;
	}

	public String getBusi_partner() {
		return busi_partner;
	}

	public String getCard_no() {
		return card_no;
	}

	public String getDt_order() {
		return dt_order;
	}

	public String getFlag_modify() {
		return flag_modify;
	}

	public String getForce_bank() {
		return force_bank;
	}

	public String getId_no() {
		return id_no;
	}

	public String getId_type() {
		return id_type;
	}

	public String getInfo_order() {
		return info_order;
	}

	public String getMoney_order() {
		return money_order;
	}

	public String getName_goods() {
		return name_goods;
	}

	public String getNo_agree() {
		return no_agree;
	}

	public String getNo_order() {
		return no_order;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public String getOid_partner() {
		return oid_partner;
	}

	public String getRisk_item() {
		return risk_item;
	}

	public String getShareing_data() {
		return shareing_data;
	}

	public String getSign() {
		return sign;
	}

	public String getSign_type() {
		return sign_type;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getValid_order() {
		return valid_order;
	}

	public void setAcct_name(String acct_name) {
		this.acct_name = acct_name;
	}

	public void setBusi_partner(String busi_partner) {
		this.busi_partner = busi_partner;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public void setDt_order(String dt_order) {
		this.dt_order = dt_order;
	}

	public void setFlag_modify(String flag_modify) {
		this.flag_modify = flag_modify;
	}

	public void setForce_bank(String force_bank) {
		this.force_bank = force_bank;
	}

	public void setId_no(String id_no) {
		this.id_no = id_no;
	}

	public void setId_type(String id_type) {
		this.id_type = id_type;
	}

	public void setInfo_order(String info_order) {
		this.info_order = info_order;
	}

	public void setMoney_order(String money_order) {
		this.money_order = money_order;
	}

	public void setName_goods(String name_goods) {
		this.name_goods = name_goods;
	}

	public void setNo_agree(String no_agree) {
		this.no_agree = no_agree;
	}

	public void setNo_order(String no_order) {
		this.no_order = no_order;
	}

	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}

	public void setOid_partner(String oid_partner) {
		this.oid_partner = oid_partner;
	}

	public void setRisk_item(String risk_item) {
		this.risk_item = risk_item;
	}

	public void setShareing_data(String shareing_data) {
		this.shareing_data = shareing_data;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setSign_type(String sign_type) {
		this.sign_type = sign_type;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setValid_order(String valid_order) {
		this.valid_order = valid_order;
	}

	
}
