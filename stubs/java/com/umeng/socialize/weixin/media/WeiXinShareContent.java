// Stand-in for Umeng Social's WeiXinShareContent: what a share to a WeChat friend carries.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
