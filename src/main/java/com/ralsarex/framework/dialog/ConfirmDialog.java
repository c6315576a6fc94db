/*
 * Shows a picture code dialog for one phone number. onCreate binds the views, shows the phone and
 * starts the first image load. Each load runs on the FGNetwork executor, fetches the image with
 * the shared cookie header and posts the decoded bitmap back to the main thread. Tapping the image
 * loads a new one, cancel just closes, and OK closes and hands the trimmed, non-empty input to the
 * listener. setPhone must come before the dialog is first shown, since onCreate reads the phone
 * once for the label.
 */
package com.ralsarex.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.app.R;
import com.ralsarex.framework.net.network.FGNetwork;
import com.ralsarex.framework.util.AndroidUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 图形验证码对话框：按手机号取验证码图片，点图片换一张，确定时把输入的验证码交给监听
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * 用户输入了验证码并确定
     */
    public interface OnConfirmListener {
        void onConfirm(String code);
    }

    /**
     * Queried with the phone as a parameter; the response body is decoded as an image.
     */
    private static final String GRAPH_CODE_URL = "https://portal.carapp.example/portal/rest/getGraphCode";

    /**
     * Bound to the main looper so the bitmap is set on the UI thread after the background fetch.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read by onCreate for the label and by every fetch; null is sent as an empty value.
     */
    private String phone;
    private OnConfirmListener listener;
    private ImageView codeImage;
    private EditText codeInput;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fg_dialog_graph_code);
        codeImage = (ImageView) findViewById(R.id.fg_iv_graph_code);
        codeInput = (EditText) findViewById(R.id.fg_et_graph_code);
        ((TextView) findViewById(R.id.fg_tv_phone)).setText(phone);
        codeImage.setOnClickListener(this);
        findViewById(R.id.fg_btn_cancel).setOnClickListener(this);
        findViewById(R.id.fg_btn_ok).setOnClickListener(this);
        loadImage();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneNumber(String phone) {
        setPhone(phone);
    }

    /**
     * 最后输入的验证码，没输入过时为空
     */
    public String getCode() {
        // codeInput is null until onCreate, so this returns empty text before the dialog has been
        // shown.
        return codeInput == null ? "" : codeInput.getText().toString().trim();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setListener(OnConfirmListener listener) {
        setOnConfirmListener(listener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fg_iv_graph_code) {
            loadImage();
        } else if (id == R.id.fg_btn_cancel) {
            dismiss();
        } else if (id == R.id.fg_btn_ok) {
            String code = codeInput.getText().toString().trim();
            // Empty input shows a toast and leaves the dialog open without calling the listener.
            if (TextUtils.isEmpty(code)) {
                AndroidUtils.showToast(getContext().getString(R.string.fg_input_graph_code));
                return;
            }
            // Dismissed first, so the listener runs with this dialog already closed.
            dismiss();
            if (listener != null) {
                listener.onConfirm(code);
            }
        }
    }

    /**
     * 后台取验证码图片，取到后显示
     */
    private void loadImage() {
        FGNetwork.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetchImage();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed fetch gives null, which keeps whatever image is already shown.
                        if (bitmap != null && codeImage != null) {
                            codeImage.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap fetchImage() {
        HttpURLConnection conn = null;
        try {
            String url = GRAPH_CODE_URL + "?isInputStrem=true&phone="
                    + URLEncoder.encode(phone == null ? "" : phone, "UTF-8");
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Sent only when FGNetwork returns a cookie header.
            String cookie = FGNetwork.cookieHeader();
            if (cookie != null) {
                conn.setRequestProperty("Cookie", cookie);
            }
            // Any status other than 200, any I/O error and any body that does not decode as an
            // image all end as null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            byte[] bytes = out.toByteArray();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                // Disconnecting in finally releases the connection on every path, including the
                // early returns.
                conn.disconnect();
            }
        }
    }
}
