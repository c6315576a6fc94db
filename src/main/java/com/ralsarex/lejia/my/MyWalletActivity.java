/*
 * Shows the wallet summary screen. The balances for virtual money, points, red packets, member
 * cards and group-buy coupons come from the launching Intent and are written into labelled rows.
 * The wash card balance and exchange coupon count are read from the app-wide user info instead.
 * onCreate fills the views first, then loadHongbaoAmount starts a background GET for the red
 * packet amount, and HongbaoAmountCallback receives the result along with this activity. Each row
 * is a click target, and onClick opens the matching detail screen, but only while the network is
 * reported available.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.ProgressListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.my.dataparser.GetHongbaoAmount;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;

import java.util.HashMap;

/**
 * 我的钱包
 */
public class MyWalletActivity extends VehicleActivity {

    private RelativeLayout rlMoney;// 虚拟钱(嘉豆)

    private RelativeLayout rlPoint;// 积分

    private RelativeLayout rlHongbao;// 红包

    private RelativeLayout rlVipCard;// 会员卡

    private RelativeLayout rlWashCar;// 洗车卡

    private RelativeLayout rlVouchers;// 代金券

    private TextView tvMoneyCount;// 虚拟钱(嘉豆)

    private TextView tvPointCount;// 积分

    /**
     * Unlike the other view fields this one has package access, so other classes in the same
     * package can reach it directly.
     */
    TextView tvHongbaoCount;// 红包

    private TextView tvCardCount;// 会员卡

    private TextView tvWashingCard;//洗车卡余额

    private TextView tvVouchersCount;//团购券可用数

    private int money;// 虚拟钱(嘉豆)

    private int point;// 积分

    private int hongbao;// 红包

    private int vipCard;// 会员卡

    private int gfCouponNum; // 团购券可用数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before initViews, because every findViewById call there
        // looks inside this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lejia_my_wallet);
        initViews();
        // Runs after initViews, so the red packet row already shows the Intent value while the
        // request is in flight.
        loadHongbaoAmount();
    }

    private void initViews() {
        super.initTop();
        super.setTitle(getResources().getString(R.string.my_wallet));
        Intent intent = getIntent();
        // Each missing extra defaults to 0, so a caller that passes nothing gets zero amounts
        // shown rather than a failure.
        money = intent.getIntExtra("money", 0);
        point = intent.getIntExtra("point", 0);
        hongbao = intent.getIntExtra("hongbao", 0);
        vipCard = intent.getIntExtra("vipcard", 0);
        gfCouponNum = intent.getIntExtra("gfCouponNum", 0);        
        rlMoney = (RelativeLayout) findViewById(R.id.rl_my_wallet_1);
        rlPoint = (RelativeLayout) findViewById(R.id.rl_my_wallet_2);
        rlHongbao = (RelativeLayout) findViewById(R.id.rl_my_wallet_3);
        rlVipCard = (RelativeLayout) findViewById(R.id.rl_my_wallet_4);
        rlWashCar = (RelativeLayout) findViewById(R.id.rl_my_wallet_wash_car);
        rlVouchers = (RelativeLayout) findViewById(R.id.rl_my_wallet_vouchers);

        rlMoney.setOnClickListener(this);
        rlPoint.setOnClickListener(this);
        rlHongbao.setOnClickListener(this);
        rlVipCard.setOnClickListener(this);
        rlWashCar.setOnClickListener(this);
        rlVouchers.setOnClickListener(this);
        
        this.findViewById(R.id.rl_my_exchange).setOnClickListener(this);
        
        tvMoneyCount = (TextView) findViewById(R.id.tv_my_yue_count);
        tvPointCount = (TextView) findViewById(R.id.tv_my_jifen_count);
        tvHongbaoCount = (TextView) findViewById(R.id.tv_my_hongbao_count);
        tvCardCount = (TextView) findViewById(R.id.tv_my_card_count);
        tvWashingCard = (TextView) findViewById(R.id.tv_washing_card);
        tvVouchersCount = (TextView) findViewById(R.id.tv_my_vouchers_count);
        
        // Money amounts go through AmountFormatter.formatMoney, while points and card counts are
        // plain integers turned into text with + "".
        tvMoneyCount.setText(AmountFormatter.formatMoney(money));
        tvPointCount.setText(point + "");
        tvHongbaoCount.setText(AmountFormatter.formatMoney(hongbao));
        tvCardCount.setText(vipCard + "");
        // Writes a zero placeholder, which is replaced two lines below once the real balance is
        // read.
        tvWashingCard.setText(AmountFormatter.formatMoney(0));
        // The can_user label is joined directly to the count, so a count of 3 shows as that label
        // followed by "3".
        tvVouchersCount.setText(getString(R.string.can_user) + gfCouponNum);
        // The wash card balance comes from the cached user info in VehicleApp, not from the Intent
        // extras.
        int balance = VehicleApp.getInstance().getUserInfo().getWashCardBalance();
        tvWashingCard.setText(AmountFormatter.formatMoney(balance));
        // A balance of zero or less hides the whole wash card row, so its click case cannot be
        // reached; a balance of 1 keeps it visible.
        if(balance <= 0){
            rlWashCar.setVisibility(View.GONE);
        }else{
            rlWashCar.setVisibility(View.VISIBLE);
        }
        TextView tvCount = (TextView) findViewById(R.id.tv_my_exchange_count);
        tvCount.setText(getString(R.string.can_user) + VehicleApp.getInstance().getUserInfo().getExchangeCouponNum());
    }

    private void loadHongbaoAmount() {
        GetHongbaoAmount getHongbaoAmount = new GetHongbaoAmount();
        Request mHttpRequest = new Request();
        mHttpRequest.setMethod(Request.METHOD_GET);
        mHttpRequest.setParser(getHongbaoAmount);
        HashMap<String, String> map = new HashMap<String, String>();
        // The only query parameter sent is status with the value "1".
        map.put("status", "1");
        mHttpRequest.setUrl("https://app.service.example/user/v1/rest/redpackets/queryAmount");
        mHttpRequest.setParams(map);
        // When offline the request is built but never sent, so the red packet text keeps the value
        // from the Intent.
        if (CommonUtils.isNetworkAvailable(this)) {
            RequestExecutor requestExecutor = new RequestExecutor(this);
            // The cast on null selects the setProgressListener overload that takes a
            // ProgressListener.
            requestExecutor.setProgressListener((ProgressListener) null);
            requestExecutor.execute(mHttpRequest, new HongbaoAmountCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first, before the network check below.
        super.onClick(v);
        // When the network is unavailable every row click is ignored silently, with no message
        // shown.
        if (CommonUtils.isNetworkAvailable(this)) {
            switch (v.getId()) {
                case R.id.rl_my_wallet_1:
                    launch(VirtualMoneyActivity.class);
                    break;
                case R.id.rl_my_wallet_wash_car:
                    launch(MyWashCardActivity.class);
                    break;
                case R.id.rl_my_wallet_2:
                    launch(MyPointActivity.class);
                    break;
                case R.id.rl_my_wallet_3:
                    launch(MyHongbaoActivity.class);
                    break;
                case R.id.rl_my_wallet_4:
                    launch(MyMemberCardsActivity.class);
                    break;
                // The exchange row and the vouchers row both open MyExchangeCardActivity, and only
                // the card_type extra (6 here, 4 below) tells them apart.
                case R.id.rl_my_exchange:
                    {
                        Intent intent = new Intent(this, MyExchangeCardActivity.class);
                        intent.putExtra("card_type", 6);
                        launch(intent);
                    }
                    break;
                case R.id.rl_my_wallet_vouchers:
                {
                    Intent intent = new Intent(this, MyExchangeCardActivity.class);
                    intent.putExtra("card_type", 4);
                    launch(intent);
                }
                    break;
                default:
                    break;
            }
        }
    }
}
