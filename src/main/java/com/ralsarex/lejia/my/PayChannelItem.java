/*
 * Holds one payment channel's code, icon resource id, name and description. It is filled through
 * setters and read by PayChannelAdapter.
 */
package com.ralsarex.lejia.my;

/**
 * 支付渠道：代码、图标、名称、说明
 */
class PayChannelItem {

	private String code;
	/**
	 * Drawable resource id that is passed to setImageResource.
	 */
	private int icon;
	private String name;
	private String desc;

	PayChannelItem(PayWashCardOnLineFragment fragment) {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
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
}
