/*
 * Pages a long menu horizontally. loadMenu slices the menu's rows into groups of rowNum, builds
 * one GridMenuLayout per group and hands them to a shared adapter. A circle indicator is shown
 * only when there is more than one page. The ViewPager and indicator come from an inflated layout
 * that refresh can rebuild.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.lejia.pub.widget.viewpager.CirclePagerIndicator;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.MenuRow;

import java.util.ArrayList;
import java.util.Arrays;

public class GridMenuLayoutPager extends FrameLayout {

	private ViewPager viewPager;
	private CirclePagerIndicator indicator;
	/**
	 * Created once and reused by every ViewPager that initView builds.
	 */
	private GridMenuPagerAdapter adapter = new GridMenuPagerAdapter();
	private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
	private int rowNum = 2; // 默认每页2排

	public GridMenuLayoutPager(Context context) {
		super(context);
		initView();
	}

	public GridMenuLayoutPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public GridMenuLayoutPager(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	public void setMenuGravity(int gravity) {
		this.gravity = gravity;
	}

	private void initView() {
		View view = LayoutInflater.from(getContext())
				.inflate(R.layout.view_circle_pager_item, this, false);
		viewPager = (ViewPager) view.findViewById(R.id.view_pager);
		viewPager.setAdapter(adapter);
		indicator = (CirclePagerIndicator) view.findViewById(R.id.circle_indicator);
		addView(view);
	}

	public void refresh() {
		// Rebuilds only when the adapter already has pages; the new pager gets the same adapter,
		// which still holds those pages.
		if (viewPager == null || viewPager.getAdapter() == null
				|| viewPager.getAdapter().getCount() <= 0) {
			return;
		}
		viewPager.setAdapter(null);
		removeAllViews();
		initView();
	}


	public void loadMenu(AppMenuVO menu, int cellLayoutRes) {
		if (menu == null || CollectionUtils.isArrayEmpty(menu.getRows())) {
			return;
		}
		ArrayList<GridMenuLayout> pageItems = new ArrayList<GridMenuLayout>(5);
		MenuRow[] rows = menu.getRows();
		// Ceiling division: 5 rows at 2 per page give 2 + 1 = 3 pages, holding rows 0-1, 2-3 and
		// 4. rowNum must be positive.
		int pageCount = rows.length / rowNum;
		if (rows.length%rowNum > 0) {
			pageCount++;
		}
		for (int i = 0; i < pageCount; i++) {
			AppMenuVO pageMenu = new AppMenuVO();
			int endIdx = Math.min(rowNum*i + rowNum, rows.length);
			pageMenu.setRows(Arrays.copyOfRange(rows, rowNum*i, endIdx));
			GridMenuLayout grid = new GridMenuLayout(getContext());
			// Applies this view's gravity through LinearLayout.setGravity, not through the page's
			// setMenuGravity.
			grid.setGravity(gravity);
			// Uses the height measured so far, which is 0 before the first layout pass. The params
			// must exist before loadMenu, because rowHeight sizing writes into them.
			grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					getMeasuredHeight()));
			grid.loadMenu(pageMenu, cellLayoutRes);
			pageItems.add(grid);
		}

		adapter.setPages(pageItems);
		if (pageItems.size() <= 1) {
			indicator.setVisibility(GONE);
		} else {
			indicator.setVisibility(VISIBLE);
			indicator.setViewPager(viewPager);
		}
		viewPager.setCurrentItem(0);
	}

	/**
	 * Affects only later loadMenu calls.
	 */
	public void setRowNum(int rowNum) {
		this.rowNum = rowNum;
	}
}
