/*
 * Binds car check items to list rows. The list given to the three-argument constructor is handed
 * to the base adapter by setList. getView reuses a recycled row when one is given, inflates the
 * item layout otherwise, and sets only the item's name text.
 */
package com.ralsarex.lejia.heixiazi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.heixiazi.CarcheckItem;

import java.util.ArrayList;

/**
 * 车辆检测单个检测项适配器
 * 
 */
public class CarcheckItemAdapter extends ArrayListAdapter<CarcheckItem> {

    private ArrayList<CarcheckItem> dataArrayList;

    public CarcheckItemAdapter(Activity context) {
        super(context);
    }

    public CarcheckItemAdapter(Activity context, ListView listView,
            ArrayList<CarcheckItem> list) {
        super(context, listView);
        dataArrayList = list;
        setList(dataArrayList);
    }

    /** 重写此方法完成列表项数据与视图的绑定 */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.hxz_carcheck_item, parent, false);
        TextView tv_name = ViewHolder.get(convertView,
                R.id.carcheck_item_text);

        ImageView icon = ViewHolder.get(convertView, R.id.carcheck_item_icon);
        ImageView result = ViewHolder.get(convertView, R.id.carcheck_item_result);
        // The item is used without a null check, so the list must not hold null entries.
        CarcheckItem faultInfo = (CarcheckItem) getItem(position);
        tv_name.setText(faultInfo.getItemName());
        return convertView;
    }

}
