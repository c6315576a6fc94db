// Stand-in for Umeng Social's UMServiceFactory: hands out the share service stand-in.
package com.umeng.socialize.controller;

public class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
