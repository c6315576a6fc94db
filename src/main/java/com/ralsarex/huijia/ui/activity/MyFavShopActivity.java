/*
 * Shows favourite shops either as a list or on a map, switching between two fragments inside one
 * container. onCreate attaches a presenter, sets the map's radius and adds only the list fragment.
 * The map fragment is added on its first toggle and afterwards is just shown or hidden. Every
 * toggle asks the presenter to load data, which comes back through showShops as map markers.
 * Selecting a marker opens a popup with that shop's details, anchored to the root view.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.MapMarker;
import com.ralsarex.huijia.bean.ShopListVO;
import com.ralsarex.huijia.ui.presenter.MyFavShopPresenter;
import com.ralsarex.huijia.ui.presenter.MyFavShopPresenter.MyFavShopView;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.fragment.FavShopFragment;
import com.ralsarex.huijia.ui.fragment.MapFragment;
import com.ralsarex.huijia.ui.view.MapShopInfoPopWindow;

import java.util.ArrayList;

/**
 * 
 *         我收藏的商家 地图
 */
public class MyFavShopActivity extends HuijiaActivity implements MyFavShopView {

	private static final int VIEW_MAP = 1, VIEW_LIST = 2;

	@Bind(R.id.ib_map_list)
	ImageButton ib_map_list;

	private MapFragment mapFragment = new MapFragment();
	private FavShopFragment listFragment = new FavShopFragment();
	private View contentView;
	/**
	 * Passed to mapFragment.setRadius in onCreate, before the map is first shown.
	 */
	private int searchRadius = 10000;
	private MyFavShopPresenter presenter;
	/**
	 * True while the list fragment is the visible one; toggleMapList flips it.
	 */
	private boolean listShown = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(this);
		contentView = inflater.inflate(R.layout.activity_my_fav_shop, null);
		setContentView(contentView);
		presenter = new MyFavShopPresenter();
		presenter.attach(this);
		mapFragment.setRadius(searchRadius);
		
		getSupportFragmentManager().beginTransaction().add(R.id.fl_map_or_list, listFragment)
				.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detach();
	}

	@OnClick(R.id.ib_map_list)
	public void switchButtonClick() {
		// The icon is picked from the state before the toggle. Leaving the list sets the list
		// icon, and leaving the map sets the map icon.
		ib_map_list.setImageResource(listShown?R.drawable.list_icon_white:R.drawable.map_icon_white);
		toggleMapList();
	}

	private void toggleMapList() {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

		Fragment fragmentShow = listFragment;
		Fragment fragmentHide = mapFragment;
		// Example: with listShown true, the map becomes fragmentShow and the list becomes
		// fragmentHide, and listShown turns false. The next call reverses this.
		if (listShown) {
			fragmentShow = mapFragment;
			fragmentHide = listFragment;
			listShown = false;
		} else {
			listShown = true;
		}

		if (!fragmentShow.isAdded()) { // 先判断是否被add过
			fragmentTransaction.hide(fragmentHide)
					.add(R.id.fl_map_or_list, fragmentShow).commit(); // 隐藏当前的fragment，add下一个到Activity中
		} else {
			fragmentTransaction.hide(fragmentHide).show(fragmentShow).commit(); // 隐藏当前的fragment，显示下一个
		}

		presenter.loadData();
	}
	
	@Override
	public void showShops(ArrayList<ShopListVO> list) {
		ArrayList<MapMarker> markers = new ArrayList<>();
		for (ShopListVO shop : list) {
			LatLng latLng = new LatLng(shop.getLat(), shop.getLng());
			markers.add(new MapMarker(latLng, shop));
		}
		// Each batch of shops gets a new popup and a new marker listener, replacing the previous
		// ones.
		final MapShopInfoPopWindow popWindow = new MapShopInfoPopWindow(this);
		mapFragment.setMarkers(markers);
		mapFragment.setOnMarkerSelectListener(new MapFragment.OnMarkerSelectListener() {
			@Override
			public void onMarkerSelected(MapMarker marker) {
				Object object = marker.object;
				if (object != null && object instanceof ShopListVO) {
					ShopListVO shop = (ShopListVO) object;
					popWindow.showShopInfo(contentView, shop);
				}
			}
		});
	}
}
