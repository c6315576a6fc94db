/*
 * Web screen for one article that can be bookmarked locally. The article comes from the
 * "data_object" extra and its content address feeds getExtraUrl. The bookmark button toggles the
 * article's row in the DbManager store, updates its icon and posts a RefreshUserEvent on the bus.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.ralsarex.framework.db.DbManager;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.DiscoverArticle;
import com.ralsarex.huijia.event.RefreshUserEvent;
import com.ralsarex.huijia.pub.BusProvider;

import java.util.List;

public class DiscoverArticleDetailActivity extends SynCookieWebActivity {
    private DiscoverArticle article;

    private DbManager collectionStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCollectionVisible(true);
        // Read after super.onCreate; getExtraUrl returns an empty string while article is still
        // null.
        article = (DiscoverArticle) getIntent().getSerializableExtra("data_object");

        collectionStore = DbManager.getInstance(this);

        // Called only after article and the store have been set.
        loadPage();

        // 判断当前站点是否已收藏
        ib_collection.setImageResource(isCollected() ?
                R.drawable.collectioned : R.drawable.collection);
    }

    @OnClick(R.id.ib_collection)
    public void starUrl() {
        // Each tap queries the store again instead of keeping a flag, so the toggle follows the
        // stored state.
        if (isCollected()) {
            removeCollection();
        } else {
            addCollection();
        }
    }

    private boolean isCollected() {
        // 转义单引号，避免拼接查询条件时被注入
        List<DiscoverArticle> collections = collectionStore
                .findByWhere(DiscoverArticle.class, "titleId = '"
                        + String.valueOf(article.getTitleId()).replace("'", "''") + "'");
        return !CollectionUtils.isEmpty(collections);
    }

    private void addCollection() {
        collectionStore.save(article);
        ib_collection.setImageResource(R.drawable.collectioned);
        // Both adding and removing post this event after the icon changes.
        BusProvider.getInstance().post(new RefreshUserEvent());
    }

    private void removeCollection() {
        collectionStore.delete(article);
        ib_collection.setImageResource(R.drawable.collection);
        BusProvider.getInstance().post(new RefreshUserEvent());
    }

    @Override
    protected String getExtraUrl() {
        return article == null ? "" : article.getContentSrc();
    }
}
