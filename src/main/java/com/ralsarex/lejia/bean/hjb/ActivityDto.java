/*
 * Holds one activity entry as a plain data holder: an activity link URL, a picture URL and an id,
 * each set and read back unchanged through its accessors.
 */
package com.ralsarex.lejia.bean.hjb;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 活动
 */
public class ActivityDto extends BaseBean {
	private static final String TAG = ActivityDto.class.getSimpleName();

	private String activityUrl;

	private String activityPictureUrl;
	/**
	 * 活动id
	 */
	private String id;

	public String getActivityPictureUrl() {
		return activityPictureUrl;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	/**
	 * 活动id
	 * 
	 * @return
	 */
	public String getId() {
		return id;
	}

	public void setActivityPictureUrl(String activityPictureUrl) {
		this.activityPictureUrl = activityPictureUrl;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	/**
	 * 活动id
	 * 
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The text lists both URLs but leaves id out, so two entries that share the same URLs print
	 * identically.
	 */
	@Override
	public String toString() {
		return "ActivityDto [activityUrl=" + activityUrl
				+ ", activityPictureUrl=" + activityPictureUrl + "]";
	}

}
