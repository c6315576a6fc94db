/*
 * Shows a popup pinned to the bottom of the screen with a grid of single-character province
 * abbreviations, and reports the tapped one to a listener. The constructor makes the window
 * focusable and outside-touchable, and init inflates popup_choose_province and wires the arrow row
 * to dismiss it. The grid's click handler maps the position back into the shared provinces array,
 * which also feeds ProvinceAdapter, so what is shown and what is reported never drift apart. The
 * adapter is attached only when show is called.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;

public class ProvincePopupWindow extends PopupWindow {

    /**
     * This array drives both the grid cells and the value handed to the listener. Its 33 entries
     * fix getCount, and reordering it changes both what a position shows and what it reports.
     */
    public static final String[] provinces = {"京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "苏", "浙", "皖", "闽", "赣", "鲁",
            "豫", "鄂", "湘", "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新", "港", "澳"};
    private GridView gridView;
    private OnProvinceSelectedListener listener;
    private Context context;
    private ProvinceAdapter adapter;
    private LinearLayout arrowLayout;
    private View contentView;

    public ProvincePopupWindow(Context context) {
        super(context);
        this.context = context;
        setOutsideTouchable(true);
        setFocusable(true);
        init();
    }

    private void init() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_choose_province,null,false);
        setContentView(contentView);
        // The transparent drawable keeps the popup invisible apart from the inflated layout.
        // PopupWindow needs a non-null background for outside-touch dismissal on older platforms.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        gridView = (GridView) contentView.findViewById(R.id.gv_province);
        arrowLayout = (LinearLayout) contentView.findViewById(R.id.ll_arrow);
        arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });
        adapter = new ProvinceAdapter();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                // Position i indexes provinces directly because the adapter lists them in the same
                // order. With no listener set, a tap does nothing.
                if (listener!=null) listener.onProvinceSelected(provinces[i]);
            }
        });
    }

    /**
     * Attaches the adapter on every call, then shows the popup at the bottom of root's window with
     * zero offsets. root only supplies the window token.
     */
    public void show(View root){
        gridView.setAdapter(adapter);
        if (!(this instanceof PopupWindow)) {
            super.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) this, root, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Replaces any earlier listener; passing null makes taps do nothing.
     */
    public void setOnProvinceSelectedListener(OnProvinceSelectedListener listener){
        this.listener = listener;
    }

    class ProvinceAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return provinces.length;
        }

        @Override
        public Object getItem(int i) {
            return provinces[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null){
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.province_item,viewGroup,false);
                holder.nameView = (TextView) view.findViewById(R.id.tv_province_name);
                view.setTag(holder);
            } else{
                holder = (ViewHolder) view.getTag();
            }
            holder.nameView.setText(provinces[i]);
            return view;
        }

        class ViewHolder{
            TextView nameView;
        }
    }

    public interface OnProvinceSelectedListener{
        void onProvinceSelected(String name);
    }
}
