/*
 * Builds a menu entry by passing icon, label and listener to the inherited setters.
 */
package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.IconTextBean;
import com.ralsarex.lejia.bean.OnPerformListener;

public class MenuBean extends IconTextBean {

	private static final long serialVersionUID = 1L;

	/**
	 * As the sole constructor, this removes the default no-argument one.
	 */
	public MenuBean(int icon, int label, OnPerformListener listener) {
		setIcon(icon);
		setLabel(label);
		setListener(listener);
	}

}
