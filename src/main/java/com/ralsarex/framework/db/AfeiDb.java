/*
 * One more name at the bottom of the Database subclass chain; create builds a new instance on each
 * call, not DbManager's shared one.
 */
package com.ralsarex.framework.db;

import android.content.Context;

/**
 * 实体存取，同 {@link Database}
 */
public class AfeiDb extends DbManager {

    protected AfeiDb(Context context, String dbName, boolean debug) {
        super(context, dbName, debug);
    }

    public static AfeiDb create(Context context, String dbName, boolean debug) {
        return new AfeiDb(context, dbName, debug);
    }
}
