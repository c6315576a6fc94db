/*
 * Lists articles the user saved locally. onCreate reads every stored DiscoverArticle from the
 * database, copies them into a list and hands that list to a RecyclerView adapter. When nothing is
 * stored, a no-data layout is shown in place of the list. Tapping a row opens SynCookieWebActivity
 * with the article's content address under the url extra. The nested adapter fills each row's
 * title, type, time and photo.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.db.DbManager;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.DiscoverArticle;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收藏的文章
 * 
 */
public class MyFavArticleActivity extends HuijiaActivity implements ItemClickListener {

	private DbManager dbManager;
	@Bind(R.id.rv_article_list)
	RecyclerView rv_article_list;
	@Bind(R.id.rl_no_data)
	RelativeLayout rl_no_data;

	private ArrayList<DiscoverArticle> articles;
	private DiscoverAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_fav_article);

		adapter = new DiscoverAdapter();
		dbManager = DbManager.getInstance(this);
		List<DiscoverArticle> savedArticles = dbManager
				.findAll(DiscoverArticle.class);

		articles = new ArrayList<>();
		// articles is created before this check, so it is non-null even when the query returns
		// nothing.
		if (!CollectionUtils.isEmpty(savedArticles)) {
			articles.addAll(savedArticles);
		}
		rv_article_list.setLayoutManager(new LinearLayoutManager(this));
		rv_article_list.setAdapter(adapter);
		adapter.setData(articles);
		adapter.setOnItemClickListener(this);

		// Exactly one of the two views ends up visible: the placeholder when the list is empty,
		// the RecyclerView otherwise.
		if (CollectionUtils.isEmpty(articles)) {
			rl_no_data.setVisibility(View.VISIBLE);
			rv_article_list.setVisibility(View.GONE);
		} else {
			rl_no_data.setVisibility(View.GONE);
			rv_article_list.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(int position) {
		Intent intent = new Intent(this, SynCookieWebActivity.class);
		// position is the adapter index passed in by the click listener, and it picks that row's
		// article.
		intent.putExtra("url", adapter.getItem(position).getContentSrc());
		startIntent(intent);
	}

	class DiscoverAdapter extends BaseRecyclerAdapter<DiscoverArticle> {

		@Override
		protected int getLayoutId() {
			return R.layout.fragment_discover_item;
		}

		@Override
		protected BaseViewHolder createViewHolder(View itemView) {
			return new ViewHolder(itemView);
		}

		/**
		 * Casts back to the nested ViewHolder, which createViewHolder makes for every row.
		 */
		@Override
		protected void bindViewHolder(BaseViewHolder holder1,
				DiscoverArticle articleInfo) {
			ViewHolder holder = (ViewHolder) holder1;
			holder.tv_title.setText(articleInfo.getContentTitle());
			holder.tv_type.setText(articleInfo.getCatalogName());
			holder.tv_time.setText(articleInfo.getUploadDate());
			// With no image address the drawable is cleared, so a recycled row does not keep the
			// previous article's photo.
			if (!TextUtils.isEmpty(articleInfo.getUrlList())) {
				ImageLoaderHelper.getInstance().displayImage(articleInfo.getUrlList(), holder.iv_photo);
			} else {
				holder.iv_photo.setImageDrawable(null);
			}
		}

		class ViewHolder extends BaseViewHolder {
			@Bind(R.id.tv_title)
			TextView tv_title;
			@Bind(R.id.iv_photo)
			ImageView iv_photo;
			@Bind(R.id.tv_type)
			TextView tv_type;
			@Bind(R.id.tv_time)
			TextView tv_time;

			public ViewHolder(View itemView) {
				super(itemView);
			}

		}

	}

}
