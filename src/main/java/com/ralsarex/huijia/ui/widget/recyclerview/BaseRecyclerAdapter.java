/*
 * A generic list adapter that inflates one layout for every row, wraps each row in a holder, and
 * binds each item through a chain of overridable steps, so a subclass may hook in at any level.
 * The items list is shared by counting, binding and the mutation methods, and each mutation calls
 * notifyDataSetChanged to redraw the whole list. An optional click listener is attached to each
 * bound row and reports that row's position.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 泛型的RecyclerView适配器。
 * 子类给出列表项布局、ViewHolder 与数据绑定；这三步在各子类中写法不一，下面每一步的各种写法都会被调用到。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Null until setData or addData runs; getItemCount treats null as an empty list.
     */
    protected ArrayList<T> items;
    private OnItemClickListener itemClickListener;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getLayoutId falls back to getItemLayoutId, which returns 0, so a subclass must override
        // one of them or inflation fails.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        onBindHolder(holder, position);
        if (itemClickListener != null) {
            // The click reports the position captured when this row was last bound, not one looked
            // up at click time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read again at click time, so clearing the listener with
                    // setOnItemClickListener(null) also silences rows that were already bound.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 替换数据并刷新
     */
    public void setData(ArrayList<T> data) {
        // The caller's list is stored by reference, so addData and clear later change that same
        // list.
        this.items = data;
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<T> data) {
        setData(data);
    }

    /**
     * 追加数据并刷新
     */
    public void addData(List<T> data) {
        if (items == null) {
            // Creates a list on the first append, so addData works before any setData.
            items = new ArrayList<>();
        }
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        // Returns null when no data is set; a position out of range still throws
        // IndexOutOfBoundsException.
        return items == null ? null : items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // ---- 列表项布局
    protected int getLayoutId() {
        // Layout step: override either this method or getItemLayoutId.
        return getItemLayoutId();
    }

    protected int getItemLayoutId() {
        return 0;
    }

    // ---- ViewHolder
    protected BaseViewHolder createViewHolder(View itemView) {
        // Holder step: each level hands off to the next until newViewHolder builds a plain
        // BaseViewHolder; overriding any level skips every level below it.
        return createHolder(itemView);
    }

    protected BaseViewHolder createHolder(View itemView) {
        return onCreateHolder(itemView);
    }

    protected BaseViewHolder onCreateHolder(View itemView) {
        return newHolder(itemView);
    }

    protected BaseViewHolder newHolder(View itemView) {
        return newViewHolder(itemView);
    }

    protected BaseViewHolder newViewHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }

    // ---- 数据绑定
    protected void onBindHolder(BaseViewHolder holder, int position) {
        // Bind step: the item is looked up once here and then passed down through bindItem,
        // bindViewHolder, bindData, convert, bindCard and onBindItem.
        bindItem(holder, items.get(position));
    }

    protected void bindItem(BaseViewHolder holder, T item) {
        bindViewHolder(holder, item);
    }

    protected void bindViewHolder(BaseViewHolder holder, T item) {
        bindData(holder, item);
    }

    protected void bindData(BaseViewHolder holder, T item) {
        convert(holder, item);
    }

    protected void convert(BaseViewHolder holder, T item) {
        bindCard(holder, item);
    }

    protected void bindCard(BaseViewHolder holder, T item) {
        onBindItem(holder, item);
    }

    protected void onBindItem(BaseViewHolder holder, T item) {
        // Because item is typed T, this resolves to the overload below, not to the RecyclerView
        // callback that takes an int.
        onBindViewHolder(holder, item);
    }

    /**
     * The end of the chain; it does nothing, so rows stay unbound unless some step in the chain is
     * overridden.
     */
    protected void onBindViewHolder(BaseViewHolder holder, T item) {
    }
}
