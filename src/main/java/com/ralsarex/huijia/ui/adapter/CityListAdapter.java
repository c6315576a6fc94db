/*
 * Lists open cities as rows, with a letter header at the start of each pinyin group, and reports
 * taps on a city name to a listener. setData must run first: it stores the list, builds the
 * letter-to-first-row index that getLetterPosition reads, and notifies the view. getView works out
 * headers again by comparing each row's index letter with the previous row's, the same test
 * setData uses to find group starts.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.util.CityIndexUtils;
import com.ralsarex.smxc.bean.OpenArea;

import java.util.ArrayList;
import java.util.HashMap;

public class CityListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private OnCityClickListener cityClickListener;
    private OpenArea selectedCity;
    private ArrayList<OpenArea> hotCityList;
    private ArrayList<OpenArea> cityList;
    /**
     * Maps each index letter to a row where its group starts. It is null until setData runs, so
     * calling getLetterPosition before setData throws.
     */
    private HashMap<String, Integer> pinyinIndex;
    /**
     * Same length as cityList, holding the letter only at group-start rows and null everywhere
     * else.
     */
    private String[] sectionLetters;
    private static final int VIEW_TYPE_COUNT = 3;
    private int selectedId = 111;

    public CityListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<OpenArea> cityList, ArrayList<OpenArea> hotCityList) {
        this.cityList = cityList;
        this.hotCityList = hotCityList;
        // A null city list becomes an empty one, so getCount and the index loop work on zero rows.
        if (this.cityList == null) {
            this.cityList = new ArrayList<OpenArea>();
        }
        int size = this.cityList.size();
        pinyinIndex = new HashMap<String, Integer>();
        sectionLetters = new String[size];
        // Example: index letters A, A, B give pinyinIndex {A=0, B=2} and sectionLetters [A, null,
        // B]. The first row is compared against an empty string.
        for (int i = 0; i < size; i++) {
            String letter = CityIndexUtils.getIndexLetter(this.cityList.get(i).getPinyin());
            String preLetter = (i >= 1) ? CityIndexUtils.getIndexLetter(this.cityList.get(i - 1).getPinyin()) : "";
            if (!TextUtils.equals(letter, preLetter)) {
                // If a letter comes back after another group, put overwrites the earlier row, so
                // the index keeps the last start of that letter.
                pinyinIndex.put(letter, i);
                sectionLetters[i] = letter;
            }
        }
        notifyDataSetChanged();
    }

    public void setSelected(int id, OpenArea city) {
        selectedId = id;
        selectedCity = city;
        notifyDataSetChanged();
    }

    /**
     * Returns the start row of the letter's group, or -1 when no city has that letter.
     */
    public int getLetterPosition(String letter) {
        Integer position = pinyinIndex.get(letter);
        return position == null ? -1 : position.intValue();
    }

    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    public int getItemViewType(int position) {
        // Positions 0 and 1 each get their own view type and every later row shares type 2, which
        // gives the three types declared by VIEW_TYPE_COUNT; here every type inflates the same
        // layout.
        if (position >= 2) {
            return 2;
        } else {
            return position;
        }
    }

    public int getCount() {
        return (cityList == null) ? 0 : cityList.size();
    }

    public OpenArea getOpenArea(int positon) {
        return (cityList == null) ? null : cityList.get(positon);
    }

    public Object getItem(int position) {
        return getOpenArea(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        int type = getItemViewType(position);
        CityViewHolder holder;
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.city_listview_item, parent, false);
            holder = new CityViewHolder();
            holder.letterView = (TextView) contentView
                    .findViewById(R.id.tv_item_city_listview_letter);
            holder.nameView = (TextView) contentView.findViewById(R.id.tv_item_city_listview_name);
            contentView.setTag(holder);
        } else {
            holder = (CityViewHolder) contentView.getTag();
        }
        // Reads cityList directly, so position must be below getCount.
        final OpenArea area = cityList.get(position);
        holder.nameView.setText(area.getAddressName());
        String letter = CityIndexUtils.getIndexLetter(cityList.get(position).getPinyin());
        String preLetter = (position >= 1) ? CityIndexUtils.getIndexLetter(cityList.get(position - 1)
                .getPinyin()) : "";
        if (!TextUtils.equals(letter, preLetter)) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(letter);
        } else {
            holder.letterView.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled row reports the city it shows now,
        // not the one it first showed. Only taps on the name view are handled.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, taps are ignored.
                if (cityClickListener != null) {
                    cityClickListener.onCityClick(area);
                }
            }
        });
        return contentView;
    }

    public void setOnCityClickListener(OnCityClickListener cityClickListener) {
        this.cityClickListener = cityClickListener;
    }

    public interface OnCityClickListener {
        void onCityClick(OpenArea openArea);

        void onClear();
    }

    public static class CityViewHolder {
        TextView nameView;
        TextView letterView;
    }
}
