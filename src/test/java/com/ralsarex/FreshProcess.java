package com.ralsarex;

import com.ralsarex.framework.net.network.FGNetwork;
import com.ralsarex.framework.storage.CacheManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Host setup for Robolectric: each test runs as a newly installed app in a new process would.
 * Robolectric gives each test a new application and data folder but keeps the app's classes, so
 * what the app holds in statics would pass from one test to the next: the screens of earlier
 * tests still subscribed to the event bus, the older program's session cookies, the cache with
 * its copy of an earlier test's values (among them the logged-in user), and ButterKnife's click
 * guard left closed by a test that ended between a tap and the next main-thread turn. Requests
 * that an earlier test's screens still have out end (at most five seconds) before the test starts,
 * so that they neither go out without that test's session nor answer into the next test.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            for (long start = System.currentTimeMillis(); Steps.requestsOut() && System.currentTimeMillis() - start < 5000; ) {
                Thread.sleep(10);
            }
            set(EventBus.class, "defaultInstance", null);
            FGNetwork.setCookies(new HashMap<>());
            set(CacheManager.class, "instance", null);
            set(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> type, String staticField, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, value);
    }
}
