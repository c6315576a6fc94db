/*
 * Holds app-wide state for the process: a static instance set in onCreate, login and user data,
 * request parameters, a shared cookie map and two lists of open activities. onCreate must run
 * before getInstance is useful. It hands the cookie map to the network layer, opens the local
 * database, starts push registration, stores the encoded key once and sets up the image loader.
 * Vehicle latitude, longitude, area code and city are not kept in fields but read and written
 * through CacheUtils, so they outlive the process. Writes to area code and city are skipped while
 * locationFixed is true.
 */
package com.ralsarex.lejia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import cn.jpush.android.api.JPushInterface;

import com.ralsarex.framework.exception.ExceptionHandler;
import com.ralsarex.framework.net.network.Cookie;
import com.ralsarex.lejia.bean.hjb.HjbUserBean;
import com.ralsarex.lejia.bean.login.responsebean.LoginUser;
import com.ralsarex.lejia.bean.my.responsebean.AssistantBean;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.bean.pay.WeixinBean;
import com.ralsarex.lejia.pub.utils.KeyEncoder;
import com.ralsarex.lejia.pub.utils.CacheUtils;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class VehicleApp extends com.ralsarex.framework.App {
	
	/**
	 * Set once in onCreate; callers that run before that get null from getInstance.
	 */
	private static VehicleApp instance;
	/**
	 * Holds the activities registered through addActivity, which exitApp finishes.
	 * getActivityStack returns this same list, so changes made by callers show up here.
	 */
	private List<Activity> activityStack = new LinkedList<Activity>();  
	/**
	 * A separate group that finishFinishActivities closes without ending the app; an entry stays
	 * until removeFinishActivity takes it out.
	 */
	private List<Activity> finishActivityStack = new LinkedList<Activity>();  
	private boolean debugEnabled=false;
	private Activity currentActivity;
	private String accessToken;
	private String cityName;
	private WeixinBean weixinBean;
	private HashMap<String,String> requestParams;
	private LoginUser loginUser;
	private String userId;
	private HjbUserBean hjbUser;
	private com.ralsarex.framework.db.DbManager database;
	private User user;
	/**
	 * When true, setVehicleAreaCode and setVehicleCity ignore new values. It is a boxed Boolean,
	 * so setting it to null makes the unboxing in those setters throw NullPointerException.
	 */
	private Boolean locationFixed=false;
	private String registrationId;
	/** 红包活动页地址及活动 id */
	private String hongbaoUrl;
	private String hongbaoUrlid;
	/** 支付成功后分享的链接 */
	private String shareUrl;
	/** 首页商铺入口是否打开新的商铺列表 */
	public boolean useNewStoreList = false;
	
	public boolean forceLogin=false;
	/**
	 * Checked once in onCreate, and the crash handler is installed only when it is true.
	 */
	private boolean crashReportEnabled=false;
	private boolean cacheEnabled=true;
	/**
	 * onCreate gives this same map object to FGNetwork, so the cookies the network layer records
	 * are the ones getCookies returns.
	 */
	private volatile HashMap<String, Cookie> cookies=new HashMap<String, Cookie>();
	/**
	 * Starts as null; getAssistants replaces it with an empty list on first read.
	 */
	private List<AssistantBean> assistants;
	
	/**
	 * Sets up the shared ImageLoader singleton, which must happen before any image is shown
	 * through it. The default options skip memory caching, keep images on disk, and use RGB_565
	 * bitmaps at 2 bytes per pixel instead of 4. Images are downscaled by an integer sample
	 * factor.
	 */
	private void initImageLoader(Context context) {
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(false)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheOnDisc(true)
			.build();
		// Uses three worker threads at priority NORM_PRIORITY - 2 (5 - 2 = 3), so decoding yields
		// to the UI thread. LIFO order loads the most recently requested images first. Disk cache
		// limits are 50 * 1024 * 1024 = 52,428,800 bytes and 100 files; the weak-reference memory
		// cache is sized 2 * 1024 * 1024 = 2,097,152 bytes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
			.threadPoolSize(3)
			.threadPriority(Thread.NORM_PRIORITY - 2)
			.denyCacheImageMultipleSizesInMemory()
			.discCacheFileNameGenerator(new Md5FileNameGenerator())
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.denyCacheImageMultipleSizesInMemory()
			.memoryCache(new WeakMemoryCache())
			.memoryCacheSize(2 * 1024 * 1024)  
			.memoryCacheSizePercentage(13)
			.discCacheSize(50 * 1024 * 1024)
			.discCacheFileCount(100)
			.discCacheFileNameGenerator(new HashCodeFileNameGenerator())
			.defaultDisplayImageOptions(defaultOptions)
			.writeDebugLogs()
			.build();

		ImageLoader.getInstance().init(config);
	}
    public static VehicleApp getInstance()
    {
    	return instance;
    }
    public HjbUserBean getHjbUser() {
		return hjbUser;
	}
    /**
     * 添加Activity到容器中
     * 
     * @param activity
     */
    public void addActivity(Activity activity) {  
        // On an empty list it adds directly, since there is nothing to compare against; otherwise
        // it skips an activity already present. As a result, adding through this method never
        // creates a duplicate entry.
        if (activityStack != null && activityStack.size() > 0) {  
            if (!activityStack.contains(activity)) {  
            	activityStack.add(activity);  
            }  
        } else {  
        	activityStack.add(activity);  
        }
    }
	public void setHjbUser(HjbUserBean hjbUser) {
		this.hjbUser = hjbUser;
	}
    public void setLoginUser(LoginUser loginUser) {
		this.loginUser = loginUser;
	}
	public void setUser(User user) {
		this.user = user;
	}
	public void setWeixinBean(WeixinBean weixinBean) {
		this.weixinBean = weixinBean;
	}
	public void setLocationFixed(Boolean locationFixed) {
		this.locationFixed = locationFixed;
	}
	/**
	 * Stored under "vehicleLat" in CacheUtils instead of a field, so it survives restarts. Unlike
	 * area code and city, this write is not gated by locationFixed.
	 */
	public void setVehicleLat(Double vehicleLat)
    {
    	CacheUtils.putDouble("vehicleLat", vehicleLat);
    }
	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}
	public void setRequestParams(HashMap<String, String> requestParams) {
		this.requestParams = requestParams;
	}
	public void setAssistants(List<AssistantBean> assistants) {
		this.assistants = assistants;
	}
	public void setDebugEnabled(boolean debugEnabled) {
		this.debugEnabled = debugEnabled;
	}
	public String getRegistrationId() {
		return registrationId;
	}
	/**
	 * Uses the same duplicate check as addActivity, but against the list that
	 * finishFinishActivities closes.
	 */
	public void addFinishActivity(Activity activity) {
        if (finishActivityStack != null && finishActivityStack.size() > 0) {  
            if (!finishActivityStack.contains(activity)) {  
            	finishActivityStack.add(activity);  
            }  
        } else {  
        	finishActivityStack.add(activity);  
        }
    }
	public void removeFinishActivity(Activity activity) {
		finishActivityStack.remove(activity);
	}
	public void setHongbaoUrl(String hongbaoUrl) {
		this.hongbaoUrl = hongbaoUrl;
	}
	public String getHongbaoUrl() {
		return hongbaoUrl;
	}
	public void setHongbaoUrlid(String hongbaoUrlid) {
		this.hongbaoUrlid = hongbaoUrlid;
	}
	public String getShareUrl() {
		return shareUrl;
	}
	public void setVehicleLng(Double vehicleLng)
	{
		CacheUtils.putDouble("vehicleLng", vehicleLng);
	}
	/**
	 * Skipped while locationFixed is true, so a fixed area code is not overwritten by later
	 * location updates.
	 */
	public void setVehicleAreaCode(String vehicleAreaCode) {
		if(!locationFixed)
			CacheUtils.putString("vehicleAreaCode", vehicleAreaCode);
			
	}
	public void setCacheEnabled(boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}
	public Double getVehicleLat()
	{
		return CacheUtils.getDouble("vehicleLat");
		
	}
	public void setCurrentActivity(Activity currentActivity) {
		this.currentActivity = currentActivity;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public Double getVehicleLng()
	{
		return CacheUtils.getDouble("vehicleLng");
		
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	public String getVehicleAreaCode()
	{  
		return CacheUtils.getString("vehicleAreaCode");
	}
	/**
	 * Follows the same locationFixed rule as setVehicleAreaCode.
	 */
	public void setVehicleCity(String vehicleCity)
	{
		  if(!locationFixed)
			CacheUtils.putString("vehicleCity", vehicleCity);
	}
	public String getCityName() {
		return cityName;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getAccessToken() {
		return accessToken;
	}
	public List<Activity> getActivityStack() {
		return activityStack;
	}
	/** 
     * 遍历所有Activity并finish
     */  
    public void exitApp() {  
    	 // Finishes each tracked activity, clears the user reference, then ends the process with
    	 // System.exit(0). Entries are not removed from the list, because the process ends right
    	 // after.
    	 if (activityStack != null && activityStack.size() > 0) {  
    		 for (Activity activity : activityStack) {  
			    	 activity.finish();  
    		 	}  
    	 }  
    	 user=null;
    	 System.exit(0);  
    } 
	
	public LoginUser getLoginUser() {
		return loginUser;
	}
	public com.ralsarex.framework.db.DbManager getDatabase() {
		return database;
	}
	public HashMap<String, String> getRequestParams() {
		return requestParams;
	}
	/**
	 * 不叫 getUser()：Context 已有同名方法（返回 UserHandle）
	 */
	public User getUserInfo() {
		return user;
	}
	/** 
     *关闭需要退出的Activity
     */  
    public void finishFinishActivities() 
    {  
    	 // Calls finish on each entry but leaves it in the list. Callers take entries out with
    	 // removeFinishActivity; otherwise a later call finishes the same instances again.
    	 if (finishActivityStack != null && finishActivityStack.size() > 0) {  
    		 for (Activity activity : finishActivityStack) {  
			    	 activity.finish();  
    		 	}  
    	 }
    }  
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned right after super.onCreate, so getInstance works for everything that runs from
		// here on.
		instance=this;
		com.ralsarex.framework.net.network.FGNetwork.setCookies(cookies);
		database= com.ralsarex.framework.db.DbManager.create(this, "MARACANA_DB.db",true);
		// The flag guards only the next line; the push setup below runs on every start despite its
		// indentation.
		if(crashReportEnabled)
			ExceptionHandler.getInstance().init(this.getApplicationContext());//崩溃测试分析
		    JPushInterface.setDebugMode(true); 
		 	JPushInterface.init(this); 	
		 	// Keeps the id that JPush reports right after init so that getRegistrationId can
		 	// return it.
		 	setRegistrationId(JPushInterface.getRegistrationID(this));
		 	// The isSaveKey flag means the encoded key is written only on the first start; later
		 	// starts keep the stored value.
		 	if(!CacheUtils.getBoolean("isSaveKey", false)){
		 		CacheUtils.putString("SECRET_KEY2", KeyEncoder.encode("YOUR_SECRET_KEY"));
		 		CacheUtils.putBoolean("isSaveKey", true);
		 	}
		 	// Runs last and passes the application context, so the loader holds no activity.
		 	initImageLoader(getApplicationContext());
	}
	public String getVehicleCity()
	{
		return CacheUtils.getString("vehicleCity");
	}
	public boolean isCacheEnabled() {
		return cacheEnabled;
	}
	
	public List<AssistantBean> getAssistants() {
		// Replacing null with an empty list lets callers iterate or add without a null check. The
		// same list is then kept and returned on later calls.
		if(assistants==null)
			assistants=new ArrayList<AssistantBean>();
		return assistants;
	}
	public WeixinBean getWeixinBean() {
		return weixinBean;
	}
	public HashMap<String, Cookie> getCookies() {
		return cookies;
	}
	
	/**
	 * 不叫 getUserId()：Context 已有同名方法（返回 int）
	 */
	public String getLoginUserId() {
		return userId;
	}
}
