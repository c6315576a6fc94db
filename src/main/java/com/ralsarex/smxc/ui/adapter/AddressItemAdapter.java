/*
 * Lists PoiItem entries as name and address rows. It gives BaseRecyclerAdapter the
 * smxc_address_item layout, a ViewHolder for each row and a bind step that fills each item.
 */
package com.ralsarex.smxc.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.huijia.bean.amap.PoiItem;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.lejia.R;

public class AddressItemAdapter extends BaseRecyclerAdapter<PoiItem> {

    /**
     * Its two TextView fields are assigned by AddressItemAdapter$ViewHolder$$ViewBinder;
     * bindViewHolder relies on both being set.
     */
    class ViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_address_name)
        TextView tv_address_name;

        @Bind(R.id.tv_address_detail)
        TextView tv_address_detail;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.smxc_address_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, PoiItem item) {
        // The cast holds because createViewHolder returns only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_address_name.setText(item.getName());
        viewHolder.tv_address_detail.setText(item.getAddress());
    }

}
