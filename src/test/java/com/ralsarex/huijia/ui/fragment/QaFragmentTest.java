/*
 * Opens MainActivity with the Backend stub running, clicks the third tab, and finds the fragment
 * tagged "答疑". It then polls until that fragment's WebView has loaded a URL, checks the URL's
 * prefix, and fetches the URL with HttpURLConnection, expecting status 200 and a body containing
 * "会员问答".
 */
package com.ralsarex.huijia.ui.fragment;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ralsarex.Steps;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.activity.MainActivity;
import com.ralsarex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 答疑标签：取“vip_qa”的地址并在页内打开答疑页；那一页后端替身（stubs/server）给得出来。
 */
@RunWith(RobolectricTestRunner.class)
public class QaFragmentTest {

    @Test
    public void qaTabLoadsItsPage() throws Exception {
        // Started before the activity is built, so the requests made during setup and the tab
        // switch have a server to answer them.
        Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_menu);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // Idling lets the fragment transaction started by the click commit before
        // findFragmentByTag runs.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment qa = main.getSupportFragmentManager().findFragmentByTag("答疑");
        final WebView web = Steps.find(qa.getView(), WebView.class);
        // The page address arrives through a request, so the load happens later and is polled for
        // rather than asserted at once.
        Steps.await("qa page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://m.roadly.example/vip/qa.html"));

        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            // The "\\A" delimiter makes the whole response body a single token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("会员问答"));
        }
    }
}
