/*
 * Shows a horizontal strip of equal-width menu items, each an inflated icon and label with an
 * optional click listener, added through addItem. In the layout editor, the constructor fills in
 * four sample items so previews are not empty.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.huijia.R;

public class LinearMenuLayout extends LinearLayout {

	public LinearMenuLayout(Context context) {
		this(context, null);
	}

	public LinearMenuLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LinearMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		addPreviewItems();
	}

	// 仅在布局编辑器预览时添加示例菜单
	private void addPreviewItems() {
		// Outside the editor nothing is added, so callers must add every item.
		if (isInEditMode()) {
			addItem("一元洗车", R.drawable.wash_menu_yiyuan, null);
			addItem("月/年卡", R.drawable.wash_menu_card, null);
			addItem("优惠充值", R.drawable.wash_menu_youhui, null);
			addItem("单次洗车", R.drawable.wash_menu_danci, null);
		}
	}

	public void addItem(String itemName, @DrawableRes int itemIcon, OnClickListener clk) {
		// Inflated with no parent, so the item layout's root params are dropped and replaced
		// below.
		View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_linear_menu, null);
		((ImageView) itemView.findViewById(R.id.iv_menu_icon)).setImageResource(itemIcon);
		((TextView) itemView.findViewById(R.id.tv_menu_name)).setText(itemName);
		itemView.setOnClickListener(clk);
		// Width 0 with weight 1 splits the strip evenly; for example, four items each take a
		// quarter.
		addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
	}
}
