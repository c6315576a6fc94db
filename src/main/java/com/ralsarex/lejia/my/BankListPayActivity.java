/*
 * Lets the user pick one of three payment channels for an order and posts the resulting mobile
 * payment request to the server. onCreate copies the order details from the launching intent into
 * fields before initViews builds the bank rows; except for finalMoney, those fields are not
 * declared in this class. onItemClick takes the MobilePaymentVO supplied by the caller, attaches a
 * channel-specific request chosen by the row's type and passes it to submitPayment, whose reply
 * goes to PaymentResponseCallback. startPayment launches the UnionPay plugin with a transaction
 * number, and an OK result for request code 1 is passed back to this activity's caller.
 */
package com.ralsarex.lejia.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.BaseBean;
import com.ralsarex.lejia.bean.pay.requestbean.ChinaUnionPayVO;
import com.ralsarex.lejia.bean.pay.requestbean.MobilePaymentVO;
import com.ralsarex.lejia.bean.pay.requestbean.MobileThirdPaymentVO;
import com.ralsarex.lejia.bean.pay.requestbean.PayByCMBVO;
import com.ralsarex.lejia.bean.pay.requestbean.PayByGuangfaReqVO;
import com.ralsarex.lejia.order.dataparser.OrdersPayMentParser;
import com.ralsarex.lejia.pay.PayBaseActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.ArrayList;
import java.util.List;

public class BankListPayActivity extends PayBaseActivity implements
    AdapterView.OnItemClickListener
{
    
    private BankListPayAdapter adapter;
    
    private PullToRefreshListView listView;
    
    private void initViews()
    {
        super.initTop();
        setTitle(R.string.h_choose_bank);
        listView = (PullToRefreshListView) findViewById(R.id.plv_list);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter = new BankListPayAdapter(this, this);
        List<BankBean> banks = new ArrayList<BankBean>();
        
        // The last constructor argument is the type that onItemClick switches on: 1 for the
        // yinlian row, 2 for the zhaoshang row and 3 for the guangfa row.
        BankBean b = new BankBean(this,
            R.drawable.yinlian,
            getString(R.string.bank_yinlian),
            1);
        banks.add(b);
        
        b = new BankBean(this,
            R.drawable.zhaoshang,
            getString(R.string.bank_zhaoshang),
            2);
        banks.add(b);
        
        b = new BankBean(this,
            R.drawable.icon_bank_guangfa,
            getString(R.string.bank_guangfa),
            3);
        banks.add(b);

        adapter.setData(banks);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }
    
    /**
     * The whole MobilePaymentVO is serialized with fastjson and posted as a JSON body, and
     * OrdersPayMentParser reads the reply. When no network is available, the request is not sent
     * and nothing else happens.
     */
    private void submitPayment(MobilePaymentVO vo)
    {
        OrdersPayMentParser paymentParser = new OrdersPayMentParser();
        String body = JSON.toJSONString(vo);
        Request request = new Request();
        request.setUrl("https://app.appvendor.example/user/v1/rest/pay/mobilePay");
        request.setRequestMethod(Request.METHOD_POST);
        request.setContentType(Request.CONTENT_JSON);
        request.setBody(body);
        request.setParser(paymentParser);
        if (CommonUtils.isNetworkAvailable(this))
        {
            RequestExecutor executor = new RequestExecutor(this);
            executor.setShowProgress(false);
            executor.execute(request,
                new PaymentResponseCallback(
                    this));
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        
        omsOrderId = getIntent().getStringExtra("order_id");
        // Both amounts arrive as int extras and are 0 when the caller leaves them out. Every
        // channel request carries finalMoney, not payAmount.
        payAmount = getIntent().getIntExtra("amount", 0);
        commodityName = getIntent().getStringExtra("commodity_name");
        sellerName = getIntent().getStringExtra("seller_name");
        typeCode = getIntent().getStringExtra("type_code");
        catelogId = getIntent().getStringExtra("catelog_id");
        finalMoney = getIntent().getIntExtra("final_money", 0);

        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Subtracts one, so the first bank row, reported at position 1, is read from index 0.
        BankBean bankBean = adapter.getData().get(position - 1);
        
        // The base payment object must come from the caller under the key moible_pay_bean, exactly
        // as spelled. The order id is set on it before the channel part is attached.
        MobilePaymentVO mobilePaymentVO = (MobilePaymentVO) getIntent().getSerializableExtra("moible_pay_bean");
        
        MobileThirdPaymentVO mobileThirdPaymentVO = new MobileThirdPaymentVO();
       
        mobilePaymentVO.setOmsOrderId(omsOrderId);

        // Each case fills a channel request with finalMoney and the order id, sets a third-party
        // pay code string on the wrapper and attaches the wrapper to mobilePaymentVO. A type
        // outside 1 to 3 reaches default, and the payment is then submitted without a third-party
        // part.
        switch (bankBean.getType())
        {
            case 2:
                // 手机APP调用招行网银支付
                PayByCMBVO payByCMBVO = new PayByCMBVO();
                payByCMBVO.setAmount(finalMoney);
                payByCMBVO.setOmsOrderId(omsOrderId);
                payByCMBVO.setSystemType("1");
                mobileThirdPaymentVO.setPayByCMBVO(payByCMBVO);
                mobileThirdPaymentVO.setThirdPartyPayCodeEnum
                    ("1004");
                mobilePaymentVO.setMobileThirdPaymentVO(mobileThirdPaymentVO);
                break;
            
            case 1:
                // 手机APP调用中国银联支付
                ChinaUnionPayVO chinaUnionPayVO = new ChinaUnionPayVO();
                chinaUnionPayVO.setAmount(finalMoney);
                chinaUnionPayVO.setDescription(commodityName);
                chinaUnionPayVO.setOmsOrderId(omsOrderId);
                mobileThirdPaymentVO.setChinaUnionPayVO(chinaUnionPayVO);
                mobileThirdPaymentVO.setThirdPartyPayCodeEnum
                    ("1003");
                mobilePaymentVO.setMobileThirdPaymentVO(mobileThirdPaymentVO);
                break;
                
                
            case 3:
                // 手机APP调用广发银行支付
                PayByGuangfaReqVO payByGuangfaReqVO = new PayByGuangfaReqVO();
                payByGuangfaReqVO.setAmount(finalMoney);
                payByGuangfaReqVO.setCommodityName(commodityName);
                payByGuangfaReqVO.setOmsOrderId(omsOrderId);
                payByGuangfaReqVO.setSystemType("1");
                mobileThirdPaymentVO.setPayByGuangfaReqVO(payByGuangfaReqVO);
                mobileThirdPaymentVO.setThirdPartyPayCodeEnum("1302");
                mobilePaymentVO.setMobileThirdPaymentVO(mobileThirdPaymentVO);
                break;

            default:
                break;
        }

        submitPayment(mobilePaymentVO);
    }

    /**
     * Filled from the final_money extra in onCreate, and 0 when that extra is absent.
     */
    int finalMoney;
    
    /**
     * Passes the transaction number and environment string to UPPayAssistEx.startPayByJAR, with
     * PayActivity as the payment screen and null for the two other arguments.
     */
    @Override
    public void startPayment(Activity activity, String tn, String uppEnvironment)
    {
        UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null,
            null, tn, uppEnvironment);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The base class sees every result first. After that, an OK result for request code 1
        // closes this screen and reports RESULT_OK to its caller.
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode)
        {
            switch (requestCode)
            {
                case 1:
                    setResult(RESULT_OK);
                    finish();
                    break;
                
                default:
                    break;
            }
        }
    }
    
    /**
     * Holds one row's icon resource, display name and channel type, along with the activity it was
     * created in as outerActivity.
     */
    static class BankBean extends BaseBean
    {
    
        private int iconRes;
    
        private String bankName;
    
        private int bankType;
    
        public BankBean(BankListPayActivity activity, int iconRes, String bankName, int bankType)
        {
            super();
            this.outerActivity = activity;
            this.iconRes = iconRes;
            this.bankName = bankName;
            this.bankType = bankType;
        }
    
        public int getIconRes()
        {
            return iconRes;
        }
    
        public String getBankName()
        {
            return bankName;
        }
    
        public int getType()
        {
            return bankType;
        }
    
        final BankListPayActivity outerActivity;
    
    }
}
