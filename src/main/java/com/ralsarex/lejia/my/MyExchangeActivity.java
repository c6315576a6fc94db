/*
 * Screen showing the user's available points and offering two exchange options. onCreate reads the
 * point count from the "point" intent extra before initViews, because initViews shows it with a
 * unit suffix. The money-exchange and point-exchange rows both open ExchangeAACoinActivity with a
 * "type" extra of "money" or "point" and pass the point count along.
 */
package com.ralsarex.lejia.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.lejia.R;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

public class MyExchangeActivity extends VehicleActivity {

    private RelativeLayout pointLayout;  //可用积分的layout
    private TextView pointNoView; //积分数量
    private RelativeLayout pointExchangeLayout; //积分兑换积分
    private RelativeLayout moneyExchangeLayout;//积分兑换现金
    private RelativeLayout exchangeRecordLayout;//兑换记录
    /**
     * Taken as a string from the intent and passed on unchanged, with no number parsing.
     */
    private String point;//可用积分

    private void initViews() {
        super.initTop();
        super.setTitle(getString(R.string.title_exchange));

        pointLayout=(RelativeLayout) findViewById(R.id.point_layout);
        pointNoView = (TextView) findViewById(R.id.my_point_no);
        pointExchangeLayout = (RelativeLayout) findViewById(R.id.point_exchange_layout);
        moneyExchangeLayout = (RelativeLayout) findViewById(R.id.money_exchange_layout);
        exchangeRecordLayout = (RelativeLayout) findViewById(R.id.exchange_record_layout);

        pointNoView.setText(point + getString(R.string.point_unit));
        pointLayout.setOnClickListener(this);
        exchangeRecordLayout.setOnClickListener(this);
        moneyExchangeLayout.setOnClickListener(this);
        pointExchangeLayout.setOnClickListener(this);
    }

    /**
     * Only the two exchange rows start an activity. Any other registered row falls through to the
     * default case and does nothing here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent =null;
        switch (v.getId()) {
            case R.id.money_exchange_layout: //AA币兑红包（指定AA币）
                intent=new Intent(this,ExchangeAACoinActivity.class);
                intent.putExtra("type","money");
                intent.putExtra("point", point);
                launch(intent);
            break;
            case R.id.point_exchange_layout: //AA币兑积分（指定AA币）
               intent=new Intent(this,ExchangeAACoinActivity.class);
                intent.putExtra("type","point");
                intent.putExtra("point", point);
                launch(intent);
                break;
            default:
                break;
        }
    }


    /**
     * point must be read before initViews, since initViews writes it into pointNoView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_exchange);
        point = getIntent().getStringExtra("point");
        //初始化views
        initViews();
    }

}
