/*
 * Builds the wash-card screen: a banner, a row of commodity cards, and nearby shops shown on a map
 * or in a list, filtered by radius and sort dropdowns. onCreate attaches HomePresenter and
 * requests the banner menu, the commodities and the shops; the results return through showMenu,
 * showCommodities and showShops. searchRadius and sortOrder are shared state read by every shop
 * reload, and the dropdown callbacks change them before calling refreshShops. The map fragment is
 * added at start. The list fragment is added on the first toggle, and after that the two are only
 * hidden and shown.
 */
package com.ralsarex.huijia.ui.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.storage.CacheManager;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.huijia.bean.CustomMenu;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.callback.SortOptions;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.MapFragment;
import com.ralsarex.huijia.ui.fragment.ShopListFragment;
import com.ralsarex.huijia.ui.presenter.HomePresenter;
import com.ralsarex.huijia.ui.support.MenuCallback;
import com.ralsarex.huijia.ui.view.DropDownLayout;
import com.ralsarex.huijia.ui.view.LoopBanner;
import com.ralsarex.huijia.ui.view.MapShopInfoPopWindow;
import com.ralsarex.huijia.util.HuijiaUtils;

import java.util.ArrayList;

public class WashCarCardActivity extends HuijiaActivity implements SortOptions,HomePresenter.HomeView {
    @Bind(R.id.layout_dropdown_menu)
    DropDownLayout layout_dropdown_menu;
    @Bind(R.id.ll_commodity_card)
    LinearLayout ll_commodity_card;
    @Bind(R.id.loop_banner)
    LoopBanner loop_banner;
    /**
     * The four colours cap how many cards are shown; card i gets colour i.
     */
    private String[] cardColors = {"#f1c40f", "#1abc9c", "#9b59b6", "#3495f6"};
    private ShopListFragment listFragment = new ShopListFragment();
    private MapFragment mapFragment = new MapFragment();
    /**
     * Starts false while the map is visible. toggleMapList sets it true when the list becomes the
     * visible fragment, so true means the list is showing.
     */
    private boolean mapShowing;

    private HomePresenter presenter;
    /**
     * Stays null until a sort option is picked, so the first loads pass null.
     */
    private String sortOrder;
    /**
     * Matches the value of the first two radius menu entries.
     */
    private int searchRadius = 5000;
    @Bind(R.id.ib_map_list)
    ImageButton ib_map_list;
    private View rootView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wash_car_card);
        // The content root serves as the anchor view for the shop popup.
        rootView= findViewById(android.R.id.content);
        presenter=new HomePresenter();
        presenter.attach(this);
        // This must follow presenter.attach, because loadCachedBanner also calls
        // presenter.loadMenu.
        loadCachedBanner();
        presenter.loadCommodities();
        // The radius is set before the map fragment is added, so it has a radius from the start.
        mapFragment.setRadius(searchRadius);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_map_or_list, mapFragment).commit();
        presenter.loadShops(searchRadius, sortOrder);
        // "附近" and "5km" both carry "5000", so either one selects the same radius.
        layout_dropdown_menu.setMenus(new CustomMenu[] {
                new CustomMenu("附近", "5000"),
                new CustomMenu("5km", "5000"),
                new CustomMenu("10km", "10000")}, new MenuCallback() {
            @Override public void onMenuSelected(CustomMenu menu) {
                // Every radius value is a numeric string, so the parse always succeeds for these
                // menus.
                searchRadius = Integer.valueOf(menu.value);
                refreshShops();
            }
        });
        // The dropdown label matches the first option, but sortOrder stays null until the user
        // actually selects an item.
        layout_dropdown_menu.addDropDown("价格最低", new CustomMenu[] {
                new CustomMenu("价格最低", "price,asc"),
                new CustomMenu("评分最高", "score,desc"),
                new CustomMenu("销量最高", "saleAmount,desc")}, new MenuCallback() {
            @Override public void onMenuSelected(CustomMenu menu) {
                sortOrder = menu.value;
                refreshShops();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        presenter = null;
    }
    /**
     * Shows any banner cached under "41" at once, then requests a fresh one, which arrives in
     * showMenu.
     */
    private void loadCachedBanner() {
        // The cache entry is cast to AppMenuVO; when nothing is cached, only the network request
        // in the next step fills the banner.
        AppMenuVO cached = (AppMenuVO) CacheManager.getInstance().get("41");
        if (cached != null) loop_banner.bindMenu(cached);
        presenter.loadMenu();
    }

    @Override
    public void showMenu(AppMenuVO menu) {
        // A null menu or one with no rows hides the banner entirely.
        if (menu == null || CollectionUtils.isArrayEmpty(menu.getRows())) {
            loop_banner.setVisibility(View.GONE);
        } else {
            loop_banner.bindMenu(menu);
        }
    }

    /**
     * With the list visible, the list also reloads; the map always gets the new radius and
     * fresh markers come back through showShops.
     */
    private void refreshShops() {
        // mapShowing true means the list is the visible fragment, so the list is told to reload
        // with the new values.
        if(mapShowing){
            listFragment.refreshByCategory(searchRadius, sortOrder);
        }
        mapFragment.setRadius(searchRadius);
        presenter.loadShops(searchRadius, sortOrder);
    }
    /**
     * Cards are appended to ll_commodity_card. With 6 commodities, size = min(6, 4) = 4 cards;
     * with 2, only two cards are built, using the first two colours.
     */
    @Override public void showCommodities(final ArrayList<CommodityListVO> commodities) {

        int size = Math.min(commodities.size(), cardColors.length);
        for (int i = 0; i < size; i++) {
            final View card = LayoutInflater.from(this).inflate(R.layout.layout_wash_car_card_item, ll_commodity_card, false);
            TextView tvCardName=(TextView)card.findViewById(R.id.tv_card_name);
            tvCardName.setBackgroundColor(Color.parseColor(cardColors[i]));
            tvCardName.setText(commodities.get(i).getName());
            TextView tvOldPrice=(TextView)card.findViewById(R.id.tv_old_price);
            // setFlags replaces every paint flag with strike-through alone, which clears
            // anti-aliasing; the next line turns it back on.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.getPaint().setAntiAlias(true);
            // Both prices go through NumberUtils.formatCentsWithYenSign; the original price is
            // shown struck through.
            tvOldPrice.setText(NumberUtils.formatCentsWithYenSign(commodities.get(i).getOriginalPrice()));
            TextView tvPrice=(TextView)card.findViewById(R.id.tv_price);
            tvPrice.setText(NumberUtils.formatCentsWithYenSign(commodities.get(i).getPrice()));
            // This final copy of the loop index lets the click listener pick the matching
            // commodity later.
            final int index = i;
            card.findViewById(R.id.ll_card_wrapper).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    final String id=commodities.get(index).getSkuId();
                    // Each click fetches the URL configured under "sp_gm" and appends the sku id
                    // directly to it. An empty result shows an error toast instead of opening a
                    // page.
                    CommonDataRepository.getInstance().loadUrl(WashCarCardActivity.this, "sp_gm", new ApiCallback<String>(getContext(),false){

                        @Override public void onSuccess(String data) {
                            if (!TextUtils.isEmpty(data)) {
                                HuijiaUtils.startWebActivity(WashCarCardActivity.this, data + id);

                            } else {
                                AndroidUtils.showToast("系统配置出错");
                            }
                        }

                    });
                }
            });

            // Width 0 with weight 1 splits the row equally among the cards, with 2dp margins on
            // each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(AndroidUtils.dipToPx(2), 0, AndroidUtils.dipToPx(2), 0);
            ll_commodity_card.addView(card, params);
        }
    }

    @Override
    public void showShops(ArrayList<ShopListVO> shops) {
        // Each shop becomes a marker at its latitude and longitude and carries the shop object, so
        // the popup can read it back.
        ArrayList<MapMarker> markers = new ArrayList<>();
        for (ShopListVO shop : shops) {
            LatLng latLng = new LatLng(shop.getLat(), shop.getLng());
            markers.add(new MapMarker(latLng, shop));
        }

        // Each result creates a new popup and replaces the map's marker listener, so only the
        // latest shops respond to taps.
        final MapShopInfoPopWindow popWindow = new MapShopInfoPopWindow(this);
        mapFragment.setMarkers(markers);
        mapFragment.setOnMarkerSelectListener(new MapFragment.OnMarkerSelectListener() {
            @Override public void onMarkerSelected(MapMarker marker) {
                Object obj=marker.object;
                if (obj!=null&&obj instanceof ShopListVO){
                    ShopListVO shop=(ShopListVO)obj;
                    popWindow.showShopInfo(rootView, shop);
                }

            }
        });
    }

    @OnClick(R.id.ib_map_list)
    public void switchButtonClick() {
        // The icon is chosen from the state before toggling. Leaving the map shows the map icon,
        // and leaving the list shows the list icon.
        ib_map_list.setImageResource(mapShowing ? R.drawable.list_icon_white : R.drawable.map_icon_white);
        toggleMapList();
    }
    /**
     * The two fragments swap roles depending on mapShowing. The flag is flipped before the
     * transaction, so it already describes the new state.
     */
    public void toggleMapList() {
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        Fragment showing = listFragment, hiding = mapFragment;
        if (mapShowing) {
            showing = mapFragment;
            hiding = listFragment;
            mapShowing = false;
        } else {
            mapShowing = true;
        }
        // The list fragment is added only the first time it is shown; after that, both fragments
        // are just hidden and shown, which keeps their state.
        if (!showing.isAdded()) trx.hide(hiding).add(R.id.fl_map_or_list, showing).commit();
        else trx.hide(hiding).show(showing).commit();
    }
}
