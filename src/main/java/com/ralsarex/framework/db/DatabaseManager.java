/*
 * One level in the chain Database, DbHelper, DatabaseManager, DbManager, AfeiDb; it adds only a
 * create that opens a new instance on the named file.
 */
package com.ralsarex.framework.db;

import android.content.Context;

/**
 * 实体存取，同 {@link Database}
 */
public class DatabaseManager extends DbHelper {

    protected DatabaseManager(Context context, String dbName, boolean debug) {
        super(context, dbName, debug);
    }

    public static DatabaseManager create(Context context, String dbName, boolean debug) {
        return new DatabaseManager(context, dbName, debug);
    }
}
