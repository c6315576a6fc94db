package com.ralsarex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs each program in its host, Robolectric. It starts the program's
 * first screen with its application, follows the screens each one starts until the main screen, and for
 * each screen prints its class and the texts it shows and draws it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    private static final int MAX_SCREENS = 8;

    /** The newest program: the manifest's launcher activity with the manifest's application. */
    @Test
    public void newestProgram() throws Exception {
        run("newest", launcherActivity(), "com.ralsarex.huijia.ui.activity.MainActivity");
    }

    /** The older program: its SplashActivity with VehicleApp, as far as FragmentTabActivity2. */
    @Test
    @Config(application = com.ralsarex.lejia.VehicleApp.class,
            shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
    public void olderProgram() throws Exception {
        run("older", "com.ralsarex.lejia.login.SplashActivity",
                "com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2");
    }

    /**
     * Starts the first screen and follows the screens it starts. Where the chain stops short of the
     * main screen (a first start ends on the guide, which waits for the user), the program is started
     * once more, as a user opening it again would.
     */
    private void run(String program, String first, String main) throws Exception {
        int n = 0;
        for (int start = 0; start < 2; start++) {
            Intent next = new Intent().setClassName("com.ralsarex.lejia", first);
            while (next != null && n < MAX_SCREENS) {
                Class<?> cls = Class.forName(next.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                Activity activity = Robolectric.buildActivity((Class<Activity>) cls, next).setup().get();
                boolean isMain = cls.getName().equals(main);
                next = null;
                // let the screen's timers and loads run until it starts another screen, up to ten
                // seconds; the main screen gets all ten to show what it loads
                for (int i = 0; i < 100 && (next == null || isMain); i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    next = shadowOf(activity).getNextStartedActivity();
                }
                show(program, ++n, activity);
                if (isMain) {
                    return;
                }
            }
        }
    }

    private static void show(String program, int n, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("[" + program + " " + n + "] " + activity.getClass().getName() + ":" + texts);

        int width = root.getWidth(), height = root.getHeight();
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, program + "-" + n + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("    drawn to " + file);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static String launcherActivity() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        for (String activity : manifest.split("<activity")) {
            if (activity.contains("android.intent.category.LAUNCHER")) {
                Matcher m = Pattern.compile("android:name=\"([^\"]+)\"").matcher(activity);
                if (m.find()) {
                    return m.group(1);
                }
            }
        }
        throw new IllegalStateException("no launcher activity in the manifest");
    }
}
