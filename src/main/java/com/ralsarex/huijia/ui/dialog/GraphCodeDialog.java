/*
 * Shows an image verification code and collects the text the user types for it. The constructor
 * sets the layout and attaches an ImagePresenter with this dialog as its view. onCreate asks the
 * presenter to load an image for the stored mode, and the presenter hands the bitmap back through
 * showImage. Confirm passes non-empty input to the registered OnCodeEnteredListener, cancel just
 * dismisses, and the dialog does not close itself on confirm.
 */
package com.ralsarex.huijia.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.huijia.ui.presenter.ImagePresenter;

public class GraphCodeDialog extends NoTitleDialog implements ImagePresenter.ImageView2 {
    public interface OnCodeEnteredListener {

        void onCodeEntered(String code);

    }

    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    @Bind(R.id.iv_graph_code)
    ImageView iv_graph_code;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.et_graph_code)
    EditText et_graph_code;
    private ImagePresenter presenter;
    /**
     * Passed unchanged to the presenter's loadImage; the dialog does not read it anywhere else.
     */
    private int mode;
    private OnCodeEnteredListener listener;

    public GraphCodeDialog(Context context, int mode) {
        super(context);
        setContentView(R.layout.dialog_graph_code);
        this.mode = mode;
        presenter = new ImagePresenter();
        presenter.attach(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.loadImage(mode);
    }

    @Override
    public void showImage(Bitmap bitmap) {
        iv_graph_code.setImageBitmap(bitmap);
    }

    public void onCodeChanged(String code) {

    }

    public void showTip(String tip) {
        // Null or empty tips are ignored, leaving the tip view's earlier text and visibility as
        // they were.
        if (!TextUtils.isEmpty(tip)) {
            tv_tip.setText(tip);
            tv_tip.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.btn_ok)
    public void onClickConfirm() {
        String code = et_graph_code.getText().toString();
        // With no listener set, even a filled-in code only shows the prompt toast. The dialog
        // stays open in both branches.
        if (TextUtils.isEmpty(code) || listener == null) {
            AndroidUtils.showToast("请输入图形验证码");
        } else {
            listener.onCodeEntered(code);
        }
    }

    public void setListener(OnCodeEnteredListener listener) {
        this.listener = listener;
    }

}
