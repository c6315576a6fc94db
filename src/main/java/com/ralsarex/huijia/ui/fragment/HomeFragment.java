/*
 * Drives the home screen: it shows menus and promotions read from a local cache, then asks a
 * HomePresenter2 for fresh data, and it tracks the user's city. onCreate creates and attaches the
 * presenter. onActivityCreated fills the city label and calls setupViews, which wires
 * pull-to-refresh, the scroll-tinted app bar, the location permission and the first menu load.
 * onDestroy detaches the presenter and clears it. The HomeView methods (the show methods,
 * onCitySwitched, onRefreshFinished) are the callbacks the attached presenter can call. Every city
 * change, from a location fix, the city list screen or the unsupported-city fallback, passes
 * through onLocationReceived.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.ColorUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.framework.widget.ObservableScrollView;
import com.ralsarex.framework.widget.ScrollListener;
import com.ralsarex.framework.widget.viewpager.LoopViewPager;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.MenuRow;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.callback.PageTypes;
import com.ralsarex.huijia.event.CitySwitchEvent;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.pub.LocationHelper;
import com.ralsarex.huijia.ui.adapter.ProductCardBuilder;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.ui.dialog.VerticalBannerDialog;
import com.ralsarex.huijia.ui.presenter.HomePresenter2;
import com.ralsarex.huijia.ui.view.GridMenuLayout;
import com.ralsarex.huijia.ui.view.GridMenuLayoutPager;
import com.ralsarex.huijia.ui.view.LoopBanner;
import com.ralsarex.huijia.ui.widget.CircleTranslateImageView;
import com.ralsarex.huijia.ui.widget.HuijiaPtrFrameLayout;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.smxc.bean.CityBean;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.ui.activity.SmxcCityActivity;
import com.ralsarex.smxc.ui.dialog.HomeAdDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
@Deprecated
public class HomeFragment extends HuijiaFragment implements PageTypes, LocationHelper.LocationCallback, HomePresenter2.HomeView {

    public static final String TITLE = "首页";
    /**
     * The fields below are assigned by HomeFragment$$ViewBinder.bind and reset to null by its
     * unbind, so several show methods null-check them before use.
     */
    @Bind(R.id.obv_scroll)
    ObservableScrollView obv_scroll;
    @Bind(R.id.app_bar)
    View app_bar;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.layout_menu_12)
    GridMenuLayout layout_menu_12;
    @Bind(R.id.layout_menu_13)
    GridMenuLayoutPager layout_menu_13;
    @Bind(R.id.layout_menu_11)
    LoopBanner layout_menu_11;
    @Bind(R.id.layout_menu_14)
    GridMenuLayout layout_menu_14;
    @Bind(R.id.layout_menu_15)
    GridMenuLayout layout_menu_15;
    @Bind(R.id.line_14_15)
    View line_14_15;
    @Bind(R.id.layout_81_more)
    View layout_81_more;
    @Bind(R.id.menu_81_wrapper)
    View menu_81_wrapper;
    @Bind(R.id.layout_menu_81)
    LoopBanner layout_menu_81;
    @Bind(R.id.tv_81_current_num)
    TextView tv_81_current_num;
    @Bind(R.id.tv_81_total_num)
    TextView tv_81_total_num;
    @Bind(R.id.layout_promote_wrapper)
    View layout_promote_wrapper;
    @Bind(R.id.layout_ptr)
    HuijiaPtrFrameLayout layout_ptr;
    @Bind(R.id.lv_promote)
    LinearLayout lv_promote;

    /**
     * Created in setupViews. menu81ClickToShow and showSixthMenu both use it, so they rely on
     * setupViews having run first.
     */
    private VerticalBannerDialog verticalBannerDialog;
    private ProductCardBuilder promoteAdapter;
    private HomeAdDialog homeAdDialog;
    private AnimationDrawable refreshAnim;
    private CircleTranslateImageView refreshBg;
    private HomePresenter2 presenter;
    /**
     * Kept so onDestroy can remove pageChangeListener from the same pager that showSixthMenu
     * registered it on. It stays null if the 81 menu never had rows.
     */
    private LoopViewPager pager81;
    private boolean hasLoaded = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the application's stored city before any location fix; onLocationReceived later
        // replaces it with the possibly shortened new name.
        tv_city.setText(HuijiaApplication.getInstance().getLocation().getCityName());
        setupViews(getView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter lives from onCreate to onDestroy. onLocationReceived checks it for null so
        // that fixes arriving after onDestroy are ignored.
        presenter = new HomePresenter2();
        presenter.attach(this);
        homeAdDialog = new HomeAdDialog(getActivity());
    }

    @Override
    public void onDestroy() {
        // Removes the page listener added in showSixthMenu, so the pager no longer calls back into
        // this fragment.
        if (pager81 != null) {
            pager81.removeOnPageChangeListener(pageChangeListener);
        }
        if (homeAdDialog != null) {
            homeAdDialog.onSetup();
        }
        presenter.detach();
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The top banner pages automatically only between onResume and onPause, so it stops paging
        // while the fragment is in the background.
        layout_menu_11.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        layout_menu_11.stopAutoPlay();
    }

    private void setupViews(View view) {
        LoopViewPager loopViewPager = layout_menu_11.getViewPager();
        if (loopViewPager != null) {
            loopViewPager.setParent(layout_ptr);
        }

        View header = LayoutInflater.from(getActivity()).inflate(R.layout.pull_refresh_anim, null);
        // The header's iv_anim drawable must be an AnimationDrawable or this cast throws.
        // refreshAnim and refreshBg are kept so that onRefreshFinished can stop them.
        refreshAnim = (AnimationDrawable) ((ImageView) header.findViewById(R.id.iv_anim)).getDrawable();
        refreshBg = (CircleTranslateImageView) header.findViewById(R.id.anim_bg);
        layout_ptr.setHeaderView(header);
        layout_ptr.setLastUpdateTimeRelateObject(this);
        layout_ptr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks obv_scroll rather than the content argument, so a pull starts a refresh
                // only when the scroll view is already at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, obv_scroll, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The app bar stays hidden while the refresh header is showing, and
                // onRefreshFinished makes it visible again.
                app_bar.setVisibility(View.GONE);
                refreshBg.startTranslate();
                refreshAnim.start();
                presenter.startRefresh();
                refreshData();
            }
        });
        verticalBannerDialog = new VerticalBannerDialog(getActivity());

        obv_scroll.setOnScrollListener(new ScrollListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The alpha follows the scroll relative to the banner height. With a 600 px
                // banner, scrollY 300 gives alpha 0.5, and any scroll of 600 or more is capped at
                // 1.0, so the bar turns fully opaque once the banner has scrolled away.
                int offset = layout_menu_11.getMeasuredHeight();
                app_bar.setBackgroundColor(
                        ColorUtils.withAlpha(Math.min(1.0f, ((float) scrollY) / offset), getResources().getColor(R.color.titleColor)));
            }
        });

        promoteAdapter = new ProductCardBuilder(getActivity(), lv_promote);

        // The callback is registered before the permission request, so a fix started in the grant
        // branch reaches onLocationReceived.
        LocationHelper.getInstance().setLocationCallback(this);
        // If permission is refused, only a toast is shown; the menus below still load from the
        // cache and the default location.
        new RxPermissions(getActivity()).request("android.permission.ACCESS_FINE_LOCATION").subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    LocationHelper.getInstance().startLocation();
                } else {
                    AndroidUtils.showToast("未获取定位授权，会影响部分功能的使用");
                }
            }
        });

        // Outside a supported city the default location is applied first, which can start
        // presenter.selectCity. The menus load the same way in both branches.
        if (HuijiaUtils.isInSupportedCity(HuijiaApplication.getInstance().getLocation())) {
            loadMenus(view);
        } else {
            onLocationReceived(HuijiaUtils.getDefaultLocation());
            loadMenus(view);
        }
    }

    private void loadMenus(View view) {
        // Shows the cached menus under the keys "11" to "15" and "81", plus "home_promote". A
        // stored object of the wrong type throws ClassCastException, which is printed, and the
        // calls after it in this block are then skipped.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    showFirstMenu((AppMenuVO) CacheManager.getInstance().getAsObject("11"));
                    showSecondMenu((AppMenuVO) CacheManager.getInstance().getAsObject("12"));
                    showThirdMenu((AppMenuVO) CacheManager.getInstance().getAsObject("13"));
                    showFourthMenu((AppMenuVO) CacheManager.getInstance().getAsObject("14"));
                    showSixthMenu((AppMenuVO) CacheManager.getInstance().getAsObject("81"));
                    // The 81 menu is shown before menu 15, so showFifthMenu makes the last
                    // decision on line_14_15, which it shares with showFourthMenu.
                    showFifthMenu((AppMenuVO) CacheManager.getInstance().getAsObject("15"));

                    showPromotions((ArrayList<ProductVO>) CacheManager.getInstance().getAsObject("home_promote"));

                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        };
        // The runnable runs later from the view's message queue, after this method returns, so
        // refreshData below is called before any cached menu is shown.
        view.post(runnable);
        refreshData();
    }

    private void refreshData() {
        Logger.debug("-------refresh--------");
        // The initial load, each pull-to-refresh and each supported city switch all reach the
        // presenter through this call.
        presenter.loadMenuVersion();
    }

    @Override
    public void onRefreshFinished() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        // Keeps the refresh header and its animation up for 2000 ms before completing. The null
        // checks cover views that were cleared during the wait.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Nothing is reset if the fragment was detached during the delay.
                if (!isDetached()) {
                    if (layout_ptr != null) {
                        layout_ptr.refreshComplete();
                    }
                    if (refreshAnim != null) {
                        refreshAnim.stop();
                    }
                    if (refreshBg != null) {
                        refreshBg.stopTranslate();
                    }
                    if (app_bar != null) {
                        app_bar.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 2000);
    }

    @Override
    public void markResumed() {

    }

    @Override
    public void showCouponUrl(UrlConfig urlConfig) {

    }

    @Override
    public void onLocationReceived(Location location) {
        if (presenter == null) {
            return;
        }
        // An empty city name leaves both the label and the current city unchanged.
        String cityName = location.getCityName();
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        // Names longer than five characters are cut to five plus "..". A seven-character name
        // keeps its first five characters and ends in "..", while a five-character name is shown
        // whole.
        if (cityName.length() > 5) {
            cityName = cityName.substring(0, 5) + "..";
        }
        tv_city.setText(cityName);

        // 切换城市
        if (!HuijiaApplication.getInstance().getLocation().getCityCode().equals(location.getCityCode())) {
            // The presenter is asked to switch only when the city code differs from the
            // application's current one, so receiving the same city again only updates the label.
            presenter.selectCity(location);
        }
    }

    @Override
    public void onLocationFailed() {

    }

    @Override
    public void onCitySwitched(boolean supportService) {
        // For an unsupported city, a dialog is shown whose confirm button falls back to the
        // default location, which passes through onLocationReceived again.
        if (!supportService) {
            final AlertDialog dialog = new AlertDialog(getActivity());
            dialog.show();
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onLocationReceived(HuijiaUtils.getDefaultLocation());
                }
            });
            dialog.showMessage("抱歉，您目前定位的城市尚未开通青禾服务，敬请期待！");
        } else {
            // A supported city reloads through refreshData and posts CitySwitchEvent on the
            // default EventBus for any other subscribers.
            refreshData();
            EventBus.getDefault().post(new CitySwitchEvent());
        }

    }

    @OnClick(R.id.tv_city)
    public void toCityListActivity() {
        Intent intent = new Intent(getActivity(), SmxcCityActivity.class);
        // Request code 1 is what onActivityResult matches to read the chosen city.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.ib_gift)
    public void openHomeAdDialog() {
        homeAdDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A null Intent means no city was chosen, so nothing changes.
        if (requestCode == 1) { // 从城市列表返回
            if (data == null) {
                return;
            }
            CityBean city = (CityBean) data.getSerializableExtra("city");
            Location location = HuijiaApplication.getInstance().getLocation();
            // Acts only when the chosen city and the current location both exist, the current city
            // code is not empty, and the chosen city differs. Picking the current city does
            // nothing.
            if (city != null && location != null && !TextUtils.isEmpty(location.getCityCode())
                    && !location.getCityCode().equals(city.getCityId())) {
                // The new Location keeps the current longitude and latitude and changes only the
                // name and the code. It then passes through onLocationReceived, which calls
                // presenter.selectCity because the codes differ.
                Location cityLoc = new Location(StringUtils.stripCitySuffix(city.getCityName()), location.getLongitude(),
                        location.getLatitude());
                cityLoc.setCityCode(city.getCityId());
                onLocationReceived(cityLoc);
            }
        }
    }

    @OnClick({R.id.ib_menu_81, R.id.layout_81_more})
    public void menu81ClickToShow() {
        verticalBannerDialog.show();
    }

    @Override
    public void showSecondMenu(AppMenuVO menu) {
        if (layout_menu_12 != null) {
            // The old children are removed before loadMenu, so a refresh replaces the grid instead
            // of appending to it.
            layout_menu_12.removeAllViews();
            layout_menu_12.loadMenu(menu, R.layout.layout_menu_main);
        }
    }

    @Override
    public void showThirdMenu(AppMenuVO menu) {
        if (layout_menu_13 != null) {
            if (menu == null || CollectionUtils.isArrayEmpty(menu.getRows())) {
                layout_menu_13.setVisibility(View.GONE);
            } else {
                layout_menu_13.setVisibility(View.VISIBLE);
                layout_menu_13.refresh();

                // Counts cells across all non-null, non-empty rows. Rows of 2 and 3 cells give 5,
                // which selects the 240 dp product layout; a total of 4 or fewer selects the 150
                // dp single-row layout.
                int count = 0;
                for (MenuRow row : menu.getRows()) {
                    if (row != null && !CollectionUtils.isArrayEmpty(row.getCells())) {
                        count += row.getCells().length;
                    }
                }
                if (count <= 4) {
                    layout_menu_13.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            AndroidUtils.dipToPx(150)));
                    layout_menu_13.loadMenu(menu, R.layout.layout_menu_product_1);
                } else {
                    layout_menu_13.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            AndroidUtils.dipToPx(240)));
                    layout_menu_13.loadMenu(menu, R.layout.layout_menu_product);
                }
            }
        }
    }

    @Override
    public void showFirstMenu(AppMenuVO menu) {
        if (layout_menu_11 != null) {
            layout_menu_11.refresh();
            layout_menu_11.bindMenu(menu);
        }
    }

    @Override
    public void showFourthMenu(AppMenuVO menu) {
        if (layout_menu_14 != null) {
            if (menu == null || CollectionUtils.isArrayEmpty(menu.getRows())) {
                layout_menu_14.setVisibility(View.GONE);
                // line_14_15 separates menus 14 and 15. It is hidden here together with menu 14,
                // and showFifthMenu sets it again.
                line_14_15.setVisibility(View.GONE);
            } else {
                layout_menu_14.setVisibility(View.VISIBLE);
                line_14_15.setVisibility(View.VISIBLE);
                layout_menu_14.removeAllViews();
                layout_menu_14.loadMenu(menu, R.layout.layout_menu_image);
            }
        }
    }

    @Override
    public void showFifthMenu(AppMenuVO menu) {
        // The null checks here are made per view, so the separator is still updated even when
        // layout_menu_15 is null.
        if (menu == null || CollectionUtils.isArrayEmpty(menu.getRows())) {
            if (layout_menu_15 != null) {
                layout_menu_15.setVisibility(View.GONE);
            }
            if (line_14_15 != null) {
                line_14_15.setVisibility(View.GONE);
            }
        } else {
            if (layout_menu_15 != null) {
                layout_menu_15.setVisibility(View.VISIBLE);
                layout_menu_15.removeAllViews();
                layout_menu_15.loadMenu(menu, R.layout.layout_menu_rescue);
            }
            if (line_14_15 != null) {
                line_14_15.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showPromotions(ArrayList<ProductVO> products) {
        if (layout_promote_wrapper != null) {
            // A null or empty list hides the whole promotion block. Otherwise the builder fills
            // lv_promote, the container it was given in setupViews.
            if (CollectionUtils.isListEmpty(products)) {
                layout_promote_wrapper.setVisibility(View.GONE);
            } else {
                layout_promote_wrapper.setVisibility(View.VISIBLE);
                promoteAdapter.setProducts(products);
            }
        }
    }

    @Override
    public void showSixthMenu(AppMenuVO menu) {
        if (menu_81_wrapper != null) {
            if (menu == null || CollectionUtils.isArrayEmpty(menu.getRows())) {
                menu_81_wrapper.setVisibility(View.GONE);
            } else {
                // Only the first row's cells are counted. A first row of 3 cells shows "1" and
                // "/3" and keeps the more-button visible, while a single cell hides the button.
                MenuRow firstRow = menu.getRows()[0];
                int cellCount = (firstRow == null || firstRow.getCells() == null) ? 0 : firstRow.getCells().length;
                if (cellCount == 1) {
                    layout_81_more.setVisibility(View.GONE);
                } else {
                    layout_81_more.setVisibility(View.VISIBLE);
                }

                menu_81_wrapper.setVisibility(View.VISIBLE);
                layout_menu_81.refresh();
                layout_menu_81.bindMenu(menu);

                tv_81_current_num.setText("1");
                tv_81_total_num.setText("/" + cellCount);
                // The dialog opened by the more-button gets the same menu.
                verticalBannerDialog.showMenu(menu);

                // pager81 is saved for pageChangeListener and for onDestroy.
                pager81 = layout_menu_81.getViewPager();
                pager81.addOnPageChangeListener(pageChangeListener);
            }
        }
    }

    /**
     * Updates the current-page label as the 81 banner pages. It is created with the fragment but
     * runs only after showSixthMenu has set pager81 and registered it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (tv_81_current_num != null) {
                // toRealPosition maps the looping pager's position to a real cell index counted
                // from zero. Adding one gives the 1-based label, so real index 2 shows "3".
                int page = pager81.getAdapter().toRealPosition(position) + 1;
                tv_81_current_num.setText(String.valueOf(page));
            }
        }

        @Override
        public void onPageScrolled(int positon, float posOffset, int posOffsetPix) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onEvent(CodeEvent event) {
        // Handles only code 5001. event.message serves as the SharedPrefs key of a remaining-show
        // counter that defaults to 0.
        if (event.code == 5001) {
            int resid = SharedPrefs.getIntOrDefault(event.message, 0);
            // A positive counter is decremented before the ad dialog is scheduled: a stored 3
            // becomes 2 and one showing is queued. At 0 nothing happens.
            if (resid > 0 && homeAdDialog != null) {
                SharedPrefs.saveInt(event.message, resid - 1);
                Handler handler = new Handler();
                // After 500 ms the dialog is shown only if the fragment is visible. The count has
                // already been spent even when the dialog is not shown.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isVisible()) {
                            homeAdDialog.show();
                        }
                    }
                }, 500);
            }
        }
    }
}
