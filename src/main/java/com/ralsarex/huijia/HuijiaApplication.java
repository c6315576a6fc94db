/*
 * Application subclass that publishes itself as a static singleton when created. During creation
 * it sets up error reporting for non-debuggable builds, push registration and the image loader,
 * then restores a cached user when auto login is on. Afterwards it holds city, last location,
 * user, user details and server time in memory, and the selected city is also written to the
 * cache. The channel name and code are read from manifest meta-data on each call.
 */
package com.ralsarex.huijia;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralsarex.framework.App;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.User;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.callback.ChannelType;
import com.ralsarex.huijia.pub.UmengErrorLogger;
import com.ralsarex.huijia.util.HuijiaUtils;

/**
 * 应用入口：保存当前城市、定位、登录用户等全局状态
 */
public class HuijiaApplication extends App {

    /**
     * Set in onCreate; null until the application has been created.
     */
    private static HuijiaApplication instance;

    private Location location; // 当前所选城市（含经纬度）
    private Location lastLocation; // 最近一次定位结果，未定位时为 null
    private User user; // 登录用户，未登录时为 null
    private UserVO userVO; // 用户详细信息
    private String registrationId; // 推送注册ID
    /**
     * Starts at the device clock when the application object is built; setTime replaces it.
     */
    private long time = System.currentTimeMillis(); // 服务器时间

    public static HuijiaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code run by the setup steps below can already call
        // getInstance.
        instance = this;

        // 正式环境把错误日志上报到友盟
        if (!isDebug()) {
            // Builds with the debuggable flag skip this step.
            Logger.plant(new UmengErrorLogger());
        }

        // 推送
        JPushInterface.setDebugMode(isDebug());
        JPushInterface.init(this);
        // Read once at startup; getRegistrationId returns this stored value without asking again.
        registrationId = JPushInterface.getRegistrationID(this);

        // 图片加载
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Must run before any image is displayed; images are cached in memory and on disk by
        // default.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .build());

        // 自动登录：恢复上次登录的用户
        if (SharedPrefs.getBoolean("auto_login", false)) {
            // Only the user is restored; userVO stays null until it is set.
            user = (User) CacheManager.getInstance().get("user");
        }
    }

    /**
     * 当前城市，未选择时取缓存或默认城市
     */
    public Location getLocation() {
        // Resolved on the first call and kept afterwards; setLocation replaces it.
        if (location == null) {
            location = HuijiaUtils.getCurrentLocation();
        }
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
        // Also written to the cache under the key location.
        CacheManager.getInstance().put("location", location);
    }

    /**
     * 当前城市
     */
    public Location getCity() {
        return getLocation();
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public boolean isLoggedIn() {
        // Login state depends only on whether a user object is held.
        return user != null;
    }

    /**
     * 登录用户。不叫 getUser()：Context 已有同名方法（返回 UserHandle）
     */
    public User getCurrentUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserVO getUserVO() {
        return userVO;
    }

    public void setUserVO(UserVO userVO) {
        this.userVO = userVO;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void putCacheValue(String key, String value) {
        // Stored in SharedPrefs, not in the CacheManager that holds the user and location.
        SharedPrefs.saveString(key, value);
    }

    public String getCacheValue(String key) {
        return SharedPrefs.getString(key);
    }

    /**
     * 可调试包（android:debuggable）为调试模式
     */
    public boolean isDebug() {
        // True when the debuggable bit is set in the application flags.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 渠道名，取自清单的 UMENG_CHANNEL
     */
    public String getChannel() {
        // Looked up on every call rather than stored.
        try {
            Bundle metaData = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Returns null when the manifest has no meta-data or the package lookup fails.
            return metaData != null ? metaData.getString("UMENG_CHANNEL") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 渠道编号，见 {@link ChannelType}
     */
    public String getChannelCode() {
        // String form of whatever id ChannelType returns for the channel name, which itself may be
        // null.
        return String.valueOf(ChannelType.idByName(getChannel()));
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
