/*
 * Two-level key-value cache. Every value lives in a memory map, and Bitmap or Serializable values
 * are also written to one file per key under the app cache directory, so get can load them again
 * after a restart. put records an absolute expiry time with the value. get checks memory first,
 * falls back to the file, and drops entries whose expiry has passed. Each file holds an 8-byte
 * expiry, then a 1-byte type tag, then PNG bytes or Java-serialized data, and all public reads and
 * writes lock the single instance.
 */
package com.ralsarex.framework.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralsarex.framework.App;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.util.Md5Utils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 键值缓存：内存中保留一份，可序列化的对象与图片同时写入应用缓存目录，下次启动仍可读到。
 * 带有效期（毫秒）的条目过期后读出为null。
 */
public class CacheManager {

    /**
     * Type tags are written after the expiry; read treats any tag other than TYPE_BITMAP as
     * serialized object data.
     */
    private static final byte TYPE_OBJECT = 1;
    private static final byte TYPE_BITMAP = 2;

    private static CacheManager instance;

    private final File dir;
    private final Map<String, Entry> memory = new HashMap<String, Entry>();

    private static class Entry {
        final Object value;
        /**
         * Absolute time in milliseconds; 0 means the entry never expires.
         */
        final long expireAt;

        Entry(Object value, long expireAt) {
            this.value = value;
            this.expireAt = expireAt;
        }

        /**
         * The comparison is strict, so an entry is still valid at exactly expireAt.
         */
        boolean expired() {
            return expireAt > 0 && System.currentTimeMillis() > expireAt;
        }
    }

    private CacheManager(File dir) {
        this.dir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            // Uses the directory "cache_manager" in the app's cache folder, created on first use.
            instance = new CacheManager(new File(App.getInstance().getCacheDir(), "cache_manager"));
        }
        return instance;
    }

    public void put(String key, Object value) {
        put(key, value, 0);
    }

    /**
     * @param lifetime 有效期，毫秒；0表示长期有效
     */
    public synchronized void put(String key, Object value, long lifetime) {
        // A null value deletes both the memory copy and the file rather than storing null.
        if (value == null) {
            remove(key);
            return;
        }
        // A zero or negative lifetime means no expiry; for example, a lifetime of 60000 at time T
        // gives expireAt T+60000.
        long expireAt = lifetime > 0 ? System.currentTimeMillis() + lifetime : 0;
        memory.put(key, new Entry(value, expireAt));
        // The disk write runs inside the lock, so PNG compression or serialization blocks other
        // callers until it finishes.
        write(key, value, expireAt);
    }

    /**
     * 取缓存，不存在或已过期时为null
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String key) {
        Entry entry = memory.get(key);
        if (entry == null) {
            // A value found on disk is copied into memory, so later calls for this key skip the
            // file.
            entry = read(key);
            if (entry != null) {
                memory.put(key, entry);
            }
        }
        if (entry == null) {
            return null;
        }
        // Expiry is checked after loading, so an expired file is deleted on its first access.
        if (entry.expired()) {
            remove(key);
            return null;
        }
        return (T) entry.value;
    }

    public Object getAsObject(String key) {
        return get(key);
    }

    public Object getObject(String key) {
        return get(key);
    }

    public Object getCache(String key) {
        return get(key);
    }

    /**
     * 存的是字符串时返回它，否则为null
     */
    public String getString(String key) {
        Object value = get(key);
        // A value of another type gives null here but stays cached.
        return value instanceof String ? (String) value : null;
    }

    /**
     * 存的是图片时返回它，否则为null
     */
    public Bitmap getBitmap(String key) {
        Object value = get(key);
        return value instanceof Bitmap ? (Bitmap) value : null;
    }

    public synchronized void remove(String key) {
        memory.remove(key);
        // The file is deleted even when memory held no entry, which clears files left by earlier
        // runs.
        fileOf(key).delete();
    }

    public synchronized void clear() {
        memory.clear();
        // listFiles returns null if the directory is missing or unreadable.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File fileOf(String key) {
        // The file name is Md5Utils.md5OfString(key); the key itself is not stored in the file.
        return new File(dir, Md5Utils.md5OfString(key));
    }

    private void write(String key, Object value, long expireAt) {
        byte type;
        byte[] data;
        try {
            if (value instanceof Bitmap) {
                // Bitmaps are saved as PNG, a lossless format that ignores the quality argument of
                // 100.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ((Bitmap) value).compress(Bitmap.CompressFormat.PNG, 100, bytes);
                type = TYPE_BITMAP;
                data = bytes.toByteArray();
            } else if (value instanceof Serializable) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                out.close();
                type = TYPE_OBJECT;
                data = bytes.toByteArray();
            } else {
                // 不能序列化的对象只留在内存中
                fileOf(key).delete();
                // Returning after the delete leaves no file, so an older saved value for this key
                // cannot be read back in a later run.
                return;
            }
        } catch (IOException e) {
            Logger.error("cache write failed: " + key, e);
            // A failed serialization also deletes any old file, so memory and disk do not
            // disagree.
            fileOf(key).delete();
            return;
        }
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new FileOutputStream(fileOf(key)));
            // The header order here must match read: a long expiry, then a byte type, then the
            // payload.
            out.writeLong(expireAt);
            out.writeByte(type);
            out.write(data);
        } catch (IOException e) {
            // A failed file write is only logged; the value stays in memory for this run.
            Logger.error("cache write failed: " + key, e);
        } finally {
            closeQuietly(out);
        }
    }

    private Entry read(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        DataInputStream in = null;
        try {
            in = new DataInputStream(new FileInputStream(file));
            long expireAt = in.readLong();
            byte type = in.readByte();
            Object value;
            if (type == TYPE_BITMAP) {
                // The stream is already past the 9-byte header, so the decoder sees only the PNG
                // payload.
                value = BitmapFactory.decodeStream(in);
            } else {
                value = new ObjectInputStream(in).readObject();
            }
            // A decode that returns null counts as a miss but leaves the file in place.
            return value == null ? null : new Entry(value, expireAt);
        } catch (Exception e) {
            Logger.error("cache read failed: " + key, e);
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
