/*
 * Shows a full-width dialog listing article catalogs followed by a fixed collection entry; tapping
 * an item opens the catalog article list for that catalog or for the collection, then closes the
 * dialog.
 */
package com.ralsarex.lejia.discover;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.discover.responsebean.CmsCatalogInfoVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章栏目对话框：列出各栏目与“我的收藏”，点一项打开该栏目的文章
 */
public class CatalogDialog extends Dialog {

	/** 栏目文章 */
	static final int TYPE_CATALOG = 10001;
	/** 收藏的文章 */
	static final int TYPE_COLLECTION = 10002;

	/**
	 * Never null after construction.
	 */
	private final ArrayList<CmsCatalogInfoVO> catalogs;

	public CatalogDialog(Context context, int theme, ArrayList<CmsCatalogInfoVO> catalogs) {
		super(context, theme);
		// A null list becomes empty, so the dialog then lists only the collection entry.
		this.catalogs = catalogs == null ? new ArrayList<CmsCatalogInfoVO>() : catalogs;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_catalog_dialog);
		// Forces full width and content height for the dialog window.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		List<String> names = new ArrayList<String>();
		for (CmsCatalogInfoVO catalog : catalogs) {
			names.add(catalog.getCatalogName());
		}
		// The collection entry is appended last, so its position equals catalogs.size().
		names.add(getContext().getString(R.string.discorver_catalog_collection_title));
		ListView list = (ListView) findViewById(R.id.lv_catalog);
		list.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.discover_catalog_item, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getContext(), DiscorSortListActivity.class);
				// With 3 catalogs, positions 0 to 2 open that catalog and position 3 opens the
				// collection.
				if (position < catalogs.size()) {
					intent.putExtra("catalog_type", TYPE_CATALOG);
					intent.putExtra("CmsCatalogInfoVO", catalogs.get(position));
				} else {
					intent.putExtra("catalog_type", TYPE_COLLECTION);
				}
				// 已在栏目文章页时由 onNewIntent 换内容
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				getContext().startActivity(intent);
				// Closes the dialog after the activity starts.
				dismiss();
			}
		});
	}
}
