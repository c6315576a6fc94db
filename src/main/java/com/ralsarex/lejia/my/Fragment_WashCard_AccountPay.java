/*
 * Lets a user activate a recharge card by entering its number and password, as one tab of the
 * wash-card payment screen. onCreateView inflates the layout, and initViews binds the widgets. A
 * tap on the pay button runs onClick, which checks both fields and passes them to activateCard.
 * activateCard sends its PUT request only when the login check passes, and it gives that check
 * this fragment's refresh tag. The fragment is registered on the default EventBus from onCreate to
 * onDestroy, so an event with that tag reaches onEvent and replays the pay-button click, which
 * checks the fields and activates again.
 */
package com.ralsarex.lejia.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.InputUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.hjb.bean.MessageEvent;
import com.ralsarex.lejia.heixiazi.qrcode.InputLinker;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;
import com.ralsarex.lejia.pub.utils.AppUtils;

public class Fragment_WashCard_AccountPay extends VehicleFragment implements View.OnClickListener
{
    private TextView haveMoneyText;

    private Button payButton;

    /** 充值卡卡号 */
    EditText cardNumberEdit;

    /** 充值卡密码 */
    EditText passwordEdit;

    /** 实付金额布局 */
    private RelativeLayout realMoneyLayout;
    
    
    private LinearLayout accountLayout;

    private TextView accountText;
    
    LinearLayout pwdLayout;
    
    TextView pwdText;

    /** 根View */
    private View rootView;

    /**
     * 激活充值卡
     * 
     */
    private void activateCard(String cardNumber, String password)
    {
        final Request<Object> request = new Request<Object>();
        request.setMethod(Request.METHOD_PUT);
        String url = "https://app.washcard.example/user/v1/rest/washingCard/active";
        // Both values go into the query string of the PUT request. The card number arrives here
        // with its spaces already removed by onClick.
        url = url + "?cardNumber=" + cardNumber + "&password=" + password;
        request.setUrl(url);
        // The error listener, executor and callback are created only when
        // AppUtils.checkLoginAndRefresh returns true; otherwise this method sends nothing. The tag
        // passed here is the event code that onEvent waits for to retry the click.
        if (AppUtils.checkLoginAndRefresh(getActivity(),
                MessageEvent.TAG_REFRESH_Fragment_WashCard_AccountPay))
        {
            request.setErrorListener(new RequestErrorListener(this));
            final RequestExecutor executor = new RequestExecutor(getActivity());
            executor.setShowDialog(false);
            executor.execute(request, new ActivateCallback(this),
                    getString(R.string.l_loading));
        }
    }

    /**
     * 初始化界面
     */
    private void initViews()
    {
        cardNumberEdit = (EditText) rootView.findViewById(R.id.et_no);
        passwordEdit = (EditText) rootView.findViewById(R.id.et_password);
        payButton = (Button) rootView.findViewById(R.id.btn_pay);
        realMoneyLayout = (RelativeLayout) rootView
                .findViewById(R.id.rl_realmoney);
        accountLayout = (LinearLayout) rootView.findViewById(R.id.ll_zhanghu);
        accountText = (TextView) rootView.findViewById(R.id.tv_zhanghu);
        pwdLayout = (LinearLayout) rootView.findViewById(R.id.ll_pwd);
        pwdText = (TextView) rootView.findViewById(R.id.tv_pwd);
        haveMoneyText = (TextView) rootView.findViewById(R.id.tv_havemoney);
        // The balance label starts at a zero amount before the card field is linked to it.
        haveMoneyText.setText("  0.00元");
        // 隐藏实付金额一栏
        realMoneyLayout.setVisibility(View.GONE);

        // This runs after every view is bound, because it receives the card field, pay button,
        // balance label and password field.
        InputLinker.link(cardNumberEdit, 0, 4, payButton, "washcardid",
                haveMoneyText, passwordEdit);

        rootView.findViewById(R.id.btn_pay).setOnClickListener(this);
    }

    public void hideKeyboard(InputMethodManager manager)
    {
        // Uses the card-number field's window token, so onCreateView must have run first. Flag 0
        // asks for no special hide behaviour.
        manager.hideSoftInputFromWindow(cardNumberEdit.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_pay:
            {
                // Checking stops at the first empty field: an empty card number shows the account
                // error row and returns before the password is read.
                String cardNumber = cardNumberEdit.getText().toString().trim();
                if (TextUtils.isEmpty(cardNumber))
                {
                    InputUtils.showError(getActivity(), cardNumberEdit);
                    accountLayout.setVisibility(View.VISIBLE);
                    accountText.setText("  请输入充值卡卡号码");
                    return;
                }
                String password = passwordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(password))
                {
                    InputUtils.showError(getActivity(), passwordEdit);
                    pwdLayout.setVisibility(View.VISIBLE);
                    pwdText.setText("  请输入充值卡卡密码");
                    return;
                }
                // Inner spaces are removed only after the empty check, so a card number typed as
                // "1234 5678" is sent as "12345678". The password keeps any inner spaces.
                cardNumber = cardNumber.replaceAll(" ", "");
                activateCard(cardNumber, password);
            }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // onEvent receives the login refresh event only while the fragment is registered, and
        // registration lasts until onDestroy.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_washcard_accountpay,
                container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(MessageEvent event)
    {
        // Only the code that matches this fragment's refresh tag triggers the replay. performClick
        // goes through onClick, so both fields are read and checked again at that moment, and the
        // views must already exist.
        if (event.code == MessageEvent.TAG_REFRESH_Fragment_WashCard_AccountPay)
        {
            payButton.performClick();
        }
    }
}
