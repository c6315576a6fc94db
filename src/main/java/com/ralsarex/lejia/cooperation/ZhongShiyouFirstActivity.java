/*
 * Shows a landing page with an image, a button that opens the offer list, and a top-right text
 * that opens the rules page. initViews looks up the views, wires all three clickable views to
 * onClick, and registers a layout listener on the root layout. adjustBottomLayout either places a
 * fixed-height guide bar near the bottom or hides it, depending on the margin it is given and on
 * screenHeight. Clicking that bar scrolls the scroll view to its end.
 */
package com.ralsarex.lejia.cooperation;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.MyScrollView;

/**
 * 中石油首页·活动首页
 * 
 * @ClassName ZhongShiyouFirstActivity
 */
public class ZhongShiyouFirstActivity extends VehicleActivity {

	/** 优惠规则按钮 */
	private TextView topRightText;

	/** 中石油图片 */
	ImageView shyImage;
	/** 中石油加油按钮 */
	private Button shyButton;

	/** SHY组件的根布局 */
	RelativeLayout rootLayout;
	/** 嵌入到底部的LinearLayout */
	private LinearLayout bottomLayout;
	private MyScrollView scrollView;

	/** 根布局高度 */
	int screenHeight;
	/** 底部引导LinearLayout的边距 */
	private int marginOffset = 150;

	private void initViews() {
		topRightText = (TextView) findViewById(R.id.tv_top_right);
		shyImage = (ImageView) findViewById(R.id.iv_zhshy);
		shyButton = (Button) findViewById(R.id.btn_zhshy);

		rootLayout = (RelativeLayout) findViewById(R.id.rl_layout);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_layout);
		scrollView = (MyScrollView)findViewById(R.id.scroll_view);
		scrollView.setContext(this);
		
		// The listener runs on every global layout pass of the root layout, not just once, and it
		// receives the activity.
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
		shyButton.setOnClickListener(this);
		bottomLayout.setOnClickListener(this);
		topRightText.setOnClickListener(this);
	}

	/**
	 * 返回窗口可见区域的顶部坐标
	 */
	final int getVisibleTop() {
		Rect rect = new Rect();
		// The visible display frame leaves out window decorations such as the status bar, so its
		// top is the y offset where the app's content starts.
		this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		return rect.top;
	}

	/**
	 * 按照根布局的变化情况，显示或隐藏底部引导layout并设置其边距
	 * 
	 * @param margin
	 */
	public void adjustBottomLayout(int margin) {
		// Example with screenHeight 1600: the cut-off is 800 - 150 = 650, so margin 300 shows the
		// bar with bottomMargin 450, while a margin of 650 or more hides it.
		if (margin < screenHeight / 2 - marginOffset) {
			bottomLayout.setVisibility(View.VISIBLE);

			// Fresh params replace any earlier ones each time; 200 is a height in pixels, and the
			// two rules pin the bar to the bottom centre of the parent.
			RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, 200);
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			bottomParams.bottomMargin = margin + marginOffset;
			bottomLayout.setLayoutParams(bottomParams);
		} else {
			bottomLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.tv_top_right:
			launch(ZhongShiyouRulesActivity.class);
			break;
		case R.id.btn_zhshy:
			launch(ZhongShiyouListActivity.class);
			break;
		case R.id.ll_layout:
			// Scrolls the whole scroll view to its last content.
			scrollView.fullScroll(View.FOCUS_DOWN);  
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhshy_first);
		super.initTop();
		setTitle(getResources().getString(R.string.coop_zhongshiyou));

		// initViews must follow setContentView because every findViewById in it searches the
		// zhshy_first layout.
		initViews();
	}

}
