/*
 * Runs the screen for moving money in from a bank card. onCreate chooses a card from the
 * "bank_list" extra: the one flagged "Y" when there are several, or the only one when there is
 * one. With a card it shows the card and asks BankCardService for bank info and the card limit;
 * without one it fetches the card list through HjbApi. Typing calls onTextChanged, which tidies
 * the text and has parseAmount fill amountFen and enable the apply button. Apply checks the single
 * limit, builds the confirm dialog and requests a transfer order. submit then polls the order
 * state, and goToResult opens the result screen.
 */
package com.ralsarex.lejia.hjb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.net.fgview.LoadingController;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.hjb.HjbBankBean;
import com.ralsarex.lejia.hjb.service.BankCardService;
import com.ralsarex.lejia.hjb.service.HjbApi;
import com.ralsarex.lejia.pub.view.FramedRelativeLayout;
import com.ralsarex.lejia.hjb.widget.TransferConfirmDialog;
import com.ralsarex.lejia.home.ui.activity.MessageWebActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 转入页面
 */
public class ZhuanRuActivity extends VehicleActivity implements TextWatcher, View.OnClickListener {

    private int defaultLimit = 10000;

    private FramedRelativeLayout bankWrapper;
    private ImageView ivIcon;
    private TextView accountAbstractView;
    private TextView bankNameView;
    TextView incomeDoneView;
    TextView limitView;
    private EditText amountEdit;
    private Button applyButton;

    BankCardService cardService;
    TransferConfirmDialog turnInDialog;
    HjbBankBean selectedBank;
    String orderNumber; // 交易订单号
    private ArrayList<HjbBankBean> bankList;
    private String amountInput; // 实际输入的金额，带小数点
    private String amountText; // 转换为字符串
    /**
     * Filled only by parseAmount; for example "12.34" becomes 1234. Empty or failed input leaves
     * the previous value in place.
     */
    int amountFen; // 实际的金额，以分为单位
    /**
     * submit stops querying and shows the waiting notice once this is above 1.
     */
    int submitCount;
    Handler handler;
    LoadingController loadingDialog;

    /**
     * 查询银行 卡限额
     */
    void queryCardLimit() {
        // Passes the amount "0", so the reply carries card data rather than a check of a real
        // amount; CardLimitCallback receives this activity.
        cardService.queryTurnIn(selectedBank.getBankCardNo(), "0", new CardLimitCallback(this));
    }

    /**
     * 展示卡片信息
     */
    final void showBank(HjbBankBean bean) {
        // The local drawable is set before the remote logo is requested, so the view holds an
        // image until the loader replaces it.
        ivIcon.setImageResource(R.drawable.yinlian);

        ImageLoader2.getInstance().displayImage(selectedBank.getLogoImg(), ivIcon);

        bankNameView.setText(bean.getBankName());
        String cardNum = bean.getBankCardNo();
        String cardType = bean.getCardType();

        // For card number "6222001234" with type "1" this gives "尾号1234 借记卡". A null number or one
        // of four characters or fewer gives no digits, only "尾号 " and the type.
        StringBuilder builder = new StringBuilder("尾号");
        if (cardNum != null && cardNum.length() > 4) {
            builder.append(cardNum.substring(cardNum.length() - 4));
        }
        builder.append(" ");
        builder.append("1".equals(cardType) ? "借记卡" : "非借记卡");
        accountAbstractView.setText(builder.toString());
    }

    /**
     * 查询卡信息，包括到账时间
     */
    void queryBankInfo() {
        // The direction argument "in" marks this as a transfer-in query; the reply goes to
        // BankInfoCallback.
        cardService.queryBankInfo(selectedBank.getBankCardNo(), "in", new BankInfoCallback(this));
    }

    /**
     * 获取账面银行卡列表，可能没有
     */
    private void loadBankList() {
        // Separate callbacks handle a returned list and a failure. Either can leave selectedBank
        // null, and with no card the other queries are not started.
        HjbApi.getInstance().queryBankCards(new BankListCallback(this, this), new BankListErrorCallback(this));
    }

    /**
     * UI初始化
     */
    private void initViews() {
        initTop();
        setTitle("转入");
        bankWrapper = (FramedRelativeLayout) findViewById(R.id.frame__bank_wrapper);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        accountAbstractView = (TextView) findViewById(R.id.tv_acount_abstract);
        bankNameView = (TextView) findViewById(R.id.tv_bank_name);
        incomeDoneView = (TextView) findViewById(R.id.tv_income_done);
        limitView = (TextView) findViewById(R.id.tv_limit);
        amountEdit = (EditText) findViewById(R.id.et_jine);
        applyButton = (Button) findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(this);
        amountEdit.addTextChangedListener(this);
        bankWrapper.setOnClickListener(this);
        // Both WRAP_CONTENT, so the button sizes itself to the "转入说明"
        // text.
        btn_top_right_first.setVisibility(View.VISIBLE);
        btn_top_right_first.setText("转入说明");
        btn_top_right_first.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 判断小于单笔限额即可
     */
    private boolean checkAmount() {
        // The limit is compared with the amount in fen with no unit conversion. A null limit lets
        // any amount through.
        Double single = selectedBank.getSingleAmt();
        if (single != null && amountFen > single) {
            CommonUtils.showMessage(this, "转入金额不能超过银行卡单笔限额");
            return false;
        }
        return true;
    }

    /**
     * 转账结果
     */
    final void goToResult() {
        Intent intent = new Intent(this, ZhuanZhangResultActivity.class);
        // Type 1 makes the result screen query a transfer-in. The amount goes as a fen string, for
        // example "1234".
        intent.putExtra("type", 1);
        intent.putExtra("amount", amountFen + "");
        intent.putExtra("card_num", selectedBank.getBankCardNo());
        launch(intent);
        // Finishing means Back from the result screen does not return to this filled-in form.
        finish();
    }

    /**
     * 查询转账结果，多次提交后提示等待银行审核
     */
    final void submit() {
        // From the second counted submit onward the order is no longer queried. Both dialogs are
        // closed before the alert so it is not hidden behind them. loadingDialog is dereferenced
        // without a null check, so it must be set before this branch runs.
        if (submitCount > 1) {
            if (turnInDialog != null && turnInDialog.isShowing()) {
                turnInDialog.dismiss();
            }
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            CommonUtils.showAlert(this, "提交成功，请耐心等待银行审核，届时会有短信通知您结果", new SubmitNoticeListener(this));

        } else {
            // orderNumber must already hold the number of the created order; success and error go
            // to separate callbacks.
            HjbApi.getInstance().queryOrderState(this, orderNumber, new SubmitSuccessCallback(this), new SubmitErrorCallback(this));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the reply to request 1 from HjbBankListActivity, which carries the chosen card
        // under "data". A cancelled pick keeps the current card.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("data")) {
            selectedBank = (HjbBankBean) data.getSerializableExtra("data");
            bankNameView.setText(selectedBank.getBankName());
            showBank(selectedBank);
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own views first, such as the title bar.
        super.onClick(view);
        if (view == applyButton) {
            if (checkAmount()) {
                // A new dialog is built on each tap with cancel disabled. It is kept in
                // turnInDialog so that submit and onDestroy can dismiss it.
                turnInDialog = new TransferConfirmDialog(this);
                turnInDialog.setTransferType("4");
                turnInDialog.setCancelEnabled(false);
                turnInDialog.setConfirmListener(new DialogConfirmListener(this));
                turnInDialog.setCancelListener(new DialogCancelListener(this));
                // The order request is sent only when checkAmount passes; its reply goes to
                // TurnInSubmitCallback.
                cardService.createTransferOrder("3", new TurnInSubmitCallback(this));
            }
        } else if (view == bankWrapper) {
            // Request code 1 matches nothing in onActivityResult, which accepts any request code
            // with RESULT_OK and a "data" extra.
            startActivityForResult(new Intent(this, HjbBankListActivity.class), 1);

        } else if (view == btn_top_right_first) {
            Intent intent = new Intent(this, MessageWebActivity.class);
            intent.putExtra("title", "转入说明");
            intent.putExtra("url", "http://jr.finance.example/html/help/intoState.html");
            launch(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_zhuanru);
        initViews();
        cardService = new BankCardService(this);
        // The intent may lack this extra; a null list goes straight to loadBankList.
        bankList = (ArrayList<HjbBankBean>) getIntent().getSerializableExtra("bank_list");
        if (bankList != null) {
            // With several cards, only one flagged "Y" is picked. If none is flagged, selectedBank
            // stays null and the list is fetched again from the server.
            if (bankList.size() > 1) {
                for (HjbBankBean bean : bankList) {
                    if ("Y".equals(bean.getDefaultFlag())) {
                        selectedBank = bean;
                        break;
                    }
                }
            } else if (bankList.size() == 1) {
                selectedBank = bankList.get(0);
            }
            if (selectedBank != null) {
                showBank(selectedBank);
            }
        }
        // A card is needed for both queries, since each reads selectedBank's card number.
        if (selectedBank != null) {
            showBank(selectedBank);
            queryBankInfo();
            queryCardLimit();
        } else {
            loadBankList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 防止对话框未关闭
        if (turnInDialog != null && turnInDialog.isShowing()) {
            turnInDialog.dismiss();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String sDot = s.toString();
        // Cuts to two decimals; "12.345" becomes "12.34". setText fires this watcher again with
        // the shorter text.
        if (sDot.contains(".") && sDot.length() - 1 - sDot.indexOf(".") > 2) {
            amountEdit.setText(sDot.substring(0, sDot.indexOf(".") + 3));
        }
        // A lone "." becomes "0.".
        if (sDot.trim().substring(0).equals(".")) {
            amountEdit.setText("0" + sDot);
        }
        // A leading zero must be followed by a dot, so "05" is cut back to "0" while "0.5" stays.
        if (sDot.startsWith("0") && sDot.trim().length() > 1) {
            if (!sDot.toString().substring(1, 2).equals(".")) {
                amountEdit.setText(sDot.substring(0, 1));
            }
        }
        // setText puts the cursor back at the start, so it is moved to the end to let typing
        // continue.
        amountEdit.setSelection(amountEdit.getText().length());
        if (parseAmount()) {
            applyButton.setEnabled(true);
        } else {
            applyButton.setEnabled(false);
        }
    }

    /**
     * 将输入的金额换算成分，输入无效时返回 false
     */
    private boolean parseAmount() {
        // Reads the field's current text rather than the watcher argument, so it sees any
        // correction made above.
        amountInput = amountEdit.getEditableText().toString();
        if (!AmountFormatter.isEmpty(amountInput)) {
            try {
                // The product is rounded to the nearest fen. A product beyond int range
                // clamps to Integer.MAX_VALUE, and does not throw.
                amountText = String.valueOf(Math.round(Float.valueOf(amountInput) * 100));
                // Float precision is absorbed by the rounding: "12.34" gives about 1234.0, which
                // rounds to 1234.
                amountFen = Integer.valueOf(amountText);
            } catch (NumberFormatException e) {
                // For example "1.2.3" cannot be parsed. Clearing the field fires onTextChanged
                // again with empty text, which disables the button.
                amountEdit.setText("");
                return false;
            }
            return true;
        }
        return false;
    }

}
