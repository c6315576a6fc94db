/*
 * Wraps the list of DrivingReportVOBean entries for the daily driving report under content; the
 * list is stored as given and is null until set.
 */
package com.ralsarex.lejia.bean.heixiazi;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 行车日报
 * @ClassName: DrivingReportBean
 */
public class DrivingReportBean extends BaseBean {
	
	private static final long serialVersionUID = 1L;
	private List<DrivingReportVOBean> content;
	public List<DrivingReportVOBean> getContent() {
		return content;
	}
	public void setContent(List<DrivingReportVOBean> content) {
		this.content = content;
	}
	

}
