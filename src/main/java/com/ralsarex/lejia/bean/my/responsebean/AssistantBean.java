/*
 * Holds a buoy entry's id, class name, display flag and URL as strings. Equality and hashing both
 * depend only on buoyId, so two beans with the same buoyId count as one entry in sets and map
 * keys, whatever their other fields hold.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

public class AssistantBean extends BaseBean {

	private String buoyId;

	private String className;

	private String displayBuoyFlag;

	private String url;

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Comparing getClass() rather than using instanceof means a subclass instance is never
		// equal to an AssistantBean.
		if (o == null || getClass() != o.getClass())
			return false;

		AssistantBean aBean = (AssistantBean) o;

		// buoyId must be set on this bean before equals is called, since the comparison calls a
		// method on it.
		return buoyId.equals(aBean.buoyId);
	}

	public String getBuoyId() {
		return buoyId;
	}

	public String getClassName() {
		return className;
	}

	public String getDisplayBuoyFlag() {
		return displayBuoyFlag;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public int hashCode() {
		// Hashing on buoyId alone matches equals, so equal beans always produce the same hash
		// code.
		return buoyId.hashCode();
	}

	public void setBuoyId(String buoyId) {
		this.buoyId = buoyId;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setDisplayBuoyFlag(String displayBuoyFlag) {
		this.displayBuoyFlag = displayBuoyFlag;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
