// Stand-in for Umeng Social's SocializeConfig: the share panel's platform list. No panel is shown,
// so the settings are dropped.
package com.umeng.socialize.bean;

public class SocializeConfig {

    public void setPlatforms(SHARE_MEDIA... platforms) {
    }

    public void setPlatformOrder(SHARE_MEDIA... platforms) {
    }
}
