/*
 * Shows brands as rows of logo and name, grouped under letter headers, from a list of SortModel.
 * Each row's section is the character code of the first character of its sort letters. getView
 * shows a header only on the row where getPositionForSection first finds that section, so grouping
 * only works when the list is ordered by sort letter. setSortModels swaps the whole list by
 * reference and redraws.
 */
package com.ralsarex.huijia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.SortModel;
import com.ralsarex.huijia.pub.ImageLoaderHelper;

import java.util.List;

/**
 * 
 * 品牌ListView适配器
 */
public class BrandListAdapter extends BaseAdapter implements SectionIndexer {
	private Context context;
	/**
	 * Must be non-null, and each model's sort letters must be non-empty, because getCount and
	 * charAt(0) use them directly.
	 */
	private List<SortModel> sortModels = null;

	public BrandListAdapter(Context context, List<SortModel> sortModels) {
		this.sortModels = sortModels;
		this.context = context;
	}

	public void setSortModels(List<SortModel> sortModels) {
		this.sortModels = sortModels;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.sortModels.size();
	}

	public Object getItem(int position) {
		return sortModels.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, ViewGroup parent) {
		BrandViewHolder holder = null;
		final SortModel mContent = sortModels.get(position);
		// Only new rows are inflated and have their three views cached in a holder; recycled rows
		// take the holder back from the tag.
		if (view == null) {
			holder = new BrandViewHolder();
		    view = LayoutInflater.from(context).inflate(
					R.layout.brand_list_item, null);
			holder.letterView = (TextView) view.findViewById(R.id.catalog);
			holder.imageView = (ImageView) view.findViewById(R.id.brand_item_image);
			holder.nameView = (TextView) view.findViewById(R.id.brand_item_text);
		    view.setTag(holder);
		} else {
			holder = (BrandViewHolder) view.getTag();
		}

		// 根据position获取分类的首字母的Char ascii值
		int section = getSectionForPosition(position);

		// 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
		if (position == getPositionForSection(section)) {
			// Example: with sort letters "A","A","B", row 1 has section 65 and
			// getPositionForSection(65) returns 0, so its header is hidden; row 2 finds itself and
			// shows "B".
			holder.letterView.setVisibility(View.VISIBLE);
			holder.letterView.setText(mContent.getSortLetters());
		} else {
			holder.letterView.setVisibility(View.GONE);
		}

		holder.nameView.setText(this.sortModels.get(position).getName());
		// The image is cleared first so that a recycled row whose brand has no image path does not
		// keep the previous brand's logo.
		holder.imageView.setImageBitmap(null);
		if(!TextUtils.isEmpty(mContent.getImagePath())){
			ImageLoaderHelper.getInstance().displayImage(mContent.getImagePath(), holder.imageView);
		}

		return view;

	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	public int getSectionForPosition(int position) {
		return sortModels.get(position).getSortLetters().charAt(0);
	}

	/**
	 * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
	 */
	public int getPositionForSection(int section) {
		// A linear scan from the top, so each call costs up to getCount steps. It returns -1 when
		// no row starts with the section.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = sortModels.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	class BrandViewHolder {
		private TextView letterView;
		private TextView nameView;
		private ImageView imageView;
	}
}
