/*
 * Request holder for a WAP payment, stored in TPayBean.unionPayWapReqVO. It carries account,
 * merchant and order identifiers, amount, currency, transaction type, subtype and time, front and
 * back URLs, encoding, version and signature fields. Every field is a String kept exactly as set,
 * and nothing here parses, validates or signs them.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * @Description:银联支付wap
 */
public class TUnionPayWapReqVO extends BaseBean {

	/**
	 * Account number and type are kept as text, with no masking or format check here.
	 */
	private String accNo;
	private String accType;
	private String accessType;
	/**
	 * The two URLs, backUrl and frontUrl, are held separately; neither is derived from the other.
	 */
	private String backUrl;
	private String bizType;
	/**
	 * certId, signMethod and signature are stored as given; changing any other field does not
	 * recompute signature.
	 */
	private String certId;
	private String channelType;
	/**
	 * Currency code as text; nothing ties it to txnAmt.
	 */
	private String currencyCode;
	/**
	 * Text only; this class applies no encoding to its own values.
	 */
	private String encoding;
	private String frontUrl;
	private String merId;
	private String orderId;
	private String signMethod;
	private String signature;
	/**
	 * Amount as a string, so arithmetic requires parsing first, and no format is enforced.
	 */
	private String txnAmt;
	/**
	 * txnType, txnSubType and bizType are independent strings; no combination of them is checked.
	 */
	private String txnSubType;
	/**
	 * Time as text; no format is checked.
	 */
	private String txnTime;
	private String txnType;
	private String version;

	public String getAccNo() {
		return accNo;
	}

	public String getAccType() {
		return accType;
	}

	public String getAccessType() {
		return accessType;
	}

	public String getBackUrl() {
		return backUrl;
	}

	public String getBizType() {
		return bizType;
	}

	public String getCertId() {
		return certId;
	}

	public String getChannelType() {
		return channelType;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getEncoding() {
		return encoding;
	}

	public String getFrontUrl() {
		return frontUrl;
	}

	public String getMerId() {
		return merId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getSignMethod() {
		return signMethod;
	}

	public String getSignature() {
		return signature;
	}

	public String getTxnAmt() {
		return txnAmt;
	}

	public String getTxnSubType() {
		return txnSubType;
	}

	public String getTxnTime() {
		return txnTime;
	}

	public String getTxnType() {
		return txnType;
	}

	public String getVersion() {
		return version;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public void setAccType(String accType) {
		this.accType = accType;
	}

	public void setAccessType(String accessType) {
		this.accessType = accessType;
	}

	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public void setCertId(String certId) {
		this.certId = certId;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public void setFrontUrl(String frontUrl) {
		this.frontUrl = frontUrl;
	}

	public void setMerId(String merId) {
		this.merId = merId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setSignMethod(String signMethod) {
		this.signMethod = signMethod;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setTxnAmt(String txnAmt) {
		this.txnAmt = txnAmt;
	}

	public void setTxnSubType(String txnSubType) {
		this.txnSubType = txnSubType;
	}

	public void setTxnTime(String txnTime) {
		this.txnTime = txnTime;
	}

	public void setTxnType(String txnType) {
		this.txnType = txnType;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
