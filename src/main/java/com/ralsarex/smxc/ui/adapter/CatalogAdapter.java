/*
 * Lists the catalog entries of one order, with one row each showing the entry's name and its
 * price. The constructor copies the order's entries into the base adapter's items, and getView
 * builds each row from the layout and fills it from the entry at that position.
 */
package com.ralsarex.smxc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.framework.util.PriceFormatter;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.ui.adapter.BaseListAdapter;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.CatalogVO;

/**
 * One row per catalog entry of an order: its name and its price.
 */
public class CatalogAdapter extends BaseListAdapter<CatalogVO> {

    /**
     * The order itself must not be null, because getCatalogVOs is called on it at once.
     */
    public CatalogAdapter(Context context, SmxcOrderDetailVO order) {
        super(context);
        // An order with no catalog list leaves the adapter empty instead of failing in addAll.
        if (order.getCatalogVOs() != null) {
            addAll(order.getCatalogVOs());
        }
    }

    /**
     * Row layout; it holds tv_service_item and tv_service_money.
     */
    protected int getItemLayout() {
        return R.layout.smxc_service_item_detail;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row with parent passed and attach set to false, so the row gets the parent's
        // layout params but is added by the list itself.
        View view = LayoutInflater.from(context).inflate(getItemLayout(), parent, false);
        CatalogVO catalog = items.get(position);
        ((TextView) view.findViewById(R.id.tv_service_item)).setText(catalog.getCatalogName());
        ((TextView) view.findViewById(R.id.tv_service_money)).setText("￥" + PriceFormatter.format(catalog.getSalePrice()));
        return view;
    }
}
