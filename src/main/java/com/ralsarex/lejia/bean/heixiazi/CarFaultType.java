/*
 * Carries a list of CarFaultTypeVO entries under content; the list is held as given and stays null
 * until set.
 */
package com.ralsarex.lejia.bean.heixiazi;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
   *查车界面故障类型
 *
 */
public class CarFaultType extends BaseBean {
	
		private List<CarFaultTypeVO> content;

		public List<CarFaultTypeVO> getContent() {
			return content;
		}

		public void setContent(List<CarFaultTypeVO> content) {
			this.content = content;
		}

		
		
}
