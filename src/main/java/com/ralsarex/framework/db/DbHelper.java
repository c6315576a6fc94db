/*
 * Adds to Database a public constructor on the default file and a create that returns this type;
 * all instances share the per-file helper.
 */
package com.ralsarex.framework.db;

import android.content.Context;

/**
 * 实体存取，同 {@link Database}
 */
public class DbHelper extends Database {

    protected DbHelper(Context context, String dbName, boolean debug) {
        super(context, dbName, debug);
    }

    /**
     * 打开应用的默认数据库
     */
    public DbHelper(Context context) {
        super(context);
    }

    public static DbHelper create(Context context, String dbName, boolean debug) {
        return new DbHelper(context, dbName, debug);
    }
}
