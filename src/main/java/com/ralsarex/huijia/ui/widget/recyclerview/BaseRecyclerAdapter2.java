/*
 * Generic RecyclerView adapter that holds a list of items and leaves the layout, holder type and
 * data binding to subclasses. onCreateViewHolder inflates the getLayoutId layout and wraps it
 * through newHolder. Both bind callbacks route to bindHolder, which hands the item at that
 * position to bindItem and installs a click handler that reports the position. Every holder is
 * cast to ButterKnifeViewHolder, so newHolder must return that type.
 */
package com.ralsarex.huijia.ui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * Description: 泛型的RecyclerView适配器
 *
 */
public abstract class BaseRecyclerAdapter2<T> extends com.ralsarex.huijia.ui.widget.recyclerview.BaseAdapter {

	/**
	 * The list given to setData is stored as is, not copied; while it is null, getItemCount gives
	 * 0 and getItem gives null.
	 */
	protected ArrayList<T> items;
	private OnItemClickListener itemClickListener;
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((ButterKnifeViewHolder) holder, position);
	}

	@Override
	public void onBindHolder(BaseAdapter.ViewHolder holder, int position) {
		bindHolder((ButterKnifeViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	/**
	 * 指定适配器的数据集合
	 */
	public void setData(ArrayList<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * 设置Item被点击的监听器
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	/**
	 * 获取索引位置的对象
	 */
	public T getItem(int position) {
		return items == null ? null : items.get(position);
	}

	public ButterKnifeViewHolder createHolder(ViewGroup parent, int viewType) {
		// 创建视图
		int layoutId = getLayoutId();
		// Passing attachToRoot false lets RecyclerView add the view itself while the parent's
		// layout params are still applied.
		View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
		// 创建ViewHolder
		return newHolder(view);
	}

	public void bindHolder(ButterKnifeViewHolder holder, final int position) {
		bindItem(holder, items.get(position));

		// 设置Item被点击的监听器
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				// The click goes to VdsAgent first. The listener field is read at click time, so a
				// listener set after binding is still used, and it receives the position captured
				// at the last bind.
				VdsAgent.onClick(this, v);
				if (itemClickListener != null) {
					itemClickListener.onItemClick(position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	// 抽象的方法

	/**
	 * 绑定布局的ViewHolder对象
	 */
	protected abstract ButterKnifeViewHolder newHolder(View view);

	/**
	 * 绑定每个Item对应的数据
	 */
	protected abstract void bindItem(ButterKnifeViewHolder holder, T value);

	/**
	 * 返回Item视图的布局
	 */
	protected abstract int getLayoutId();

}
