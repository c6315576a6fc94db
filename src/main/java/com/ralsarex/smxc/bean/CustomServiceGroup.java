/*
 * Holds one customer-service group (code, id, name, xiaonengCode). It also offers a static lookup
 * that scans the group list cached under "cs_group" for a matching code and returns that group's
 * xiaonengCode, falling back to a fixed default string.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.bean.BaseBean;

import java.util.ArrayList;

/**
 * 
 * 客服组实体类
 * 
 */
public class CustomServiceGroup extends BaseBean {

	/**
	 * Group code constants that callers can pass as the argument to the static getXiaoNengCode.
	 */
	public static String CS_HOME = "cs_home";
	public static String CS_ORDER = "cs_order";
	public static String CS_MY = "cs_my";
	public static String CS_BUTLER = "cs_butler";
    public static String CS_VIP = "cs_vip";

	private String code;
	private String id;
	private String name;
	private String xiaonengCode;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getXiaoNengCode() {
		return xiaonengCode;
	}

	public void setXiaonengCode(String xiaonengCode) {
		this.xiaonengCode = xiaonengCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 根据客服组的code获取对应的小能ID
	 */
	@SuppressWarnings("unchecked")
	public static String getXiaoNengCode(String code) {
		// Reads the shared cache on each call, so a list replaced in CacheManager under "cs_group"
		// is seen at once.
		ArrayList<CustomServiceGroup> list = (ArrayList<CustomServiceGroup>) CacheManager
				.getInstance().getObject("cs_group");
		if (!CollectionUtils.isListEmpty(list)) {
			for (CustomServiceGroup bean : list) {
				// The first exact, case-sensitive match wins. A null argument matches nothing and
				// falls through to the default.
				if (bean.code.equals(code)) {
					return bean.xiaonengCode;
				}
			}
		}
		// 默认小能ID
		return "XIAONENG_SETTING_ID_PLACEHOLDER";
	}
}
