/*
 * Carries an integer code and a message through EventBus, as when the result screen posts
 * REFRESH_HOME. It also holds the code constants that posters and subscribers compare against.
 */
package com.ralsarex.lejia.hjb.bean;

import java.io.Serializable;

public class MessageEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * REFRESH_HOME and TAG_REFRESH_ViewPagerFragmentMyService both hold 1006, so a subscriber
     * matching on code cannot tell them apart.
     */
    public static int REFRESH_HOME = 1006;
    public static int REFRESH_HJB_web = 2001;

    public static final int DEFAULT_CODE = -1;
    public static String CODE = "code";

    public static int FINISH_PHONENUMINPUT_PAGE = 9003;

    public int code;
    public String message;

    public static int STICKY_ZHUANCHU_AMOUNT = 1;//转出金额的粘性事件。


    public static int TAG_FINISHI_PhoneNumInputActivity = 1001;
    public static final int CODE_MyRefuelCardActivity = 2002;
    public static final int CODE_MySettingActivity = 2003;

    public static int TAG_FINISHI_LoginActivity = 1002;
    public static int TAG_FINISHI_LoginAndRegisterActivity = 1003;
    public static int TAG_FINISHI_FinanceForgetPwdOneActivity = 1004;
    public static int TAG_REFRESH_USER_MyPersonalInfoActivity = 1005;
    public static int TAG_REFRESH_ViewPagerFragmentMyService = 1006;
    public static int TAG_REFRESH_ViewPagerFragmentTop = 1007;
    public static int TAG_REFRESH_Fragment_WashCard_AccountPay = 1008;


    /** 登录成功后带会话的网页重新加载 */
    public static final int LOGIN_SUCCESS_SYNCOOKIEWEBACTIVITY = 3001;
    /** 共用网页视图被新页面占用，后台的网页页面关闭 */
    public static final int CODE_SYNCOOKIEWEBACTIVITY_REMOVEVIEW = 3002;

    /**
     * Leaves code at 0 and message null; DEFAULT_CODE is not applied here.
     */
    public MessageEvent() {
    }

    /**
     * Both values are stored as given; the result screen passes an empty message.
     */
    public MessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
