/*
 * Hosts four tab fragments under a TabLayout and routes page codes from incoming intents to other
 * screens. A tab change flows one way: updateCount posts a delayed select on tab_menu, TabLayout
 * calls onTabSelected, and that stores selectedIndex and runs updateFragmentVisibility to show the
 * chosen fragment and hide the others in fragment transactions. selectedIndex survives recreation
 * under the "index" bundle key. Login and logout events touch every tab fragment, and login
 * replays the launch intent. Back press exits only on a second press within two seconds, unless a
 * fragment consumes it first.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.TabMenu;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.HomeTabSwitchEvent;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.event.LogoutEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.fragment.HomeFragment2;
import com.ralsarex.huijia.ui.fragment.MyFragment;
import com.ralsarex.huijia.ui.fragment.QaFragment;
import com.ralsarex.huijia.ui.fragment.ServiceFragment;
import com.ralsarex.huijia.ui.presenter.StatusPresenter;
import com.ralsarex.huijia.ui.support.FragmentBackHelper;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.smxc.ui.activity.CouponHomeActivity;
import com.ralsarex.smxc.ui.activity.LoginActivity;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends HuijiaActivity implements TabLayout.OnTabSelectedListener, StatusPresenter
        .StatusView {

    /**
     * Intent extra holding the page code that handleAppPageIntent dispatches on; a missing or
     * empty value means no page switch.
     */
    private static final String PAGE_EXTRA_KEY = "APP_PAGE";

    @Bind(R.id.tab_menu)
    TabLayout tab_menu;

    /**
     * The array index of each entry is its tab position: onTabSelected gates position 3 behind
     * login, and onTabSwitchEvent and the p10/p11 page codes expect position 1 to be the
     * ServiceFragment tab.
     */
    private TabMenu[] tabMenus = null;
    /**
     * Position of the fragment that updateFragmentVisibility shows; it is saved and restored under
     * "index".
     */
    private int selectedIndex = 0;
    private Handler handler = new Handler();
    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always show
     * it.
     */
    private long lastBackPressTime = 0;
    /**
     * Only the intent that created the activity; onNewIntent handles later intents without storing
     * them, so onEvent(LoginEvent) replays this one.
     */
    private Intent launchIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the tab loop below, because createTabView reads names and icons from
        // tabMenus.
        initTabMenus();
        if (savedInstanceState != null) {
            // Probing with -1 tells a stored "index" apart from an absent one, so selectedIndex
            // keeps its 0 default when nothing was saved.
            if (savedInstanceState.getInt("index", -1) != -1) {
                selectedIndex = savedInstanceState.getInt("index", 0);
            }
        }
        tab_menu.setTabMode(TabLayout.MODE_FIXED);
        // The listener is set before any tab is added, so selecting the first added tab already
        // reaches onTabSelected for position 0.
        tab_menu.setOnTabSelectedListener(this);
        tab_menu.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < tabMenus.length; i++) {
            final TabLayout.Tab tab =
                    tab_menu.newTab().setCustomView(createTabView(i));
            tab_menu.addTab(tab);
        }
        // Posted with a delay, so the restored index is selected after the tabs exist and replaces
        // the automatic selection of tab 0.
        updateCount(selectedIndex);
        launchIntent = getIntent();
        if (launchIntent != null) {
            handleAppPageIntent(launchIntent);
        }

        // Starts the update check two seconds after creation rather than during onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HuijiaUtils.checkAppUpdate(MainActivity.this, false);
            }
        }, 2000);
    }

    /**
     * Each fragment is looked up by its tab name, which is the same tag updateFragmentVisibility
     * uses when adding it. After recreation, the fragments the manager restored are reused instead
     * of duplicated. Renaming a tab therefore has to keep both in step.
     */
    private void initTabMenus() {
        tabMenus = new TabMenu[]{new TabMenu("首页", R.drawable.icon_tab_home, R.drawable
                .icon_tab_home_on, findOrCreateFragment(HomeFragment2.class, "首页")),
                new TabMenu("服务", R.drawable.icon_tab_service, R.drawable.icon_tab_service_on,
                        findOrCreateFragment(ServiceFragment.class, "服务")),
                new TabMenu("答疑", R.drawable.icon_tab_answer, R.drawable.icon_tab_answer_on,
                        findOrCreateFragment(QaFragment.class, "答疑")), new TabMenu("我的", R
                .drawable.icon_tab_my, R.drawable.icon_tab_my_on, findOrCreateFragment(MyFragment
                .class, "我的"))};
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        if (intent != null) {
            handleAppPageIntent(intent);
        }
    }

    /**
     * Returns the fragment already registered under tag, or else a new one built through its
     * no-argument constructor. If reflection fails, the exception is only printed and null comes
     * back, since f is still null.
     */
    private <T extends HuijiaFragment> T findOrCreateFragment(Class<T> clz, String tag) {
        T f = (T) getSupportFragmentManager().findFragmentByTag(tag);
        if (f == null) {
            try {
                return clz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return f;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back both in onCreate and in onRestoreInstanceState.
        outState.putInt("index", selectedIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt falls back to 0 without the key. The tab is reselected only when the stored index
        // differs from the one onCreate already applied.
        if (selectedIndex != savedInstanceState.getInt("index")) {
            selectedIndex = savedInstanceState.getInt("index");
            updateCount(selectedIndex);
        }
    }

    /**
     * After login every tab fragment is marked resumed, and the original launch intent is
     * dispatched again, so a login-gated page code from launch opens now.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        TabMenu[] tabs = tabMenus;
        for (TabMenu tabMenu : tabs) {
            tabMenu.fragment.markResumed();
        }
        if (launchIntent != null) {
            handleAppPageIntent(launchIntent);
        }
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        // Logout selects the first tab, so a login-gated tab does not stay selected.
        updateCount(0);
        TabMenu[] tabs = tabMenus;
        for (TabMenu tabMenu : tabs) {
            tabMenu.fragment.markResumed();
        }
    }

    @Subscribe
    public void onTabSwitchEvent(HomeTabSwitchEvent event) {
        // tabPosition must be 0 to 3, because updateCount's runnable calls select on getTabAt,
        // which returns null outside that range.
        updateCount(event.tabPosition);
        if(event.tabPosition == 1){
            HuijiaFragment fragment = tabMenus[1].fragment;
            if(fragment instanceof ServiceFragment){
                // extraParam is parsed as a category number; a null or non-numeric value throws
                // NumberFormatException, which is only printed, so the service tab opens without
                // changing category.
                try {
                    ((ServiceFragment) fragment).selectCategory(Integer.valueOf(event.extraParam));
                }catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onEvent(CodeEvent event) {
        // Restarts this activity through startIntent only for code 9002 and only while the user is
        // logged in.
        if(event.code == 9002 && HuijiaApplication.getInstance().isLoggedIn()){
            startIntent(new Intent(this, MainActivity.class));
        }
    }

    private View createTabView(int index) {
        // Inflated without a parent because TabLayout attaches it as the tab's custom view.
        View v = LayoutInflater.from(this).inflate(R.layout.activity_main_tab, null);
        ((TextView) v.findViewById(R.id.tv_name)).setText(tabMenus[index].name);
        ((ImageView) v.findViewById(R.id.iv_icon)).setImageDrawable(tabMenus[index].icon);
        return v;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // 我的tab， 如果未登录，则不跳转
        if (tab.getPosition() == 3 && !HuijiaApplication.getInstance().isLoggedIn()) {
            // The login screen opens, and selection is posted back to tab 0. selectedIndex keeps
            // its old value, so the fragment shown does not change.
            HuijiaUtils.startLoginActivity(this);
            updateCount(0);
            return;
        }
        selectedIndex = tab.getPosition();
        updateFragmentVisibility();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Makes the fragment at selectedIndex the only visible one. A fragment that is added but
     * hidden is just shown again. A fragment that is not added, or is being removed, is removed
     * and added into R.id.content under its tab name in one transaction. Each commit allows state
     * loss, so calls posted by updateCount that run after state is saved still go through.
     */
    private void updateFragmentVisibility() {
        for (int i = 0; i < tabMenus.length; i++) {
            TabMenu tabMenu = tabMenus[i];
            final HuijiaFragment fragment = tabMenu.fragment;
            if (selectedIndex == i) {
                // isVisible is false both for a hidden fragment and for one not yet added, so the
                // inner check picks show or add.
                if (!fragment.isVisible()) {
                    if (fragment.isAdded() && !fragment.isRemoving()) {
                        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
                        fragment.markResumed();
                    } else {
                        // 允许重排：同一事务里先移除再加入同一页时，页面保留它的容器和标签
                        getSupportFragmentManager().beginTransaction().setReorderingAllowed(true).remove(fragment)
                                .add(R.id.content, fragment, tabMenu.name).commitAllowingStateLoss();
                    }
                }
            } else {
                // Hides only fragments that are currently visible, so a tab that was never added
                // is left alone.
                if (fragment.isVisible()) {
                    getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void updateCount(final int tabIndex) {
        // Despite the name, this only selects a tab. It is posted 80 ms later, so the tabs are in
        // place first, and the resulting onTabSelected does the fragment switching.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tab_menu.getTabAt(tabIndex).select();
            }
        }, 80);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A fragment that handles back takes priority over the exit logic.
        boolean handled = FragmentBackHelper.handleBack(this);
        if (!handled) {
            // Example: a press at t shows the toast and stores t; a press at t+1500 ms finishes,
            // because 1500 is not above 2000; a press at t+2500 ms shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                AndroidUtils.showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
    }

    /**
     * 处理客户端页面切换
     */
    private void handleAppPageIntent(Intent intent) {
        // Starts empty; each branch fills in the class and extras it needs, copying url or id from
        // the incoming intent where it needs them.
        Intent mIntent = new Intent();
        final String appPage = intent.getStringExtra(PAGE_EXTRA_KEY);
        if (TextUtils.isEmpty(appPage)) {
            return;
        }
        //H5页面
        if ("p9".equals(appPage)) {
            mIntent.putExtra("url", intent.getStringExtra("url"));
            mIntent.setClass(this, SynCookieWebActivity.class);
            startActivity(mIntent);
        }
        //优惠券使用详情
        else if ("p1".equals(appPage)) {
            // From here on, most codes open their screen only for a logged-in user and send
            // everyone else to LoginActivity; the launch intent is replayed after login.
            if (HuijiaApplication.getInstance().isLoggedIn()) {
                mIntent.putExtra("id", intent.getStringExtra("id"));
                mIntent.setClass(this, OrderCouponDetailActivity.class);
                startActivity(mIntent);
            } else {
                startPage(LoginActivity.class);
            }
        }
        //我的优惠券
        else if ("p2".equals(appPage)) {
            if (HuijiaApplication.getInstance().isLoggedIn()) {
                // Codes p2 and p3 open the same screen, with couponType 0 and 1 respectively.
                mIntent.putExtra("couponType", 0);
                mIntent.setClass(this, MyVoucherActivity.class);
                startActivity(mIntent);
            } else {
                startPage(LoginActivity.class);
            }
        }
        else if ("p3".equals(appPage)) {
            if (HuijiaApplication.getInstance().isLoggedIn()) {
                mIntent.putExtra("couponType", 1);
                mIntent.setClass(this, MyVoucherActivity.class);
                startActivity(mIntent);
            } else {
                startPage(LoginActivity.class);
            }
        }
        //个人信息
        else if ("p4".equals(appPage)) {
            if (HuijiaApplication.getInstance().isLoggedIn()) {
                mIntent.setClass(this, MyPersonalInfoActivity.class);
                startActivity(mIntent);
            } else {
                startPage(LoginActivity.class);
            }
        }
        //我的会员卡
        else if ("p5".equals(appPage)) {
            if (HuijiaApplication.getInstance().isLoggedIn()) {
                mIntent.setClass(this, MyMemberCardsActivity.class);
                startActivity(mIntent);
            } else {
                startPage(LoginActivity.class);
            }
        }
        else if ("p6".equals(appPage)) {
            if (HuijiaApplication.getInstance().isLoggedIn()) {
                if (mIntent.resolveActivity(getPackageManager()) != null) startActivity(mIntent);
            } else {
                startPage(LoginActivity.class);
            }
        }
        else if ("p7".equals(appPage)) {
            if (HuijiaApplication.getInstance().isLoggedIn()) {
                if (mIntent.resolveActivity(getPackageManager()) != null) startActivity(mIntent);
            } else {
                startPage(LoginActivity.class);
            }
        }
        else if ("p8".equals(appPage)) {
            if (HuijiaApplication.getInstance().isLoggedIn()) {
                if (mIntent.resolveActivity(getPackageManager()) != null) startActivity(mIntent);
            } else {
                startPage(LoginActivity.class);
            }
        }
        //我的红包
        else if ("p20".equals(appPage)) {
            if (HuijiaApplication.getInstance().isLoggedIn()) {
                mIntent.setClass(this, MyRedPackActivity.class);
                startActivity(mIntent);
            } else {
                startPage(LoginActivity.class);
            }
        }
        else if ("p10".equals(appPage)) {
            // Switches to tab 1 before opening the web page, so the service tab is showing when
            // the user returns.
            updateCount(1);
            mIntent.putExtra("url", intent.getStringExtra("url"));
            mIntent.setClass(this, SynCookieWebActivity.class);
            startActivity(mIntent);
        }
        //选择服务
        else if ("p11".equals(appPage)) {
            updateCount(1);
        }
        else if ("p12".equals(appPage)) {
            // Goes through startIntent instead of startActivity, as the p30 branch also does.
            mIntent.setClass(this, MainActivity.class);
            startIntent(mIntent);
        }
        else if ("p30".equals(appPage)) {
            mIntent.setClass(this, CouponHomeActivity.class);
            startIntent(mIntent);
        }
    }

}
