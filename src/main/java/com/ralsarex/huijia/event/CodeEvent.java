/*
 * Bundles an int code with an optional message, vehicle, position and red-packet payload, so one
 * event type can stand for many different outcomes. Every constructor sets the code. The other
 * fields are filled by setters afterwards, and any left unset stay null or zero. Receivers branch
 * on code, so each constant below must keep a distinct value.
 */
package com.ralsarex.huijia.event;

import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.bean.UserAutoVO;

/**
 * @Description: 数据传递
 */
public class CodeEvent {
    public static final int PRODUCT_PREVIEW = 4001;
    public static final int PRODUCT_DETAIL = 4002;
    //通用
    public static final int WASH_COUPON_PAY_SUCCESS = 1000;//洗车券支付成功
    public static final int WASH_CARD_PAY_SUCCESS = 1001;//洗车卡支付成功
    public static final int CAR_INFO_UPDATE_SUCCESS = 1002;//车辆信息修改成功

    //常用地址
    public static final int COMMON_ADDRESS_ADD_SUCCESS = 2001;//常用地址添加成功

    //车辆
    public static final int CHANGE_CAR_INFO_SUCCESS = 2002;//车辆信息已修改
    public static final int CHANGE_COUPON_SUCCESS = 2003;//优惠券已修改
    public static final int SMXC_ORDER_CANCEL_SUCCESS = 3001;//SMXC订单取消成功

    public static final int JPUSH_SMXC_ORDER_STATUS_CHANGED = 9001;
    public static final int JPUSH_SMXC_ORDER_OPEN = 9002;

    public static final int MESSAGE_READ = 6000;
    // 首页显示广告对话框
    public static final int HOME_SHOW_AD_DIALOG = 5001;

    /**
     * Only code is set by every constructor; message stays null after the one-argument
     * constructor.
     */
    public int code;
    public String message;
    private UserAutoVO userAutoVO;//车辆信息
    //位置
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public UserAutoVO getUserAutoVO() {
        return userAutoVO;
    }

    public void setUserAutoVO(UserAutoVO userAutoVO) {
        this.userAutoVO = userAutoVO;
    }

    public CodeEvent(int code) {
        this.code = code;
    }

    public CodeEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * 红包
     */
    private RedPacketVO redPacketVO;

    public RedPacketVO getRedPacketVO() {
        return redPacketVO;
    }

    public void setRedPacketVO(RedPacketVO redPacketVO) {
        this.redPacketVO = redPacketVO;
    }
}
