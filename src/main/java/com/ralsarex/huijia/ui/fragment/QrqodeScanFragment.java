/*
 * Runs a camera code scanner inside a fragment and hands each decoded string to the host activity.
 * The camera opens once a preview surface exists, either right away in onResume or later in
 * surfaceCreated. initCamera then maps the on-screen crop frame into camera-resolution
 * coordinates, which are exposed through the CropRectProvider getters. The CaptureHandler built by
 * initCamera or restartPreview is quit and dropped in onPause, together with the camera. A result
 * triggers a beep, unless the ringer is not in normal mode, and a vibration, then goes to the
 * activity, which must implement ScanCallBack.
 */
package com.ralsarex.huijia.ui.fragment;

import android.app.Activity;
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

import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.BaseFragment;
import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.scan.CaptureHandler;
import com.zbar.lib.scan.CropRectProvider;
import com.zbar.lib.scan.InactivityTimer;
import com.zbar.lib.scan.ScanCallBack;

import java.io.IOException;

public class QrqodeScanFragment extends BaseFragment implements SurfaceHolder.Callback, CropRectProvider {

    /**
     * Null before the camera opens and after onPause; getHandler returns it as it is.
     */
    private CaptureHandler captureHandler;

    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;

    /**
     * Whether the preview surface currently exists; lets onResume reopen the camera directly after
     * a pause instead of waiting for surfaceCreated.
     */
    private boolean hasSurface;

    private static final long VIBRATE_DURATION = 200L;

    private static final float BEEP_VOLUME = 0.50f;
    private View rootView;
    // 剪切相关----------
    private int cropX = 0;
    private int cropY = 0;
    private int cropWidth = 0;
    private int cropHeight = 0;
    private RelativeLayout containerLayout = null;
    private RelativeLayout cropLayout = null;
    private boolean cropReady = false; // 相机初始化完毕后设置为true

    public boolean getCropReady() {
        return cropReady;
    }

    public void setCropReady(boolean cropReady) {
        this.cropReady = cropReady;
    }

    @Override
    public int getCropX() {
        return cropX;
    }

    public void setCropX(int cropX) {
        this.cropX = cropX;
    }

    @Override
    public int getCropY() {
        return cropY;
    }

    public void setCropY(int cropY) {
        this.cropY = cropY;
    }

    @Override
    public int getCropWidth() {
        return cropWidth;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    @Override
    public int getCropHeight() {
        return cropHeight;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised with the application object rather than the activity.
        CameraManager.init(getActivity().getApplication());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.qrcode_scan, container, false);
        // A new view means a new SurfaceView, so an earlier surface no longer counts.
        hasSurface = false;

        // A recreated view replaces the timer, so the old one is shut down first.
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        inactivityTimer = new InactivityTimer(getActivity());
        containerLayout = (RelativeLayout) findChildView(rootView, R.id.capture_containter);
        cropLayout = (RelativeLayout) findChildView(rootView, R.id.capture_crop_layout);

        ImageView scanLine = (ImageView) findChildView(rootView, R.id.capture_scan_line);
        // X stays fixed while Y moves from the top of the parent to 90% of its height over 1.5 s,
        // reversing forever, which sweeps the scan line up and down.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        scanLine.setAnimation(animation);
        return rootView;

    }

    /**
     * True while the flash is off; it tracks only the changes made through toggleFlash.
     */
    boolean flashOff = true;

    protected void toggleFlash() {
        if (flashOff) {
            flashOff = false;
            CameraManager.getInstance().enableFlash();
        } else {
            flashOff = true;
            CameraManager.getInstance().disableFlash();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findChildView(rootView, R.id.capture_preview);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // After a pause the surface usually still exists, so the camera can be reopened now; on
        // first show, surfaceCreated opens it instead.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // The push-buffer type matters only on old platform versions and is ignored on newer
            // ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        playBeep = true;
        AudioManager audioService = (AudioManager) getActivity().getSystemService(Activity.AUDIO_SERVICE);
        // A silent or vibrate ringer turns off the beep, but vibration stays on either way.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Does nothing when playBeep is false or a player already exists.
        initBeepSound();
        vibrate = true;

    }

    public View findChildView(View parent, int id) {
        return parent.findViewById(id);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The handler is dropped so that initCamera or restartPreview builds a fresh one after
        // resume.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        CameraManager.getInstance().stopPreview();
        CameraManager.getInstance().closeDriver();
    }

    @Override
    public void onDestroy() {
        // Relies on onCreateView having run, since inactivityTimer is created there.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }


    public void handleResult(String result) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        Logger.debug("result============>:" + result, new Object[0]);
        // The host must implement ScanCallBack; otherwise the result ends in a RuntimeException
        // after the beep and vibration.
        if (getActivity() instanceof ScanCallBack) {
            ((ScanCallBack)getActivity()).onScanResult(result);
        } else {
            throw new RuntimeException("You should let your activity implements ScanCallBack");
        }
    }

    /**
     * 重新扫描
     */
    public void restartPreview() {
        // Creates a handler first if onPause dropped it, then asks it to restart the preview.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this);
        }
        captureHandler.sendEmptyMessage(R.id.restart_preview);
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.getInstance().openDriver(surfaceHolder);
            Point point = CameraManager.getInstance().getCameraResolution();
            // The resolution's y becomes the width and its x the height, so the crop is computed
            // in the upright frame.
            int width = point.y;
            int height = point.x;

            // Each crop value scales the layout's position or size by camera size over container
            // size, multiplying first so integer division loses little. Example: a 1920x1080
            // resolution gives width 1080 and height 1920; in a 1080x1800 container, a crop top of
            // 300 gives y = 300*1920/1800 = 320.
            int x = cropLayout.getLeft() * width / containerLayout.getWidth();
            int y = cropLayout.getTop() * height / containerLayout.getHeight();

            int cropWidth = cropLayout.getWidth() * width / containerLayout.getWidth();
            int cropHeight = cropLayout.getHeight() * height / containerLayout.getHeight();

            setCropX(x);
            setCropY(y);
            setCropWidth(cropWidth);
            setCropHeight(cropHeight);
            // 设置是否需要截图
            setCropReady(true);

        } catch (IOException ioe) {
            // Open failures and runtime errors, including an ArithmeticException from a zero-sized
            // container, return before any handler is created.
            return;
        } catch (RuntimeException e) {
            return;
        }

        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Skips the call when the camera was already opened for this surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume will then wait for surfaceCreated rather than open the camera
        // directly.
        hasSurface = false;

    }

    /**
     * Returns null whenever no CaptureHandler exists, for example after onPause.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Lets the hardware volume keys adjust the music stream the beep plays on.
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                // The descriptor is closed once setDataSource has taken it.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A failed setup leaves no player, so playBeepAndVibrate skips the sound.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Activity.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after each beep so the next start plays from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

}
