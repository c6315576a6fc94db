/*
 * BaseHttp subclass holding the application context; newInstance returns a fresh instance on each
 * call, separate from the static one created at class load.
 */
package com.ralsarex.lejia.pub.http;

import android.content.Context;

import com.ralsarex.lejia.VehicleApp;

/**
 * @descrip 数据源
 */
public class DataSource extends BaseHttp {
	private static DataSource mDataSource = new DataSource(VehicleApp.getInstance());
	private Context mContext;

	private DataSource(Context ctx) {
		super();
		this.mContext = ctx;
	}

	public static DataSource newInstance() {
		return new DataSource(VehicleApp.getInstance());
	}


}
