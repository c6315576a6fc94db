/*
 * Provides a popup picker with two radio buttons, one for rescue and one for the smxc type.
 * Choosing either one posts an OrderEvent with the matching type on the default EventBus, checks
 * that button and closes the popup. Tapping the background area closes it without posting an
 * event. setWindowAlpha can dim the host activity's window while the popup is open.
 */
package com.ralsarex.huijia.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.event.OrderEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 菜单弹出类
 */
public class OrderTypePopup extends PopupWindow {

    private Activity activity;
    private LinearLayout menuLayout;
    private View alphaBackground;
    private RadioButton rescueButton;
    private RadioButton smxcButton;

    public OrderTypePopup(final Activity activity) {
        super(activity);
        this.activity = activity;
        // A fully transparent background drawable gives the popup no backdrop of its own, so only
        // the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setOutsideTouchable(true);
        setFocusable(true);
        menuLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.item_order_type_menu, null);
        alphaBackground = menuLayout.findViewById(R.id.ll_alpha_bg);
        smxcButton = (RadioButton) menuLayout.findViewById(R.id.tv_menu_smxc);
        rescueButton = (RadioButton) menuLayout.findViewById(R.id.tv_menu_rescue);
        rescueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventBus.getDefault().post(new OrderEvent(OrderEvent.TYPE_RESCUE));
                rescueButton.setChecked(true);
                dismiss();
            }
        });
        smxcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventBus.getDefault().post(new OrderEvent(OrderEvent.TYPE_SMXC));
                smxcButton.setChecked(true);
                dismiss();
            }
        });
        alphaBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        setContentView(menuLayout);
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The alpha applies to the whole activity window: 1 is fully opaque and lower values fade
        // it, e.g. 0.5 shows the content at half opacity. Passing 1 again restores it.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    @Override
    public void showAsDropDown(View anchor) {
        setWidth(AndroidUtils.getScreenWidth((Context) activity));
        // The height is the screen height less 48dp and the status bar; for example, 1920px minus
        // 144px minus a 72px status bar gives 1704px.
        setHeight(AndroidUtils.getScreenHeight((Context) activity) - AndroidUtils.dipToPx(48)
                - AndroidUtils.getStatusBarHeight(activity));
        super.showAsDropDown(anchor);
    }

    public void showAsDropDownCentered(View anchor) {
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Shifting by half the difference between the anchor width and the screen width puts the
        // centre of a screen-wide popup on the anchor's centre. For example, a 360px anchor on a
        // 1080px screen gives -360.
        int offsetX = (anchor.getWidth() - AndroidUtils.getScreenWidth((Context) activity)) / 2;
        int offsetY = 0;
        if (!(this instanceof PopupWindow)) {
            super.showAsDropDown(anchor, offsetX, offsetY);
        } else {
            VdsAgent.showAsDropDown((PopupWindow) this, anchor, offsetX, offsetY);
        }
    }
}
