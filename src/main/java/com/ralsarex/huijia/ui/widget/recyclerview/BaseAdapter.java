/*
 * Lets subclasses bind rows through the nested ViewHolder type instead of the generic RecyclerView
 * holder.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 适配器基类，绑定交给 {@link #onBindHolder}。
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only if the subclass's onCreateViewHolder returns this nested ViewHolder;
        // any other holder type throws ClassCastException here.
        onBindHolder((ViewHolder) holder, position);
    }

    public abstract void onBindHolder(ViewHolder holder, int position);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
