/*
 * Holds a key and value pair with an optional extra value, a selected flag, and a nested list of
 * child pairs, so pairs can form a tree. Equality and hashing use only key, value and containList.
 * Two pairs that differ just in extraValue or isSelected are therefore equal and hash the same.
 */
package com.ralsarex.huijia.bean;

import java.util.ArrayList;

public class KeyValueBean extends BaseBean {
	@Override
	public String toString() {
		// Prints key, value and the child list, which calls toString on each child in turn;
		// extraValue and isSelected are left out.
		return "KeyValueBean:"+"[key="+key+",value:"+value+",containList:"+containList+"]";
	}

	private static final long serialVersionUID = 1L;
	private String key;
	private String value;
	private String extraValue;
	private boolean isSelected;

	public KeyValueBean() {

	}

	public KeyValueBean(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public KeyValueBean(String key, String value,
			ArrayList<KeyValueBean> containList) {
		this.key = key;
		this.value = value;
		this.containList = containList;
	}

	private ArrayList<KeyValueBean> containList;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public ArrayList<KeyValueBean> getContainList() {
		return containList;
	}

	public void setContainList(ArrayList<KeyValueBean> containList) {
		this.containList = containList;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getExtraValue() {
		return extraValue;
	}

	public void setExtraValue(String extraValue) {
		this.extraValue = extraValue;
	}

	@Override
	public boolean equals(Object o) {// 判断这个类的实例是否相同 如果属性都相同，就说明是相同实例
		if (this == o)
			return true;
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

	@Override
	public int hashCode() {
		// Combines the same three fields that equals compares, using the 31 multiplier and 0 for
		// null, so equal pairs get equal hashes. For example, with key, value and containList all
		// null: 0, then 31*0+0=0, then 0.
		int result = key != null ? key.hashCode() : 0;
		result = 31 * result + (value != null ? value.hashCode() : 0);
		result = 31 * result + (containList != null ? containList.hashCode() : 0);
		return result;
	}
}
