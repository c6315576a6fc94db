/*
 * Builds one page of top menu items as a row, each item a quarter of the screen width, with an
 * icon, a title and a subtitle. onCreateView inflates one item view per MenuVo and attaches a
 * MenuClickListener that leads to handleMenuClick. When the menu has child menus, handleMenuClick
 * opens MyCarServiceActivity with them. Otherwise it launches a native screen or a web page
 * according to the menu type. While registered with EventBus between onCreate and onDestroy, a
 * MessageEvent with the refresh code launches the JiuYuanActivity native target.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.MenuVo;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.pub.utils.ActionLauncher;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.io.Serializable;
import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 顶部菜单页面
 */
@SuppressLint("ValidFragment")
public class ViewPagerFragmentTop extends Fragment {
	private Context context;
	private ArrayList<MenuVo> menus;

	/**
	 * Stores the context and menus for onCreateView. A fragment created through the no-argument
	 * constructor has both null, and onCreateView then falls back to an empty list and the host
	 * activity.
	 */
	@SuppressLint("ValidFragment")
	public ViewPagerFragmentTop(Context context, ArrayList<MenuVo> menus) {
		super();
		this.context = context;
		this.menus = menus;
	}

	private void loadMenuIcon(ImageView currentIv, int defaultRes,
			String imgUrl) {
		// An empty image URL shows the default drawable directly; otherwise ImageLoader2 is given
		// both the URL and defaultRes for the view.
		if (!AmountFormatter.isEmpty(imgUrl)) {
			ImageLoader2.getInstance().displayImage(imgUrl, currentIv,
					defaultRes);
		} else {
			currentIv.setImageResource(defaultRes);
		}
	}

	public ViewPagerFragmentTop() {
		super();
	}

	/**
	 * 处理菜单点击
	 */
	final void handleMenuClick(final MenuVo menu) {
		// A null menu is ignored. A menu with a non-empty child list always goes to
		// MyCarServiceActivity, whatever its own type is. Only leaf menus reach the native or
		// html5 branches, and a leaf with an empty or other type does nothing.
		if (menu != null) {
			//有子菜单
			if (menu.getChilMenus() != null && menu.getChilMenus().size() > 0) {
				Intent intent = new Intent();
				try {
					// The activity is looked up by its fully qualified name at run time; if the
					// class cannot be found the stack trace is printed and nothing starts.
					intent.setClass(getActivity(), Class.forName("com.ralsarex.lejia.home.ui.activity.MyCarServiceActivity"));
					Bundle bundle = new Bundle();
			        // The cast throws ClassCastException unless the list object returned by
			        // getChilMenus is itself Serializable.
			        bundle.putSerializable("menuList", (Serializable) menu.getChilMenus());
			        bundle.putString("menuName", menu.getMenuName());
					intent.putExtras(bundle);
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				
			} else {
				//native
				if(!TextUtils.isEmpty(menu.getMenuType()) && menu.getMenuType().equals("native")) {
					ActionLauncher.launchNative(getActivity(), menu.getClassName(), menu.getMethodName(),"shang");
				//html5
				} else if(!TextUtils.isEmpty(menu.getMenuType()) && menu.getMenuType().equals("html5")) {
					String url = menu.getMenuUrl();
					ActionLauncher.launchWebPage(getActivity(), menu.getMenuName(), url);
				}
			} 
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.view_pager_fragment_demo1, container, false);
		// Handles a fragment that was recreated without menus: the page gets no items, and context
		// is taken from the host activity so the width calculation below still has one.
		if (menus == null) {
			menus = new ArrayList<MenuVo>();
			context = getActivity();
		}
		int count = menus.size();
		if (menus != null && count > 0) {
			for (int i = 0; i < count; i++) {
				final MenuVo menu = menus.get(i);
				View itemMenuView = inflater.inflate(R.layout.home_menu_item,
						null);

				ImageView currentIv = (ImageView) itemMenuView
						.findViewById(R.id.iv_icon);
				// Every item starts with the same default drawable; the menu's picture location
				// replaces it only when it is non-empty.
				int menuIconRes = R.drawable.icon_menu_xiche;
				loadMenuIcon(currentIv, menuIconRes, menu.getPictureLocation());
				TextView labelTv = (TextView) itemMenuView
						.findViewById(R.id.tv_label);
				labelTv.setText(menu.getMenuName());

				TextView subLabelTv = (TextView) itemMenuView
						.findViewById(R.id.tv_sub_label);
				subLabelTv.setText(menu.getSubtitle());

				// 对menu 设置 监听器
				itemMenuView.setOnClickListener(new MenuClickListener(this, menu));
				// 对menu 设置 布局参数
				itemMenuView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils
						.getScreenWidth(context) / 4, LinearLayout.LayoutParams.MATCH_PARENT));
				// Each item was given a quarter of the screen width, for example 270 px on a 1080
				// px screen, so four items span the screen.
				layout.addView(itemMenuView);
			}

			return layout;
		} else {
			return layout;
		}
	}
	
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	/**
	 * Only TAG_REFRESH_ViewPagerFragmentTop is handled, and it launches a fixed native target that
	 * is not tied to any menu.
	 */
	public void onEvent(MessageEvent event) {
		if (event.code == MessageEvent.TAG_REFRESH_ViewPagerFragmentTop) {
			ActionLauncher.launchNative(getActivity(), "JiuYuanActivity", "jiuyuan","shang");
		}
	}
}
