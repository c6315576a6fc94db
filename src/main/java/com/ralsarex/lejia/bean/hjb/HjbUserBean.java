/*
 * Holds a user's profile and account settings as strings with plain getters and setters; every
 * flag and limit is kept as text, so callers parse or compare it themselves, and nothing here
 * validates or derives any value.
 */
package com.ralsarex.lejia.bean.hjb;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 理财用户
 * 
 */
public class HjbUserBean extends BaseBean {
	private static final String TAG = HjbUserBean.class.getSimpleName();
	// 默认绑定银行卡ID
	private String defaultBankCardId;
	// 电子账户ID
	private String eAcctId;
	// EMAIL
	private String email;
	// email认证标志
	private String emailTag;
	// 身份证
	private String idCard;
	// 是否冻结
	private String locked;
	// 手机号
	private String mobile;
	// 手机认证标志
	private String mobileTag;
	// 用户姓名
	private String name;
	// 转出限额
	private String outLimit;
	// 是否已设置支付密码
	private String payPasswordFlag;
	// 次数限制
	private String timesLimit;
	// 用户ID
	private String userId;

	public String getDefaultBankCardId() {
		return defaultBankCardId;
	}

	/**
	 * The accessor spells the property EAcctId while the field is eAcctId; under JavaBeans naming
	 * getEAcctId maps to the property EAcctId, so tools that bind by accessors and tools that bind
	 * by fields see different names, and renaming either side can break the mapping.
	 */
	public String getEAcctId() {
		return eAcctId;
	}

	public String getEmail() {
		return email;
	}

	public String getEmailTag() {
		return emailTag;
	}

	public String getIdCard() {
		return idCard;
	}

	public String getLocked() {
		return locked;
	}

	public String getMobile() {
		return mobile;
	}

	public String getMobileTag() {
		return mobileTag;
	}

	public String getName() {
		return name;
	}

	/**
	 * Limit values are held as strings; a caller that needs a number must parse them and handle
	 * text that is not numeric.
	 */
	public String getOutLimit() {
		return outLimit;
	}

	/**
	 * This flag is a String, and no value of it is interpreted in this class.
	 */
	public String getPayPasswordFlag() {
		return payPasswordFlag;
	}

	public String getTimesLimit() {
		return timesLimit;
	}

	public String getUserId() {
		return userId;
	}

	public void setDefaultBankCardId(String defaultBankCardId) {
		this.defaultBankCardId = defaultBankCardId;
	}

	public void setEAcctId(String eAcctId) {
		this.eAcctId = eAcctId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmailTag(String emailTag) {
		this.emailTag = emailTag;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setLocked(String locked) {
		this.locked = locked;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMobileTag(String mobileTag) {
		this.mobileTag = mobileTag;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOutLimit(String outLimit) {
		this.outLimit = outLimit;
	}

	public void setPayPasswordFlag(String payPasswordFlag) {
		this.payPasswordFlag = payPasswordFlag;
	}

	public void setTimesLimit(String timesLimit) {
		this.timesLimit = timesLimit;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
