/*
 * Holds one product evaluation for display, with the reviewer's icon and name, an int score, the
 * text, a creation time and a list of attachment addresses, all exposed as getters only.
 */
package com.ralsarex.smxc.bean;

import com.ralsarex.huijia.bean.BaseBean;
import java.util.ArrayList;

/**
 * 商品评价。
 */
public class HotEvaluate extends BaseBean {
    private String icon;
    private String userName;
    private int score;
    private String content;
    /**
     * Kept as a String, so any date parsing or formatting is left to the code that shows it.
     */
    private String createTime;
    private ArrayList<String> attachments;

    public String getIcon() {
        return icon;
    }

    public String getUserName() {
        return userName;
    }

    public int getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ArrayList<String> getAttachments() {
        return attachments;
    }
}
