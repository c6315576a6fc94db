/*
 * Groups the fault entries for one system under that system's name, along with a normal/abnormal
 * marker.
 */
package com.ralsarex.huijia.bean.carcheck;

import com.ralsarex.huijia.bean.BaseBean;

import java.util.ArrayList;

public class FaultsVO extends BaseBean{
	private String system;
	private ArrayList<SysFaultsVO> sysFaults;
	private boolean isNormalTag;
	
	public String getSystem() {
	
	    return system;
	}

	public void setSystem(String system) {
	
	    this.system = system;
	}

	public ArrayList<SysFaultsVO> getSysFaults() {
	
	    return sysFaults;
	}

	public void setSysFaults(ArrayList<SysFaultsVO> sysFaults) {
	
	    this.sysFaults = sysFaults;
	}

	/**
	 * Because the boolean getter is isNormalTag and the setter is setNormalTag, JavaBeans
	 * introspection sees a property named normalTag; it is false until set.
	 */
	public boolean isNormalTag() {
	
	    return isNormalTag;
	}

	public void setNormalTag(boolean isNormalTag) {
	
	    this.isNormalTag = isNormalTag;
	}
	
}
