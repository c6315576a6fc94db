/*
 * Hosts up to three radio-button tabs inflated from one layout and forwards each tab's selection
 * to its own listener. The constructor inflates the layout, or whatever a subclass returns from
 * getLayout, and hides the middle tab. setLeftTab, setMiddleTab and setRightTab then label the
 * tabs and attach listeners, and setSelectTab checks one by index. A listener must be set before
 * setSelectTab for the initial check to be reported.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;

public class TitleTabLayout extends LinearLayout {

    private RadioButton tabLeft;
    private RadioButton tabRight;
    private RadioButton tabMiddle;

    public TitleTabLayout(Context context) {
        this(context, null);
    }

    public TitleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initTabs();
    }

    private void initTabs() {
        View v = LayoutInflater.from(getContext()).inflate(getLayout() == 0 ?
                R.layout.layout_tab_title : getLayout(), null);
        tabLeft = (RadioButton) v.findViewById(R.id.tab_left);
        tabRight = (RadioButton) v.findViewById(R.id.tab_right);
        tabMiddle = (RadioButton) v.findViewById(R.id.tab_middle);
        tabMiddle.setVisibility(GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Gives the layout editor three labelled tabs to preview.
        if (isInEditMode()) {
            setLeftTab("tab1",null);
            setMiddleTab("tab2",null);
            setRightTab("tab3",null);
        }
    }

    @LayoutRes
    protected int getLayout() {
        return 0;
    }

    public void setLeftTab(String name, final OnTabSelectedListener listener) {
        tabLeft.setText(name);
        tabLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Fires only when the tab becomes checked, not when it is unchecked. A null
                // listener still lets the tab be labelled.
                if (isChecked && listener!=null){
                    listener.onSelected();
                }
            }
        });
    }

    public void setMiddleTab(String name, final OnTabSelectedListener listener) {
        // Calling this is what reveals the middle tab that initTabs hid.
        tabMiddle.setVisibility(VISIBLE);
        tabMiddle.setText(name);
        tabMiddle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked && listener!=null) listener.onSelected();
            }
        });
    }

    public void setRightTab(String name, final OnTabSelectedListener listener) {
        tabRight.setText(name);
        tabRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked && listener!=null){
                    listener.onSelected();
                }
            }
        });
    }

    /**
     * 0 checks the left tab and 1 the middle; every other value, negatives included, checks the
     * right. Index 1 checks the middle tab even while it is still hidden.
     */
    public void setSelectTab(int index) {
        if (index == 0) {
            tabLeft.setChecked(true);
        } else if (index == 1) {
            tabMiddle.setChecked(true);
        } else {
            tabRight.setChecked(true);
        }
    }

    public interface OnTabSelectedListener {
        void onSelected();
    }
}
