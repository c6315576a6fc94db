/*
 * Carries one member card's number, a member number, the holder's nickname, a tag, an identity
 * name and three dates, all as plain Strings that are not parsed or checked.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 会员卡
 */
public class CardMemberCardVO extends BaseBean {

	private String cardNo;
	private String memberNo;
	private String nickName;
	/**
	 * Kept as text, with no fixed set of values enforced here.
	 */
	private String autoTag;
	private String userIdentityName;
	/**
	 * All three dates are raw text, so comparing or ordering them needs parsing by the caller;
	 * nothing here checks that beginDate precedes endDate.
	 */
	private String beginDate;
	private String endDate;
	private String cashBackDate;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getMemberNo() {
		return memberNo;
	}

	public void setMemberNo(String memberNo) {
		this.memberNo = memberNo;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAutoTag() {
		return autoTag;
	}

	public void setAutoTag(String autoTag) {
		this.autoTag = autoTag;
	}

	public String getUserIdentityName() {
		return userIdentityName;
	}

	public void setUserIdentityName(String userIdentityName) {
		this.userIdentityName = userIdentityName;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getCashBackDate() {
		return cashBackDate;
	}

	public void setCashBackDate(String cashBackDate) {
		this.cashBackDate = cashBackDate;
	}
}
