/*
 * Car-wash home screen that shows nearby shops as map markers or as a list, with drop-down filters
 * for radius, service type and sort order. onCreate attaches CarWashPresenter, which reports back
 * through the CarWashView methods showWashIndex, showLastWashCar and showShops; onDestroy detaches
 * it. searchRadius, shopServiceType and sortOrder hold the current query shared by both views.
 * isListShown records which fragment is visible and decides whether reloadShops refreshes the list
 * or asks the presenter for map data. Selecting a marker opens a shop popup and slides the pay
 * button up, and dismissing the popup slides it back.
 */
package com.ralsarex.huijia.ui.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.CustomMenu;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.callback.SortOptions;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.fragment.MapFragment;
import com.ralsarex.huijia.ui.fragment.ShopListFragment;
import com.ralsarex.huijia.ui.presenter.CarWashPresenter;
import com.ralsarex.huijia.ui.support.MenuCallback;
import com.ralsarex.huijia.ui.view.DropDownLayout;
import com.ralsarex.huijia.ui.view.LinearMenuLayout;
import com.ralsarex.huijia.ui.view.MapShopInfoPopWindow;
import com.ralsarex.huijia.ui.view.OverlayFloatWindow;
import com.ralsarex.huijia.util.StringUtils;

import java.util.ArrayList;

public class WashCarHomeActivity extends HuijiaActivity implements SortOptions, CarWashPresenter.CarWashView {
    @Bind(R.id.layout_menu)
    LinearMenuLayout layout_menu;
    @Bind(R.id.layout_drop_menu)
    DropDownLayout layout_drop_menu;
    @Bind(R.id.ib_map_list)
    ImageButton ib_map_list;

    @Bind(R.id.tv_wash_index)
    TextView tv_wash_index;
    @Bind(R.id.tv_last_wash_car)
    TextView tv_last_wash_car;

    @Bind(R.id.ib_use)
    ImageButton ib_use;

    /**
     * Both fragments are created once and kept for the activity's life. toggleMapOrList adds each
     * one on its first show and afterwards only hides or shows it.
     */
    private MapFragment mapFragment = new MapFragment();
    private ShopListFragment shopListFragment = new ShopListFragment();

    private String shopServiceType;
    private String sortOrder;
    /**
     * 5000 equals the value of the first radius entry, so the starting query matches picking that
     * entry.
     */
    private int searchRadius = 5000;
    /**
     * Starts false so that the toggle in onCreate flips it to true and the screen opens on the
     * list.
     */
    private boolean isListShown = false;

    private CarWashPresenter presenter = new CarWashPresenter();
    private View contentView;
    private MapShopInfoPopWindow shopInfoPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_wash_car_home, null, false);
        setContentView(contentView);

        // The overlay window is keyed by the same string that openInstruction uses for its web
        // page.
        OverlayFloatWindow.create(this, "xch_jsh").show();
        presenter.attach(this);

        initViews();
        initDropMenus();

        // On this first toggle isListShown is false, so the list fragment receives the current
        // query and is added into fl_map_or_list.
        toggleMapOrList();

        presenter.loadWashInfo();
        presenter.loadWeather();

        shopInfoPopWindow = new MapShopInfoPopWindow(this);
        shopInfoPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Moves ib_use from -160dp back to its resting place, undoing the lift applied
                // when a marker opened the popup.
                ObjectAnimator.ofFloat(ib_use, "translationY", AndroidUtils.dipToPx(-160), 0).start();
            }
        });
        // The map/list switch is hidden right after creation, so switchButtonClick cannot be
        // reached by tapping until the button is made visible again.
        ib_map_list.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with presenter.attach in onCreate.
        presenter.detach();
    }

    private void initViews() {

    }

    private void initDropMenus() {
        layout_drop_menu.setMenus(new CustomMenu[] {
                new CustomMenu("附近", "5000"),
                new CustomMenu("1000m", "1000"),
                new CustomMenu("3000m", "3000"),
                new CustomMenu("5000m", "5000")
        }, new MenuCallback() {
            @Override
            public void onMenuSelected(CustomMenu selected) {
                // Menu values are numeric strings. For example, choosing the 3000 entry parses
                // "3000" to 3000, and the shops are then reloaded with it.
                searchRadius = Integer.valueOf(selected.value);
                reloadShops();
            }
        });
        layout_drop_menu.addDropDown("可使用商家", new CustomMenu[] {
                new CustomMenu("一元洗车", "yyxc"),
                new CustomMenu("月年卡", "yknk"),
                new CustomMenu("优惠充值", "")
        }, new MenuCallback() {
            @Override
            public void onMenuSelected(CustomMenu selected) {
                shopServiceType = selected.value;
                reloadShops();
            }
        });
        layout_drop_menu.setMenus(new CustomMenu[] {
                new CustomMenu("评分最高", "score,desc"),
                new CustomMenu("销量最高", "saleAmount,desc"),
                new CustomMenu("价格最低", "price,asc")
        }, new MenuCallback() {
            @Override
            public void onMenuSelected(CustomMenu selected) {
                // Sort values pair a field with a direction, such as "price,asc", and are passed
                // on without parsing.
                sortOrder = selected.value;
                reloadShops();
            }
        });
    }


    @OnClick({R.id.btn_yiyuan_wash_car, R.id.btn_shop_wash, R.id.btn_discount})
    public void onMenuClick(View view) {
        // Dispatches on the id of the tapped view because three buttons share this handler. Any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.btn_yiyuan_wash_car:
                CommonDataRepository.getInstance().openWebPage(this, "xch_1yxch");
                break;
            case R.id.btn_shop_wash:
                startPage(WashCarCouponActivity.class);
                break;
            case R.id.btn_discount:
                startPage(AccountRechargeActivity.class);
                break;
        }
    }

    @OnClick(R.id.ib_use)
    public void useToPay() {
        startPage(MyWashCarWalletActivity.class);
    }

    @OnClick(R.id.ib_instruction)
    public void openInstruction() {
        CommonDataRepository.getInstance().openWebPage(this, "xch_jsh");
    }

    /**
     * In list mode the list fragment reloads itself with the query. In map mode the map radius is
     * updated and the presenter fetches shops, whose results come back through showShops.
     */
    private void reloadShops() {
        if (isListShown) {
            shopListFragment.refresh(searchRadius, shopServiceType, sortOrder);
        } else {
            mapFragment.setRadius(searchRadius);
            presenter.loadShops(searchRadius, shopServiceType, sortOrder);
        }
    }

    @Override
    public void showShops(ArrayList<ShopListVO> shops) {
        // Builds one marker per shop at the shop's lat/lng and keeps the shop as the marker's
        // object, so the selection listener can get it back.
        ArrayList<MapMarker> markers = new ArrayList<>();
        for (ShopListVO shop : shops) {
            LatLng latLng = new LatLng(shop.getLat(), shop.getLng());
            markers.add(new MapMarker(latLng, shop));
        }
        mapFragment.setMarkers(markers);
        // The listener is set again on every result and acts only on markers whose object is a
        // ShopListVO.
        mapFragment.setOnMarkerSelectListener(new MapFragment.OnMarkerSelectListener() {
            @Override
            public void onMarkerSelected(MapMarker marker) {
                Object object = marker.object;
                if (object != null && object instanceof ShopListVO) {
                    ShopListVO shop = (ShopListVO) object;
                    shopInfoPopWindow.showShopInfo(contentView, shop);
                    // Lifts ib_use by 160dp while the popup is open; the dismiss listener set in
                    // onCreate moves it back to 0.
                    ObjectAnimator.ofFloat(ib_use, "translationY", 0, AndroidUtils.dipToPx(-160)).start();
                }
            }
        });
    }

    @OnClick(R.id.ib_map_list)
    public void switchButtonClick() {
        // The icon is chosen from the state before the toggle. With the list showing, the button
        // is about to switch to the map, so it takes the list icon for the way back.
        ib_map_list.setImageResource(isListShown ? R.drawable.list_icon_white : R.drawable.map_icon_white);
        toggleMapOrList();
    }

    @Override
    public void showWashIndex(String washIndex) {
        // The label shows the index, or the value StringUtils.nullToDefault gives with the
        // fallback "无".
        tv_wash_index.setText(String.format("洗车指数 %s", StringUtils.nullToDefault(washIndex, "无")));
    }

    @Override
    public void showLastWashCar(String lastTime) {
        tv_last_wash_car.setText(String.format("上次洗车 %s", StringUtils.nullToDefault(lastTime, "无")));
    }

    private void toggleMapOrList() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragmentToShow = shopListFragment;
        HuijiaFragment fragmentToHide = mapFragment;
        // The default pair shows the list and hides the map. When the list is already up, the pair
        // is swapped and the flag is cleared.
        if (isListShown) {
            fragmentToShow = mapFragment;
            fragmentToHide = shopListFragment;
            isListShown = false;
        } else {
            // The list gets the current query before it is shown, so it uses the same radius, type
            // and order as the map.
            shopListFragment.setQuery(searchRadius, shopServiceType, sortOrder);
            isListShown = true;
        }

        // On a fragment's first show it is added and no reload is issued here. On later shows it
        // is shown again, and then either the list is refreshed with the current query or the
        // presenter is asked for map shops.
        if (!fragmentToShow.isAdded()) {
            transaction.hide(fragmentToHide)
                    .add(R.id.fl_map_or_list, fragmentToShow)
                    .commit();
        } else {
            transaction.hide(fragmentToHide)
                    .show(fragmentToShow)
                    .commit();
            if (isListShown) {//切換到表單
                shopListFragment.refresh(searchRadius, shopServiceType, sortOrder);
            } else {//切換到地圖
                presenter.loadShops(searchRadius, shopServiceType, sortOrder);
            }
        }
    }

}
