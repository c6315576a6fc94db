/*
 * Shows the sub-categories of a service as icon-and-title items in a RecyclerView. Each bound item
 * gets its icon loaded, its title set, a GrowingIO view ID equal to the category name, and a click
 * handler that opens the item's goto URL through RouteUtils. setChildren swaps in a whole new list
 * and refreshes every item.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.ServiceChild;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.util.RouteUtils;

import java.util.List;

public class ServiceChildAdapter extends RecyclerView.Adapter<ServiceChildAdapter.ChildViewHolder> {

    private final LayoutInflater inflater;
    private List<ServiceChild> children;
    private Context context;

    public ServiceChildAdapter(Context context, List<ServiceChild> children) {
        this.inflater = LayoutInflater.from(context);
        this.children = children;
        this.context = context;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(inflater.inflate(R.layout.item_layout_service_child, parent, false));
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so the click listener is replaced
     * each time rather than kept from a previous item.
     */
    public void onBindViewHolder(final ChildViewHolder holder, int position) {
        ImageLoaderHelper.getInstance().displayImage(children.get(position).getCategoryIconUrl(), holder.iconView);
        holder.titleView.setText(children.get(position).getCategoryName());
        GrowingIO.setViewID(holder.itemView, children.get(position).getCategoryName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Reads the holder's current adapter position at click time rather than the bound
                // position, so the URL comes from the item the holder shows now, even if the list
                // has shifted.
                final int position = holder.getAdapterPosition();
                final String routeUrl = children.get(position).getGotoUrl();
                RouteUtils.openLink(context, routeUrl);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null; a null list given to the constructor or to setChildren would
        // fail here.
        return children.size();
    }

    public void setChildren(List<ServiceChild> children) {
        this.children = children;
        notifyDataSetChanged();
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView titleView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_service_child);
            titleView = (TextView) itemView.findViewById(R.id.tv_service_child);
        }
    }


    public interface OnChildClickListener {

        void onChildClick(View view, int position);
    }
}
