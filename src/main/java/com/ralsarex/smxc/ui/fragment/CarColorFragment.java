/*
 * Shows a bottom-anchored, see-through dialog with a grid of twelve car colours and reports the
 * tapped colour to a listener. The colorNames and colorResIds arrays are matched by index: the
 * adapter builds each cell from both, and a tap sends the name and the colour resource at the same
 * position. The selection is stored as a bare colour name in selectedColor, which setSelectedColor
 * or a tap changes. The adapter reads it to decide which cell gets the check icon and the
 * highlight. A listener set through setColorListener receives the choice, and the dialog then
 * closes.
 */
package com.ralsarex.smxc.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.lejia.R;

public class CarColorFragment extends DialogFragment {

    private Context context;
    private ColorAdapter adapter = new ColorAdapter();
    private String selectedColor;
    private ColorSelectListener colorListener;

    /**
     * Must stay the same length and order as colorResIds. getCount uses this array's length but
     * getView indexes colorResIds, so an extra name would throw ArrayIndexOutOfBoundsException.
     */
    private String[] colorNames = {"黑", "银", "白", "金","红", "橙","黄", "绿", "蓝", "紫", "粉", "棕"};
    private int[] colorResIds = {
            R.color.black,
            R.color.smxc_color_silver,
            R.color.white,
            R.color.smxc_color_gold,
            R.color.smxc_color_red,
            R.color.smxc_color_orange,
            R.color.smxc_color_yello,
            R.color.smxc_color_green,
            R.color.smxc_color_blue,
            R.color.smxc_color_purple,
            R.color.smxc_color_pink,
            R.color.smxc_color_brown
    };

    /**
     * 颜色选择回调
     *
     * @param listener 回调监听
     */
    public void setColorListener(ColorSelectListener listener) {
        colorListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter inflates its cells from this context, so it must be set before the grid
        // first asks for views in onCreateView.
        context = getActivity();
        // 半透明背景
        setStyle(2,
                android.R.style.Theme_Translucent);
    }

    /**
     * The match is an exact equals against colorNames, so pass the bare name such as "红". The grid
     * shows "红色", and passing that text would highlight nothing.
     */
    public void setSelectedColor(String colorName) {
        selectedColor = colorName;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smxc_fragment_carcolor,
                container, false);
        GridView colorGridView = (GridView) view.findViewById(R.id.color_grid);
        colorGridView.setAdapter(adapter);
        // A transparent selector hides the grid's own press highlight. The
        // adapter draws the selection instead.
        colorGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        colorGridView.setCacheColorHint(getResources().getColor(
                R.color.transparent));

        colorGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                VdsAgent.onItemClick(this,parent, view, position, id);
                // The selection is stored before notifyDataSetChanged so that the redraw moves the
                // check icon to this cell.
                selectedColor = adapter.getColorName(position);
                adapter.notifyDataSetChanged();
                // Without a listener, a tap only moves the highlight and dismiss() is not called.
                if (colorListener != null) {
                    // position indexes both arrays, so the name and the resource id sent here
                    // always describe the same cell.
                    colorListener.onColorSelected(selectedColor,
                            colorResIds[position]);
                    dismiss();
                }
            }

        });

        // Tapping black_alpha calls dismiss() without notifying the listener, so the selection is not
        // reported.
        view.findViewById(R.id.black_alpha).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this,v);
                        dismiss();
                    }
                });
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        // requestFeature has to run before the dialog's content is set, and DialogFragment sets
        // that content only after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // A fresh LayoutParams replaces the window's attributes, and its BOTTOM gravity pins the
        // dialog to the bottom edge of the screen.
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(p);
        return dialog;
    }

    class ColorAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getColorName(position);
        }

        @Override
        public int getCount() {
            return colorNames.length;
        }

        public String getColorName(int position) {
            return colorNames[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ColorViewHolder viewHolder;
            // A recycled cell already holds its looked-up views in its tag, so findViewById runs
            // only for newly inflated cells.
            if (convertView == null) {
                viewHolder = new ColorViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.carcolor_item, parent, false);
                viewHolder.colorNameBackground = (TextView) convertView
                        .findViewById(R.id.show_color);
                viewHolder.colorNameText = (TextView) convertView
                        .findViewById(R.id.tv_color);
                viewHolder.colorLayout = convertView
                        .findViewById(R.id.show_layout);
                viewHolder.checkedIcon = convertView.findViewById(
                        R.id.icon_chosed);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ColorViewHolder) convertView.getTag();
            }
            // White gets the rect_stroke_black drawable instead of a flat fill. Every other colour
            // is filled from colorResIds at the same position.
            if ("白".equals(getColorName(position))) {
                viewHolder.colorNameBackground.setBackgroundResource(R.drawable.rect_stroke_black);
            } else {
                viewHolder.colorNameBackground.setBackgroundColor(getResources()
                        .getColor(colorResIds[position]));
            }
            viewHolder.colorNameText.setText(colorNames[position] + "色");
            // 选中状态处理
            if (selectedColor != null
                    && selectedColor.equals(colorNames[position])) {
                viewHolder.checkedIcon.setVisibility(View.VISIBLE);
                viewHolder.colorLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else {
                viewHolder.checkedIcon.setVisibility(View.GONE);
                viewHolder.colorLayout.setBackground(null);
            }

            return convertView;
        }

        class ColorViewHolder {
            TextView colorNameBackground;
            TextView colorNameText;
            View colorLayout;
            View checkedIcon;
        }
    }

    public interface ColorSelectListener {
        void onColorSelected(String selectedColorName, int colorResId);
    }
}
