/*
 * Adapter for the cheats list, where each row is a catalog name above a GridView of that catalog's
 * article titles. Each bind gives the grid a fresh ArrayAdapter of titles, stores the row position
 * as the grid's tag and attaches the shared item click listener. A click therefore reports the
 * title's position within the grid, and the tag identifies the catalog row.
 */
package com.ralsarex.lejia.discover.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;
import com.ralsarex.lejia.bean.discover.responsebean.CmsContentVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 避坑指南：每行一个栏目，下面列出它的文章标题；点标题时交给页面（栏目的位置放在文章列表的 tag 上）
 */
public class CheatsListAdapter extends ArrayListAdapter<CmsContentVO> {

	/**
	 * Shared by every row's grid; set it before rows are bound, since getView attaches whatever
	 * value the field holds at that moment.
	 */
	private AdapterView.OnItemClickListener itemClickListener;

	public CheatsListAdapter(Activity context) {
		super(context);
	}

	public void setData(ArrayList<CmsContentVO> contents) {
		setList(contents);
	}

	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_cheats_item, parent, false);
		}
		CmsContentVO content = mList.get(position);
		TextView catalog = ViewHolder.get(convertView, R.id.tv_catalog);
		GridView titles = ViewHolder.get(convertView, R.id.gv_titles);
		// A missing catalog shows an empty name instead of failing.
		catalog.setText(content.getCmsCatalogInfoVO() == null ? "" : content.getCmsCatalogInfoVO().getCatalogName());
		List<String> names = new ArrayList<String>();
		// A null article list gives an empty grid.
		if (content.getCmsBaseInfoVOs() != null) {
			for (CmsBaseInfoVO article : content.getCmsBaseInfoVOs()) {
				names.add(article.getContentTitle());
			}
		}
		titles.setAdapter(new ArrayAdapter<String>(mContext, R.layout.discover_cheats_title, names));
		// The tag is reset on every bind because recycled rows reuse their grid; a stale tag would
		// send a click to another catalog.
		titles.setTag(position);
		titles.setOnItemClickListener(itemClickListener);
		return convertView;
	}
}
