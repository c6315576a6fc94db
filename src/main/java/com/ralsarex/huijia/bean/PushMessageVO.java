/*
 * Describes one push message: its id, title, content, status and creation time, plus several
 * fields that give a target: an operateType, an app page with open arguments, and a url. All are
 * strings, stored without checks.
 */
package com.ralsarex.huijia.bean;

/**
 * 推送消息
 */
public class PushMessageVO extends BaseBean {

    private String msgId;
    private String messageTitle;
    private String messageContent;
    /**
     * messageStatus is a plain string, so status tests are string comparisons, and nothing here
     * limits it to known values.
     */
    private String messageStatus;
    /**
     * createTime is kept as received, with no parsing into a date type.
     */
    private String createTime;
    /**
     * No rule here links operateType to appPage, openAppArgs or url; whatever reads the message
     * decides which of them applies.
     */
    private String operateType;
    private String appPage;
    private String openAppArgs;
    private String url;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getAppPage() {
        return appPage;
    }

    public void setAppPage(String appPage) {
        this.appPage = appPage;
    }

    public String getOpenAppArgs() {
        return openAppArgs;
    }

    public void setOpenAppArgs(String openAppArgs) {
        this.openAppArgs = openAppArgs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
