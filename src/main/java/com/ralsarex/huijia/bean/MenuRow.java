/*
 * Holds one row of MenuCell objects in a single array.
 */
package com.ralsarex.huijia.bean;

public class MenuRow extends BaseBean {
	
	private MenuCell[] cells;

	public MenuCell[] getCells() {
		return cells;
	}

	public void setCells(MenuCell[] cells) {
		this.cells = cells;
	}

}
