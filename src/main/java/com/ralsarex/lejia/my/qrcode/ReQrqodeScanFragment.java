/*
 * Runs a camera-preview QR scan screen. A scan line animates over the crop frame, and the camera
 * opens once the preview surface exists: straight from onResume if the surface survived, otherwise
 * from surfaceCreated. initCamera maps the on-screen crop frame into camera-resolution
 * coordinates, stores them in the crop fields read back through the getters, and then creates the
 * CaptureActivityHandler. handleDecodeResult plays the beep, vibrates and forwards the decoded
 * text to the host activity. onPause stops the handler before closing the camera, and onDestroy
 * releases the timer and the beep player.
 */
package com.ralsarex.lejia.my.qrcode;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.heixiazi.qrcode.BaseFragment;
import com.ralsarex.lejia.my.RecommendPersonScanActivity;
import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.decode.CaptureActivityHandler;
import com.zbar.lib.scan.InactivityTimer;

import java.io.IOException;

public class ReQrqodeScanFragment extends BaseFragment implements SurfaceHolder.Callback{
	private RelativeLayout captureContainer = null;// 扫描框画布
	private RelativeLayout cropLayout = null;// 扫描框布局
	private View rootView;
	
	
	/**
	 * Set to true only after openDriver and the crop computation in initCamera both succeed; if
	 * initCamera throws first, it keeps its earlier value.
	 */
	private boolean cameraReady = false;
	/* 保存截获扫描码图像的区域参数（关键参数） */
	private int cropLeft = 0, cropTop = 0, cropWidth = 0, cropHeight = 0;

	/**
	 * Created after the camera opens and set to null in onPause, so getCaptureHandler returns null
	 * until the next successful initCamera.
	 */
	private CaptureActivityHandler captureHandler;
	private InactivityTimer inactivityTimer;
	private MediaPlayer beepPlayer;
	boolean enabled = true;
	/**
	 * Set in surfaceCreated and cleared in surfaceDestroyed; onResume uses it to choose between
	 * opening the camera now and waiting for the surface callback.
	 */
	private boolean hasSurface;
	private boolean playBeep;
	private boolean vibrate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// CameraManager is initialised with the application context here, before onPause or
		// initCamera call getInstance on it.
		CameraManager.init(getActivity().getApplication());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.reqrcode_scan, container, false);
		// Reset on each new view, so the fresh preview surface must report surfaceCreated before
		// the camera opens.
		hasSurface = false;
		inactivityTimer = new InactivityTimer(getActivity());
		captureContainer = (RelativeLayout) findView(rootView, R.id.capture_containter);
		
		cropLayout = (RelativeLayout) findView(rootView, R.id.capture_crop_layout);
		ImageView scanLine = (ImageView) findView(rootView, R.id.capture_scan_line);

		// Y runs from 0 to 0.9 of the parent's height, so the line sweeps 90% of the frame: 1500
		// ms each way, reversing forever at constant speed.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
				Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
				0.9f);
		animation.setDuration(1500);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		animation.setInterpolator(new LinearInterpolator());
		scanLine.setAnimation(animation);
		return rootView;
	}

	@Override
	public void onDestroy() {
		inactivityTimer.shutdown();
		if (beepPlayer != null) {
			beepPlayer.release();
			beepPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (captureHandler != null) {
			// The handler is stopped before the driver closes, so decoding has ended before the
			// camera is released; setting it to null makes initCamera build a new one.
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		CameraManager.getInstance().closeDriver();
	}

	@Override
	public void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findView(rootView, R.id.capture_preview);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			// activity在paused时但不会stopped,因此surface仍旧存在；
			// surfaceCreated()不会调用，因此在这里初始化camera；
			initCamera(surfaceHolder);
		} else {
			// 重置callback，等待surfaceCreated()来初始化camera
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// 仅在正常铃声模式下播放提示音
		playBeep = true;
		AudioManager audioService = (AudioManager) getActivity()
				.getSystemService(Context.AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// Called after playBeep is decided: when the ringer is not normal no player is created,
		// and an existing player is kept across resumes.
		initBeepSound();
		// Vibration is turned on at every resume, whatever the ringer mode.
		vibrate = true;

	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.getInstance().openDriver(surfaceHolder);// 打开Camera硬件设备
			// 获取屏幕尺寸，并重新设置裁剪区宽高及相关参数
			Point point = CameraManager.getInstance().getCameraResolution();
			// The resolution's y is used as the width and x as the height, so the crop rectangle
			// is expressed with the axes swapped relative to the camera's reported size.
			int screenWidth = point.y;
			int screenHeight = point.x;

			// Scales view pixels to camera pixels, multiplying before dividing to limit
			// truncation: with a left of 100, a container width of 720 and a screenWidth of 1080,
			// cropLeft = 100*1080/720 = 150.
			int cropLeft = cropLayout.getLeft() * screenWidth
					/ captureContainer.getWidth();
			int cropTop = cropLayout.getTop() * screenHeight
					/ captureContainer.getHeight();

			int cropWidth = cropLayout.getWidth() * screenWidth
					/ captureContainer.getWidth();
			int cropHeight = cropLayout.getHeight() * screenHeight
					/ captureContainer.getHeight();
			// 设置扫码框参数
			setCropLeft(cropLeft);
			setCropTop(cropTop);
			setCropWidth(cropWidth);
			setCropHeight(cropHeight);

			setCameraReady(true);

		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(this);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Only the first surfaceCreated after hasSurface was cleared opens the camera.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * 初始化声音资源
	 */
	private void initBeepSound() {
		// The player is built once and reused until onDestroy releases it.
		if (playBeep && beepPlayer == null) {
			getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(beepCompletionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);

			try {
				beepPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				// The descriptor is closed once the data source is set; the beep plays at half
				// volume on both channels.
				file.close();
				beepPlayer.setVolume(0.5f, 0.5f);
				beepPlayer.prepare();
			} catch (IOException e) {
				// On a load failure the player is released and set to null, so playBeepAndVibrate
				// stays silent but still vibrates.
				beepPlayer.release();
				beepPlayer = null;
			}
		}
	}

	/**
	 * 播放消息提示声音
	 */
	private void playBeepAndVibrate() {
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getActivity().getSystemService(
					Context.VIBRATOR_SERVICE);
			// Vibrates for 200 ms.
			vibrator.vibrate(200);
		}
	}

	private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mediaPlayer) {
			// Rewinding after each play lets the next start() replay the beep from the beginning.
			mediaPlayer.seekTo(0);
		}
	};
	
	
	

	/**
	 * @Title: setCropLeft
	 * @Description: 设置收取预览帧区域左部的值
	 * @param cropLeft
	 */
	public void setCropLeft(int cropLeft) {
		this.cropLeft = cropLeft;
	}

	/**
	 * 处理扫码结果
	 * 
	 * @param qrcode
	 */
	public void handleDecodeResult(String qrcode) {
		// Requires the host activity to be a RecommendPersonScanActivity; the cast throws
		// ClassCastException otherwise.
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		((RecommendPersonScanActivity)getActivity()).sendScanResult(qrcode);
	}

	/**
	 * @Title: setCameraReady
	 * @Description: 设置相机硬件是否就绪
	 * @param cameraReady
	 */
	public void setCameraReady(boolean cameraReady) {
		this.cameraReady = cameraReady;
	}

	/**
	 * @Title: isCameraReady
	 * @Description: 扫码硬件是否就绪
	 * @return true-就绪，false-未就绪
	 */
	public boolean isCameraReady() {
		return cameraReady;
	}

	/**
	 * @Title: getCropLeft
	 * @Description: 获取收取预览帧区域左部的值
	 * @return
	 */
	public int getCropLeft() {
		return cropLeft;
	}

	/**
	 * @Title: setCropTop
	 * @Description: 设置收取预览帧区域顶部的值
	 * @param cropTop
	 */
	public void setCropTop(int cropTop) {
		this.cropTop = cropTop;
	}

	/**
	 * @Title: getCropTop
	 * @Description: 获取收取预览帧区域顶部的值
	 * @return
	 */
	public int getCropTop() {
		return cropTop;
	}

	/**
	 * @Title: setCropWidth
	 * @Description: 设置收取预览帧区域宽度的值
	 * @param cropWidth
	 */
	public void setCropWidth(int cropWidth) {
		this.cropWidth = cropWidth;
	}

	/**
	 * @Title: getCropWidth
	 * @Description: 获取收取预览帧区域宽度的值
	 * @return
	 */
	public int getCropWidth() {
		return cropWidth;
	}

	/**
	 * @Title: setCropHeight
	 * @Description: 设置收取预览帧区域高度的值
	 * @param cropHeight
	 */
	public void setCropHeight(int cropHeight) {
		this.cropHeight = cropHeight;
	}

	/**
	 * @Title: getCropHeight
	 * @Description: 获取收取预览帧区域高度的值
	 * @return
	 */
	public int getCropHeight() {
		return cropHeight;
	}

	/**
	 * @Title: getCaptureHandler
	 * @Description: 获取直接处理解码的Handler
	 * @return
	 */
	public Handler getCaptureHandler() {
		// Returns null before the first successful initCamera and after onPause.
		return this.captureHandler;
	}
}
