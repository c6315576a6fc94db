/*
 * Plain holder for one payment channel shown by PayChannelAdapter; getPayCode, setPayCode and
 * setDescription are aliases that read and write the same code and desc fields.
 */
package com.ralsarex.lejia.pay;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 一种支付方式：代码、图标、名称、说明，以及本单能否使用
 */
public class PayChannelItem {

	private String code;
	private Drawable icon;
	private String name;
	private String desc;
	/**
	 * Channels start enabled until setEnabled(false) is called.
	 */
	private boolean enabled = true;

	/**
	 * @param context 列出支付方式的页面（名称与图标由它的资源给出后再 set 进来）
	 */
	public PayChannelItem(Context context) {
	}

	/** 支付方式代码：1 支付宝，2 微信，3 银行卡 */
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPayCode() {
		return getCode();
	}

	/**
	 * Writes the same field as setCode, so whichever is called last wins.
	 */
	public void setPayCode(String payCode) {
		setCode(payCode);
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Alias of setDesc, so the last call of either wins.
	 */
	public void setDescription(String description) {
		setDesc(description);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
