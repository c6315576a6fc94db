/*
 * Runs a full-screen camera for accident photos, and builds its screen only once the CAMERA
 * permission is granted through RxPermissions. initViews attaches the CameraManager preview and
 * loads the .jpg files already in CameraManager.photoDir into photoPaths. Each shutter tap
 * disables the button and captures a photo. cameraCallback then appends the new path and opens
 * AlbumActivity for a result. onActivityResult either drops that path or refreshes the thumbnail
 * and the AccidentView. The last entry of photoPaths is treated as the newest photo and drives
 * both the thumbnail and the external viewer.
 */
package com.ralsarex.huijia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.util.CameraManager;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.view.AccidentView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

import rx.functions.Action1;

public class TakePhotoForAccidentActivity extends HuijiaActivity {
	 
	/**
	 * Request code used by startActivityForResult in the callback and checked again in
	 * onActivityResult; the two must match for the result to be handled.
	 */
	private final int resultFlag = 0;
	/**
	 * Kept in insertion order so that the last element is the newest photo; onActivityResult
	 * removes the last element, so it depends on onPictureTaken having appended before
	 * AlbumActivity was started.
	 */
	private ArrayList<String> photoPaths = new ArrayList<String>();
	FilenameFilter jpgFilter = new FilenameFilter() {
		@Override
		public boolean accept(File dir, String filename) {
			// The suffix test is case-sensitive, so a file named with an upper-case ".JPG" ending
			// is not listed.
			return filename.endsWith(".jpg");
		}
	};

	final CameraManager camera = new CameraManager();
	/**
	 * Passed to CameraManager in initViews; its two methods are the only paths by which the
	 * disabled shutter button is turned back on, directly in onError or via onActivityResult.
	 */
	CameraManager.CameraCallback cameraCallback = new CameraManager.CameraCallback() {
		@Override
		public void onPictureTaken(final String path) {
			Drawable.createFromPath(path);
			// Appended before AlbumActivity opens, so that a cancelled result can undo exactly
			// this entry by removing the last element.
			photoPaths.add(path);
			Intent intent = new Intent(TakePhotoForAccidentActivity.this, AlbumActivity.class);
			intent.putExtra("PATH", path);
			startActivityForResult(intent, resultFlag);
		}

		@Override
		public void onError(String msg) {
			// The click handler disabled the button before capturing, so a failed capture must
			// enable it again or no further photo could be taken.
			takePictureButton.setEnabled(true);
			Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		}
	};

	// Decodes the image downsampled by its width and crops it to a 96x96 thumbnail.
	public static Bitmap decodeThumbnail(String path) {
		if (TextUtils.isEmpty(path))
			return null;

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// A bounds-only pass fills outWidth without allocating pixels, and decodeFile returns null
		// in this mode; the real decode follows once the flag is cleared.
		opts.inJustDecodeBounds = true;
		Bitmap b = BitmapFactory.decodeFile(path, opts);
		opts.inJustDecodeBounds = false;

		// Sample size comes from the width alone: a 4000 px wide photo gives 4000 / 96 = 41, while
		// any width under 96 gives 0 and falls back to 1 (no downsampling).
		int m = opts.outWidth / 96;
		opts.inSampleSize = m > 0 ? m : 1;
		b = BitmapFactory.decodeFile(path, opts);
		// Scales and centre-crops the decoded bitmap to exactly 96x96 for the thumbnail view.
		b = ThumbnailUtils.extractThumbnail(b, 96, 96);
		return b;
	}

	private SurfaceView previewSurface;
	private TextView flashText;
	private Button takePictureButton;
	private ImageView thumbnailView;
	private Bitmap thumbnailBitmap;
	private AccidentView accidentView;
	private TextView showPictureView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Full-screen flags are set on the window before super.onCreate and before any content
		// view is attached.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);


		// The layout and camera preview are only built in the granted branch; on denial a toast is
		// shown and the activity finishes without ever calling initViews.
		RxPermissions.getInstance(this).request(Manifest.permission.CAMERA).subscribe(new Action1() {
			@Override
			public void call(Object granted) {
				onPermissionResult((Boolean) granted);
			}
			public void onPermissionResult(Boolean permison){
				if (permison) {
					initViews();
				}else {
					ToastUtils.show("缺少权限，请允许应用打开摄像头");
					finish();
				}
			}
		});

	}

	/**
	 * Decodes the newest path; if decoding yields null the previously shown thumbnail stays in
	 * place.
	 */
	private void loadLastThumbnail() {
		if (photoPaths.size() > 0) {
			thumbnailBitmap = decodeThumbnail(photoPaths
					.get(photoPaths.size() - 1));
			if (thumbnailBitmap != null)
				thumbnailView.setImageBitmap(thumbnailBitmap);
		}
	}

	public void initViews() {
		setContentView(R.layout.take_picture);
		previewSurface = (SurfaceView) findViewById(R.id.surface);
		// The "auto" mode set next is replaced shortly after by setFlashOn(false), so the screen
		// always opens with flash off.
		camera.attachPreview(previewSurface, cameraCallback);
		camera.setMode("auto");
		thumbnailView = (ImageView) findViewById(R.id.thumbnail);
		flashText = (TextView) findViewById(R.id.splash_tv);
		flashText.setOnClickListener(clickListener);
		takePictureButton = (Button) findViewById(R.id.take_pieture);
		thumbnailView.setOnClickListener(clickListener);
		takePictureButton.setOnClickListener(clickListener);
		findViewById(R.id.close).setOnClickListener(clickListener);
		accidentView = (AccidentView) findViewById(R.id.accident_type_view);
		showPictureView = (TextView) findViewById(R.id.show_picture);
		showPictureView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Text and visibility are chosen from the state before the toggle at the end: the
				// first tap, starting unselected, hides accidentView, and the next tap shows it
				// again.
				if (showPictureView.isSelected()) {
					showPictureView.setText(R.string.accident_close_picture);
					accidentView.setVisibility(View.VISIBLE);
				} else {
					showPictureView.setText(R.string.accident_show_picture);
					accidentView.setVisibility(View.GONE);
				}
				showPictureView.setSelected(!showPictureView.isSelected());
			}
		});
		setFlashOn(false);
		
		File dir = new File(CameraManager.photoDir);
		if (dir.exists()) {
			// Paths are built by plain concatenation, so photoDir has to end with a separator for
			// these entries to name real files.
			for(String file : dir.list(jpgFilter)) {
				photoPaths.add(CameraManager.photoDir + file);
			}
			loadLastThumbnail();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Re-enabled for every result, since the shutter was disabled when this capture started.
		takePictureButton.setEnabled(true);
		if (requestCode == resultFlag) {
			if (resultCode != RESULT_OK) {
				// A non-OK result discards the path appended in onPictureTaken, keeping the last
				// element equal to the newest accepted photo.
				photoPaths.remove(photoPaths.size() - 1);
			} else {
				loadLastThumbnail();
				accidentView.reload();
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (camera != null) {
			camera.release();
		}
		super.onDestroy();
	}

	/**
	 * The flash label doubles as the flash state: the click handler reads it back to decide which
	 * mode to switch to next.
	 */
	void setFlashOn(boolean on){
		if (on) {
			camera.setMode("on");
			flashText.setText("闪光灯已打开");
		} else {
			camera.setMode("off");
			flashText.setText("闪光灯已关闭");
		}
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.take_pieture:
				// A fresh file path is requested for every shot; the preview is restarted
				// immediately and the button stays disabled until the callback path re-enables it.
				camera.takePicture(camera.newPhotoPath());
				takePictureButton.setEnabled(false);
				camera.startPreview();
				break;
			case R.id.splash_tv:
				// Passes true only when the label currently reads the "off" text set by
				// setFlashOn, so each tap flips between the two modes.
				setFlashOn(flashText.getText().equals("闪光灯已关闭"));
				break;
			case R.id.thumbnail:
				if (photoPaths.size() > 0) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setDataAndType(Uri.fromFile(new File(photoPaths.get(photoPaths
							.size() - 1))), "image/*");
					startActivity(i);
				}
				break;
			case R.id.close:
				finish();
				break;
			}
		}
	};

}
