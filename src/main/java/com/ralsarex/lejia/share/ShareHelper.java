/*
 * Prepares the Umeng social service and opens its share panel. share first sets the five target
 * platforms. Unless imageOnly is set, it builds one text from title, content and url. It then
 * attaches an image given as a Bitmap or an address string, registers the listener if it is an
 * ICallbackListener, and opens the panel on the held activity. imageOnly stays set across calls,
 * so set it before calling share.
 */
package com.ralsarex.lejia.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.bean.CallbackConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

/**
 * 友盟分享：设置分享的标题、内容、链接与图片，打开分享面板（微信好友、朋友圈、QQ、QQ空间、微博）
 */
public class ShareHelper {

	private final Activity activity;
	private final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
	/** 只分享图片，不带文字与链接 */
	private boolean imageOnly = false;

	public ShareHelper(Activity activity) {
		this.activity = activity;
	}

	public void setImageOnly(boolean imageOnly) {
		this.imageOnly = imageOnly;
	}

	/**
	 * 分享面板能否被返回键取消；友盟的分享面板总是可以取消，这里不做处理
	 */
	public void setCancelable(boolean cancelable) {
	}

	/**
	 * 分享
	 * 
	 * @param title    标题，可为空
	 * @param content  内容
	 * @param url      点开分享后打开的链接
	 * @param image    图片：Bitmap 或图片地址，可为空
	 * @param listener 分享结果监听（CallbackConfig.ICallbackListener），可为空
	 */
	public void share(String title, String content, String url, Object image, Object listener) {
		shareService.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
				SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA);
		if (!imageOnly) {
			// Each present part ends with a newline and empty parts are skipped. For example, a
			// null title with content "Hi" and url "u" gives "Hi\nu".
			StringBuilder text = new StringBuilder();
			if (!TextUtils.isEmpty(title)) {
				text.append(title).append('\n');
			}
			if (!TextUtils.isEmpty(content)) {
				text.append(content).append('\n');
			}
			if (!TextUtils.isEmpty(url)) {
				text.append(url);
			}
			// trim drops the trailing newline left when url is empty, so "T\nC\n" becomes "T\nC".
			shareService.setShareContent(text.toString().trim());
		}
		// An image of any other type, or an empty string, sets no media in this call.
		if (image instanceof Bitmap) {
			shareService.setShareMedia(new UMImage(activity, (Bitmap) image));
		} else if (image instanceof String && !TextUtils.isEmpty((String) image)) {
			shareService.setShareMedia(new UMImage(activity, (String) image));
		}
		// Any listener that is not an ICallbackListener, including null, is ignored.
		if (listener instanceof CallbackConfig.ICallbackListener) {
			shareService.registerListener((CallbackConfig.ICallbackListener) listener);
		}
		shareService.openShare(activity, false);
	}
}
