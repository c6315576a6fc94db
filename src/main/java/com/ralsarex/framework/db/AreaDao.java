/*
 * Looks up a city name by code in the area table of the app database, opening and closing the
 * database file on every call.
 */
package com.ralsarex.framework.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

/**
 * 行政区划查询：应用数据库area表（code, name）
 */
public class AreaDao {

    private final Context context;

    public AreaDao(Context context) {
        this.context = context;
    }

    /**
     * 城市编码对应的城市名，查不到时为null
     */
    public String getCityName(String cityCode) {
        if (cityCode == null) {
            return null;
        }
        // Same file name as the Database default; it is closed in finally, so each lookup releases
        // its handle.
        SQLiteDatabase db = context.openOrCreateDatabase("MARACANA_DB.db", Context.MODE_PRIVATE, null);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT name FROM area WHERE code = ?", new String[]{cityCode});
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (SQLiteException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }
}
