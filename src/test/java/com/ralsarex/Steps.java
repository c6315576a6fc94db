package com.ralsarex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.framework.net.network.FGNetwork;
import com.ralsarex.server.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on a screen, for the tests of both programs: open a screen as the program
 * does, tap, and wait for what a request's answer brings (answers reach the main thread).
 */
public final class Steps {

    private Steps() {
    }

    /** Runs the main thread until the condition holds; fails after 20 seconds. */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Opens the screen (created, started, resumed, shown) and runs what it posted. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, intent(screen));
    }

    public static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Taps the view and runs the main thread (ButterKnife's click guard lets the next tap through
     * only after the main thread has run once).
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** The row the list shows for that position, the list laid out at a phone's size. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether the laid-out view shows its whole text: the text's lines fit inside its padding,
     * none cut short.
     */
    public static boolean showsText(TextView view) {
        Layout text = view.getLayout();
        if (view.getWidth() == 0 || text == null || text.getHeight()
                > view.getHeight() - view.getCompoundPaddingTop() - view.getCompoundPaddingBottom()) {
            return false;
        }
        for (int line = 0; line < text.getLineCount(); line++) {
            if (text.getEllipsisCount(line) > 0) {
                return false;
            }
        }
        return true;
    }

    /** Runs the main thread until the screen starts another; that one's intent. */
    public static Intent awaitStarted(final Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        await(from.getClass().getSimpleName() + " to open a screen",
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The intent the screen started for that screen, passing over the others it started before. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Opens each screen as the program does, lets the requests it sends on opening answer, then
     * closes it. For each screen that threw, or closed itself without opening another, a line with
     * its name and why.
     */
    public static List<String> openEach(List<Intent> screens) {
        List<String> failed = new ArrayList<>();
        for (Intent intent : screens) {
            String name = intent.getComponent().getShortClassName();
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
                settle();
                if (screen.get().isFinishing() && shadowOf(screen.get()).peekNextStartedActivity() == null) {
                    failed.add(name + ": closed itself");
                }
                screen.pause().stop().destroy();
            } catch (Throwable t) {
                Throwable root = t;
                while (root.getCause() != null) {
                    root = root.getCause();
                }
                StackTraceElement at = null;
                for (StackTraceElement e : root.getStackTrace()) {
                    if (at == null && e.getClassName().startsWith("com.ralsarex")) {
                        at = e;
                    }
                }
                failed.add(name + ": " + root + " @ " + at);
            }
        }
        return failed;
    }

    /**
     * Runs the main thread for half a second, and on while a request is still out on the older
     * program's request threads or on OkHttp's (at most five seconds).
     */
    private static void settle() throws InterruptedException {
        long start = System.currentTimeMillis();
        for (long spent = 0; spent < 500 || (spent < 5000 && requestsOut()); spent = System.currentTimeMillis() - start) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean requestsOut() {
        ThreadPoolExecutor requests = (ThreadPoolExecutor) FGNetwork.getExecutor();
        if (requests.getActiveCount() > 0 || !requests.getQueue().isEmpty()) {
            return true;
        }
        // OkHttp names the thread of a call in progress after its URL
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** Waits until the server has sent the phone an SMS code, and returns it. */
    public static String smsCode(final String phone) throws Exception {
        await("sms code", () -> {
            try {
                return Backend.smsCode(phone) != null;
            } catch (IOException notYet) {
                return false;
            }
        });
        return Backend.smsCode(phone);
    }

    /** The device's GPS gets a fix at this place. */
    public static void fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
    }
}
