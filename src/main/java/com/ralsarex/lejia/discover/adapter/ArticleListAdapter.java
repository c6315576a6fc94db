/*
 * List adapter for catalog articles or collected articles, built on the framework
 * ArrayListAdapter, whose mList and mContext it reads. Each row shows the title, the upload date,
 * and the first picture or a default image. The title is grey when the article's own isRead flag
 * is "1". Rows are recycled, and ViewHolder.get finds the child views.
 */
package com.ralsarex.lejia.discover.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 栏目文章或收藏文章的列表：配图、标题（已读为灰色）与发布日期
 */
public class ArticleListAdapter extends ArrayListAdapter<CmsBaseInfoVO> {

	/** 10001 栏目文章，10002 收藏的文章 */
	private final int catalogType;

	public ArticleListAdapter(Activity context, int catalogType) {
		super(context);
		this.catalogType = catalogType;
	}

	public void setData(ArrayList<CmsBaseInfoVO> articles) {
		setList(articles);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_article_item, parent, false);
		}
		// position indexes mList directly; unlike the discover page adapter, there is no header
		// row to subtract.
		CmsBaseInfoVO article = mList.get(position);
		TextView name = ViewHolder.get(convertView, R.id.tv_name);
		TextView date = ViewHolder.get(convertView, R.id.tv_date);
		ImageView picture = ViewHolder.get(convertView, R.id.iv_picture);
		name.setText(article.getContentTitle());
		name.setTextColor(mContext.getResources().getColor(
				"1".equals(article.getIsRead()) ? R.color.hxz_carcheck_graynote : R.color.lejia_text));
		date.setText(article.getUploadDate());
		// The default image is set explicitly so that a recycled row does not keep the previous
		// article's picture.
		if (article.getContentPictureSrc() != null && !article.getContentPictureSrc().isEmpty()) {
			ImageLoader2.getInstance().displayImage(article.getContentPictureSrc().get(0), picture);
		} else {
			picture.setImageResource(R.drawable.lejiasvc_image_default);
		}
		return convertView;
	}
}
