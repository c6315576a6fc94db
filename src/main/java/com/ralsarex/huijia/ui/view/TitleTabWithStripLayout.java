/*
 * A three-tab radio-button title bar with a second row of strip radio buttons whose checked state
 * follows the tab above. initTabs inflates layout_tab_title_strip, or a subclass's layout, and
 * hides both middle views. Each setXTab call labels a tab and installs a listener that reports
 * selection and copies the checked state to the matching strip. setSelectTab drives the bar by
 * index.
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

public class TitleTabWithStripLayout extends LinearLayout {

    private RadioButton tabLeft;
    private RadioButton tabRight;
    private RadioButton tabMiddle;
    private RadioButton tabLeftStrip;
    private RadioButton tabMiddleStrip;
    private RadioButton tabRightStrip;

    public TitleTabWithStripLayout(Context context) {
        this(context, null);
    }

    public TitleTabWithStripLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleTabWithStripLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initTabs();

    }

    private void initTabs() {
        View v = LayoutInflater.from(getContext()).inflate(getLayout() == 0 ?
                R.layout.layout_tab_title_strip : getLayout(), null);
        tabLeft = (RadioButton) v.findViewById(R.id.tab_left);
        tabRight = (RadioButton) v.findViewById(R.id.tab_right);
        tabMiddle = (RadioButton) v.findViewById(R.id.tab_middle);
        tabMiddle.setVisibility(GONE);

        tabLeftStrip = (RadioButton) v.findViewById(R.id.tab_left_strip);
        tabRightStrip = (RadioButton) v.findViewById(R.id.tab_right_strip);
        tabMiddleStrip = (RadioButton) v.findViewById(R.id.tab_middle_strip);
        // Hidden together with tabMiddle; setMiddleTab shows both.
        tabMiddleStrip.setVisibility(GONE);

        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
                if (isChecked && listener!=null) listener.onSelected();
                // Copies both true and false, so unchecking the tab also unchecks its strip. Until
                // setLeftTab is called, the strip does not follow the tab at all.
                tabLeftStrip.setChecked(isChecked);
            }
        });
    }

    public void setMiddleTab(String name, final OnTabSelectedListener listener) {
        tabMiddle.setVisibility(VISIBLE);
        tabMiddleStrip.setVisibility(VISIBLE);
        tabMiddle.setText(name);
        tabMiddle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // The listener runs before the strip is updated, so during the callback the strip
                // still holds its old state.
                if (isChecked && listener!=null) listener.onSelected();
                tabMiddleStrip.setChecked(isChecked);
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
                if (isChecked && listener!=null) listener.onSelected();
                tabRightStrip.setChecked(isChecked);
            }
        });
    }

    /**
     * Checking a tab here fires its listener and syncs its strip only if the matching setXTab was
     * already called. 0 is left, 1 is middle, and anything else is right.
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
