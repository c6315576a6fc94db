/*
 * Reads an order summary and a status from the fragment arguments and turns the summary's
 * appointment and order times into epoch milliseconds. Unless a subclass opts out, it then
 * requests the order detail. On success it stores the detail, parses the server's current time
 * into nowTimeMillis and passes the detail to the subclass hook. Subclasses read the protected
 * fields, which are filled in that order.
 */
package com.ralsarex.smxc.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.ui.base.HuijiaFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base for order status screens: reads the order from the arguments and loads its detail.
 */
public abstract class BaseOrderStatusFragment extends HuijiaFragment {


    public BaseOrderStatusFragment() {
        super();
    }
	protected String orderId;
	protected long orderTimeMillis;
	protected long appointTimeMillis;
	protected long nowTimeMillis;
    protected SmxcOrderListVO orderListVO;
    protected int status;
    protected  SmxcOrderDetailVO orderDetail;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The summary is read from the "data_object" argument. If it is absent, orderId stays null
        // and is still passed to the detail request below.
        orderListVO = (SmxcOrderListVO) getArguments().getSerializable("data_object");

        if (orderListVO != null) {
            orderId = orderListVO.getOrderId();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date orderDate = null;
            Date appointTimeDate =null;
            // The appointment time is parsed first. If it fails, both millis fields keep 0; if
            // only the order time fails, appointTimeMillis is already set. The pattern needs
            // seconds, so a value like "… 14:30" without ":00" fails and leaves the field at 0.
            try {
                appointTimeDate = simpleDateFormat.parse(orderListVO.getAppointTime());
                orderDate = simpleDateFormat.parse(orderListVO.getOrderTime());
                appointTimeMillis = appointTimeDate.getTime();
                orderTimeMillis = orderDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Bundle.getInt returns 0 when the "status" key is missing.
        status = getArguments().getInt("status");
        if(shouldLoadDetail()){
        	loadOrderDetail();
        }

    }

    /**
     * Hook that subclasses override to return false and skip the detail request.
     */
    protected boolean shouldLoadDetail(){
        return true;
    }

    protected void loadOrderDetail(){
        ApiClient.getInstance().getFuserApi().getOrderDetail(orderId).enqueue(new ApiCallback<SmxcOrderDetailVO>(getActivity(), false) {
            @Override
            public void onSuccess(SmxcOrderDetailVO vo) {
            	// Stored before the hook runs, so subclasses can read orderDetail inside
            	// onOrderDetailLoaded.
            	orderDetail = vo;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date nowDate = null;
                try {
                    // If this parse fails, nowTimeMillis keeps its previous value (0 at first),
                    // and the hook below is still called.
                    nowDate = simpleDateFormat.parse(vo.getNowTime());
                    nowTimeMillis = nowDate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                onOrderDetailLoaded(vo);
            }
        });
    }

    public abstract void onOrderDetailLoaded(SmxcOrderDetailVO vo);
}
