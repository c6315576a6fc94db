/*
 * Shows a no-title tip dialog with a picture, a title and a close area, all set up in the
 * constructor from its two arguments.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.lejia.R;

/**
 * 带图片和标题的提示弹窗
 */
public class TipsDialog extends NoTitleDialog {

    @Bind(R.id.rl_close)
    RelativeLayout rl_close;
    @Bind(R.id.iv_pic)
    ImageView  iv_pic;
    @Bind(R.id.tv_title)
    TextView tv_title;

    public TipsDialog(Context context, String title, int imgResouce) {
        super(context);
        setNoTitle(false);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip);
        // rl_close, iv_pic and tv_title must already hold the dialog_tip views here, or these
        // calls fail. Tapping the close area dismisses the dialog.
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // imgResouce is a drawable resource id, applied as the background so it is drawn across
        // the view's bounds.
        iv_pic.setBackgroundResource(imgResouce);
        tv_title.setText(title);
    }

}
