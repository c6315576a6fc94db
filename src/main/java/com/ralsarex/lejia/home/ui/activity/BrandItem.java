/*
 * A list item sorted alphabetically, used for cities or car brands, carrying a name, its sort
 * letter, a government code, an id and a brand letter.
 */
package com.ralsarex.lejia.home.ui.activity;

/**
 * 按字母排序的列表项（城市或车品牌）；首字母即排序字母
 */
public class BrandItem {

	private String name;
	/** 排序字母：A-Z 或 # */
	private String sortLetters;
	private String governmentCode;
	private String id;
	/**
	 * Kept separately from sortLetters; nothing here keeps the two in step.
	 */
	private String brandChar;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	/**
	 * Same value as getSortLetters; setInitial below writes the same field.
	 */
	public String getInitial() {
		return sortLetters;
	}

	public void setInitial(String initial) {
		this.sortLetters = initial;
	}

	public String getGovernmentCode() {
		return governmentCode;
	}

	public void setGovernmentCode(String governmentCode) {
		this.governmentCode = governmentCode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBrandChar() {
		return brandChar;
	}

	public void setBrandChar(String brandChar) {
		this.brandChar = brandChar;
	}
}
