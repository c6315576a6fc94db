/*
 * Covers app start and the main screen. afterSplash runs SplashActivity until its countdown ends
 * and returns the intent it started; the isFirstLoad preference sends that intent to the guide or
 * straight to MainActivity. Other tests check the manifest permissions, the home news and member
 * menu, the four bottom tabs, and the My tab for a logged-in user and for a guest. The news and
 * member entries open web pages, and opensServedPage checks each one. Tabs are found by fragment
 * tag through TABS, whose index i matches the expected class at TAB_FRAGMENTS[i].
 */
package com.ralsarex.huijia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralsarex.Steps;
import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.HuijiaSession;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.fragment.HomeFragment2;
import com.ralsarex.huijia.ui.fragment.MyFragment;
import com.ralsarex.huijia.ui.fragment.QaFragment;
import com.ralsarex.huijia.ui.fragment.ServiceFragment;
import com.ralsarex.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 程序的启动：清单声明代码用到的权限；闪屏 → （首次）引导页 → 首页，首页显示两条会员资讯，
 * 以及首页底部四个标签（“我的”要先登录；资讯和登录的用户需要后端替身（stubs/server））。
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Fragment tags in tab order; index 3 is the My tab, which needs a logged-in user.
     */
    private static final String[] TABS = {"首页", "服务", "答疑", "我的"};
    private static final Class<?>[] TAB_FRAGMENTS = {HomeFragment2.class, ServiceFragment.class, QaFragment.class, MyFragment.class};

    /** 闪屏倒计时结束后打开的页面 */
    private Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main looper is paused, so idleFor runs the tasks posted within four simulated
        // seconds; the countdown has to fire inside that window for an intent to be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash must also finish itself, not just start the next screen.
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void firstStartShowsGuideThenMain() {
        // With isFirstLoad true the splash goes to WelcomeActivity; with false, as in the next
        // test, it goes to MainActivity.
        SharedPrefs.saveBoolean("isFirstLoad", true);
        Intent next = afterSplash();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        android.support.v4.view.ViewPager pager = welcome.findViewById(R.id.vp_content);
        // Jumps without animation to page index 3, the fourth page; idle then lets the page change
        // settle before btn_guide is clicked.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(R.id.btn_guide).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartGoesStraightToMain() {
        SharedPrefs.saveBoolean("isFirstLoad", false);
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void manifestDeclaresThePermissionsTheCodeUses() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // requestedPermissions holds the manifest's uses-permission entries. containsAll lets the
        // manifest declare more than the seven listed, and the assertion message prints what is
        // declared when one is missing.
        String[] declared = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.toString(declared), Arrays.asList(declared).containsAll(Arrays.asList(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.VIBRATE)));
    }

    @Test
    public void homeShowsTwoMemberNews() throws Exception {
        Backend.start();
        MainActivity main = Steps.open(MainActivity.class);
        final TextView first = main.findViewById(R.id.tv_msg_0);
        final TextView second = main.findViewById(R.id.tv_msg_1);
        // Waits until the second line has text; both lines are then compared in full.
        Steps.await("member news", () -> second.getText().length() > 0);
        assertEquals("上门洗车服务已覆盖南京全城", first.getText().toString());
        assertEquals("会员日：洗车券买一送一", second.getText().toString());
        // 点一条资讯，打开它的页面，后端答 200
        opensServedPage(main, first, "https://m.roadly.example/news/1.html");
        // Each news line must open its own page, numbered 1 and 2 in the order shown.
        opensServedPage(main, second, "https://m.roadly.example/news/2.html");
    }

    @Test
    public void homeOpenMemberCellLoadsItsPage() throws Exception {
        Backend.start();
        MainActivity main = Steps.open(MainActivity.class);
        final ViewGroup vipMenu = main.findViewById(R.id.menu_vip);
        // The member menu fills its children after loading, so its cells exist only once the child
        // count is above zero.
        Steps.await("member menu", () -> vipMenu.getChildCount() > 0);
        // The clickable cell is the subtitle's parent, so the parent is tapped.
        opensServedPage(main, (View) vipMenu.findViewById(R.id.menu_sub_txt).getParent(), "https://m.roadly.example/vip/open.html");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void homeMemberRowShowsWholeSubtitle() throws Exception {
        Backend.start();
        MainActivity main = Steps.open(MainActivity.class);
        final ViewGroup vipMenu = main.findViewById(R.id.menu_vip);
        Steps.await("member menu", () -> vipMenu.getChildCount() > 0);
        View root = main.getWindow().getDecorView();
        // Measures, lays out and draws the window at exactly 720 x 1280 pixels, which is 360 x 640
        // dp at xhdpi's density of 2. Together with native graphics mode this gives real text
        // widths for the checks below.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        root.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        // 开通会员的副标题整行显示：在它的单元格里（内边距以内）、单元格在行里、行在菜单里
        TextView subtitle = vipMenu.findViewById(R.id.menu_sub_txt);
        assertEquals("洗车低至9.9元", subtitle.getText().toString());
        View cell = (View) subtitle.getParent();
        View row = (View) cell.getParent();
        assertTrue(Steps.showsText(subtitle));
        // Positions are relative to the parent. For example, a cell 100 px high with 10 px bottom
        // padding allows the subtitle's bottom to be at most 90.
        assertTrue(subtitle.getBottom() <= cell.getHeight() - cell.getPaddingBottom());
        // The same rule holds one level up at each step: the cell must end within its row, and the
        // row within the menu.
        assertTrue(cell.getBottom() <= row.getHeight() && row.getBottom() <= vipMenu.getHeight());
    }

    /** 点这个视图打开网页，网页载入它的地址，后端答 200 */
    private static void opensServedPage(MainActivity main, View tap, String page) throws Exception {
        Steps.click(tap);
        Intent open = Steps.started(main, SynCookieWebActivity.class);
        String url = open.getStringExtra("url");
        assertTrue(url, url.startsWith(page));
        final WebView web = Steps.find(Steps.open(SynCookieWebActivity.class, open).getWindow().getDecorView(), WebView.class);
        Steps.await("page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(url));
        // The status is fetched with a separate HttpURLConnection, because the shadowed WebView
        // records the loaded url but does not fetch the page.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        HuijiaSession.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_menu);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < TABS.length; i++) {
            ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            // 200 ms of looper time lets the fragment switch run before visibility is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            for (int j = 0; j < TABS.length; j++) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(TABS[j]);
                if (j == i) {
                    // Only the fragment of the clicked tab may be visible, and it must be of that
                    // tab's class; the others are either not added yet (null) or hidden.
                    assertTrue(TABS[j], TAB_FRAGMENTS[j].isInstance(f) && f.isVisible());
                } else {
                    assertFalse(TABS[j], f != null && f.isVisible());
                }
            }
        }
    }

    @Test
    public void myTabOpenMemberLoadsItsPage() throws Exception {
        HuijiaSession.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_menu);
        Steps.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        // TABS[3] is the My tab's tag; its fragment exists once the tab click above has run.
        final View vipTip = main.getSupportFragmentManager().findFragmentByTag(TABS[3]).getView().findViewById(R.id.ll_vip_tip);
        // 用户取到后，非会员才显示“开通会员”
        Steps.await("member tip", () -> vipTip.getVisibility() == View.VISIBLE);
        opensServedPage(main, vipTip, "https://m.roadly.example/vip/open.html");
    }

    @Test
    public void myTabCarAreaWithoutCarOpensNothing() throws Exception {
        HuijiaSession.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_menu);
        Steps.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        final View my = main.getSupportFragmentManager().findFragmentByTag(TABS[3]).getView();
        // 新用户没有默认车：显示“添加车辆”，点车辆一栏不打开车辆档案
        Steps.await("user and car", () -> my.findViewById(R.id.ll_vip_tip).getVisibility() == View.VISIBLE
                && my.findViewById(R.id.tv_add_car).getVisibility() == View.VISIBLE);
        // Earlier started intents are cleared so that the null check below covers only the car
        // area tap.
        shadowOf(main).clearNextStartedActivities();
        Steps.click(my.findViewById(R.id.layout_default_car_info));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pageKeyWithNoScreenOpensNothing() throws Exception {
        HuijiaSession.login();
        // checkActivities(true) makes startActivity throw when no declared activity matches, so
        // opening with page key "p6" must start nothing at all.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = Steps.open(MainActivity.class, Steps.intent(MainActivity.class).putExtra("APP_PAGE", "p6"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void myTabAsksGuestToLogIn() {
        HuijiaApplication.getInstance().setUser(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_menu);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The guest is sent to a LoginActivity in another package.
        assertEquals(com.ralsarex.smxc.ui.activity.LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The home fragment stays visible and tab 0 stays selected, because the My tab is refused
        // until login.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(TABS[0]).isVisible());
        assertEquals(0, tabs.getSelectedTabPosition());
    }
}
