package com.ralsarex.lejia.my.choosecar;

/**
 * 存放常量的类
 */
public class ConstPool {
	/**
	 * 车辆图片广播
	 */
	public static final String CAR_PIC_BROADCAST_ACTION = "car_pic_broadcast_action";
	
	/**
	 * 拍摄图片广播
	 */
	public static final String TAKE_PHOTO_BROADCAST_ACTION = "take_photo_broadcast_action";
	
	/**
	 * 保存sp的文件名
	 */
	public static final String SP_NAME_MY_ACCOUNT = "hongbao";
	//保存show有无vip的标志
	public static final String SP_KEY_SHOW_VIP = "isShowVip";
	
	//保存是否有免费救援的标志
	public static final String HAS_FREE_RESUE = "hasFreeRescue";
}
