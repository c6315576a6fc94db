/*
 * Robolectric tests of the menu-style views on a fresh activity: GridMenuLayout rows and click
 * listeners, the cell list LoopBanner builds from a menu, RichLayout's loading and error
 * switching, EasyLineView rows, FloatingTipView's click listener, and RadioLayout's default
 * selection. The cell, row and menu helpers build the AppMenuVO input that the grid and banner
 * tests share.
 */
package com.ralsarex.huijia.ui.view;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AppMenuVO;
import com.ralsarex.huijia.bean.MenuCell;
import com.ralsarex.huijia.bean.MenuRow;
import com.ralsarex.huijia.ui.support.ToggleCallback;
import com.ralsarex.huijia.ui.widget.RadioLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 菜单类视图的状态：九宫格按首行补齐各行、横幅只认非空单元格、加载/出错/重试的切换。
 */
@RunWith(RobolectricTestRunner.class)
public class MenuViewsTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Every cell has weight 1, so a row's width in weight units equals its cell count.
     */
    private static MenuCell cell(String title, String gotoType, String mark) {
        MenuCell c = new MenuCell();
        c.setMenuTitle(title);
        c.setGotoType(gotoType);
        c.setMark(mark);
        c.setCellWeight(1);
        return c;
    }

    private static MenuRow row(MenuCell... cells) {
        MenuRow r = new MenuRow();
        r.setCells(cells);
        return r;
    }

    private static AppMenuVO menu(MenuRow... rows) {
        AppMenuVO m = new AppMenuVO();
        m.setRows(rows);
        return m;
    }

    @Test
    public void gridPadsShortRowsAndKeepsNoneCellsUnclickable() {
        GridMenuLayout grid = new GridMenuLayout(activity);
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The first row has three cells and sets the grid width; the second has one and must be
        // padded.
        grid.loadMenu(menu(
                row(cell("加油", "html", "新"), cell("洗车", "native", null), cell("保养", "none", null)),
                row(cell("救援", "native", null))), R.layout.layout_menu_main);

        assertEquals(2, grid.getChildCount());
        LinearLayout first = (LinearLayout) grid.getChildAt(0);
        LinearLayout second = (LinearLayout) grid.getChildAt(1);
        assertEquals(3, first.getChildCount());
        // 第二行只有一格，补一个占两格宽的空位
        assertEquals(2, second.getChildCount());
        // The padding takes the remaining weight: 3 from the first row minus 1 used gives 2.
        assertEquals(2f, ((LinearLayout.LayoutParams) second.getChildAt(1).getLayoutParams()).weight, 0f);

        View fuel = first.getChildAt(0);
        assertEquals("加油", ((TextView) fuel.findViewById(R.id.menu_txt)).getText().toString());
        // The non-null mark "新" makes menu_mark visible.
        assertEquals(View.VISIBLE, fuel.findViewById(R.id.menu_mark).getVisibility());
        assertTrue(fuel.hasOnClickListeners());
        // The third cell has gotoType "none" and gets no click listener.
        assertFalse(first.getChildAt(2).hasOnClickListeners());
    }

    @Test
    public void bannerPositionsFollowTheNonEmptyCells() {
        LoopBanner banner = new LoopBanner(activity);
        // Null rows and null cells are skipped: two cells from the first row plus one from the
        // last gives 3, in menu order, so "C" is at index 2.
        banner.bindMenu(menu(row(cell("A", "none", null), null, cell("B", "none", null)), null,
                row(cell("C", "none", null))));
        assertEquals(3, banner.menuCells.size());
        assertEquals("C", banner.menuCells.get(2).getMenuTitle());

        // A null menu empties the cell list instead of keeping the earlier cells.
        banner.bindMenu(null);
        assertEquals(0, banner.menuCells.size());
    }

    @Test
    public void richLayoutRetryShowsLoadingAndAsksAgain() {
        RichLayout rich = new RichLayout(activity);
        final int[] retries = {0};
        rich.setOnRetryListener(new RichLayout.RetryListener() {
            @Override
            public void onRetry() {
                retries[0]++;
            }
        });
        // Child 0 is the loading view and child 1 the error view, as the constructor lays them
        // out.
        View loading = rich.getChildAt(0);
        View error = rich.getChildAt(1);

        rich.showError();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());

        // The retry click swaps the error view for the loading view and calls the listener exactly
        // once.
        rich.findViewById(R.id.btn_retry).performClick();
        assertEquals(1, retries[0]);
        assertEquals(View.VISIBLE, loading.getVisibility());

        rich.hideAll();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void lineViewGivesTheAdapterNoRowToReuse() {
        EasyLineView lines = new EasyLineView(activity);
        lines.setAdapter(new EasyAbsListView.EasyAdapter<String>(Arrays.asList("A")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A TextView comes back only when convertView is null; with any other reused view
                // the assertion below would fail.
                return convertView != null ? convertView : new TextView(parent.getContext());
            }
        });
        // Each adapter view sits inside a wrapper child of the line view.
        assertTrue(((ViewGroup) lines.getChildAt(0)).getChildAt(0) instanceof TextView);
    }

    @Test
    public void lineViewShowsOnlyTheLatestAdapter() {
        EasyLineView lines = new EasyLineView(activity);
        lines.setAdapter(texts("A", "B"));
        // The second adapter replaces the rows of the first: one child remains, showing "C".
        lines.setAdapter(texts("C"));
        assertEquals(1, lines.getChildCount());
        assertEquals("C", ((TextView) ((ViewGroup) lines.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    private static EasyAbsListView.EasyAdapter<String> texts(String... items) {
        return new EasyAbsListView.EasyAdapter<String>(Arrays.asList(items)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = new TextView(parent.getContext());
                text.setText(getItem(position));
                return text;
            }
        };
    }

    @Test
    public void floatingTipMadeInCodeTakesItsCodeFromTheTag() {
        FloatingTipView tip = new FloatingTipView(activity);
        // Set after construction, the tag is read as the tip's code and installs its click
        // listener.
        tip.setTag("kjzf");
        assertTrue(tip.hasOnClickListeners());
    }

    @Test
    public void radioLayoutSelectsItsDefaultOnceAndKeepsItOnReattach() {
        RadioLayout radio = new RadioLayout(activity);
        radio.setDataList(new ArrayList<>(Arrays.asList("A", "B")));
        final List<String> toggles = new ArrayList<>();
        radio.setOnSelectChangedListener(new ToggleCallback() {
            @Override
            public void onToggle(int which, boolean checked) {
                toggles.add(which + ":" + checked);
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Attaching selects the default item and reports "0:true"; detaching and re-attaching
        // reports it again and keeps child 0 selected.
        content.addView(radio);
        assertEquals("[0:true]", toggles.toString());
        content.removeView(radio);
        content.addView(radio);
        assertEquals("[0:true, 0:true]", toggles.toString());
        assertTrue(radio.getChildAt(0).isSelected());
    }
}
