/*
 * Shows a grid of image items passed in the intent under "imagelist", and wires item clicks, a
 * selection callback and the confirm button to their listeners. onCreate must set the content view
 * and read the list before initGridView, which looks up the grid and hands the list and the
 * handler to the adapter.
 */
package com.ralsarex.lejia.weibaopic;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;

import com.ralsarex.lejia.R;

import java.util.List;

/**
 * 
 * 图片集
 * 
 */
public class ImageGridActivity extends Activity {

	Handler handler = new ImageGridHandler(this);

	List<ImageItem> imageItems;

	GridView gridView;

	ImageGridAdapter2 adapter;

	ImageBucketHelper imageManager;

	Button confirmButton;

	private void initGridView() {
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new ImageGridAdapter2(ImageGridActivity.this, imageItems, handler);
		gridView.setAdapter(adapter);
		// The success text is read once and given to the selection callback.
		String texts = getResources().getString(R.string.choose_pic_success);
		adapter.setSelectCallback(new SelectCallback(this, texts));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);

		// The helper singleton is initialised with the application context, not the activity,
		// before any grid setup.
		imageManager = ImageBucketHelper.getInstance();
		imageManager.init(getApplicationContext());
		if (imageItems != null) {
			imageItems.clear();
		}
		imageItems = (List<ImageItem>) getIntent().getSerializableExtra("imagelist");

		initGridView();
		confirmButton = (Button) findViewById(R.id.bt);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}
}
