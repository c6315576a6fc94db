/*
 * Checks that CacheManager writes its values to disk. Each test drops the singleton by reflection,
 * so the next getInstance builds a new manager, and any value still found must have been read back
 * from storage. It covers plain values, a value with a lifetime, removal, clearing, and bitmaps
 * read back through their own getter.
 */
package com.ralsarex.framework.storage;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.ralsarex.framework.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Cached values survive a restart (read back from disk), expire after their lifetime, and
 * bitmaps come back as bitmaps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CacheManagerTest {

    /** Forgets the in-memory copy (and the previous test's folder), as a new process would. */
    private static void restart() throws Exception {
        // Reads the private static field by name; if it is renamed, getDeclaredField throws
        // NoSuchFieldException and every test fails in setup.
        Field instance = CacheManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void freshProcess() throws Exception {
        // Runs before each test, so a test never starts with a manager that a previous test
        // already filled.
        restart();
    }

    @Test
    public void valuesSurviveARestartUntilTheyExpire() throws Exception {
        ArrayList<String> cities = new ArrayList<String>();
        cities.add("上海");
        CacheManager.getInstance().put("smxc_city", cities);
        CacheManager.getInstance().put("menu_version", "v3");
        // The only value stored with a lifetime; after the 5 ms sleep below, the test expects it
        // to be gone.
        CacheManager.getInstance().put("weather", "晴", 1);

        restart();
        ArrayList<String> read = CacheManager.getInstance().get("smxc_city");
        assertEquals(cities, read);
        // Values come back typed after the restart: the list through get, the string through
        // getString.
        assertEquals("v3", CacheManager.getInstance().getString("menu_version"));
        Thread.sleep(5);
        assertNull(CacheManager.getInstance().get("weather"));

        // remove followed by a restart shows that the removal reached disk, not only the in-memory
        // copy.
        CacheManager.getInstance().remove("menu_version");
        restart();
        assertNull(CacheManager.getInstance().getString("menu_version"));
        assertNotNull(CacheManager.getInstance().getObject("smxc_city"));
        // clear is checked the same way; the list that survived the previous restart must be gone
        // after this one.
        CacheManager.getInstance().clear();
        restart();
        assertNull(CacheManager.getInstance().getObject("smxc_city"));
    }

    @Test
    public void bitmapsComeBackAsBitmaps() throws Exception {
        // A 4 by 3 bitmap, small enough to store quickly; its size is what the test checks after
        // reading it back.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        CacheManager.getInstance().put("ad_img_1", bitmap);

        restart();
        Bitmap read = CacheManager.getInstance().getBitmap("ad_img_1");
        assertEquals(4, read.getWidth());
        assertEquals(3, read.getHeight());
        // A key holding a bitmap gives null through getString, so the typed getters do not convert
        // one kind of value into another.
        assertNull(CacheManager.getInstance().getString("ad_img_1"));
    }
}
