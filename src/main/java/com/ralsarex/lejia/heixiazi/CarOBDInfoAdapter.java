/*
 * Binds OBD data beans to list rows, each showing a name, a value and a unit. The three-argument
 * constructor keeps the given list and passes it to the base adapter through setList, and setData
 * swaps in another list later. getView inflates a row layout only when no recycled view is given,
 * then looks up its text views through ViewHolder.
 */
package com.ralsarex.lejia.heixiazi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.netbean.OBDdataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * OBD信息适配器
 * 
 */
public class CarOBDInfoAdapter extends ArrayListAdapter<OBDdataBean> {

    private ArrayList<OBDdataBean> dataArrayList;

    public CarOBDInfoAdapter(Activity context) {
        super(context);
    }

    public CarOBDInfoAdapter(Activity context, ListView listView,
            ArrayList<OBDdataBean> list) {
        super(context, listView);
        dataArrayList = list;
        setList(dataArrayList);
    }

    /** 刷新数据 */
    public void setData(List<OBDdataBean> list) {
        // The cast means callers must pass an ArrayList; any other List type throws
        // ClassCastException.
        this.setList((ArrayList<OBDdataBean>) list);
    }

    /** 重写此方法完成列表项数据与视图的绑定 */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is, so each text field is set again below for the
        // new position.
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.hxz_carobdinfo_item, parent, false);
        TextView tv_name = ViewHolder.get(convertView,
                R.id.textview_item_name);
        TextView tv_value = ViewHolder.get(convertView,
                R.id.textview_item_value);
        TextView tv_unit = ViewHolder.get(convertView,
                R.id.textview_item_unit);
        OBDdataBean info = (OBDdataBean) getItem(position);
        // A null item leaves the row showing whatever text the recycled view already held.
        if (info != null) {
            tv_name.setText(info.getName());
            tv_value.setText(info.getValue());
            tv_unit.setText(info.getUnit());
        }
        return convertView;
    }

}
