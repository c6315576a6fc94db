/*
 * Builds a grid of tappable menu cells from an AppMenuVO as nested LinearLayouts, stacking one
 * weighted horizontal row per MenuRow. loadRows drives the work: it sums the first non-empty row's
 * cell weights, pads shorter rows through padRowCells and inflates each cell with createCellView.
 * As soon as a row holds a cell spanning more than one row, it hands the whole menu to loadColumns
 * instead, which regroups cells by column and row number. createCellView fills in the icon, titles
 * and badge and attaches the click routing. Views are only ever appended, so each load adds to
 * what earlier calls built.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.MenuCell;
import com.ralsarex.huijia.bean.MenuRow;
import com.ralsarex.huijia.callback.PageTypes;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.tracking.TrackParams;
import com.ralsarex.huijia.util.HuijiaUrlSigner;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.huijia.util.RouteUtils;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class GridMenuLayout extends LinearLayout implements PageTypes {

	private AppMenuVO menu; // 对应一组菜单
	/**
	 * Gravity given to each row layout built by loadRows; set it through setMenuGravity before
	 * loading, because rows already built keep the old value. Column mode does not use it.
	 */
	private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

	public GridMenuLayout(Context context) {
		this(context, null);
	}

	public GridMenuLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GridMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOrientation(VERTICAL);
	}

	public void setMenuGravity(int gravity) {
		this.gravity = gravity;
	}

	/**
	 * 加载菜单行
	 * 
	 * @param menu
	 *            菜单数据
	 * @param cellLayoutRes
	 *            每一个菜单单元格的呈现
	 * @param cellHeigh
	 *            单元格高度，为 0 时使用单元格布局自身的高度
	 */
	public void loadRows(AppMenuVO menu, int cellLayoutRes, int cellHeigh) {
		// 保存菜单数据
		this.menu = menu;
		// A null menu or an empty row array leaves the layout untouched, though the menu field has
		// already taken the new value.
		if (menu == null || CollectionUtils.isArrayEmpty(menu.getRows())) {
			return;
		}

		boolean gpMode = false;
		LinearLayout rlinear;
		// Summed once, from the first non-empty row, and reused for every later row and for icon
		// widths; for example, weights 1, 2, 1 give 4.
		int totalCellWeight = 0;
		for (MenuRow row : menu.getRows()) {
			if (row == null || CollectionUtils.isArrayEmpty(row.getCells())) {
				continue;
			}
			rlinear = new LinearLayout(getContext());
			// Height 0 with weight 1 makes all rows share the grid's height equally.
			rlinear.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					0, 1f));
			rlinear.setGravity(gravity);
			if (totalCellWeight == 0) {
				for (MenuCell cell : row.getCells()) {
					totalCellWeight += cell.getCellWeight();
				}
			}
			// A single cell with rowWeight above 1 switches the whole menu to column mode.
			for (MenuCell cell : row.getCells()) {
				if (cell.getRowWeight() > 1) {// 造成一栏两行
					gpMode = true;
					break;
				}
			}

			// Column mode lays out the whole menu itself, so the row loop stops here; rows added
			// before this point stay.
			if (gpMode) {
				loadColumns(menu, cellLayoutRes, cellHeigh, totalCellWeight);
				break;
			}
			// Needs layout params already set on this view. For example, 3 rows with rowHeight 120
			// fix the grid height at 360.
			if (menu.getRowHeight() > 0) {
				this.getLayoutParams().height = menu.getRows().length * menu.getRowHeight();
			}
			// 一行需要填充的要补齐
			menu = padRowCells(menu);
			// 填充内容
			for (MenuCell cell : row.getCells()) {
				// Null entries are skipped, leaving no gap in the row.
				if (cell == null) {
					continue;
				}

				View childView = createCellView(cell, cellLayoutRes, rlinear, totalCellWeight);
				LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT,
						cell.getCellWeight());
				// A zero cellHeigh takes the height declared in the cell layout, which is kept
				// because inflate was given a parent; WRAP_CONTENT is the fallback. Otherwise
				// every cell gets the fixed cellHeigh.
				if (0 == cellHeigh) {
					if (childView.getLayoutParams() != null) {
						layoutParams = new LayoutParams(0, childView.getLayoutParams().height,
								cell.getCellWeight());
					}

				} else {
					layoutParams = new LayoutParams(0, cellHeigh, cell.getCellWeight());
				}
				rlinear.addView(childView, layoutParams);
			}
			addView(rlinear);
		}

	}

	/**
	 * Makes each later row as wide as the first by appending one blank cell carrying the missing
	 * weight, editing the rows in place and returning the same menu. For example, if the first row
	 * has weights 1, 1, 1, 1 (total 4), a row of 1, 1 gets a blank cell of weight 2. Rows already
	 * at or above the first row's weight are left alone, so calling it again adds nothing.
	 */
	private AppMenuVO padRowCells(AppMenuVO menu) {
		// No rows, or a single row, needs no padding.
		if (menu == null || CollectionUtils.isArrayEmpty(menu.getRows()) || menu.getRows().length == 1) {
			return menu;
		}
		// 不足补空
		if (CollectionUtils.isArrayEmpty(menu.getRows()[0].getCells())) {
			return menu;
		}
		int totalWeight = 0;
		for (MenuCell cell : menu.getRows()[0].getCells()) {
			totalWeight += cell.getCellWeight();
		}
		for (int i = 1; i < menu.getRows().length; i++) {
			if (menu.getRows()[i].getCells() != null) {
				MenuCell[] cells = menu.getRows()[i].getCells();
				int rowWeight = 0;
				for (int j = 0; j < cells.length; j++) {
					rowWeight += cells[j].getCellWeight();
				}
				if (rowWeight < totalWeight) {
					MenuCell[] paddedCells = new MenuCell[cells.length + 1];
					System.arraycopy(cells, 0, paddedCells, 0, cells.length);
					menu.getRows()[i].setCells(paddedCells);
					// The blank cell has no picture, so createCellView gives it a transparent
					// background.
					paddedCells[paddedCells.length - 1] = new MenuCell();
					// 差几个补几个
					paddedCells[paddedCells.length - 1].setCellWeight(totalWeight - rowWeight);
				}

			}
		}
		return menu;
	}

	/**
	 * Lays the menu out as vertical columns inside one horizontal strip, so a cell can cover
	 * several row slots of its column. For example, A at column 0 with rowWeight 2, plus B and D
	 * at column 1, rows 0 and 1, gives column 0 with A filling the height and column 1 with B
	 * above D.
	 */
	private void loadColumns(AppMenuVO menu, int cellLayoutRes, int cellHeigh, int totalCellWeight) {
		LinearLayout rlinear;
		// 升级有一种布局，一栏两行的，占据垂直空间，需要按列处理
		rlinear = new LinearLayout(getContext());
		rlinear.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				0, 1));
		// Indexed [cellNo][rowNo]; both numbers must be 0 to 2, or the store throws
		// ArrayIndexOutOfBoundsException.
		MenuCell[][] rows = new MenuCell[3][3]; // 暂定3栏最多
		for (MenuRow row : menu.getRows()) {
			for (MenuCell cell : row.getCells()) {
				int co = cell.getCellNo();
				int ro = cell.getRowNo();
				rows[co][ro] = cell;
			}
		}

		if (CollectionUtils.isArrayEmpty(rows)) {
			return;
		}

		// Columns are visited in cellNo order; a column with no cells is never added, so the
		// remaining columns share its width.
		for (MenuCell[] cellNos : rows) {
			LinearLayout clinear;
			// add new col
			clinear = new LinearLayout(getContext());
			clinear.setOrientation(LinearLayout.VERTICAL);
			clinear.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			for (MenuCell cell : cellNos) {
				if (cell == null) {
					continue;
				}

				View childView = createCellView(cell, cellLayoutRes, clinear, totalCellWeight);
				LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT,
						cell.getCellWeight());
				if (0 == cellHeigh) {
					if (childView.getLayoutParams() != null) {
						layoutParams = new LayoutParams(0, childView.getLayoutParams().height,
								cell.getCellWeight());
					}

				} else {
					layoutParams = new LayoutParams(0, cellHeigh, cell.getCellWeight());
				}
				// 一列
				if (clinear.getParent() == null) {
					rlinear.addView(clinear, layoutParams);
				}

				// 给列分配
				clinear
						.addView(childView, new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, 0, cell.getRowWeight()));
			}
		}
		addView(rlinear);
	}

	/**
	 * Inflates one cell, fills in whatever the cell carries and wires its tap. The view comes back
	 * unattached, since inflate uses the parent only for layout params.
	 */
	private View createCellView(final MenuCell cell, int cellLayoutRes, ViewGroup parent,
			int totalWeight) {
		int cRes = cellLayoutRes;
		// Cells spanning several rows swap the product layout for its tall variant; other layouts
		// are used as given.
		if (cell.getRowWeight() > 1 && cellLayoutRes == R.layout.layout_menu_product) {
			cRes = R.layout.layout_menu_product_0;
		}
		View childView = LayoutInflater.from(getContext()).inflate(cRes, parent, false);
		if (!TextUtils.isEmpty(cell.getMenuPic())) {
			ImageView iconView = (ImageView) childView.findViewById(R.id.menu_icon);
			// Wide cells stretch the icon to their share of the screen width: weight 2 out of a
			// total of 4 on a 1080 px screen gives 540.
			if (cell.getCellWeight() > 1) {
				int width = (int) (AndroidUtils.getScreenWidth(getContext()) * cell.getCellWeight()
						* 1.0 / totalWeight);
				iconView.setLayoutParams(new LayoutParams(width, iconView.getLayoutParams().height));
				iconView.setScaleType(ImageView.ScaleType.FIT_XY);
			}
			ImageLoaderHelper.getInstance().displayImage(cell.getMenuPic(), iconView);
		} else {
			// Cells without a picture, including padding cells, get a transparent background.
			childView.setBackgroundColor(Color.parseColor("#00000000"));
		}
		if (!TextUtils.isEmpty(cell.getMenuTitle())) {
			TextView title = (TextView) childView.findViewById(R.id.menu_txt);
			title.setText(cell.getMenuTitle());
		}


		if (!TextUtils.isEmpty(cell.getMenuSubtitle())) {
			TextView title = (TextView) childView.findViewById(R.id.menu_sub_txt);
			title.setText(Html.fromHtml(cell.getMenuSubtitle()));
		}

		// The badge views are optional in the cell layout, hence the null checks; the title views
		// are looked up without a check.
		if (!TextUtils.isEmpty(cell.getMark())) {
			View markWrapper = childView.findViewById(R.id.menu_mark_wrapper);
			if (markWrapper != null) {
				markWrapper.setVisibility(VISIBLE);
			}
			TextView markView = (TextView) childView.findViewById(R.id.menu_mark);
			if (markView != null) {
				markView.setVisibility(VISIBLE);
				markView.setText(cell.getMark());
			}
		}
		// Only gotoType "none" makes a cell inert; any other value, even null or an unknown one,
		// gets a listener that at least records the analytics event.
		if (!"none".equals(cell.getGotoType())) {
			// 加载菜单点击事件
			childView.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// 入口点击统计
					com.umeng.analytics.MobclickAgent.onEvent(getContext(), "quick_entrance_click", TrackParams.create()
							.put("entrance_name", cell.getMenuTitle()));

					// Login is checked before any routing, whatever the target.
					if (cell.isNeedLogin() && !HuijiaApplication.getInstance().isLoggedIn()) {
						// 需要登录：先去登录
						HuijiaUtils.startLoginActivity(getContext());
					} else {
						if ("native".equals(cell.getGotoType())
								&& !TextUtils.isEmpty(cell.getGotoClass())) {
							// Without a method name, the class string is resolved as a route and
							// opened with the cell title as the "title" extra. With a method name,
							// that public no-argument method is called by reflection on a fresh
							// instance made with the no-argument constructor.
							if (TextUtils.isEmpty(cell.getGotoMethod())) {
								try {
									Intent intent = RouteUtils.parseRouteIntent(getContext(),
											cell.getGotoClass());
									intent.putExtra("title", cell.getMenuTitle());
									HuijiaUtils.startActivity(getContext(), intent);
								} catch (ClassNotFoundException e) {
									AndroidUtils.showToast("配置出错");
								}
							} else {
								try {
									Class<?> clazz = Class.forName(cell.getGotoClass());
									Method method = clazz.getMethod(cell.getGotoMethod());
									method.invoke(clazz.newInstance());
								} catch (ClassNotFoundException e) {
									e.printStackTrace();
									AndroidUtils.showToast("配置出错");
								} catch (NoSuchMethodException e) {
									e.printStackTrace();
									AndroidUtils.showToast("配置出错");
								} catch (IllegalAccessException e) {
									e.printStackTrace();
									AndroidUtils.showToast("配置出错");
								} catch (InstantiationException e) {
									e.printStackTrace();
									AndroidUtils.showToast("配置出错");
								} catch (InvocationTargetException e) {
									e.printStackTrace();
									AndroidUtils.showToast("配置出错");
								}
							}
						} else if ("html".equals(cell.getGotoType())
								&& !TextUtils.isEmpty(cell.getGotoUrl())) {
							// Links to this host need a session even when the cell itself does not
							// require login.
							if (cell.getGotoUrl().contains(HuijiaUrlSigner.aaChinaHost)
									&& !HuijiaApplication.getInstance().isLoggedIn()) {
								HuijiaUtils.startLoginActivity(getContext());
							} else {
								// Other links open SynCookieWebActivity, with the address passed
								// as the "url" extra.
								Intent intent = new Intent(getContext(), SynCookieWebActivity.class);
								intent.putExtra("url", cell.getGotoUrl());
								HuijiaUtils.startActivity(getContext(), intent);
							}
						}
					}
				}
			});
		}

		return childView;
	}

	/**
	 * Passes 0 as the height, so each cell keeps its own layout's height.
	 */
	public void loadMenu(AppMenuVO menu, int cellLayoutRes) {
		loadRows(menu, cellLayoutRes, 0);
	}

	/**
	 * Each menu's rows are appended below the previous ones in this one layout, and the menu field
	 * ends up holding the last menu.
	 */
	public void loadMenus(ArrayList<AppMenuVO> menus, int cellLayoutRes, int cellHeigh) {
		for (AppMenuVO menu : menus) {
			loadRows(menu, cellLayoutRes, cellHeigh);
		}
	}

}
