/*
 * Maps plain Java objects to SQLite rows by reflection. EntityInfo scans a class once and caches
 * its table name, stored fields and key field. Every read and write path goes through ensureTable,
 * which creates the table and adds columns for new fields before any SQL runs on it. Writes turn
 * an entity into ContentValues, and reads turn each cursor row back into a new instance. One
 * SQLiteOpenHelper is kept per file name for the whole process, while each Database instance keeps
 * its own set of tables already checked.
 */
package com.ralsarex.framework.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ralsarex.framework.db.annotation.Id;
import com.ralsarex.framework.db.annotation.Table;
import com.ralsarex.framework.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 实体的SQLite存取：每个实体类一张表，表名取 {@link Table}，否则为类名；
 * 字符串、数字、布尔字段各为一列，其他类型的字段不存；主键为 {@link Id} 标记的字段或名为id/_id的字段。
 * 新写的SQL一律用参数传值，调用方给出的where条件原样使用。
 */
public class Database {

    /**
     * Same file name that DbManager uses for its shared instance and that the Context-only
     * constructor opens.
     */
    private static final String DEFAULT_NAME = "MARACANA_DB.db";
    /**
     * One helper per file name for the whole process; the helper keeps the application context of
     * whichever Context first asked for that name.
     */
    private static final Map<String, SQLiteOpenHelper> helpers = new HashMap<String, SQLiteOpenHelper>();

    private final SQLiteDatabase db;
    private final boolean debug;
    /**
     * Tables this instance has already created and synced; another instance checks them again,
     * which does no harm because creation uses IF NOT EXISTS and only missing columns are added.
     */
    private final Set<String> createdTables = new HashSet<String>();

    protected Database(Context context, String dbName, boolean debug) {
        this.db = helperOf(context, dbName).getWritableDatabase();
        this.debug = debug;
    }

    protected Database(Context context) {
        this(context, DEFAULT_NAME, false);
    }

    /**
     * 打开（不存在时创建）数据库
     *
     * @param debug 是否在日志中打印执行的SQL
     */
    public static Database create(Context context, String dbName, boolean debug) {
        return new Database(context, dbName, debug);
    }

    /**
     * Same as create: each call returns a new instance over the shared helper.
     */
    public static Database open(Context context, String dbName, boolean debug) {
        return create(context, dbName, debug);
    }

    private static synchronized SQLiteOpenHelper helperOf(Context context, String dbName) {
        SQLiteOpenHelper helper = helpers.get(dbName);
        if (helper == null) {
            // Version 1 with empty onCreate and onUpgrade: the helper creates no tables, and
            // ensureTable does that when an entity class is first used.
            helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            helpers.put(dbName, helper);
        }
        return helper;
    }

    // ------------------------------------------------------------ 写

    public void save(Object entity) {
        EntityInfo info = EntityInfo.of(entity.getClass());
        ensureTable(info);
        // An integer key that is null or 0 is left out so SQLite assigns it, and any other key is
        // written as given; for example, with long id 0 the insert omits id, SQLite returns row 7,
        // and id becomes 7.
        ContentValues values = info.toValues(entity, !info.autoIncrementId(entity));
        log("INSERT INTO " + info.table + " " + values);
        long rowId = db.insert(info.table, null, values);
        // insert returns -1 on failure, and then the key stays as it was.
        if (rowId != -1 && info.autoIncrementId(entity)) {
            info.setId(entity, rowId);
        }
    }

    public void saveAll(List<?> entities) {
        if (entities == null) {
            return;
        }
        // One transaction around all inserts: an exception from any save rolls back the whole
        // list, while an insert that only returns -1 does not stop the rest.
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                save(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 按主键更新
     */
    public void update(Object entity) {
        EntityInfo info = EntityInfo.of(entity.getClass());
        ensureTable(info);
        // Throws IllegalStateException for a class with no key field, before any value is read.
        info.requireId();
        log("UPDATE " + info.table + " by " + info.idColumn);
        // The key column is left out of the values so it cannot change, and every other stored
        // field is overwritten, null fields with NULL; the key is matched as a string argument.
        db.update(info.table, info.toValues(entity, false), info.idColumn + " = ?",
                new String[]{String.valueOf(info.getId(entity))});
    }

    /**
     * 按调用方给出的条件更新
     */
    public void update(Object entity, String where) {
        EntityInfo info = EntityInfo.of(entity.getClass());
        ensureTable(info);
        log("UPDATE " + info.table + " WHERE " + where);
        // The condition is used exactly as given, with no arguments; null or blank updates every
        // row.
        db.update(info.table, info.toValues(entity, false), emptyToNull(where), null);
    }

    public void delete(Object entity) {
        EntityInfo info = EntityInfo.of(entity.getClass());
        // Checked here because getId would fail on a class without a key field.
        info.requireId();
        deleteById(entity.getClass(), info.getId(entity));
    }

    public void deleteById(Class<?> clazz, Object id) {
        EntityInfo info = EntityInfo.of(clazz);
        ensureTable(info);
        info.requireId();
        log("DELETE FROM " + info.table + " by " + info.idColumn);
        db.delete(info.table, info.idColumn + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * 按条件删除，条件为空时删除全部
     */
    public void deleteByWhere(Class<?> clazz, String where) {
        EntityInfo info = EntityInfo.of(clazz);
        ensureTable(info);
        log("DELETE FROM " + info.table + " WHERE " + where);
        // A null or blank condition deletes every row of the table.
        db.delete(info.table, emptyToNull(where), null);
    }

    public void deleteByWhereStr(Class<?> clazz, String where) {
        deleteByWhere(clazz, where);
    }

    // ------------------------------------------------------------ 读

    public <T> List<T> findAll(Class<T> clazz) {
        return findAllByWhere(clazz, null);
    }

    public <T> List<T> queryAll(Class<T> clazz) {
        return findAll(clazz);
    }

    /**
     * 按条件查询，条件为空时查全部
     */
    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        EntityInfo info = EntityInfo.of(clazz);
        ensureTable(info);
        log("SELECT * FROM " + info.table + (TextUtils.isEmpty(where) ? "" : " WHERE " + where));
        // Null columns selects all of them, so fromCursor can find each field by its column name;
        // with no ORDER BY, rows come in no set order.
        Cursor cursor = db.query(info.table, null, emptyToNull(where), null, null, null, null);
        return read(info, clazz, cursor);
    }

    public <T> List<T> findAllByWhereStr(Class<T> clazz, String where) {
        return findAllByWhere(clazz, where);
    }

    public <T> List<T> findByWhere(Class<T> clazz, String where) {
        return findAllByWhere(clazz, where);
    }

    /**
     * 按主键查询，没有时为null
     */
    public <T> T findById(Class<T> clazz, Object id) {
        EntityInfo info = EntityInfo.of(clazz);
        ensureTable(info);
        info.requireId();
        Cursor cursor = db.query(info.table, null, info.idColumn + " = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        List<T> list = read(info, clazz, cursor);
        // Only the first row is used; because the key is the primary key, there is at most one.
        return list.isEmpty() ? null : list.get(0);
    }

    // ------------------------------------------------------------ 内部

    private <T> List<T> read(EntityInfo info, Class<T> clazz, Cursor cursor) {
        List<T> list = new ArrayList<T>();
        try {
            while (cursor.moveToNext()) {
                // fromCursor builds the object, and clazz.cast only checks its type.
                list.add(clazz.cast(info.fromCursor(cursor)));
            }
        } finally {
            // Closed even when building a row throws.
            cursor.close();
        }
        return list;
    }

    private void ensureTable(EntityInfo info) {
        // Locks the set so two threads on one instance do not both create and alter the same
        // table.
        synchronized (createdTables) {
            if (createdTables.contains(info.table)) {
                return;
            }
            String sql = info.createSql();
            log(sql);
            db.execSQL(sql);
            Set<String> existing = new HashSet<String>();
            // Reads the current column names so that fields added to the class after the table was
            // created get a column.
            Cursor cursor = db.rawQuery("PRAGMA table_info(" + info.table + ")", null);
            try {
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(cursor.getColumnIndex("name")));
                }
            } finally {
                cursor.close();
            }
            for (Field field : info.fields) {
                if (!existing.contains(field.getName())) {
                    // Added columns get only a type, with no key constraint; columns of fields
                    // later removed from the class stay in the table.
                    db.execSQL("ALTER TABLE " + info.table + " ADD COLUMN " + field.getName() + " " + EntityInfo.sqlType(field));
                }
            }
            // Marked only after every step succeeded, so a failure is retried on the next call.
            createdTables.add(info.table);
        }
    }

    private static String emptyToNull(String where) {
        // Example: "  " and null both become null, which Android treats as no WHERE clause, that
        // is, all rows.
        return where == null || where.trim().length() == 0 ? null : where;
    }

    private void log(String sql) {
        if (debug) {
            Logger.d(sql);
        }
    }

    /**
     * 实体类的表结构
     */
    static final class EntityInfo {
        /**
         * Scan results per class, shared by all Database instances and built once per class.
         */
        private static final Map<Class<?>, EntityInfo> cache = new HashMap<Class<?>, EntityInfo>();

        final Class<?> clazz;
        final String table;
        final List<Field> fields = new ArrayList<Field>();
        Field idField;
        String idColumn;

        static synchronized EntityInfo of(Class<?> clazz) {
            EntityInfo info = cache.get(clazz);
            if (info == null) {
                info = new EntityInfo(clazz);
                cache.put(clazz, info);
            }
            return info;
        }

        private EntityInfo(Class<?> clazz) {
            this.clazz = clazz;
            Table table = clazz.getAnnotation(Table.class);
            // Without @Table, the full class name is used with dots replaced, so com.a.City
            // becomes table com_a_City.
            this.table = table != null ? table.name() : clazz.getName().replace('.', '_');
            Field named = null;
            // Walks the class and then each superclass, subclass fields first, stopping at Object.
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    // Static and transient fields, and types with no SQL mapping such as lists or
                    // dates, get no column.
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || sqlType(field) == null) {
                        continue;
                    }
                    // Needed to read and write private fields.
                    field.setAccessible(true);
                    fields.add(field);
                    if (field.isAnnotationPresent(Id.class)) {
                        // An @Id field wins over a name match; if several classes mark one, the
                        // last scanned, the farthest superclass, is kept.
                        idField = field;
                    } else if (named == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
                        // Only the first id or _id field found is kept, so a subclass field beats
                        // a superclass one.
                        named = field;
                    }
                }
            }
            if (idField == null) {
                idField = named;
            }
            // With no key, requireId throws, and save writes every field.
            idColumn = idField == null ? null : idField.getName();
        }

        static String sqlType(Field field) {
            Class<?> type = field.getType();
            // A char is stored as text and read back as its first character.
            if (type == String.class || type == char.class || type == Character.class) {
                return "TEXT";
            }
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                    || type == boolean.class || type == Boolean.class) {
                // A boolean is stored as an integer 1 or 0.
                return "INTEGER";
            }
            if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
                return "REAL";
            }
            // Null marks a field as not stored; the constructor relies on this to skip it.
            return null;
        }

        String createSql() {
            // For a class with @Id long id and String name, this gives CREATE TABLE IF NOT EXISTS
            // com_a_City (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT), with columns in field
            // scan order.
            StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
            boolean first = true;
            for (Field field : fields) {
                if (!first) {
                    sb.append(", ");
                }
                first = false;
                sb.append(field.getName()).append(' ').append(sqlType(field));
                if (field == idField) {
                    sb.append(" PRIMARY KEY");
                    // Only int and long keys get AUTOINCREMENT; a short, byte or text key is a
                    // plain primary key that the caller must fill.
                    if (isIntegral(field)) {
                        sb.append(" AUTOINCREMENT");
                    }
                }
            }
            return sb.append(")").toString();
        }

        private static boolean isIntegral(Field field) {
            Class<?> type = field.getType();
            return type == int.class || type == Integer.class || type == long.class || type == Long.class;
        }

        void requireId() {
            if (idField == null) {
                throw new IllegalStateException(clazz.getName() + " has no id field");
            }
        }

        /**
         * 整数主键为空或0时由数据库生成
         */
        boolean autoIncrementId(Object entity) {
            if (idField == null || !isIntegral(idField)) {
                return false;
            }
            Object id = getId(entity);
            // A key of 0 counts as unset, so an entity is never inserted with the key 0 itself.
            return id == null || ((Number) id).longValue() == 0;
        }

        Object getId(Object entity) {
            try {
                return idField.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void setId(Object entity, long rowId) {
            try {
                Class<?> type = idField.getType();
                if (type == int.class || type == Integer.class) {
                    // For int keys the rowId is narrowed; Field.set unboxes the value into a
                    // primitive field.
                    idField.set(entity, (int) rowId);
                } else {
                    idField.set(entity, rowId);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        ContentValues toValues(Object entity, boolean withId) {
            ContentValues values = new ContentValues();
            try {
                for (Field field : fields) {
                    // Skipping the key lets SQLite assign it on insert and keeps update from
                    // changing it.
                    if (field == idField && !withId) {
                        continue;
                    }
                    Object value = field.get(entity);
                    String name = field.getName();
                    if (value == null) {
                        values.putNull(name);
                    } else if (value instanceof Boolean) {
                        // Example: true is written as 1 and false as 0.
                        values.put(name, (Boolean) value ? 1 : 0);
                    } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                        values.put(name, ((Number) value).intValue());
                    } else if (value instanceof Long) {
                        values.put(name, (Long) value);
                    } else if (value instanceof Double || value instanceof Float) {
                        values.put(name, ((Number) value).doubleValue());
                    } else {
                        // Strings and chars land here; a char 'A' is stored as the text A.
                        values.put(name, String.valueOf(value));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return values;
        }

        Object fromCursor(Cursor cursor) {
            try {
                // The entity class needs a no-argument constructor of any visibility; without one,
                // reading fails with IllegalStateException.
                java.lang.reflect.Constructor<?> ctor = clazz.getDeclaredConstructor();
                ctor.setAccessible(true);
                Object entity = ctor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    // A missing column or a NULL value leaves the field at the value the
                    // constructor gave it.
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(entity, cursor.getString(index));
                    } else if (type == char.class || type == Character.class) {
                        String text = cursor.getString(index);
                        // Empty text leaves a char field unchanged, since there is no first
                        // character to take.
                        if (text.length() > 0) {
                            field.set(entity, text.charAt(0));
                        }
                    } else if (type == int.class || type == Integer.class) {
                        field.set(entity, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(entity, cursor.getLong(index));
                    } else if (type == short.class || type == Short.class) {
                        field.set(entity, cursor.getShort(index));
                    } else if (type == byte.class || type == Byte.class) {
                        field.set(entity, (byte) cursor.getInt(index));
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(entity, cursor.getInt(index) != 0);
                    } else if (type == double.class || type == Double.class) {
                        field.set(entity, cursor.getDouble(index));
                    } else if (type == float.class || type == Float.class) {
                        field.set(entity, cursor.getFloat(index));
                    }
                }
                return entity;
            } catch (Exception e) {
                // Any reflection or cursor error is wrapped together with the class name.
                throw new IllegalStateException("cannot read " + clazz.getName(), e);
            }
        }
    }
}
