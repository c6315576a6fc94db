// Stand-in for Umeng Social's BaseShareContent: the text, title, image and link of one platform's
// share. Nothing is shared, so the values are dropped.
package com.umeng.socialize.media;

public abstract class BaseShareContent implements UMediaObject {

    public void setShareContent(String content) {
    }

    public void setTitle(String title) {
    }

    public void setShareImage(UMImage image) {
    }

    public void setTargetUrl(String url) {
    }
}
