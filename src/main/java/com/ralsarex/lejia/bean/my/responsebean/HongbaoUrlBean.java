/*
 * Pairs an event id with the address to open for that event, both Strings that stay null until
 * their setters run.
 */
package com.ralsarex.lejia.bean.my.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 红包活动地址
 */
public class HongbaoUrlBean extends BaseBean {

	private String eventId;
	private String eventUrl;

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getEventUrl() {
		return eventUrl;
	}

	public void setEventUrl(String eventUrl) {
		this.eventUrl = eventUrl;
	}
}
