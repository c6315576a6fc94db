/*
 * A dialog that offers a camera, an album or cancel as the picture source and reports the choice
 * through PickListener. It dismisses itself after any of the three clicks. The two-argument
 * constructor stores the listener, applies the call_dialog style and removes the title bar, and
 * onCreate inflates the layout and sets the option labels. The @OnClick handlers are tied to the
 * views by their ids.
 */
package com.ralsarex.huijia.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.BaseDialog;

/**
 * 选择照片源对话框
 */
public class ChoosePicDialog extends BaseDialog {
    /**
     * Stays null when the one-argument constructor is used, so each handler checks it before
     * calling.
     */
    PickListener listener;

    public ChoosePicDialog(Context context) {
        super(context);
    }

    public ChoosePicDialog(Context context, PickListener listener) {
        super(context, R.style.call_dialog);
        this.listener = listener;

        // A window feature must be requested before content is set, which happens later in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_pick_img_dialog);
        TextView tv_option_one = (TextView) findViewById(R.id.tv_option_one);
        // The labels are set in code and replace any text from the layout: "take photo" here and
        // "choose from album" below.
        tv_option_one.setText("拍照");
        TextView tv_option_two = (TextView) findViewById(R.id.tv_option_two);
        tv_option_two.setText("从相册选择");
    }

    @OnClick(R.id.tv_option_one)
    public void onChooseCamera(){
        if(listener != null)
            listener.takePhoto();
        // The dialog closes whether or not a listener was set.
        dismiss();
    }

    @OnClick(R.id.tv_option_two)
    public void onChoosePhoto(){
        if(listener != null)
            listener.chooseFromAlbum();
        dismiss();
    }

    @OnClick(R.id.tv_dialog_cancel)
    public void cancelDialog(){
        dismiss();
    }

    public interface PickListener{
        public void takePhoto();
        public void chooseFromAlbum();
    }

}
