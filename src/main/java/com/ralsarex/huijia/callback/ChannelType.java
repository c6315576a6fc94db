/*
 * Maps each distribution channel between a numeric id and a lowercase name, using two linear scans
 * over values() that return a fallback when nothing matches.
 */
package com.ralsarex.huijia.callback;

public enum ChannelType {

    UNKNOWN("unknown", 0),
    WEIXIN("weixin", 1),
    WAP("wap", 2),
    PC("pc", 3),
    OFFICIAL("official", 4),
    YINGYONGBAO("yingyongbao", 7),
    BAIDU("baidu", 8),
    ALI("alijiuyou", 9),
    HUAWEI("huawei", 10),
    OPPO("oppo", 11),
    VIVO("vivo", 12),
    MEIZU("meizu", 13),
    XIAOMI("xiaomi", 14),
    QH360("qh360", 15),
    YINGYONGHUI("yingyonghui", 16),
    JIFENG("jifeng", 17),
    ANZHI("anzhi", 18),
    MUMAYI("mumayi", 19),
    LENOVO("lenovo", 20);
    private int channelId;
    private String channelName;

    /**
     * Arguments come name first and id second, the reverse of the field order; ids skip 5 and 6.
     */
    private ChannelType(String channelName, int channelId) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    /**
     * Returns the name of the first constant whose id matches, e.g. 10 gives "huawei". An
     * unmatched id such as 5 gives "未知", while 0 gives "unknown" from UNKNOWN.
     */
    public static String nameById(int id) {
        for (ChannelType toolType : values()) {
            if (toolType.channelId == id) {
                return toolType.channelName;
            }
        }
        return "未知";
    }

    /**
     * Matches channelName, not the constant name, and case-sensitively: "alijiuyou" gives 9, but
     * "ALI" gives 0. No match, null included, yields 0, the same id UNKNOWN carries.
     */
    public static int idByName(String name) {
        int targetId = 0;
        for (ChannelType toolType : values()) {
            if (toolType.channelName.equals(name)) {
                targetId = toolType.channelId;
                break;
            }
        }
        return targetId;
    }
}
