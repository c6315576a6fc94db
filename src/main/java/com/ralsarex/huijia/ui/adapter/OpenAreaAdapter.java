/*
 * Lists open service areas as text cells that show each area's address name, reusing the hot-city
 * grid cell layout. setAreas swaps in a new list and refreshes, getArea maps a position back to
 * its OpenArea, and cells are recycled through a holder kept in the view's tag.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.smxc.bean.OpenArea;

import java.util.ArrayList;
import java.util.List;

public class OpenAreaAdapter extends BaseAdapter {

    private Context context;

    private List<OpenArea> areas;

    public OpenAreaAdapter(Context context) {
        this.context = context;
        this.areas = new ArrayList<>();
    }

    /**
     * Stores the reference as given; a null list shows no cells.
     */
    public void setAreas(ArrayList<OpenArea> areas) {
        this.areas = areas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return areas == null ? 0 : areas.size();
    }

    @Override
    public Object getItem(int position) {
        return getArea(position);
    }

    public OpenArea getArea(int position) {
        return areas == null ? null : areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        OpenAreaViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.city_hot_gridview_item, parent, false);
            // The white background is set only when a cell is inflated; recycled cells already
            // carry it, so every cell ends up white.
            view.setBackgroundColor(Color.WHITE);
            holder = new OpenAreaViewHolder();
            holder.nameView = (TextView) view
                    .findViewById(R.id.tv_hot_city_name);
            view.setTag(holder);
        } else {
            holder = (OpenAreaViewHolder) view.getTag();
        }
        // Relies on areas being non-null here; the framework asks only for positions below
        // getCount, which is 0 for a null list.
        holder.nameView.setText(areas.get(position).getAddressName());
        return view;
    }

    public static class OpenAreaViewHolder {
        TextView nameView;
    }
}
