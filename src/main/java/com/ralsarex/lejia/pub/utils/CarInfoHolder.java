/*
 * Holds the selected car's identifiers and its last position as public string fields on a shared
 * singleton, backed by their own SharedPreferences file. The fields are only filled after load (or
 * init) has run with a Context, and changes stay in memory until save writes all eight fields back
 * together.
 */
package com.ralsarex.lejia.pub.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前车辆与盒子信息，保存在 SharedPreferences 中
 */
public class CarInfoHolder {

	private static final String PREF_NAME = "car_info";

	/**
	 * Lazily created by getInstance; all callers share the same field values.
	 */
	private static CarInfoHolder instance;

	public String automobileId;
	public String defaultAutomobileId;
	public String carId;
	public String terminalCode;
	public String gpsId;
	public String gpsType;
	public String latitude;
	public String longitude;

	public static synchronized CarInfoHolder getInstance() {
		if (instance == null) {
			instance = new CarInfoHolder();
		}
		return instance;
	}

	/** 同 load：读出保存的信息 */
	public void init(Context context) {
		load(context);
	}

	public void load(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		// Each key that was never saved reads as null, so on first use every field is null.
		automobileId = sp.getString("automobileId", null);
		defaultAutomobileId = sp.getString("defaultAutomobileId", null);
		carId = sp.getString("carId", null);
		terminalCode = sp.getString("terminalCode", null);
		gpsId = sp.getString("gpsId", null);
		gpsType = sp.getString("gpsType", null);
		latitude = sp.getString("latitude", null);
		longitude = sp.getString("longitude", null);
	}

	public void save(Context context) {
		// Every field is written each time, including those still null, so a save after load keeps
		// unchanged values as they were.
		context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
				.putString("automobileId", automobileId)
				.putString("defaultAutomobileId", defaultAutomobileId)
				.putString("carId", carId)
				.putString("terminalCode", terminalCode)
				.putString("gpsId", gpsId)
				.putString("gpsType", gpsType)
				.putString("latitude", latitude)
				.putString("longitude", longitude)
				.commit();
	}
}
