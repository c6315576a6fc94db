/*
 * Drives the home screen. The fragment attaches itself to a MainPresenter as its MainView, calls
 * the presenter's load methods, and builds or updates views inside the bound layout in the
 * matching show methods. Startup goes through onCreate, where the presenter is attached and the ad
 * dialog is created. It continues in onActivityCreated, which sets up pull-to-refresh, requests
 * the location permission, shows cached floors and then calls refreshData for fresh data. Location
 * fixes, city picks from the city list, and login, logout, payment and user-refresh events all
 * lead back to refreshData or to presenter loads. The top card is rebuilt for the current login
 * state and replays the last weather held in pendingWeather.
 */
package com.ralsarex.huijia.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.storage.SharedPrefs;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.widget.ObservableScrollView;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.callback.PageTypes;
import com.ralsarex.huijia.event.CitySwitchEvent;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.LoginEvent;
import com.ralsarex.huijia.event.LogoutEvent;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.pub.LocationHelper;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.ui.activity.EditCarActivity;
import com.ralsarex.huijia.ui.activity.HouseKeeperActivity;
import com.ralsarex.huijia.ui.presenter.MainPresenter;
import com.ralsarex.huijia.ui.view.GridMenuLayout;
import com.ralsarex.huijia.ui.view.GridMenuLayoutPager;
import com.ralsarex.huijia.ui.view.LoopBanner;
import com.ralsarex.huijia.ui.view.RichLayout;
import com.ralsarex.huijia.ui.widget.CircleTranslateImageView;
import com.ralsarex.huijia.ui.widget.HuijiaPtrFrameLayout;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.RouteUtils;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.smxc.a.XiaoNengHelper;
import com.ralsarex.smxc.bean.AdvisoryVO;
import com.ralsarex.smxc.bean.AppMenuFloorVO;
import com.ralsarex.smxc.bean.CityBean;
import com.ralsarex.smxc.bean.CustomServiceGroup;
import com.ralsarex.smxc.bean.WeatherReturnVO;
import com.ralsarex.smxc.ui.activity.SmxcCityActivity;
import com.ralsarex.smxc.ui.dialog.HomeAdDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home fragment that shows menu floors configured from server.
 */
public class HomeFragment2 extends HuijiaFragment
        implements PageTypes,
        LocationHelper.LocationCallback,
        MainPresenter.MainView {
    public static final String pageTitle = "首页";

    @Bind(R.id.layout_rich)
    RichLayout layout_rich;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.ll_container)
    LinearLayout ll_container;
    @Bind(R.id.layout_ptr)
    HuijiaPtrFrameLayout layout_ptr;
    @Bind(R.id.obv_scroll)
    ObservableScrollView obv_scroll;
    @Bind(R.id.tv_unread_num)
    TextView tv_unread_num;
    @Bind(R.id.ll_location_tip)
    View ll_location_tip;
    @Bind(R.id.tv_location_tip)
    TextView tv_location_tip;
    @Bind(R.id.layout_top_0)
    ViewGroup layout_top_0;
    @Bind(R.id.menu_vip)
    GridMenuLayout menu_vip;
    @Bind(R.id.tv_msg_0)
    TextView tv_msg_0;
    @Bind(R.id.tv_msg_1)
    TextView tv_msg_1;
    @Bind(R.id.tv_msg_time_0)
    TextView tv_msg_time_0;
    @Bind(R.id.tv_msg_time_1)
    TextView tv_msg_time_1;

    /**
     * Created in the constructor, attached in onCreate and detached in onDestroy. Every data load
     * goes through it.
     */
    private MainPresenter presenter;

    /**
     * Taken from the fragment context in onCreate. Floor rows are inflated with it, so floors can
     * only be built after onCreate.
     */
    private LayoutInflater inflater;
    /**
     * Created in the constructor, so it posts to the looper of the thread that builds the
     * fragment. It is used to start locating and to delay user reloads.
     */
    private Handler handler;
    private HomeAdDialog adDialog;
    /**
     * Both come from the pull-refresh header built in initPullRefresh. They are started in
     * onRefreshBegin and stopped in hideRefreshing.
     */
    private AnimationDrawable refreshAnimation;
    private CircleTranslateImageView refreshBackground;
    // Weather kept until the view is ready to show it.
    private WeatherReturnVO pendingWeather;

    public HomeFragment2() {
        presenter = new MainPresenter();
        handler = new Handler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attach(this);
        inflater = LayoutInflater.from(getContext());
        adDialog = new HomeAdDialog(getActivity());
    }

    @Override
    public void onDestroy() {
        // Undoes the attach from onCreate before super.onDestroy runs.
        presenter.detach();
        if (adDialog != null) {
            adDialog.onSetup();
        }
        super.onDestroy();
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_2, container, false);
    }

    /**
     * Reloads everything the home screen shows. When logged in, only loadUser is called here; the
     * level-based menu load and the top card rebuild then happen in showUser once the user
     * arrives. When logged out, both run directly, so the login card appears at once.
     */
    private void refreshData() {
        presenter.refresh();
        presenter.startAutoRefresh();
        presenter.loadAdvisory();
        if (HuijiaApplication.getInstance().isLoggedIn()) {
            presenter.loadUser();
        } else {
            presenter.loadMenuByLevel();
            refreshTopCard();
        }
    }

    private void checkLoginState() {
        if (HuijiaApplication.getInstance().isLoggedIn()) {

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The city label is filled from the saved app location before any fresh fix arrives.
        // onLocationReceived later overwrites it with a shortened name.
        String city = HuijiaApplication.getInstance().getLocation().getCityName();
        tv_city.setText(city);
        tv_msg_0.setSelected(true);
        tv_msg_1.setSelected(true);
        // getView is non-null here because onCreateView has already returned the inflated layout.
        setupViews(getView());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void setupViews(View rootView) {
        // The pull-refresh header is set up and the loading state shown before any data request
        // starts, so the first results replace the loading view.
        initPullRefresh();

        layout_rich.setOnRetryListener(new RichLayout.RetryListener() {
            @Override
            public void onRetry() {
                refreshData();
            }
        });
        layout_rich.showLoading();

        // The callback is registered before locating starts, so the first fix reaches
        // onLocationReceived.
        LocationHelper.getInstance().setLocationCallback(this);
        // ask for the location permission, then start locating.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    LocationHelper.getInstance().startLocation();
                                }
                            });
                        } else {
                            AndroidUtils.showToast("未获取定位授权，会影响部分功能的使用");
                        }
                    }
                });

        // When the saved location is outside the supported cities, the default location is first
        // passed through onLocationReceived, which updates the label and may switch the city. Both
        // branches then load floors.
        Location loc = HuijiaApplication.getInstance().getLocation();
        if (!HuijiaUtils.isInSupportedCity(loc)) {
            onLocationReceived(HuijiaUtils.getDefaultLocation());
            loadFloorMenu(rootView);
        } else {
            loadFloorMenu(rootView);
        }
    }

    private void loadFloorMenu(View advanceView) {
        // try to load floors from cache, this gives user instant experience.
        advanceView.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppMenuFloorVO> floors
                        = (ArrayList<AppMenuFloorVO>) CacheManager.getInstance()
                        .getObject("home_floor_menu");
                showFloorMenu(floors);
            }
        });

        // refresh data in background.
        refreshData();
    }

    /**
     * Names longer than five characters are cut to their first five plus two dots, so a
     * seven-character name becomes five characters followed by '..'. Names of five characters or
     * fewer are shown unchanged. A null city would throw, so callers pass non-empty names.
     */
    private void setCityText(String city) {
        String text = city;
        if (city.length() > 5) {
            text = city.substring(0, 5) + "..";
        }
        tv_city.setText(text);
    }

    @Override
    public void onLocationReceived(Location location) {
        // Weather and the service-area check run for every location, even one without a city name.
        presenter.loadWeather();
        presenter.checkLocation(location.getLongitude(), location.getLatitude());

        String city = location.getCityName();
        if (!TextUtils.isEmpty(city)) {
            setCityText(city);
            // compare location to saved app location,
            // if the city is changed, trigger city switch.
            Location appLocation = HuijiaApplication.getInstance().getLocation();
            // Relies on the saved app location having a non-null city code. A differing code asks
            // the presenter to switch city; the same code leaves the saved city alone.
            if (!appLocation.getCityCode().equals(location.getCityCode())) {
                presenter.selectCity(location);
            }
        }
        // Sets the JVM default locale for the whole process, not just this screen, on every
        // received location.
        Locale.setDefault(Locale.CHINA);
    }

    // ===================== Click listeners.

    @OnClick(R.id.tv_house_keeper)
    public void gotoOpenButler() {
        startPage(HouseKeeperActivity.class);
    }

    @OnClick(R.id.tv_vip_rights)
    public void gotoVipRights() {
        CommonDataRepository.getInstance().openWebPage(getActivity(),
                "vip_my_rights");
    }

    @OnClick(R.id.layout_vip_news)
    public void gotoVipNews() {
        CommonDataRepository.getInstance().openWebPage(getActivity(),
                "vip_news");
    }

    @OnClick(R.id.ll_location_tip)
    public void gotoOpenAreaPage() {
        CommonDataRepository.getInstance().openWebPage(getActivity(),
                "open_area");
    }

    @OnClick(R.id.tv_city)
    public void toCityListActivity() {
        Intent intent = new Intent(getActivity(), SmxcCityActivity.class);
        // Request code 1 is the code onActivityResult checks for the picked city.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.ib_message)
    public void openMessagePage() {
        XiaoNengHelper.startChat(getActivity(), CustomServiceGroup.CS_HOME);
    }

    /**
     * Handles the city picked in SmxcCityActivity. Only a city whose id differs from the saved
     * city code builds a new Location, with the picked name and id but the saved coordinates, and
     * passes it to onLocationReceived. That method then sees the differing code and calls
     * selectCity. Picking the current city only updates the label.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // select city from smxc city list.
        if (requestCode == 1 && data != null) {
            CityBean bean = (CityBean) data.getSerializableExtra("city");
            Location location = HuijiaApplication.getInstance().getLocation();

            if (bean != null && location != null) {
                tv_city.setText(StringUtils.stripCitySuffix(bean.getCityName()));
                String cityCode = location.getCityCode();
                // An empty saved city code skips the switch even when the picked city differs.
                if (!TextUtils.isEmpty(cityCode)
                        && !cityCode.equals(bean.getCityId())) {

                    // create a new location, this trigger a city switch.
                    Location loc = new Location(StringUtils.stripCitySuffix(bean.getCityName()),
                            location.getLongitude(), location.getLatitude());
                    loc.setCityCode(bean.getCityId());
                    onLocationReceived(loc);
                }
            }
        }
    }

    @Override
    public void showCitySwitch(boolean isInSupportedCity) {
        // A supported city reloads all data and posts CitySwitchEvent for other subscribers. An
        // unsupported city only shows a message dialog with its buttons hidden and leaves the
        // shown data as it is.
        if (isInSupportedCity) {
            refreshData();
            // notify others that the city has changed.
            EventBus.getDefault().post(new CitySwitchEvent());
        } else {
            final AlertDialog dialog = new AlertDialog(getActivity());
            dialog.hideButtons();
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.showMessage("抱歉，您目前定位的城市尚未开通御林玺服务，敬请期待！");
        }
    }

    @Override
    public void onLocationFailed() {
    }

    private void initPullRefresh() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.pull_refresh_anim, null);
        ImageView view = (ImageView) headerView.findViewById(R.id.iv_anim);
        // The cast requires the iv_anim image in pull_refresh_anim to hold an AnimationDrawable,
        // or it throws ClassCastException.
        refreshAnimation = (AnimationDrawable) view.getDrawable();
        refreshBackground = (CircleTranslateImageView) headerView.findViewById(R.id.anim_bg);
        layout_ptr.setHeaderView(headerView);
        layout_ptr.setLastUpdateTimeRelateObject(this);
        layout_ptr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks obv_scroll instead of the passed content view, so a pull starts a refresh
                // only when the inner scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, obv_scroll, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshBackground.startTranslate();
                refreshAnimation.start();
                presenter.refresh();
                checkLoginState();
            }
        });
    }

    @Override
    public void showFloorMenu(ArrayList<AppMenuFloorVO> floorVOs) {
        // the views may already be unbound when data arrives.
        if (ll_container == null) {
            return;
        }

        // Cleared first so that repeated calls, cached floors and then fresh ones, replace the
        // rows rather than stack them.
        ll_container.removeAllViews();
        // An empty floor list switches the rich layout to its error state, whose retry listener
        // calls refreshData.
        if (CollectionUtils.isListEmpty(floorVOs)) {
            layout_rich.showError();
        } else {
            for (final AppMenuFloorVO floor : floorVOs) {
                // Null entries are skipped. Each remaining floor adds its optional title row and
                // then its content, in list order.
                if (floor == null) {
                    continue;
                }

                addFloorTitle(floor);
                addFloorContent(floor);
            }

            // Removes the loading or error overlay once the floor list has been laid out.
            layout_rich.hideAll();
        }
    }

    /**
     * A title row is built when any one of title, subtitle or the more flag is present. The
     * missing texts are then set as empty or null values.
     */
    private void addFloorTitle(final AppMenuFloorVO floor) {
        // if floor has no title, no sub title and no "more" button,
        // then it gets no title row.
        if (TextUtils.isEmpty(floor.getTitle()) &&
                TextUtils.isEmpty(floor.getSubTitle()) &&
                !floor.isHasMore()) {
            return;
        }

        View layoutTitle = inflater.inflate(R.layout.layout_menu_title, ll_container, false);
        TextView tv_title = (TextView) layoutTitle.findViewById(R.id.tv_menu_title);
        String title = floor.getTitle();
        tv_title.setText(title);

        TextView tv_sub_title = (TextView) layoutTitle.findViewById(R.id.tv_menu_sub_title);
        String subTitle = floor.getSubTitle();
        tv_sub_title.setText(subTitle);

        TextView tv_more = (TextView) layoutTitle.findViewById(R.id.tv_menu_more);
        tv_more.setText("更多");
        // The more button is hidden when the floor has no more flag, but its listener is attached
        // either way.
        tv_more.setVisibility(floor.isHasMore() ? View.VISIBLE : View.GONE);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteUtils.openTitledPage(getContext(), floor.getMoreGotoType(),
                        null, floor.getHasMoreUrl());
            }
        });
        ll_container.addView(layoutTitle);
    }

    /**
     * Builds one floor's body. Its height is the screen width times getWhRatio, so a 1080 px
     * screen with ratio 0.5 gives a 540 px floor, and a ratio of 0 gives zero height. The style
     * string picks the widget and is either a plain code or a JSON object carrying the code and
     * the paddings.
     */
    private void addFloorContent(AppMenuFloorVO floor) {
        AppMenuVO menu = floor.getAppMenuVO();
        // A floor without a menu or without rows adds nothing, not even the separator of style 5.
        if (menu == null || CollectionUtils.isArrayEmpty(menu.getRows())) {
            return;
        }

        int screenWidth = AndroidUtils.getScreenWidth(getContext());
        double ratio = floor.getWhRatio();
        int floorHeight = (int) (screenWidth * ratio);

        String floorStyle = floor.getFloorStyle();
        int paddingLeft, paddingRight, paddingTop, paddingBottom;
        paddingLeft = paddingRight = paddingTop = paddingBottom = 0;

        // JSON form, for example {"style":"1","paddingLeft":8,...}. The style is read first, then
        // each padding is converted from dp to px.
        if (!TextUtils.isEmpty(floorStyle) && floorStyle.trim().startsWith("{")) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(floorStyle);
                floorStyle = jsonObject.getString("style");

                // paddings are optional, a missing one keeps the style.
                try {
                    // Paddings are read in the order left, right, top, bottom, and the first
                    // missing key stops the reads. A JSON with only paddingLeft and paddingTop
                    // therefore keeps left padding and leaves top at 0.
                    paddingLeft = AndroidUtils.dipToPx(jsonObject.getInt("paddingLeft"));
                    paddingRight = AndroidUtils.dipToPx(jsonObject.getInt("paddingRight"));
                    paddingTop = AndroidUtils.dipToPx(jsonObject.getInt("paddingTop"));
                    paddingBottom = AndroidUtils.dipToPx(jsonObject.getInt("paddingBottom"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // An unparsable object, or one without a style key, leaves floorStyle null. None
                // of the style branches below then matches, and the floor adds nothing.
                floorStyle = null;
            }
        } else {
            // the first floor and floors in style 4 have no horizontal padding.
            if (floor.getSort() != 1 && !"4".equals(floorStyle)) {
                paddingLeft = paddingRight = AndroidUtils.dipToPx(8);
            }
        }


        // Every widget branch adds its view at full width with the computed floor height.
        final LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, floorHeight);
        // The branches are separate ifs, but the codes are distinct, so at most one matches: 0 is
        // the banner, 1 and 4 the image grid, 2 the paged grid, 3 the padded image grid and 5 the
        // separator. Any other code adds nothing.
        if ("0".equals(floorStyle)) {
            LoopBanner loopBanner = (LoopBanner) inflater
                    .inflate(R.layout.layout_loop_banner, ll_container, false);
            loopBanner.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            loopBanner.bindMenu(menu);

            ll_container.addView(loopBanner, lps);
        }

        if ("1".equals(floorStyle) || "4".equals(floorStyle)) {
            GridMenuLayout menuLayout
                    = (GridMenuLayout) inflater.inflate(R.layout.layout_grid_menu, ll_container, false);
            menuLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            menuLayout.loadMenu(menu, R.layout.layout_menu_image);

            ll_container.addView(menuLayout, lps);
        }

        if ("2".equals(floorStyle)) {
            GridMenuLayoutPager pager = (GridMenuLayoutPager) inflater
                    .inflate(R.layout.layout_grid_menu_pager, ll_container, false);
            pager.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            pager.refresh();
            pager.loadMenu(menu, R.layout.layout_menu_main);

            ll_container.addView(pager, lps);
        }

        if ("3".equals(floorStyle)) {
            GridMenuLayout menuLayout
                    = (GridMenuLayout) inflater.inflate(R.layout.layout_grid_menu, ll_container, false);
            menuLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            menuLayout.loadMenu(menu, R.layout.layout_menu_image_with_padding);

            ll_container.addView(menuLayout, lps);
        }

        if ("5".equals(floorStyle)) {
            // The separator is added without lps, so it keeps the layout params from its own
            // layout file rather than the floor height.
            View separator = inflater.inflate(R.layout.view_separator, ll_container, false);
            ll_container.addView(separator);
        }
    }

    /**
     * Fills only the first two advisories. A one-item list leaves the second row with whatever it
     * showed before, and an empty list changes nothing.
     */
    @Override
    public void showAdvisory(ArrayList<AdvisoryVO> advisories) {
        if (!CollectionUtils.isListEmpty(advisories)) {
            final AdvisoryVO advisory = advisories.get(0);
            tv_msg_0.setText(advisory.getTitle());
            tv_msg_time_0.setText(advisory.getCdate());
            tv_msg_0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked at click time, so an item without a URL is shown but does nothing
                    // when tapped.
                    if (!TextUtils.isEmpty(advisory.getUrl())) {
                        HuijiaUtils.startWebActivity(getActivity(), advisory.getUrl());
                    }
                }
            });
            if (advisories.size() > 1) {
                final AdvisoryVO adv1 = advisories.get(1);
                tv_msg_1.setText(adv1.getTitle());
                tv_msg_time_1.setText(adv1.getCdate());
                tv_msg_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(adv1.getUrl())) {
                            HuijiaUtils.startWebActivity(getActivity(), adv1.getUrl());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void showMenu(AppMenuVO menuVO) {
        // Row height is set to 88 dp before loading, and the old cells are removed so that a
        // reload does not append to them.
        menuVO.setRowHeight(AndroidUtils.dipToPx(88));
        menu_vip.removeAllViews();
        menu_vip.loadMenu(menuVO, R.layout.layout_menu_main);
    }

    @Override
    public void showWeather(WeatherReturnVO weatherReturnVO) {
        // The weather views live in the top card that refreshTopCard inflates. Until that card
        // exists, and whenever it is rebuilt, the latest data kept in pendingWeather is replayed.
        pendingWeather = weatherReturnVO;
        View root = getView();
        if (root == null) {
            return;
        }
        // A missing temperature view means the top card is not inflated yet; the data stays in
        // pendingWeather until refreshTopCard replays it. The other weather views are looked up
        // without null checks, so they must sit in the same card as the temperature view.
        TextView tv_temperature = (TextView) root.findViewById(R.id.tv_weather_temperature);
        if (tv_temperature != null) {
            // The temperature gets a degree sign, so 23 is shown as 23°.
            tv_temperature.setText(weatherReturnVO.getTemp() + "°");
            TextView tv_environ = (TextView) getView().findViewById(R.id.tv_weather_environment);
            tv_environ.setText(weatherReturnVO.getLevelIdStr());

            TextView tv_weather_desc = (TextView) getView().findViewById(R.id.tv_weather_desc);
            tv_weather_desc.setText(weatherReturnVO.getTypeIdStr());

            TextView tv_weather_tip = (TextView) getView().findViewById(R.id.tv_weather_tip);
            tv_weather_tip.setText(weatherReturnVO.getWashCarTypeStr());

            if (!TextUtils.isEmpty(weatherReturnVO.getWeatherPicUrl())) {
                ImageLoaderHelper.getInstance().displayImage(weatherReturnVO.getWeatherPicUrl(),
                        (ImageView) getView().findViewById(R.id.iv_weather_icon));
            }
        }
    }

    /**
     * Loads the level-based menu and rebuilds the top card. The card reads the user from the
     * application, not from this argument.
     */
    @Override
    public void showUser(UserVO user) {
        presenter.loadMenuByLevel();
        refreshTopCard();
    }

    /**
     * Replaces the top card with one of three layouts: the login prompt when logged out, the
     * add-car card when logged in without a plate or tag, or the VIP card with car number, name
     * and level medal. The old card is removed first, so its weather is lost until the replay at
     * the end.
     */
    private void refreshTopCard() {
        layout_top_0.removeAllViews();

        View topCard;
        if (HuijiaApplication.getInstance().isLoggedIn()) {
            UserVO user = HuijiaApplication.getInstance().getUserVO();
            // The member plate number wins, and the auto tag is used only when the plate is empty.
            // When both are empty, the add-car card is chosen.
            String carNumber =
                    StringUtils.firstNonEmpty(user.getMemberLicensePlateNumber(), user.getAutoTag());
            if (TextUtils.isEmpty(carNumber)) {
                topCard = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_no_car,
                        layout_top_0, false);
                final TextView tv_tip_activity = (TextView) topCard.findViewById(R.id.tv_tip_activity);
                // The tip text arrives asynchronously and is written into this card's view. If the
                // card has been rebuilt in the meantime, the text lands in the old, detached card.
                CommonDataRepository.getInstance().loadUrlConfig(
                        getActivity(), "ylj_home_tip",
                        new ApiCallback<UrlConfig>(getActivity(), false) {
                            @Override
                            public void onSuccess(UrlConfig data) {
                                tv_tip_activity.setText(data.getSubTitle());
                            }
                        });

                topCard.findViewById(R.id.layout_add_car).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startPage(EditCarActivity.class);
                    }
                });
            } else {
                topCard = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_vip,
                        layout_top_0, false);
                ImageView iv_vip_level = (ImageView) topCard.findViewById(R.id.iv_vip_level);
                TextView tv_car_num = (TextView) topCard.findViewById(R.id.tv_car_num);
                tv_car_num.setText(carNumber);
                TextView tv_user_name = (TextView) topCard.findViewById(R.id.tv_user_name);
                // Shows the member name, or the phone number when the name is empty.
                tv_user_name.setText(StringUtils.firstNonEmpty(user.getMemberName(), user.getPhone()));

                // Levels 0, 1 and 2 pick a medal image; any other level keeps the image the layout
                // defines. getMemberLevel must not return null here.
                if (user.getMemberLevel().getLevel() == 0) {
                    // bronze vip medal.
                    iv_vip_level.setImageResource(R.drawable.vip_label_bronze);
                } else if (user.getMemberLevel().getLevel() == 1) {
                    // silver vip medal.
                    iv_vip_level.setImageResource(R.drawable.vip_label_silver);
                } else if (user.getMemberLevel().getLevel() == 2) {
                    // gold vip medal.
                    iv_vip_level.setImageResource(R.drawable.vip_label_gold);
                }
            }

        } else {
            topCard = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_unlogin,
                    layout_top_0, false);
            topCard.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HuijiaUtils.startLoginActivity(getActivity());
                }
            });
        }
        // Attached before the weather replay, because showWeather finds its views through getView
        // and would miss a card that is not yet in the tree.
        layout_top_0.addView(topCard);

        if (pendingWeather != null) {
            showWeather(pendingWeather);
        }
    }

    /**
     * For code 5001, the event message is the SharedPrefs key of a remaining-shows counter. A
     * stored 2 is saved as 1 and the ad shows; the next event saves 0 and shows again; after that
     * nothing shows. The count is lowered before the 500 ms delay, so a show that is skipped
     * because the fragment is no longer visible still uses up one count.
     */
    @Override
    public void onEvent(CodeEvent codeEvent) {
        if (codeEvent.code == 5001) {
            int canShowAd = SharedPrefs.getIntOrDefault(codeEvent.message, 0);
            if (canShowAd > 0 && adDialog != null) {
                SharedPrefs.saveInt(codeEvent.message, canShowAd - 1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isVisible()) {
                            if (!(adDialog instanceof Dialog)) {
                                adDialog.show();
                            } else {
                                VdsAgent.showDialog((Dialog) adDialog);
                            }
                        }
                    }
                }, 500);

            }
        } else if (codeEvent.code == 6000) {
        }
    }

    /**
     * Counts above 99 show as 99+, so 150 shows 99+ and 5 shows 5. Zero or a negative count hides
     * the badge.
     */
    @Override
    public void showUnreadCount(int unreadCount) {
        if (unreadCount > 0) {
            tv_unread_num.setVisibility(View.VISIBLE);
            tv_unread_num.setText(unreadCount <= 99 ? String.valueOf(unreadCount) : "99+");
        } else {
            tv_unread_num.setVisibility(View.GONE);
        }
    }

    /**
     * Outside the service area the tip is shown. An empty status keeps the tip's previous or
     * default text.
     */
    @Override
    public void showLocationResult(boolean inService, String locationStatus) {
        if (inService) {
            ll_location_tip.setVisibility(View.GONE);
        } else {
            ll_location_tip.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(locationStatus)) {
                tv_location_tip.setText(locationStatus);
            }
        }
    }

    @Override
    public void hideRefreshing() {
        final Handler handler = new Handler();
        // Hide progress bar after one second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached, or its views unbound, by the time this runs, so
                // both are checked before the header and its animations are stopped.
                if (!isDetached()) {
                    if (layout_ptr != null) layout_ptr.refreshComplete();
                    if (refreshAnimation != null) refreshAnimation.stop();
                    if (refreshBackground != null) refreshBackground.stopTranslate();
                }
            }
        }, 1000);
    }

    @Subscribe
    public void onEvent(PaySuccessEvent paySuccessEvent) {
        // Only orders whose id starts with M reload the user; a null id or any other prefix is
        // ignored.
        if (paySuccessEvent.orderId != null && paySuccessEvent.orderId.startsWith("M")) {
            presenter.loadUser();
        }
    }

    @Subscribe
    public void onEvent(RefreshUserEvent refreshUserEvent) {
        // The reload is delayed by one second. Posts are not cancelled, so several events within
        // that second cause several reloads.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadUser();
            }
        }, 1000);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        // Login and logout both reload everything. refreshData picks the logged-in or logged-out
        // path from the application state at that moment.
        refreshData();
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        refreshData();
    }
}
