/*
 * Shows AppointTimeDay entries in a RecyclerView, one row per day with its day and day-time text.
 * onCreateViewHolder inflates a row and keeps both TextViews in a DayHolder. onBindViewHolder
 * fills them from the entry at that position.
 */
package com.ralsarex.smxc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.AppointTimeDay;

import java.util.List;

public class AppointTimeAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference as passed in; a null list counts as zero rows.
     */
    private List<AppointTimeDay> days;

    private LayoutInflater inflater;

    class DayHolder extends RecyclerView.ViewHolder {

        TextView dayText;
        TextView timeText;

        public DayHolder(View itemView) {
            super(itemView);
        }
    }

    public AppointTimeAdapter(Context context, List<AppointTimeDay> days) {

        this.inflater = LayoutInflater.from(context);
        this.days = days;
    }

    /**
     * viewType is ignored, so every row uses item_recy_appoint_day_time.
     */
    public DayHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recy_appoint_day_time, parent, false);
        DayHolder holder = new DayHolder(view);
        holder.dayText = (TextView) view.findViewById(R.id.tv_day);
        holder.timeText = (TextView) view.findViewById(R.id.tv_day_time);
        return holder;
    }

    /**
     * days is indexed without bounds checks; the position comes from RecyclerView within
     * getItemCount.
     */
    public void bindHolder(DayHolder holder, int position) {
        holder.dayText.setText(days.get(position).getDay());
        holder.timeText.setText(days.get(position).getDayTime());
    }

    @Override
    public int getItemCount() {
        return days == null ? 0 : days.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a DayHolder.
        bindHolder((DayHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
