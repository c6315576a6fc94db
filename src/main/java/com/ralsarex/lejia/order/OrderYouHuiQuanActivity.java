/*
 * Hosts a four-tab screen of coupon orders: four clickable tab layouts, a highlight line under
 * them, and a FrameLayout (fl_content) that shows one fragment at a time. onCreate sizes the line
 * to a quarter of the screen width, wires the clicks and puts a fresh all-orders fragment in the
 * content area. Each tab click replaces the content with that tab's fragment, which is created on
 * first use and then kept in a field. The click also calls selectTab to move the line and recolour
 * the labels, and currentTab keeps the choice for onRestart.
 */
package com.ralsarex.lejia.order;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;

public class OrderYouHuiQuanActivity extends FragmentActivity implements
		View.OnClickListener {

	private OrderYhqAllFragment allFragment;
	private OrderYhqUnPayFragment unpayFragment;
	private OrderYhqPayFragment payFragment;
	private OrderYhqUnCommentFragment uncommentFragment;
	private ImageView tabLine;
	private LinearLayout allLayout, unpayLayout, payLayout, uncommentLayout;
	private TextView allTab, unpayTab, payTab, uncommentTab;
	private FrameLayout contentLayout;
	private int tabWidth;
	/**
	 * Index 0 to 3 of the selected tab, counted left to right. Only selectTab writes it, and
	 * onRestart reads it back.
	 */
	private int currentTab = 0;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.order_youhuiquan_main);
		initTitle();
		initTabLine();
		initViews();
		// The first fragment is shown without calling selectTab, so no label is highlighted and
		// the line keeps its margin from the layout until a tab is clicked or the activity
		// restarts.
		showAllFragment();

	}

	private void initViews() {
		contentLayout = (FrameLayout) findViewById(R.id.fl_content);
		allTab = (TextView) findViewById(R.id.all);
		unpayTab = (TextView) findViewById(R.id.unpay);
		payTab = (TextView) findViewById(R.id.pay);
		uncommentTab = (TextView) findViewById(R.id.uncomment);

		allLayout = (LinearLayout) findViewById(R.id.all_layout);
		unpayLayout = (LinearLayout) findViewById(R.id.unpay_layout);
		payLayout = (LinearLayout) findViewById(R.id.pay_layout);
		uncommentLayout = (LinearLayout) findViewById(R.id.uncomment_layout);

		allLayout.setOnClickListener(this);
		unpayLayout.setOnClickListener(this);
		payLayout.setOnClickListener(this);
		uncommentLayout.setOnClickListener(this);
	}

	private void showAllFragment() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		allFragment = new OrderYhqAllFragment();
		ft.replace(R.id.fl_content, allFragment);
		ft.commit();
		// commit only schedules the transaction, so the refresh flag is set before the fragment is
		// attached and shown.
		allFragment.setPendingRefresh(true);
	}

	private void initTabLine() {
		tabLine = (ImageView) findViewById(R.id.id_iv_tabline);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		// Integer division: on a 1080-pixel-wide display each tab gets 270 pixels. With 1082
		// pixels the remainder of 2 is dropped, so the four slots can end a few pixels short of
		// the right edge.
		tabWidth = displayMetrics.widthPixels / 4;
		ViewGroup.LayoutParams lp = tabLine.getLayoutParams();
		lp.width = tabWidth;
		tabLine.setLayoutParams(lp);
	}

	/**
	 * 顶部返回键点击处理事件
	 */
	protected void initTitle() {
		RelativeLayout btn_top_left = ((RelativeLayout) findViewById(R.id.btn_title_btn_back_layout));
		// The back layout may be missing from the layout, but the title view is not checked and
		// must exist.
		if (btn_top_left != null) {
			btn_top_left.setOnClickListener(this);
		}
		titleView = (TextView) findViewById(R.id.tv_title_name);
		titleView.setText(R.string.order_yhq);
	}

	protected void resetTabColors() {
		allTab.setTextColor(this.getResources().getColor(R.color.gray_text));
		unpayTab.setTextColor(this.getResources().getColor(R.color.gray_text));
		payTab.setTextColor(this.getResources().getColor(R.color.gray_text));
		uncommentTab.setTextColor(this.getResources().getColor(
				R.color.gray_text));
	}

	private void selectTab(int i) {
		// The cast requires the line's parent to be a FrameLayout; with any other parent this
		// throws ClassCastException.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tabLine
				.getLayoutParams();
		// All four labels go gray first, so only the chosen one ends up highlighted.
		resetTabColors();
		currentTab = i;
		// Each case highlights one label and sets the line's left margin to i tab widths; for
		// example, tab 2 with tabWidth 270 gives 540. Any other i leaves every label gray, and
		// currentTab still takes that value.
		switch (i) {
		case 0:

			allTab.setTextColor(this.getResources().getColor(
					R.color.activate_info_step_text));
			lp.leftMargin = 0;

			break;

		case 1:

			unpayTab.setTextColor(this.getResources().getColor(
					R.color.activate_info_step_text));

			lp.leftMargin = tabWidth;

			break;

		case 2:

			payTab.setTextColor(this.getResources().getColor(
					R.color.activate_info_step_text));

			lp.leftMargin = tabWidth * 2;

			break;
		case 3:

			uncommentTab.setTextColor(this.getResources().getColor(
					R.color.activate_info_step_text));

			lp.leftMargin = tabWidth * 3;

			break;
		default:
			break;
		}
		// The params object is set back so the new margin takes effect in the next layout pass.
		tabLine.setLayoutParams(lp);
	}

	@Override
	public void onClick(View v) {
		FragmentManager fm = getSupportFragmentManager();
		// One transaction is opened for every click and committed at the end. For the back button
		// or an unknown id it carries no operation.
		FragmentTransaction ft = fm.beginTransaction();
		switch (v.getId()) {
		case R.id.btn_title_btn_back_layout:
			finish();
			break;
		case R.id.all_layout:
			// Each fragment is created at most once and reused on later clicks of its tab, and
			// replace swaps out whichever fragment is current.
			if (allFragment == null) {
				allFragment = new OrderYhqAllFragment();

			}
			ft.replace(R.id.fl_content, allFragment);
			selectTab(0);
			// Only the all-orders fragment is flagged to refresh each time its tab is chosen.
			allFragment.setPendingRefresh(true);
			break;
		case R.id.unpay_layout:
			if (unpayFragment == null) {
				unpayFragment = new OrderYhqUnPayFragment();

			}
			ft.replace(R.id.fl_content, unpayFragment);
			selectTab(1);
			break;
		case R.id.pay_layout:
			if (payFragment == null) {
				payFragment = new OrderYhqPayFragment();
			}
			ft.replace(R.id.fl_content, payFragment);
			selectTab(2);
			break;
		case R.id.uncomment_layout:
			if (uncommentFragment == null) {
				uncommentFragment = new OrderYhqUnCommentFragment();
			}
			ft.replace(R.id.fl_content, uncommentFragment);
			selectTab(3);
			break;
		default:
			break;

		}
		ft.commit();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning to this screen re-applies the highlight and line for the last selected tab.
		// Whatever fragment is in fl_content stays as it is.
		selectTab(currentTab);
	}

}
