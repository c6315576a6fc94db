// Stand-in for Umeng Social's CircleShareContent: what a share to WeChat Moments carries.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {
}
