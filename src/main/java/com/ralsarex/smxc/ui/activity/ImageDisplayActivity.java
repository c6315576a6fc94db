/*
 * Shows one or more images full screen in a looping pager. onCreate takes either an image_list
 * extra with a start position or a single url extra, which becomes a one-item list when no list is
 * given. The adapter loads each page's address into a reused or newly made ImageView, and the
 * close button finishes the screen.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.image.ImageLoaderHolder;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.widget.viewpager.ListPagerAdapter;
import com.ralsarex.framework.widget.viewpager.LoopViewPager;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;

import java.util.ArrayList;

public class ImageDisplayActivity extends HuijiaActivity {

    @Bind(R.id.lvp_image)
    LoopViewPager lvp_image;


    private ArrayList<String> imageList;
    private String url;
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_display);
        url = getIntent().getStringExtra("url");
        imageList = getIntent().getStringArrayListExtra("image_list");
        position = getIntent().getIntExtra("position", 0);
        lvp_image.setAdapter(new ImagePagerAdapter(this));
        // A non-empty image_list wins over url. With neither, the pager gets no list and stays
        // empty.
        if (CollectionUtils.isListEmpty(imageList) && !TextUtils.isEmpty(url)) {
            imageList = new ArrayList<>(1);
            imageList.add(url);
        }
        if (!CollectionUtils.isListEmpty(imageList)) {
            // Example for the start page set below: 3 images at position 1 give 3001. That is a
            // multiple of the list size plus the position, so it keeps the chosen image while
            // leaving many pages to swipe in either direction.
            lvp_image.setList(imageList);
            // 这里设置ViewPager的偏移位置，达到循环左滑右滑的效果
            lvp_image.setCurrentItem(imageList.size() * 1000 + position);
        }
    }

    class ImagePagerAdapter extends ListPagerAdapter<String> {

        public ImagePagerAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View reuseableView, ViewGroup parent) {
            ImageView imageView = (ImageView) reuseableView;
            // A recycled view is reused as is. Only a fresh ImageView gets full width, wrapped
            // height and stretched scaling.
            if (imageView == null) {
                imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
            }

            // The page index goes through getRealPosition before it indexes items, since page
            // numbers run far past the list size.
            String url = items.get(getRealPosition(position));
            if (!TextUtils.isEmpty(url)) {
                ImageLoaderHolder.getInstance().displayImage(url, imageView);
            }

            return imageView;
        }
    }

    @OnClick(R.id.ib_close)
    public void close(){
        finish();
    }
}
