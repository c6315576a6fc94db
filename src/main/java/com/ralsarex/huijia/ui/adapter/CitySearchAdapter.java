/*
 * Shows search results as rows holding an area name. setData turns a list of City into OpenArea
 * rows in the same order and keeps the cities, so getCity(position) returns the City behind the
 * row at that position.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.City;
import com.ralsarex.smxc.bean.OpenArea;

import java.util.ArrayList;
import java.util.List;

public class CitySearchAdapter extends BaseAdapter {
    private List<OpenArea> items = null;
    private Context context;

    public CitySearchAdapter(Context context, List<OpenArea> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * The first list is adopted by reference. Later calls empty that same list and copy the new
     * items into it, so the list passed to the constructor changes too. The argument must not be
     * null once a list is held.
     */
    public void setItems(List<OpenArea> items) {
        if (this.items == null) {
            this.items = items;
        } else {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    private List<City> cities = null;

    /**
     * 城市选择页的搜索结果：按城市名显示，点击时取回原城市
     */
    public void setData(List<City> cities) {
        // cities must not be null. Each city becomes an OpenArea built from its name and code,
        // keeping its index.
        this.cities = cities;
        List<OpenArea> areas = new ArrayList<OpenArea>();
        for (City city : cities) {
            areas.add(new OpenArea(city.getName(), city.getCode()));
        }
        setItems(areas);
    }

    /**
     * Valid only after setData, and only while the rows still come from that call, because
     * setItems replaces the rows without touching cities.
     */
    public City getCity(int position) {
        return cities.get(position);
    }

    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    public OpenArea getOpenArea(int position) {
        return (items == null) ? null : items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getOpenArea(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        SearchViewHolder holder;
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(
                    R.layout.city_listview_search_result, parent, false);
            holder = new SearchViewHolder();
            holder.nameView = (TextView) contentView.findViewById(R.id.tv_item_result_listview_name);
            contentView.setTag(holder);
        } else {
            holder = (SearchViewHolder) contentView.getTag();
        }
        holder.nameView.setText(items.get(position).getAddressName());
        return contentView;
    }

    public static class SearchViewHolder {
        TextView nameView;
    }
}
