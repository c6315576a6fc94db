/*
 * A bar of equal-width header cells, each opening a shared popup that lists its menu entries as
 * centred text rows. addDropDown builds one vertical menu and one header per call. Tapping a
 * header puts its menu in the single PopupWindow at the header's width and shows it below the
 * header. Tapping an entry dismisses the popup, reports the entry to the callback and shows its
 * name as the header title. In the layout editor, sample menus are added so the bar has content to
 * preview.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.CustomMenu;
import com.ralsarex.huijia.ui.support.MenuCallback;

public class DropDownLayout extends LinearLayout {


    /**
     * One popup is shared by every header, and its content is replaced each time a header opens
     * it.
     */
    private PopupWindow popup;

    public DropDownLayout(Context context) {
        this(context, null);
    }

    public DropDownLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        popup = new PopupWindow(getContext());
        // Reuses this bar's background for the popup when there is one, otherwise the primary
        // background colour.
        if (getBackground() != null) {
            popup.setBackgroundDrawable(getBackground());
        } else {
            popup.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.primaryBackground)));
        }
        // Outside-touchable plus focusable lets a tap outside the popup or the back key dismiss
        // it.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);

        if (isInEditMode()) {
            CustomMenu[] menus = new CustomMenu[]{
                    new CustomMenu(0, "1000m"),
                    new CustomMenu(1, "2000m"),
                    new CustomMenu(0, "3000m"),
            };

            addDropDown("附近", menus, null);
            menus = new CustomMenu[]{
                    new CustomMenu(0, "-------"),
                    new CustomMenu(2, "-------"),
                    new CustomMenu(0, "-------"),
            };
            addDropDown("可使用商家", menus, null);

            menus = new CustomMenu[]{
                    new CustomMenu(0, "-------"),
                    new CustomMenu(3, "-------"),
                    new CustomMenu(0, "-------"),
            };
            addDropDown("评分最高", menus, null);
        }
    }

    /**
     * Adds nothing when CollectionUtils reports the array empty. Otherwise the first entry's name
     * becomes the starting header title.
     */
    public void setMenus(CustomMenu[] menus, MenuCallback callback) {
        if (!CollectionUtils.isArrayEmpty(menus)) {
            addDropDown(menus[0].name, menus, callback);
        }
    }

    /**
     * Each call appends one more header. menus must be non-null since its length is read. callback
     * may be null, and then an entry tap only dismisses the popup.
     */
    public void addDropDown(String title, final CustomMenu[] menus, final MenuCallback callback) {
        final LinearMenuLayout menuLayout = new LinearMenuLayout(getContext());
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        View header = LayoutInflater.from(getContext()).inflate(R.layout.view_drop_down, null);
        final TextView titleView = (TextView) header.findViewById(R.id.tv_title);
        titleView.setText(title);

        for (int i = 0; i < menus.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setText(menus[i].name);
            textView.setGravity(Gravity.CENTER);
            if (isInEditMode()) {
                // The preview uses rows 56 raw pixels high, while at run time they are 32 dp
                // converted to pixels.
                textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 56));
            } else {
                textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtils.dipToPx(32)));
            }
            menuLayout.addView(textView);
            // Copied into a final local so each listener keeps its own entry.
            final int index = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    popup.dismiss();
                    // The header title changes only when a callback is set. With none, it keeps
                    // its earlier text.
                    if (callback != null) {
                        callback.onMenuSelected(menus[index]);
                        titleView.setText(menus[index].name);
                    }
                }
            });

        }


        header.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A header tap while the popup is already showing does nothing.
                if (!popup.isShowing()) {
                    popup.setContentView(menuLayout);
                    // The popup matches the tapped header's width, so with three equal headers
                    // each menu spans a third of the bar.
                    popup.setWidth(v.getWidth());
                    popup.setHeight(LayoutParams.WRAP_CONTENT);
                    PopupWindow window = popup;
                    // window is always a PopupWindow here, so the popup is shown through
                    // VdsAgent.showAsDropDown, anchored below the header.
                    if (!(window instanceof PopupWindow)) {
                        window.showAsDropDown(v);
                    } else {
                        VdsAgent.showAsDropDown(window, v);
                    }
                }
            }
        });

        // Width 0 with weight 1 shares the bar's width evenly among all headers.
        addView(header, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
}
