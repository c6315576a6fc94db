/*
 * Holds one message: id, title, content, creation time and status. It also holds fields describing
 * what opening the message does: an operate type, an app page with its arguments, and a URL. Every
 * value is a string, and the bean only stores them, leaving interpretation to callers.
 */
package com.ralsarex.lejia.bean.home.responsebean;

import com.ralsarex.lejia.bean.BaseBean;

/**
 * 消息
 */
public class MessageBean extends BaseBean {

	private String msgId;
	private String title;
	private String content;
	private String createTime;
	/**
	 * messageStatus is a string, so status checks compare text.
	 */
	private String messageStatus;
	/**
	 * operateType, appPage, openAppArgs and url are independent fields; nothing here enforces
	 * which of them must be set together.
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getMessageStatus() {
		return messageStatus;
	}

	public void setMessageStatus(String messageStatus) {
		this.messageStatus = messageStatus;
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
