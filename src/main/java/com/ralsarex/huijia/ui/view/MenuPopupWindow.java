/*
 * Builds a focusable popup menu whose content is a vertical LinearLayout. addItem fills it with
 * one icon-and-text row per call, in call order. Touches outside close it, and it draws on a
 * translucent dark background. It opens below an anchor either left-aligned or centred on the
 * anchor; add items before showing, since the centred offset is measured from the rows present at
 * that moment.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.DrawableUtils;
import com.ralsarex.huijia.R;

public class MenuPopupWindow extends PopupWindow {

    private Context context;
    private LinearLayout menuContainer;

    public MenuPopupWindow(Context context) {
        super(context);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#c9000000")));
        setOutsideTouchable(true);
        setFocusable(true);
        menuContainer = new LinearLayout(this.context);
        menuContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        menuContainer.setOrientation(LinearLayout.VERTICAL);
        setContentView(menuContainer);
    }

    /**
     * 显示下拉菜单
     */
    @Override
    public void showAsDropDown(View anchor) {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.showAsDropDown(anchor);
    }

    /**
     * 相对锚点水平居中显示下拉菜单
     */
    public void showAsDropDownCentered(View anchor) {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring with UNSPECIFIED specs gives the rows' natural width before the popup is
        // shown. The offset centres the menu under the anchor: a 300px anchor and a 200px menu
        // give 50, while a 100px anchor gives -50, which shifts the menu left of the anchor's
        // edge.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        menuContainer.measure(unspecified, unspecified);
        int offsetX = (anchor.getWidth() - menuContainer.getMeasuredWidth()) / 2;
        int offsetY = 0;
        if (!(this instanceof PopupWindow)) {
            super.showAsDropDown(anchor, offsetX, offsetY);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) this, anchor, offsetX, offsetY);
        }
    }

    public void addItem(int drawableRes, String title, View.OnClickListener onClickListener) {
        TextView item = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.view_popmenu_item, menuContainer, false);
        item.setText(title);
        // setCompoundDrawables draws with the drawable's existing bounds, so the drawable has to
        // come back with its bounds already set.
        item.setCompoundDrawables(DrawableUtils.loadDrawableWithBounds(drawableRes), null, null, null);
        item.setCompoundDrawablePadding(AndroidUtils.dipToPx(8));
        item.setOnClickListener(onClickListener);
        menuContainer.addView(item);
    }
}
