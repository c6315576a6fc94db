/*
 * Describes one fault category: its code, display name and the FaultDetailVO faults that belong to
 * it.
 */
package com.ralsarex.lejia.bean.heixiazi;

import com.ralsarex.lejia.bean.BaseBean;

import java.util.List;

/**
 * 故障类型及其故障
 */
public class CarFaultTypeVO extends BaseBean {

	/** 故障类别编码 */
	private String typeCode;
	private String faultTypeName;
	/**
	 * Faults filed under this category; stays null until set, so check it before iterating.
	 */
	private List<FaultDetailVO> list;

	public String getFaultTypeName() {
		return faultTypeName;
	}

	public void setFaultTypeName(String faultTypeName) {
		this.faultTypeName = faultTypeName;
	}

	public List<FaultDetailVO> getList() {
		return list;
	}

	public void setList(List<FaultDetailVO> list) {
		this.list = list;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
}
