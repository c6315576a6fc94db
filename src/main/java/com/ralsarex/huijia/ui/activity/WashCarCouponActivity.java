/*
 * Lists shops together with their wash commodities and can switch to a map of the same shops. A
 * non-empty "id" extra limits the list to that one shop and hides the search and map/list buttons.
 * The list fragment is added in onCreate. The map fragment is added on the first toggle, which
 * also requests shops from ShopCommodityPresenter. Results come back through showShops, which
 * sends them to the list or to the map according to mapShowing.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.bean.ShopIncludeCommodityListVO;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.MapFragment;
import com.ralsarex.huijia.ui.fragment.ShopWithCommodityListFragment;
import com.ralsarex.huijia.ui.presenter.ShopCommodityPresenter;
import com.ralsarex.huijia.ui.view.MapWashShopInfoPopWindow;
import com.ralsarex.huijia.util.HuijiaUtils;

import java.util.ArrayList;

public class WashCarCouponActivity extends HuijiaActivity implements ShopCommodityPresenter.ShopCommodityView{
    @Bind(R.id.ib_search)
    ImageButton ib_search;
    @Bind(R.id.ib_map_list)
    ImageButton ib_map_list;
    private ShopWithCommodityListFragment listFragment = new ShopWithCommodityListFragment();
    private ShopCommodityPresenter presenter;
    /**
     * True while the list is the visible fragment. It starts true because onCreate adds only the
     * list.
     */
    private boolean mapShowing = true;
    private MapFragment mapFragment = new MapFragment();
    /**
     * The radius is used for the map's single shop request and is also given to the map fragment.
     */
    private int searchRadius = 10000;
    private View rootView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated by hand so the activity keeps its root view as the anchor for the
        // map popup.
        rootView= LayoutInflater.from(this).inflate(R.layout.activity_wash_car_coupon, null);
        setContentView(rootView);
        String shopId = getIntent().getStringExtra("id");
        // Hiding both buttons keeps a single-shop list from searching or switching to the map.
        if (!TextUtils.isEmpty(shopId)) {
            listFragment.setShopId(shopId);
            ib_search.setVisibility(View.GONE);
            ib_map_list.setVisibility(View.GONE);
        }
        presenter=new ShopCommodityPresenter();
        presenter.attach(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, listFragment).commit();
    }


    @OnClick(R.id.ib_map_list)
    public void switchButtonClick() {
        ib_map_list.setImageResource(mapShowing ? R.drawable.list_icon_white : R.drawable.map_icon_white);
        toggleMapList();
    }

    @OnClick(R.id.ib_search)
    public void search() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("search_type", "COMMODITY");
        HuijiaUtils.startActivity(this, intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    private void toggleMapList() {
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        Fragment showing = listFragment, hiding = mapFragment;
        if (mapShowing) {
            showing = mapFragment;
            hiding = listFragment;
            mapShowing = false;
        } else {
            mapShowing = true;
        }
        // The list is always added in onCreate, so only the map can reach this branch, and only
        // the first time.
        if (!showing.isAdded()) {
            trx.hide(hiding).add(R.id.fl_content, showing).commit();
            // mapShowing is false here only when the map is being added, so the shop request with
            // arguments 0, 20 and the radius runs just once, on the first switch to the map.
            if (!mapShowing) {
                presenter.loadShopItems(0, 20, searchRadius);
                mapFragment.setRadius(searchRadius);
            }
        } else {
            trx.hide(hiding).show(showing).commit();
        }
    }
    /**
     * Coordinates arrive as strings and are parsed with Double.parseDouble, so a null or
     * non-numeric latitude or longitude throws. Each call builds a new popup and replaces the
     * marker listener.
     */
    public void showShopsOnMap(ArrayList<ShopIncludeCommodityListVO> shops) {
        ArrayList<MapMarker> markers = new ArrayList<>();
        for (ShopIncludeCommodityListVO shop : shops) {
            LatLng latLng = new LatLng(Double.parseDouble(shop.getLat()), Double.parseDouble(shop.getLng()));
            markers.add(new MapMarker(latLng, shop));
        }

        final MapWashShopInfoPopWindow popWindow = new MapWashShopInfoPopWindow(this);
        mapFragment.setMarkers(markers);
        mapFragment.setOnMarkerSelectListener(new MapFragment.OnMarkerSelectListener() {
            @Override public void onMarkerSelected(MapMarker marker) {
                Object obj=marker.object;
                if (obj!=null&&obj instanceof ShopIncludeCommodityListVO){
                    ShopIncludeCommodityListVO shop=(ShopIncludeCommodityListVO)obj;
                    popWindow.showShopInfo(rootView, shop);
                }

            }
        });
    }

    @Override
    public void showShops(ArrayList<ShopIncludeCommodityListVO> shops) {
        // While the list is visible, results go to the list fragment; otherwise they become map
        // markers.
        if(mapShowing){
            listFragment.showShops(shops);
        }else{
            showShopsOnMap(shops);
        }
    }

    @Override
    public void showCommodities(ArrayList<CommodityListVO> commodities) {

    }

    @Override
    public void showNoMore() {

    }
}
