/*
 * Lists every cell of an AppMenuVO as a vertical stack of image banners under a title showing the
 * cell count. showMenu clears and rebuilds the list on each call. Tapping a banner logs a Umeng
 * "MENU" event and then opens a native screen or a web page according to the cell's goto type.
 */
package com.ralsarex.huijia.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.MenuCell;
import com.ralsarex.huijia.bean.MenuRow;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.RouteUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * 垂直Banner对话框，展示所有的Banner
 * 
 */
public class VerticalBannerDialog extends NoTitleDialog {
	@Bind(R.id.tv_title) TextView tv_title;
	@Bind(R.id.ll_banner_wrapper) LinearLayout ll_banner_wrapper;

	/**
	 * Cells currently shown; rebuilt by each showMenu call and used only for the count in the
	 * title.
	 */
	private ArrayList<MenuCell> menuCells = new ArrayList<MenuCell>(5);

	public VerticalBannerDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_vertical_banner);
	}

	/**
	 * 使用数据更新Banner列表
	 */
	public void showMenu(AppMenuVO menu) {
		// Cleared first so repeated calls replace the banners rather than append to them.
		ll_banner_wrapper.removeAllViews();
		menuCells.clear();
		if (menu != null && !CollectionUtils.isArrayEmpty(menu.getRows())) {
			MenuRow[] rows = menu.getRows();
			for (MenuRow menuRow : rows) {
				// Null rows, and rows with no cells, are skipped.
				if (menuRow == null || menuRow.getCells() == null) {
					continue;
				}
				for (MenuCell cell : menuRow.getCells()) {
					menuCells.add(cell);
					// 添加Cell
					View cellView = createCellView(cell);
					ll_banner_wrapper.addView(cellView);
				}
			}

		}

		// The count includes cells without a picture, which still get an empty image view.
		tv_title.setText("共有" + menuCells.size() + "个活动");
	}

	/**
	 * 创建Cell
	 */
	private View createCellView(final MenuCell cell) {
		View cellView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ratio_image, null);
		ImageView iv_image = (ImageView) cellView.findViewById(R.id.iv_image);
		// Without a picture the cell shows nothing and has no click handler.
		if (!TextUtils.isEmpty(cell.getMenuPic())) {
			ImageLoaderHelper.getInstance().displayImage(cell.getMenuPic(), iv_image);
			// A goto type of "none" shows the image but leaves it unclickable.
			if (!"none".equals(cell.getGotoType())) {
				iv_image.setOnClickListener(new View.OnClickListener() {

					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						HashMap<String, String> event = new HashMap<String, String>(1);
						event.put("menu_name", cell.getMenuTitle());
						MobclickAgent.onEvent(getContext(), "MENU", event);

						// Native routing needs a non-empty gotoClass; html needs a non-empty
						// gotoUrl; any other type or a missing target only logs the event.
						if ("native".equals(cell.getGotoType())
						    && !TextUtils.isEmpty(cell.getGotoClass())) {
							// 跳转到Native页面
							try {
								Intent intent = RouteUtils.parseRouteIntent(getContext(), cell.getGotoClass());
								intent.putExtra("title", cell.getMenuTitle());
								HuijiaUtils.startActivity(getContext(), intent);
							} catch (ClassNotFoundException e) {
								AndroidUtils.showToast("配置出错");
							}
						} else if ("html".equals(cell.getGotoType()) && !TextUtils.isEmpty(cell.getGotoUrl())) {
							// 跳转到H5页面
							Intent webIntent = new Intent(getContext(), SynCookieWebActivity.class);
							// SynCookieWebActivity receives the page address in the "url" extra.
							webIntent.putExtra("url", cell.getGotoUrl());
							HuijiaUtils.startActivity(getContext(), webIntent);
						}
					}
				});
			}
		}
		return cellView;
	}
}
