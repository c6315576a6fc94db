/*
 * Bottom-anchored dialog that shows an order's flow as a list of progress nodes. The caller sets
 * the order number with setOrderNo and then calls showDialog. showDialog sizes and shows the
 * window and, when the given status differs from the known one, calls fetchFlow. The success
 * callback hands the server list to updateNodes, which records the latest status and inflates one
 * row per flow entry. The recorded orderStatus is shared state that lets a later showDialog with
 * the same status skip the request.
 */
package com.ralsarex.smxc.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.ui.base.NoTitleDialog;
import com.ralsarex.huijia.ui.view.NodeProgressLayout;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.OrderFlowVO;

import java.util.ArrayList;

public class OrderStatusBottomDialog extends NoTitleDialog {

    @Bind(R.id.node_layout)
    NodeProgressLayout node_layout;

    private String orderNo;
    /**
     * Status of the last flow entry seen by updateNodes, or of the entry before it when the last
     * one is empty; null until the first successful fetch.
     */
    private String orderStatus;

    public OrderStatusBottomDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_order_status);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void updateNodes(ArrayList<OrderFlowVO> orderFlowVOList) {
        if (!CollectionUtils.isListEmpty(orderFlowVOList)) {
            int nodeCount = orderFlowVOList.size();
            //save the last orderFlow orderStatus
            orderStatus = orderFlowVOList.get(nodeCount - 1).getStatus();
            // Falls back one entry when the last status is empty. For example, statuses "20",
            // "40", "" record "40". A single entry with an empty status stays empty.
            if (TextUtils.isEmpty(orderStatus) && orderFlowVOList.size() >= 2) {
                orderStatus = orderFlowVOList.get(nodeCount - 2).getStatus();
            }
            // Only the codes "40" and "60" pass true as the second argument of setTotalNodeAmount;
            // every other value, including empty, passes false.
            if ("40".equals(orderStatus) || "60".equals(orderStatus)) {
                node_layout.setTotalNodeAmount(orderFlowVOList.size(), true);
            } else {
                node_layout.setTotalNodeAmount(orderFlowVOList.size(), false);
            }
            View[] views = new View[nodeCount];
            for (int i = 0; i < nodeCount; i++) {
                views[i] = createNodeView(orderFlowVOList.get(i));
            }
            node_layout.setNodeView(views);
        }
    }

    private View createNodeView(OrderFlowVO orderFlowVO) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View nodeView = inflater.inflate(R.layout.node_order_status_2, null);
        TextView tv_order_status_desc = (TextView) nodeView.findViewById(R.id.tv_order_status_desc);
        TextView tv_date_time = (TextView) nodeView.findViewById(R.id.tv_date_time);
        tv_order_status_desc.setText(orderFlowVO.getOrderStatus());
        tv_date_time.setText(orderFlowVO.getOrderFlowTime());
        return nodeView;
    }

    public void fetchFlow() {
        ApiClient.getInstance().getFuserApi().getOrderFlow(orderNo).enqueue(new ApiCallback<ArrayList<OrderFlowVO>>(getContext()) {
            @Override
            public void onSuccess(ArrayList<OrderFlowVO> orderFlowVoArrayList) {
                // Drops the result if the dialog was dismissed before the response arrived, so
                // rows are never built for a hidden dialog.
                if (orderFlowVoArrayList != null && OrderStatusBottomDialog.this.isShowing()) {
                    updateNodes(orderFlowVoArrayList);
                }
            }
        });
    }

    @OnClick(R.id.btn_close)
    public void onClose() {
        dismiss();
    }

    public void showDialog(String orderStatus) {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_bottom);
        super.show();
        // Attributes are written after super.show(): full screen width and a height of 480 dp.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = AndroidUtils.getScreenWidth(getContext());
        lp.height = AndroidUtils.dipToPx(480);
        getWindow().setAttributes(lp);
        // Fetches only when an order number is set and the argument differs from the recorded
        // status. Because the recorded status starts null, the first call with an order number
        // fetches. The argument must be non-null, since equals is called on it.
        if (!(TextUtils.isEmpty(orderNo) || orderStatus.equals(this.orderStatus))) {
            fetchFlow();
        }
    }
}
