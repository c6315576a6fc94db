/*
 * Shows each CityBean in the list as a plain text row with its city name. A row is inflated from
 * item_text only when the list has no row to recycle.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.huijia.ui.adapter.BaseListAdapter;
import com.ralsarex.huijia.util.RecyclerItemHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.CityBean;

class CityAdapter extends BaseListAdapter<CityBean> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }

        TextView tv_text = RecyclerItemHolder.findViewCached(convertView, R.id.tv_text);
        CityBean city = items.get(position);
        // A null entry skips setText, so a recycled row keeps the name it showed before.
        if (city != null) {
            tv_text.setText(city.getCityName());
        }

        return convertView;
    }

}
