/*
 * Holds one member card or voucher: identifiers, card and package names, member and provider
 * details, validity dates, a plate tag, identity codes, a repair voucher code, a cashback date, an
 * oil card type and a rescue discount. All values except valid are Strings stored without parsing.
 * The class computes nothing, so an endDate in the past does not change valid or type.
 */
package com.ralsarex.huijia.bean;

public class MemberCardVO extends BaseBean {

    /**
     * cardNo and code are separate identifiers, and the class does not derive one from the other.
     */
    private String cardNo;//年卡ID
    private String cardName;// 卡名称
    private String setName;// 卡套餐名称
    private String code;//卡券编码
    private String memberNo;// 会员编码
    /**
     * Dates are plain Strings, and no format is enforced in this class.
     */
    private String endDate;// 到期时间
    private String beginDate;// 开始时间
    private String nickName;// 会员昵称
    private String providerName;// 服务商名称
    private String providerId;//服务商ID
    private String autoTag;//车辆号牌
    /**
     * A String code rather than an int, so comparisons must use the same text values "0" and "1";
     * a null value from an unset field matches neither.
     */
    private String cardType;//0：会员卡主卡 1：会员卡子卡
    private String userIdentityCode;//用户身份编码
    private String userIdentityName;//用户身份名称
    private String cardVoucher;//快修电子凭证码
    private String cashBackDate;//返现时间
    /**
     * oilCardTypeCode and oilCardTypeName are set independently, so nothing keeps the name
     * matching the code.
     */
    private String oilCardTypeCode;//中石化易加油卡类型
    private String oilCardTypeName;//中石化油卡名称
    /**
     * Kept as a String, so whoever uses the discount must parse it; nothing here checks its
     * format.
     */
    private String rescueDiscount;//救援折扣
    /**
     * Stored independently of valid; nothing in the class keeps this code and the valid flag in
     * agreement.
     */
    private String type;//类型      0有效卡券      1已过期卡券
    /**
     * A primitive boolean, so a card whose flag was never set reads false, that is, invalid.
     */
    private boolean valid;////是否有效   true 有效     false 无效



    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getAutoTag() {
        return autoTag;
    }

    public void setAutoTag(String autoTag) {
        this.autoTag = autoTag;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

    public String getUserIdentityCode() {
        return userIdentityCode;
    }

    public void setUserIdentityCode(String userIdentityCode) {
        this.userIdentityCode = userIdentityCode;
    }

    public String getUserIdentityName() {
        return userIdentityName;
    }

    public void setUserIdentityName(String userIdentityName) {
        this.userIdentityName = userIdentityName;
    }

    public String getCardVoucher() {
        return cardVoucher;
    }

    public void setCardVoucher(String cardVoucher) {
        this.cardVoucher = cardVoucher;
    }

    public String getCashBackDate() {
        return cashBackDate;
    }

    public void setCashBackDate(String cashBackDate) {
        this.cashBackDate = cashBackDate;
    }

    public String getOilCardTypeCode() {
        return oilCardTypeCode;
    }

    public void setOilCardTypeCode(String oilCardTypeCode) {
        this.oilCardTypeCode = oilCardTypeCode;
    }

    public String getOilCardTypeName() {
        return oilCardTypeName;
    }

    public void setOilCardTypeName(String oilCardTypeName) {
        this.oilCardTypeName = oilCardTypeName;
    }

    public String getRescueDiscount() {
        return rescueDiscount;
    }

    public void setRescueDiscount(String rescueDiscount) {
        this.rescueDiscount = rescueDiscount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
