/*
 * Makes its children act as a single-choice row of tabs. Every added child gets a click handler
 * that selects it. The selected tab is the one whose index equals selectedPosition, and all others
 * are deselected. User taps reach the listener through setChecked, while setSelectedPosition
 * changes the state without notifying anyone.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 单选标签组：每个子视图是一个标签，点中的标签处于 selected 状态并通知监听。
 */
public class EasyRadioGroup extends LinearLayout {

    private int selectedPosition = -1;
    private OnTabSelectListener listener;

    public EasyRadioGroup(Context context) {
        super(context);
    }

    public EasyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(final View child, int index, ViewGroup.LayoutParams params) {
        // All of ViewGroup's addView overloads end in this one, so children inflated from XML get
        // the handler too. The handler replaces any click listener the child already had.
        super.addView(child, index, params);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(v, true);
            }
        });
        // This lets a position set before the child existed take effect once the child is added.
        child.setSelected(indexOfChild(child) == selectedPosition);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 只改变选中的位置，不通知监听；可在添加标签前调用。
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 选中某个标签并通知监听
     */
    public void setChecked(View tab, boolean checked) {
        int position = indexOfChild(tab);
        if (position < 0) {
            return;
        }
        if (checked) {
            setSelectedPosition(position);
            if (listener != null) {
                listener.onTabSelected(tab, position);
            }
        } else {
            // Unchecking only clears that tab's drawn state; selectedPosition keeps its old value.
            tab.setSelected(false);
        }
    }

    /**
     * 标签选中回调；调用方的方法名不一，两种写法都会被调用到。
     */
    public interface OnTabSelectListener {

        default void onTabSelected(View tab, int position) {
            onTabSelect(tab, position);
        }

        default void onTabSelect(View tab, int position) {
        }
    }
}
