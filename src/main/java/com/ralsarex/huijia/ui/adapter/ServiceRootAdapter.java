/*
 * Lists top-level service categories in a RecyclerView and marks one of them as selected. Clicks
 * go to an OnRootClickListener with the holder's current position. The selection is set from
 * outside through setSelectedPosition, which redraws every row so that both the old and the new
 * row update.
 */
package com.ralsarex.huijia.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.ServiceRoot;

import java.util.List;

public class ServiceRootAdapter extends RecyclerView.Adapter<ServiceRootAdapter.RootViewHolder> {

    private final LayoutInflater inflater;
    List<ServiceRoot> roots;
    private OnRootClickListener listener;
    /**
     * -1 means no selection has been set; while it stays -1, rows keep the layout's own background
     * and selected state.
     */
    private int selectedPosition = -1;

    public ServiceRootAdapter(Context context, List<ServiceRoot> roots) {
        this.inflater = LayoutInflater.from(context);
        this.roots = roots;
    }

    @Override
    public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RootViewHolder(inflater.inflate(R.layout.item_layout_service_root, parent, false));
    }

    /**
     * Once a selection exists, the selected row gets a white background and a selected title, and
     * every other row is reset to color_f7 and unselected, so recycled holders never keep a stale
     * highlight. For example, with selectedPosition 2, rows 0, 1 and 3 are drawn with color_f7 and
     * row 2 is drawn white.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(final RootViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.titleView.setText(roots.get(position).getCategoryName());
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.titleView.setSelected(true);
            } else {
                holder.titleView.setSelected(false);
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.color_f7));
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                final int position = holder.getAdapterPosition();
                // The listener must be set before any click, because it is called without a null
                // check; a click does not itself change the selection.
                listener.onRootClick(holder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return roots.size();
    }

    public void setOnRootClickListener(OnRootClickListener listener) {
        this.listener = listener;
    }

    /**
     * A full notifyDataSetChanged is used because both the previously selected row and the new one
     * need redrawing.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    class RootViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public RootViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text);
        }
    }

    public interface OnRootClickListener {

        void onRootClick(View view, int position);
    }
}
