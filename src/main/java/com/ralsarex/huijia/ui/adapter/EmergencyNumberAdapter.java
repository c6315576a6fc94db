/*
 * Flattens a list of AssistanceCategory groups into one ListView. Positions run through the groups
 * in order, and each group takes getItemCount() rows. Row 0 of a group is drawn with the category
 * layout as its header, and the remaining rows are drawn as phone rows with company, description
 * and number. getItem and getItemViewType walk the groups the same way, subtracting each group's
 * count until the position falls inside one.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AssistanceCategory;
import com.ralsarex.huijia.bean.CrmRoadsideAssistanceVO;

import java.util.ArrayList;

/**
 * 应急救援电话列表：各组依次展开，每组第一行是组头，其后是该组的电话。
 */
public class EmergencyNumberAdapter extends BaseAdapter {

    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_ITEM = 1;

    private final LayoutInflater inflater;
    private final ArrayList<AssistanceCategory> categories;

    public EmergencyNumberAdapter(Context context, ArrayList<AssistanceCategory> categories) {
        this.inflater = LayoutInflater.from(context);
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // The total is recomputed on each call by walking every group, and the list is held by
        // reference, so changes to it show after notifyDataSetChanged.
        int count = 0;
        for (AssistanceCategory category : categories) {
            count += category.getItemCount();
        }
        return count;
    }

    @Override
    public CrmRoadsideAssistanceVO getItem(int position) {
        for (AssistanceCategory category : categories) {
            if (position < category.getItemCount()) {
                return category.getItem(position);
            }
            // Example with counts 3 and 2: position 4 fails 4 < 3, becomes 1, and the second
            // group's item 1 is returned.
            position -= category.getItemCount();
        }
        // A position past the last row has no item, and null comes back.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        for (AssistanceCategory category : categories) {
            // This is checked before the count test, so the first row of every group reports as a
            // header. With counts 3 and 2, position 3 becomes 0 in the second group and is a
            // header.
            if (position == 0) {
                return TYPE_CATEGORY;
            }
            if (position < category.getItemCount()) {
                return TYPE_ITEM;
            }
            position -= category.getItemCount();
        }
        return TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows can't be clicked or selected in the ListView.
        return getItemViewType(position) == TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CrmRoadsideAssistanceVO vo = getItem(position);
        if (getItemViewType(position) == TYPE_CATEGORY) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_emergency_category, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_category_name)).setText(vo.getItemName());
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_emergency_number, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_company_name)).setText(vo.getCompanyName());
            ((TextView) convertView.findViewById(R.id.tv_mobile_desc)).setText(vo.getMobileDesc());
            ((TextView) convertView.findViewById(R.id.tv_mobile)).setText(vo.getMobile());
        }
        return convertView;
    }
}
