/*
 * Runs the camera preview for QR scanning and passes each decoded text to BindBoxByQrcodeActivity.
 * Scanning starts on resume and stops on pause, and toggleScan flips the scanning flag to show or
 * hide the area. The camera opens only once the preview surface exists, and initCamera converts
 * the crop frame's on-screen bounds into preview coordinates, which the decoder reads through the
 * CropRectProvider getters.
 */
package com.ralsarex.lejia.heixiazi.qrcode;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.BindBoxByQrcodeActivity;
import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.scan.CaptureHandler;
import com.zbar.lib.scan.CropRectProvider;
import com.zbar.lib.scan.InactivityTimer;

import java.io.IOException;

/**
 * 绑定盒子页的二维码扫描区：扫到的序列号交给 BindBoxByQrcodeActivity；
 * 可在扫描与手动输入之间切换（toggleScan）
 */
public class QrqodeScanFragment extends BaseFragment implements SurfaceHolder.Callback, CropRectProvider {

	private View rootView;
	private RelativeLayout containerLayout;
	private RelativeLayout cropLayout;
	private SurfaceView preview;
	private CaptureHandler captureHandler;
	private InactivityTimer inactivityTimer;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed; it decides whether startScan may open
	 * the camera at once.
	 */
	private boolean hasSurface;
	/** 是否处于扫描状态 */
	private boolean scanning = true;
	private int cropX, cropY, cropWidth, cropHeight;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CameraManager.init(getActivity().getApplication());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.hxz_qrcode_scan, container, false);
		// Reset because a recreated view has a new surface that has not been created yet.
		hasSurface = false;
		inactivityTimer = new InactivityTimer(getActivity());
		containerLayout = findView(rootView, R.id.capture_containter);
		cropLayout = findView(rootView, R.id.capture_crop_layout);
		preview = findView(rootView, R.id.capture_preview);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A fragment left in manual-input mode stays off when resumed.
		if (scanning) {
			startScan();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		stopScan();
	}

	@Override
	public void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	/**
	 * 在扫描与手动输入之间切换：停止扫描时隐藏扫描区
	 */
	public void toggleScan() {
		scanning = !scanning;
		if (scanning) {
			rootView.setVisibility(View.VISIBLE);
			startScan();
		} else {
			stopScan();
			rootView.setVisibility(View.GONE);
		}
	}

	private void startScan() {
		SurfaceHolder holder = preview.getHolder();
		if (hasSurface) {
			initCamera(holder);
		} else {
			// With no surface yet, surfaceCreated opens the camera later.
			holder.addCallback(this);
		}
	}

	private void stopScan() {
		if (captureHandler != null) {
			captureHandler.quit();
			captureHandler = null;
		}
		// stopScan calls closeDriver even when no handler exists, so pausing releases the camera
		// driver.
		CameraManager.getInstance().closeDriver();
	}

	private void initCamera(SurfaceHolder holder) {
		try {
			CameraManager.getInstance().openDriver(holder);
			Point point = CameraManager.getInstance().getCameraResolution();
			// 预览帧是横向的，宽高对调后按扫描框在容器中的位置换算
			int width = point.y;
			int height = point.x;
			// Multiplying before dividing keeps integer precision. With a 1280x720 preview swapped
			// to 720 wide, a crop left of 100 in a 1080-wide container gives cropX 100*720/1080 =
			// 66.
			cropX = cropLayout.getLeft() * width / containerLayout.getWidth();
			cropY = cropLayout.getTop() * height / containerLayout.getHeight();
			cropWidth = cropLayout.getWidth() * width / containerLayout.getWidth();
			cropHeight = cropLayout.getHeight() * height / containerLayout.getHeight();
		} catch (IOException e) {
			// If the camera fails to open, no handler is created and nothing decodes until the
			// next startScan.
			return;
		} catch (RuntimeException e) {
			return;
		}
		// stopScan nulls the handler, so each start after a pause builds a fresh one.
		if (captureHandler == null) {
			captureHandler = new CaptureHandler(this) {
				@Override
				protected void handleDecode(String text) {
					handleResult(text);
				}
			};
		}
	}

	/**
	 * 扫到序列号：交给页面填入输入框
	 */
	void handleResult(String result) {
		// Resets the inactivity timer on every decode. The host activity must be a
		// BindBoxByQrcodeActivity or the cast throws.
		inactivityTimer.onActivity();
		((BindBoxByQrcodeActivity) getActivity()).handleScanResult(result);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			if (scanning) {
				initCamera(holder);
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public int getCropX() {
		return cropX;
	}

	@Override
	public int getCropY() {
		return cropY;
	}

	@Override
	public int getCropWidth() {
		return cropWidth;
	}

	@Override
	public int getCropHeight() {
		return cropHeight;
	}
}
