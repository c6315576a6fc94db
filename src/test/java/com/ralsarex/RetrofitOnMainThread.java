package com.ralsarex;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Host setup for Robolectric: on a device Retrofit hands its answers to the main thread, because it
 * sees the Dalvik VM; on the JVM it would call back on OkHttp's threads. This lets Retrofit (only) see
 * Dalvik while its platform class loads in the test sandbox; OkHttp keeps the JVM's TLS.
 */
public class RetrofitOnMainThread implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ClassLoader loader = getClass().getClassLoader();
        String vm = System.getProperty("java.vm.name");
        try {
            Class.forName("okhttp3.internal.platform.Platform", true, loader);
            System.setProperty("java.vm.name", "Dalvik");
            Class.forName("retrofit2.Platform", true, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
