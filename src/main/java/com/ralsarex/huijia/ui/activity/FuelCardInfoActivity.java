/*
 * Shows the user's oil card details loaded through OilCardPresenter, and lets the user go back or
 * open the loss report screen. onCreate attaches the presenter and starts the first load, and the
 * presenter answers through showOilCard. A loss event triggers a reload, so the status row and
 * loss button reflect a card that was just reported lost. The presenter is detached in onDestroy.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.MyOilCardVO;
import com.ralsarex.huijia.bean.OilCardVO;
import com.ralsarex.huijia.event.FuelCardLossEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.OilCardPresenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * 加油卡信息
 */
public class FuelCardInfoActivity extends HuijiaActivity implements OilCardPresenter.OilCardView {
    private OilCardPresenter presenter;
    @Bind(R.id.tv_oilcardnum)
    TextView tv_oilcardnum;
    @Bind(R.id.tv_cardtype)
    TextView tv_cardtype;
    @Bind(R.id.rl_cardstatus)
    RelativeLayout rl_cardstatus;
    @Bind(R.id.tv_cardstatus)
    TextView tv_cardstatus;
    @Bind(R.id.tv_privilege_desc)
    TextView tv_privilege_desc;
    @Bind(R.id.tv_product_desc)
    TextView tv_product_desc;
    @Bind(R.id.tv_idcardname)
    TextView tv_idcardname;
    @Bind(R.id.tv_idcardnum)
    TextView tv_idcardnum;
    @Bind(R.id.btn_loss)
    Button btn_loss;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tv_idcardname_tip)
    TextView tv_idcardname_tip;
    @Bind(R.id.tv_idcardnum_tip)
    TextView tv_idcardnum_tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card_info);
        presenter = new OilCardPresenter();
        presenter.attach(this);
        // The presenter is attached before the load so that it already holds this view.
        presenter.loadOilCard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick(R.id.btn_loss)
    public void onLossClick() {
        startPage(FuelCardLossActivity.class);
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void showOilCard(MyOilCardVO myOilCardVO) {
        // 0 means the user holds no card. The toast is shown and every field keeps its layout
        // content.
        if (myOilCardVO.getPossess() == 0) {//不持有
            AndroidUtils.showToast(getString(R.string.tip_no_oil_card_info));
            return;
        }
        // Any possess value other than 0 is taken to mean a card object is present.
        OilCardVO oilCardVO = myOilCardVO.getOilCardVO();
        tv_oilcardnum.setText(oilCardVO.getCardNum());
        tv_cardtype.setText(oilCardVO.getCardType());
        // A GuaShi value of 1 hides the loss button and shows the status row with the lost text; 0
        // shows the button and hides the row. Any other value leaves both as they were.
        if (oilCardVO.getGuaShi() == 1) {
            btn_loss.setVisibility(View.GONE);
            rl_cardstatus.setVisibility(View.VISIBLE);
            tv_cardstatus.setText("挂失");
        } else if (oilCardVO.getGuaShi() == 0) {
            btn_loss.setVisibility(View.VISIBLE);
            rl_cardstatus.setVisibility(View.GONE);
        }
        tv_privilege_desc.setText(oilCardVO.getPrivilegeDesc());

        String productDesc = oilCardVO.getProductDesc();
        // A null or empty product description hides its row instead of showing a blank line.
        if(!TextUtils.isEmpty(productDesc)){
            tv_product_desc.setVisibility(View.VISIBLE);
            tv_product_desc.setText(productDesc);
        }else{
            tv_product_desc.setVisibility(View.GONE);
        }

        // The origin code picks the labels: "1" gives name and ID card number labels, and "2"
        // gives enterprise name and business licence number labels. Any other value keeps the
        // current labels, while the values below are still filled in.
        String orign = oilCardVO.getOrign();
        if("1".equals(orign)){
            tv_idcardname_tip.setText("姓名");
            tv_idcardnum_tip.setText("身份证号码");
        }else if("2".equals(orign)){
            tv_idcardname_tip.setText("企业名称");
            tv_idcardnum_tip.setText("企业营业执照号");
        }
        tv_idcardname.setText(oilCardVO.getName());
        tv_idcardnum.setText(oilCardVO.getIdNumber());
    }

    @Subscribe
    public void onEvent(FuelCardLossEvent event) {
        // Reloads through the presenter instead of editing views directly, so the shown status
        // comes from the loaded card.
        presenter.loadOilCard();
    }
}
