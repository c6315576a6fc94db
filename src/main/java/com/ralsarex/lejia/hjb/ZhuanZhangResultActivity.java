/*
 * Shows the outcome of a transfer, chosen by the "type" extra. For type 1 it sets up three
 * progress nodes and asks BankCardService for the transfer-in state of the given card and fen
 * amount, handing the reply to TurnInResultCallback. For type 2 it fills two nodes locally, from
 * the submit time and an estimate two hours later. Any other type fills no nodes. On every create
 * a REFRESH_HOME event is posted, and OK returns to HjbHomeActivity.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralsarex.framework.db.util.DateFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.hjb.service.BankCardService;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.hjb.widget.NodeProgress;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import de.greenrobot.event.EventBus;

/**
 * 转入转出结果页面
 */
public class ZhuanZhangResultActivity extends VehicleActivity {

    NodeProgress progressView;
    private int resultType; // 0 无效，1 = 转入，2 = 转出
    private BankCardService hjbService;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_ok) {
            Intent intent = new Intent(this, HjbHomeActivity.class);
            // If HjbHomeActivity is already in the task, the activities above it are finished
            // instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launch(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_zhuanru_result);
        hjbService = new BankCardService(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        progressView = (NodeProgress) findViewById(R.id.np_progress);
        Intent intent = getIntent();

        // A missing intent or extra gives 0, so neither branch runs and only the refresh event is
        // sent.
        resultType = intent == null ? 0 : intent.getIntExtra("type", 0);

        if (resultType == 1) {
            // 查询转入结果
            String amount = getIntent().getStringExtra("amount");
            String cardNum = getIntent().getStringExtra("card_num");
            progressView.setHandledNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_start_on, R.drawable.hjb_p_done_on);
            progressView.setUnhandleNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_start, R.drawable.hjb_p_done);
            // amount and cardNum are passed on as received; either may be null if the sender left
            // it out.
            hjbService.queryTurnIn(cardNum, amount, new TurnInResultCallback(this));
        } else if (resultType == 2) {
            // 显示转出进度和预计到账时间
            progressView.setHandledNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_done_on);
            progressView.setUnhandleNodes(R.drawable.hjb_p_seccess, R.drawable.hjb_p_done);
            progressView.setProgress(0);
            progressView.setNodeText("转出申请已提交，等待银行处理", "预计到账时间");
            // 2 * 60 * 60 * 1000 = 7,200,000 ms, so the second label is the current time plus two
            // hours.
            progressView.setNodeSubTxt(DateFormatter.format(System.currentTimeMillis()), DateFormatter.format(System.currentTimeMillis() + 2 * 60 * 60 * 1000));
        }
        // Posted whatever the type, so the home screen refreshes even when nothing was shown here.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_HOME, ""));
    }
}
