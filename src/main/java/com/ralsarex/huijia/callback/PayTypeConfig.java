/*
 * Keeps one process-wide bit set of enabled payment methods. The setters overwrite the whole set,
 * and the checks test bits against it.
 */
package com.ralsarex.huijia.callback;

/**
 * 可用的支付方式，按位保存：1 微信，2 支付宝，4 银联，8 其他
 */
public class PayTypeConfig {

    // 默认全部可用
    private static int enabledTypes = 15;

    public static void setPayType(int types) {
        enabledTypes = types;
    }

    /**
     * 同 {@link #setPayType(int)}
     */
    public static void setEnabledTypes(int types) {
        setPayType(types);
    }

    /**
     * 按支付场景设置可用方式，场景值即可用方式的位组合
     */
    public static void setPayScene(int scene) {
        setPayType(scene);
    }

    public static boolean isPayTypeEnabled(int type) {
        // Returns true if any bit of type is enabled. For example, with 3 enabled, type 6 gives 3
        // & 6 = 2, so the result is true. Type 0 always gives false.
        return (enabledTypes & type) != 0;
    }

    /**
     * 同 {@link #isPayTypeEnabled(int)}
     */
    public static boolean isEnabled(int type) {
        return isPayTypeEnabled(type);
    }
}
