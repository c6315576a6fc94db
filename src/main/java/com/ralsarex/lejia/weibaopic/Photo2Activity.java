/*
 * Full-screen pager of pictures: the URL array from the launching intent is copied into
 * fileUrlList, a PhotoPagerAdapter is built on this activity, and the pager opens at the requested
 * index.
 */
package com.ralsarex.lejia.weibaopic;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述：分页显示加载图片的页面
 * */
public class Photo2Activity extends Activity {

	private HackyViewPager viewPager;

	private PhotoPagerAdapter adapter;
	public List<String> fileUrlList = new ArrayList<String>();
	private String[] fileUrls;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 代码加载
		viewPager = new HackyViewPager(this);
		setContentView(viewPager);
		fileUrls = getIntent().getStringArrayExtra("fileUrl");
		// The intent must carry a string array under "fileUrl"; the list is filled before the
		// adapter is created.
		fileUrlList.addAll(Arrays.asList(fileUrls));
		adapter = new PhotoPagerAdapter(this);
		viewPager.setAdapter(adapter);

		// Without an "ID" extra the pager starts at the first picture.
		int startIndex = getIntent().getIntExtra("ID", 0);
		viewPager.setCurrentItem(startIndex);
	}
}
