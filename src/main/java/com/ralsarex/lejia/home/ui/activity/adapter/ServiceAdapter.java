/*
 * Adapter for the draggable service grid that holds the caller's list itself and not a copy. The
 * owner changes that list through addService, removeService and the DragGrid's exchange calls, and
 * each of these refreshes the grid. For types 1 and 2 each cell's corner icon carries a Bundle tag
 * with the grid type and position, so one shared click listener can tell which grid and item was
 * tapped. The two enabled flags are toggled by the owner around move animations to hide the newest
 * cell and to mute icon taps.
 */
package com.ralsarex.lejia.home.ui.activity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.view.DragGrid;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.home.responsebean.ServiceInfoVO;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 服务网格：图标与名称。
 * type 0 只显示；type 1 为“我的服务”（可拖动排序，每项带移出图标）；type 2 为“更多服务”（每项带加入图标）。
 * 移动动画进行时，刚加入的最后一项先隐藏（addEnabled 为 false），被移出的一方不再响应图标（removeEnabled 为 false）。
 */
public class ServiceAdapter extends BaseAdapter implements DragGrid.DragAdapter {

	/** 拖动交换后发给 handler 的消息 */
	public static final int MSG_EXCHANGED = 2;

	private final Context context;
	/**
	 * Replaced, not copied, by setData, so later changes to the caller's list show up in the grid
	 * after the next notify.
	 */
	private ArrayList<ServiceInfoVO> services;
	private View.OnClickListener clickListener;
	private Handler handler;
	/**
	 * 0 shows no corner icon, 1 a remove icon, 2 an add icon; any other value behaves like 0.
	 */
	private int type;
	/**
	 * While false, the last cell is drawn INVISIBLE, keeping its slot while the added item
	 * animates in.
	 */
	private boolean addEnabled = true;
	/**
	 * While false, corner icons stay visible but get no click listener.
	 */
	private boolean removeEnabled = true;

	public ServiceAdapter(Context context, ArrayList<ServiceInfoVO> services) {
		this.context = context;
		this.services = services;
	}

	public void setData(ArrayList<ServiceInfoVO> services) {
		this.services = services;
	}

	/**
	 * Returns null instead of throwing for a null list or an out-of-range position; getItem relies
	 * on this.
	 */
	public ServiceInfoVO getService(int position) {
		if (services == null || position < 0 || position >= services.size()) {
			return null;
		}
		return services.get(position);
	}

	/**
	 * Requires a non-null list; the new item goes to the end, which is the cell hidden while
	 * addEnabled is false.
	 */
	public void addService(ServiceInfoVO service) {
		services.add(service);
		notifyDataSetChanged();
	}

	/**
	 * An out-of-range position throws from ArrayList.remove.
	 */
	public void removeService(int position) {
		services.remove(position);
		notifyDataSetChanged();
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isAddEnabled() {
		return addEnabled;
	}

	public void setAddEnabled(boolean addEnabled) {
		this.addEnabled = addEnabled;
	}

	public boolean isRemoveEnabled() {
		return removeEnabled;
	}

	public void setRemoveEnabled(boolean removeEnabled) {
		this.removeEnabled = removeEnabled;
	}

	/**
	 * DragGrid calls this while an item is dragged. Collections.swap exchanges just the two items,
	 * so exchange(1, 3) on A,B,C,D gives A,D,C,B, and MSG_EXCHANGED then tells the owner that the
	 * order changed.
	 */
	@Override
	public void exchange(int from, int to) {
		Collections.swap(services, from, to);
		notifyDataSetChanged();
		if (handler != null) {
			handler.sendEmptyMessage(MSG_EXCHANGED);
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is never asked for a row of a null list.
		return services == null ? 0 : services.size();
	}

	@Override
	public Object getItem(int position) {
		return getService(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.home_service_item, parent, false);
		}
		ImageView iconView = (ImageView) convertView.findViewById(R.id.item_service_icon_iv);
		TextView nameView = (TextView) convertView.findViewById(R.id.item_service_name_tv);
		ImageView addView = (ImageView) convertView.findViewById(R.id.item_service_add_iv);
		ServiceInfoVO service = services.get(position);
		nameView.setText(service.getServiceName());
		// An empty path shows the default icon at once; otherwise the same icon is passed to
		// ImageLoader2 as its fallback.
		if (TextUtils.isEmpty(service.getFilePath())) {
			iconView.setImageResource(R.drawable.icon_menu_xiche);
		} else {
			ImageLoader2.getInstance().displayImage(service.getFilePath(), iconView, R.drawable.icon_menu_xiche);
		}
		// 动画中的最后一项（刚加入的）先不显示
		convertView.setVisibility(!addEnabled && position == services.size() - 1 ? View.INVISIBLE : View.VISIBLE);
		// Cells are recycled, so the tag, icon, visibility and listener are set on every bind and
		// none is left from an earlier position.
		if (type == 1 || type == 2) {
			Bundle tag = new Bundle();
			tag.putInt("tagId", type);
			tag.putInt("position", position);
			// The click listener reads "tagId" (the grid type) and "position" back from this
			// Bundle.
			addView.setTag(tag);
			addView.setImageResource(type == 1 ? R.drawable.service_icon_remove : R.drawable.service_icon_add);
			addView.setVisibility(View.VISIBLE);
			addView.setOnClickListener(removeEnabled ? clickListener : null);
		} else {
			addView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
