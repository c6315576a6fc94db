/*
 * Reads every saved CityInfo through the shared default DbManager; findAll creates the table if it
 * is absent, so an empty store gives an empty list.
 */
package com.ralsarex.framework.db;

import android.content.Context;

import com.ralsarex.lejia.bean.city.CityInfo;

import java.util.List;

/**
 * 本地保存的城市信息
 */
public class CityDBManager {

    private final Database database;

    public CityDBManager(Context context) {
        database = DbManager.getInstance(context);
    }

    public List<CityInfo> queryAllinfo() {
        return database.findAll(CityInfo.class);
    }
}
