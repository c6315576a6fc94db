/*
 * Runs a screen for binding a wash-car card through BankCardPresenter. The buy button asks the
 * presenter for a purchase URL, which comes back through openWebPage and opens in a cookie-syncing
 * web activity. The bind button sends the raw card number and password. A successful activation
 * shows a toast, posts WashCarCardBindEvent on the shared bus and closes the activity. The
 * presenter is attached in onCreate and detached in onDestroy, so it spans the whole fragment
 * lifetime, not just the view.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.AutoVO;
import com.ralsarex.huijia.event.WashCarCardBindEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.activity.SynCookieWebActivity;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.presenter.BankCardPresenter;

import java.util.ArrayList;

public class BindCardFragment extends HuijiaFragment implements BankCardPresenter.BankCardView {

    /**
     * Created with the fragment instance, so a single presenter serves every view this fragment
     * inflates.
     */
    private BankCardPresenter cardPresenter = new BankCardPresenter();

    @Bind(R.id.et_card_num)
    EditText et_card_num;
    @Bind(R.id.et_card_pwd)
    EditText et_card_pwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardPresenter.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cardPresenter.detach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater, not the one passed in.
        LayoutInflater flater = LayoutInflater.from(getActivity());
        return flater.inflate(R.layout.fragment_wash_car_bind_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @OnClick(R.id.btn_buy)
    public void buyCard() {
        cardPresenter.loadBuyCardUrl("1");
    }

    @OnClick(R.id.btn_bind)
    public void bindCard() {
        // The inputs are passed untrimmed and unchecked, so empty fields reach the presenter as
        // empty strings.
        cardPresenter.bindCard(et_card_num.getText().toString(), et_card_pwd.getText().toString());
    }

    @Override
    public void showToast(String message) {
        AndroidUtils.showToast(message);
    }

    @Override
    public void onCardActivated(int cardBalance) {
        AndroidUtils.showToast("洗车卡激活成功");
        PubEventBus.getInstance().post(new WashCarCardBindEvent());
        getActivity().finish();
    }

    @Override
    public void onAutoListLoaded(ArrayList<AutoVO> data) {

    }

    @Override
    public void openWebPage(String url) {
        // The target activity reads the URL from the "url" extra.
        Intent intent = new Intent(getActivity(), SynCookieWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
