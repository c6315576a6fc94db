/*
 * Pairs an icon and a label, both held as int resource ids, with an OnPerformListener for the
 * action tied to that item.
 */
package com.ralsarex.lejia.bean;

/**
 * 图标与文字
 */
public class IconTextBean extends BaseBean {

	/** 图标资源 */
	private int icon;
	/** 文字资源 */
	private int label;
	private OnPerformListener listener;

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public int getLabel() {
		return label;
	}

	public void setLabel(int label) {
		this.label = label;
	}

	public OnPerformListener getListener() {
		return listener;
	}

	public void setListener(OnPerformListener listener) {
		this.listener = listener;
	}
}
