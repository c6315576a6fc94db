/*
 * A key/value pair that may also hold a list of child pairs and a selection flag, so it can form
 * nested trees. equals and hashCode use key, value and containList but ignore isSelected, so beans
 * that differ only in selection are equal. Nested lists are compared by recursing into each
 * child's equals.
 */
package com.ralsarex.lejia.bean;

import java.util.ArrayList;

public class KeyValueBean extends BaseBean {

	private static final long serialVersionUID = 1L;
	// KEY和VALUE
	private String key;
	private String value;
	/**
	 * May be null. Under equals a null list and an empty list are unequal, and a null list adds 0
	 * to the hash.
	 */
	private ArrayList<KeyValueBean> containList;
	// LIST数据时，是否已选择
	private boolean isSelected;

	public KeyValueBean() {
	}

	public KeyValueBean(String key, String value) {
		super();
		this.key = key;
		this.value = value;
	}

	public KeyValueBean(String key, String value,
			ArrayList<KeyValueBean> containList) {
		super();
		this.key = key;
		this.value = value;
		this.containList = containList;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Uses getClass, so an instance of a subclass never equals a plain KeyValueBean.
		if (o == null || getClass() != o.getClass())
			return false;

		KeyValueBean that = (KeyValueBean) o;

		if (containList != null ? !containList.equals(that.containList)
				: that.containList != null)
			return false;
		if (key != null ? !key.equals(that.key) : that.key != null)
			return false;
		if (value != null ? !value.equals(that.value) : that.value != null)
			return false;

		return true;
	}

	public ArrayList<KeyValueBean> getContainList() {
		return containList;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		// Null fields add 0, so an all-null bean hashes to 0. With key "a" and the rest null, the
		// result goes 97, then 3007, then 93217.
		int result = key != null ? key.hashCode() : 0;
		result = 31 * result + (value != null ? value.hashCode() : 0);
		result = 31 * result
				+ (containList != null ? containList.hashCode() : 0);
		return result;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setContainList(ArrayList<KeyValueBean> containList) {
		this.containList = containList;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "KeyValueBean:[key=" + this.key + ",value:" + this.value
				+ ",containList:" + this.containList + "]";
	}

}
