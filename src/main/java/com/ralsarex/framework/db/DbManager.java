/*
 * Keeps one lazily built shared instance on the default file with SQL logging off, beside a create
 * that makes separate instances.
 */
package com.ralsarex.framework.db;

import android.content.Context;

/**
 * 实体存取，同 {@link Database}
 */
public class DbManager extends DatabaseManager {

    private static final String DEFAULT_NAME = "MARACANA_DB.db";
    private static DbManager instance;

    protected DbManager(Context context, String dbName, boolean debug) {
        super(context, dbName, debug);
    }

    public static DbManager create(Context context, String dbName, boolean debug) {
        return new DbManager(context, dbName, debug);
    }

    /**
     * 应用默认数据库的共用实例
     */
    public static synchronized DbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DbManager(context, DEFAULT_NAME, false);
        }
        return instance;
    }
}
