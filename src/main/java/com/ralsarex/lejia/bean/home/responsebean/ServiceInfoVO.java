/*
 * Describes one home-screen service: an int id, name, service type and URL, a className/methodName
 * pair, a file path, a source string and an int type.
 */
package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 首页服务
 */
public class ServiceInfoVO extends BaseBean {

	private int serviceId;
	private String serviceName;
	/**
	 * serviceType is a string while type further down is an int. They are separate fields and
	 * default independently, to null and 0.
	 */
	private String serviceType;
	private String serviceUrl;
	/**
	 * className and methodName are kept as plain strings; nothing here checks that they resolve to
	 * real code.
	 */
	private String className;
	private String methodName;
	private String filePath;
	private String source;
	private int type;

	public int getServiceId() {
		return serviceId;
	}

	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceUrl() {
		return serviceUrl;
	}

	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
