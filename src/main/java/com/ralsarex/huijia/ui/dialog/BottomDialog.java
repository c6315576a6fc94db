/*
 * Bottom sheet dialog that stacks full-width buttons in ll_container above a cancel button. The
 * constructor sets the layout, which binds ll_container, so addButton can be called right away.
 * show pins the window to the bottom with a slide style at screen width.
 */
package com.ralsarex.huijia.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.ui.base.NoTitleDialog;

public class BottomDialog extends NoTitleDialog {

    /**
     * addButton passes only STYLE_GREEN; createButton uses the gray layout for any other value.
     */
    public static final int STYLE_GREEN = 1;
    public static final int STYLE_GRAY = 2;

    @Bind(R.id.ll_container)
    LinearLayout ll_container;

    public BottomDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Touching outside the window goes through cancel, which here only dismisses.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Replaces Dialog.cancel with a plain dismiss, so back-key and outside-touch cancels take this
     * path too.
     */
    @Override
    @OnClick(R.id.btn_cancel)
    public void cancel() {
        dismiss();
    }

    public void addButton(String title, View.OnClickListener clickListener) {
        Button button = createButton(STYLE_GREEN);
        button.setText(title);
        button.setOnClickListener(clickListener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, AndroidUtils.dipToPx(48));
        if (ll_container.getChildCount() > 0) {
            params.setMargins(0, AndroidUtils.dipToPx(0), 0, 0);
        }
        // A 1 dp divider goes before every button except the first. Three buttons give five
        // children: button, divider, button, divider, button.
        if (ll_container.getChildCount() > 0) {
            View view = new View(getContext());
            view.setBackgroundColor(getContext().getResources().getColor(R.color.smxcLineColor));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, AndroidUtils.dipToPx(1)));
            ll_container.addView(view);
        }
        ll_container.addView(button, params);
    }

    private Button createButton(int style) {
        // The button is inflated with the application context and no parent, so its layout params
        // come from addButton.
        return (Button) LayoutInflater.from(HuijiaApplication.getInstance()).inflate(style ==
                STYLE_GREEN ? R.layout.button_primary_green : R.layout.button_primary_gray,
                null);
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_bottom);

        super.show();

        // The size is written after super.show, so the shown window ends up at full screen width
        // with its height wrapping the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = AndroidUtils.getScreenWidth(getContext());
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
    }
}
