// Stand-in for Xiaoneng's Ntalker: the customer-service chat is not rebuilt, so no chat window
// opens. It keeps who is logged in, and hands that back as the user info (null when logged out).
package cn.xiaoneng.uiapi;

import android.content.Context;

public class Ntalker {

    private static final Ntalker INSTANCE = new Ntalker();

    private String userId;

    public static Ntalker getBaseInstance() {
        return INSTANCE;
    }

    public int initSDK(Context context, String siteId, String sdkKey) {
        return 0;
    }

    public int login(String userId, String userName, int userLevel) {
        this.userId = userId;
        return 0;
    }

    public int logout() {
        userId = null;
        return 0;
    }

    public Object getUserInfo() {
        return userId;
    }

    /** Returns non-zero: no chat can be opened. */
    public int startChat(Context context, String settingId, String groupName, Object chatParams) {
        return -1;
    }
}
