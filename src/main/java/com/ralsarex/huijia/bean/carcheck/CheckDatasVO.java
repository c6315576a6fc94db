/*
 * Detailed check result: two size strings, a version, a mode, a list of data entries and a list of
 * fault groups. Each FaultsVO in faults groups its SysFaultsVO entries under one system name. Both
 * lists are kept as the instances handed to their setters and stay null until set.
 */
package com.ralsarex.huijia.bean.carcheck;

import com.ralsarex.huijia.bean.BaseBean;

import java.util.ArrayList;

/**
 * 车辆体检结果
 * 
 */
public class CheckDatasVO extends BaseBean{
	private String dSize;
	private String fSize;
	private String version;
	private String mode;
	private ArrayList<DatasVO> datas;
	private ArrayList<FaultsVO> faults;
	
	/**
	 * The dSize and fSize fields are reached through getDSize/setDSize and getFSize/setFSize,
	 * whose setters take a parameter simply named size.
	 */
	public String getDSize() {
	    return dSize;
	}
	
	public void setDSize(String size) {
	    dSize = size;
	}
	
	public String getFSize() {
	    return fSize;
	}
	
	public void setFSize(String size) {
	    fSize = size;
	}
	
	public String getVersion() {
	    return version;
	}
	
	public void setVersion(String version) {
	    this.version = version;
	}
	
	public String getMode() {
	    return mode;
	}
	
	public void setMode(String mode) {
	    this.mode = mode;
	}
	
	public ArrayList<DatasVO> getDatas() {
	    return datas;
	}
	
	public void setDatas(ArrayList<DatasVO> datas) {
	    this.datas = datas;
	}
	
	public ArrayList<FaultsVO> getFaults() {
	    return faults;
	}
	
	public void setFaults(ArrayList<FaultsVO> faults) {
	    this.faults = faults;
	}

}
