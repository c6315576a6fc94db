/*
 * Adapter for the discover page list, where row 0 is a banner carousel and rows 1 onward are the
 * latest articles held in items. Every index conversion subtracts one for the banner, so row n
 * shows items[n-1]. Two view types stop the recycler from handing a banner view to an article row
 * or the reverse. The banner row asks the fragment to fill its ViewFlow and indicator, and each
 * article row asks the fragment whether its title has been read.
 */
package com.ralsarex.lejia.discover;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.view.viewflow.CircleFlowIndicator;
import com.ralsarex.framework.view.viewflow.ViewFlow;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 发现页的列表：第一行是轮播图，之后是最新文章（已读的标题显示为灰色）
 */
class NewsListAdapter extends BaseAdapter {

	private static final int TYPE_BANNER = 0;
	private static final int TYPE_ARTICLE = 1;

	private final DiscoverFragment fragment;
	private final Activity activity;
	/**
	 * Starts empty, so getCount is 1 (the banner only) before setItems is called; setItems keeps
	 * the caller's list rather than copying it.
	 */
	private ArrayList<CmsBaseInfoVO> items = new ArrayList<CmsBaseInfoVO>();

	NewsListAdapter(DiscoverFragment fragment, Activity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	public void setItems(ArrayList<CmsBaseInfoVO> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * 按行取文章：下标即适配器的行号（同 getItem），轮播图一行为 null。
	 * 列表在下拉刷新的一行头之下，点击位置减一即是这里的下标
	 */
	public ArrayList<CmsBaseInfoVO> getItems() {
		// Example: items [a, b] gives [null, a, b], so index 2 is b, matching getItem(2).
		ArrayList<CmsBaseInfoVO> rows = new ArrayList<CmsBaseInfoVO>();
		rows.add(null);
		rows.addAll(items);
		return rows;
	}

	@Override
	public boolean isEnabled(int position) {
		// 轮播图一行不是文章，点它不打开文章
		return position != 0;
	}

	@Override
	public int getCount() {
		// One extra row for the banner, so even an empty article list still shows the banner.
		return items.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position == 0 ? null : items.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Must agree with getViewTypeCount: both values, 0 and 1, are below 2.
		return position == 0 ? TYPE_BANNER : TYPE_ARTICLE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			// 轮播图一行每次新建，圆点按这次的图数计数
			convertView = LayoutInflater.from(activity).inflate(R.layout.discover_banner, parent, false);
			fragment.setupBanner((ViewFlow) convertView.findViewById(R.id.vf_ad),
					(CircleFlowIndicator) convertView.findViewById(R.id.viewflowindic));
			return convertView;
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.discover_news_item, parent, false);
		}
		CmsBaseInfoVO article = items.get(position - 1);
		TextView title = (TextView) convertView.findViewById(R.id.tv_title);
		TextView catalog = (TextView) convertView.findViewById(R.id.tv_catalog);
		TextView date = (TextView) convertView.findViewById(R.id.tv_date);
		ImageView picture = (ImageView) convertView.findViewById(R.id.iv_picture);
		title.setText(article.getContentTitle());
		// A read flag of "1" from the fragment greys the title; any other value, including null,
		// uses the normal text colour.
		boolean read = "1".equals(fragment.queryIsReadByTitleId(article.getTitleId()));
		title.setTextColor(activity.getResources().getColor(read ? R.color.hxz_carcheck_graynote : R.color.lejia_text));
		catalog.setText(article.getCatalogName());
		date.setText(article.getUploadDate());
		// Only the first picture URL is shown. A null or empty picture list sets the default
		// image, which also clears any picture left on a recycled view.
		if (article.getContentPictureSrc() != null && !article.getContentPictureSrc().isEmpty()) {
			ImageLoader2.getInstance().displayImage(article.getContentPictureSrc().get(0), picture);
		} else {
			picture.setImageResource(R.drawable.lejiasvc_image_default);
		}
		return convertView;
	}
}
