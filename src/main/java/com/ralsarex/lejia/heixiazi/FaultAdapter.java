/*
 * Binds car fault beans to list rows in one of two layouts chosen at construction. With the colour
 * flag set, rows use the common-fault layout and cycle green, red and blue backgrounds by
 * position; otherwise the plain fault layout is used. Each row shows the fault type, then name,
 * reason and solution lines, each starting with a five-character label coloured black. The list
 * passed in is cast to ArrayList and handed to the base adapter through setList.
 */
package com.ralsarex.lejia.heixiazi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.netbean.CarFaultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 故障列表适配器
 * 
 */
public class FaultAdapter extends ArrayListAdapter<CarFaultBean> {

    private Context context;
    private List<CarFaultBean> dataArrayList;
    /**
     * Fixed for the life of the adapter; getView relies on it to know which layout a recycled
     * convertView came from.
     */
    private boolean isCommonBugs = false;

    public FaultAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    public FaultAdapter(Activity context, ListView listView,
            List<CarFaultBean> list) {
        super(context, listView);
        this.context = context;
        dataArrayList = list;
        // Callers must pass an ArrayList; any other List type makes this cast throw
        // ClassCastException.
        setList((ArrayList<CarFaultBean>) dataArrayList);
        isCommonBugs = false;
    }

    public FaultAdapter(Activity context, ListView listView,
            List<CarFaultBean> list, boolean isSetColor) {
        super(context, listView);
        this.context = context;
        dataArrayList = list;
        setList((ArrayList<CarFaultBean>) dataArrayList);
        isCommonBugs = isSetColor;
    }

    /** 重写此方法完成列表项数据与视图的绑定 */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // These stay null for the plain layout and are only used inside the isCommonBugs branches.
        ImageView nameImageView = null;
        LinearLayout cutLinearLayout = null;
        // Recycling assumes every row of this adapter came from the same layout, which holds
        // because isCommonBugs never changes after construction.
        if (isCommonBugs) {
            if (convertView == null)
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.hxz_fault_item_common, parent, false);

            nameImageView = ViewHolder.get(convertView,
                    R.id.image_faultname_bg);
            cutLinearLayout = ViewHolder.get(convertView,
                    R.id.layout_cutline);
        } else {
            if (convertView == null)
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.hxz_fault_item, parent, false);
        }
        if (isCommonBugs){
            // 设置不同的颜色
            int result = position % 3;
            switch (result) {
                case 0:
                    nameImageView
                            .setBackgroundResource(R.drawable.hxz_carinfo_iconbutton_g);
                    cutLinearLayout.setBackgroundColor(context
                            .getResources().getColor(R.color.hxz_green_cutline));
                    break;
                case 1:
                    nameImageView
                            .setBackgroundResource(R.drawable.hxz_carinfo_iconbutton_r);
                    cutLinearLayout.setBackgroundColor(context
                            .getResources().getColor(R.color.hxz_red_cutline));
                    break;
                case 2:
                    nameImageView
                            .setBackgroundResource(R.drawable.hxz_carinfo_iconbutton_b);
                    cutLinearLayout.setBackgroundColor(context
                            .getResources().getColor(R.color.hxz_blue_cutline));
                    break;
                default:
                    nameImageView
                            .setBackgroundResource(R.drawable.hxz_carinfo_iconbutton_b);
                    cutLinearLayout.setBackgroundColor(context
                            .getResources().getColor(R.color.hxz_blue_cutline));
                    break;
            }
        }

        TextView tv_type = ViewHolder
                .get(convertView, R.id.tv_faulttype);
        TextView tv_name = ViewHolder
                .get(convertView, R.id.tv_faultname);
        TextView tv_solu = ViewHolder
                .get(convertView, R.id.tv_faultsolu);
        TextView tv_note = ViewHolder.get(convertView,
                R.id.tv_faultnote);
        // The bean is used without a null check, so the list must hold no null entries; its
        // toString is written to the error log for every bound row.
        CarFaultBean faultInfo = (CarFaultBean) getItem(position);
        Log.e("dddddd", faultInfo.toString());

        tv_type.setText(faultInfo.getFaultType());
        // When the name is empty as StringUtils.isEmpty judges it, the fault type is shown after
        // the label instead.
        if (StringUtils.isEmpty(faultInfo.getFaultName())){
            Spannable nameSpan = new SpannableString("故障名称:" + faultInfo.getFaultType());
            // Colours the five-character label "故障名称:" (indices 0 to 5). With
            // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not coloured.
            nameSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_name.setText(nameSpan);
        } else {
            Spannable nameSpan = new SpannableString("故障名称:" + faultInfo.getFaultName());
            nameSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_name.setText(nameSpan);
        }

        // A null description is shown as an empty reason.
        Spannable resonSpan = new SpannableString("故障原因:"
                + (faultInfo.getFaultDesc() == null ? "" : faultInfo.getFaultDesc()));
        resonSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_note.setText(resonSpan);

        // The solution line shows the same fixed text for every bean, whatever the bean holds.
        Spannable solutionSpan = new SpannableString("解决方案:暂无");
        solutionSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_solu.setText(solutionSpan);
        return convertView;
    }

}
