/*
 * Shows the detail of a withdrawal with a fixed success state image. When the "is_deatil" boolean
 * extra is true, the back-button area is hidden. The top-right button is then restyled as a plain
 * text button whose click returns RESULT_OK and closes the screen. Otherwise that button keeps the
 * state the layout gives it.
 */
package com.ralsarex.lejia.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

/**
 * <p>
 * 描述：提现详情界面
 * </p>
 */
public class WithdrawDetailActivity extends VehicleActivity implements View.OnClickListener {

    private TextView poundageText, cardText, orderText, amountText;
    private ImageView stateImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_detail);
        initViews();

    }


    private void initViews() {
        super.initTop();
        setTitle(R.string.h_withdraw_detail);
        // Callers must use this exact key. If it is absent the value is false, and both the back
        // button and the top-right button stay untouched.
        boolean isDetail = getIntent().getBooleanExtra("is_deatil", false);
        // 详情页面，隐藏返回按钮，显示右上角可点击的按钮
        if (isDetail) {
            // INVISIBLE rather than GONE keeps the area's space in the title bar, so the other
            // title views do not shift.
            findViewById(R.id.btn_title_btn_back_layout).setVisibility(View.INVISIBLE);
            Button commitButton = (Button) findViewById(R.id.btn_top_right);
            commitButton.setVisibility(View.VISIBLE);
            commitButton.setBackgroundColor(Color.TRANSPARENT);
            // The cast requires the button's parent to be a RelativeLayout; any other parent
            // throws ClassCastException. The params object is changed in place.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) commitButton
                    .getLayoutParams();
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            commitButton.setGravity(Gravity.CENTER);
            // Left and right padding are 12 dp each, converted to pixels by DensityUtils.dip2px;
            // top and bottom padding are zero.
            commitButton.setPadding(DensityUtils.dip2px(this, 12), 0,
                    DensityUtils.dip2px(this, 12), 0);
            // The single-argument setTextSize is in sp, so this text follows the user's font
            // scale.
            commitButton.setTextSize(18);
            commitButton.setTextColor(Color.BLACK);
            commitButton.setText(R.string.choose_pic_success);
            commitButton.setOnClickListener(this);
        }

        stateImage = (ImageView) findViewById(R.id.iv_state);
        cardText = (TextView) findViewById(R.id.tv_withdraw_card);
        poundageText = (TextView) findViewById(R.id.tv_poundage);
        orderText = (TextView) findViewById(R.id.tv_order);
        amountText = (TextView) findViewById(R.id.tv_amount);

        stateImage.setImageResource(R.drawable.withdraw_success);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        case R.id.btn_top_right:
            // The caller that started this screen for a result receives RESULT_OK. This case is
            // reachable only in detail mode, where the listener is set.
            setResult(RESULT_OK);
            finish();
            break;
        default:
            break;
        }
    }
}
