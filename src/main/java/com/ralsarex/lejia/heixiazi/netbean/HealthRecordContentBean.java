/*
 * Gives HealthRecordVO a name for use as a list item and adds no fields.
 */
package com.ralsarex.lejia.heixiazi.netbean;

/**
 * 健康档案列表中的一条记录
 */
public class HealthRecordContentBean extends HealthRecordVO {

	private static final long serialVersionUID = 1L;
}
