/*
 * Describes one red packet for display and selection. It holds an id, the obtain type and
 * description, a packet type, effectTime and deadTime strings, a double amount, a remark, a usage
 * description, a catalog code and a checked flag.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;

public class RedPacketVO extends BaseBean {
	private String redPacketId;
	private String obtainType;
	private String packetType;
	private String obtainDesc;
	/**
	 * Both times are Strings, so no format is enforced and they sort as text.
	 */
	private String deadTime;
	private String effectTime;
	/**
	 * amount is a double, unlike the int amounts in DeductionResultVO, so moving a value between
	 * them needs an explicit cast.
	 */
	private double amount;
	private String remark;
	private String useDesc; // 使用描述
	private String catelogCode;// 商品品类
	/**
	 * checked defaults to false and changes only through setChecked. It is not derived from any
	 * other field.
	 */
	private boolean checked;


	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getDeadTime() {
		return deadTime;
	}

	public void setDeadTime(String deadTime) {
		this.deadTime = deadTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getEffectTime() {
		return effectTime;
	}

	public void setEffectTime(String effectTime) {
		this.effectTime = effectTime;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getRedPacketId() {
		return redPacketId;
	}

	public void setRedPacketId(String redPacketId) {
		this.redPacketId = redPacketId;
	}

	public String getObtainType() {
		return obtainType;
	}

	public void setObtainType(String obtainType) {
		this.obtainType = obtainType;
	}

	public String getObtainDesc() {
		return obtainDesc;
	}

	public void setObtainDesc(String obtainDesc) {
		this.obtainDesc = obtainDesc;
	}

	public String getPacketType() {
		return packetType;
	}

	public void setPacketType(String packetType) {
		this.packetType = packetType;
	}

	public String getUseDesc() {
		return useDesc;
	}

	public void setUseDesc(String useDesc) {
		this.useDesc = useDesc;
	}

	public String getCatelogCode() {
		return catelogCode;
	}

	public void setCatelogCode(String catelogCode) {
		this.catelogCode = catelogCode;
	}

}
