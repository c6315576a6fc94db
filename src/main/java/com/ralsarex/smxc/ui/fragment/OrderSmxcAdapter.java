/*
 * Fills one recycler row per order with product, price, time, address and status, then picks which
 * action buttons to show from the order status code. bindItem does all per-row work on each bind:
 * it writes texts and colours, attaches a fresh OrderActionListener to the five action buttons,
 * and wires the row's delete view to a confirm dialog. The listener turns a button click into an
 * analytics event plus an Intent carrying the order id, except feedback, which opens a web page.
 * Deletion is handed back to the owner through the StringCallback given to setDeleteListener,
 * which receives the order id.
 */
package com.ralsarex.smxc.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.bean.SmxcOrderListVO;
import com.ralsarex.huijia.callback.ServiceConstants;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.ui.support.StringCallback;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter2;
import com.ralsarex.huijia.ui.widget.recyclerview.ButterKnifeViewHolder;
import com.ralsarex.huijia.util.OrderStatusUtils;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.activity.CancelOrderActivity;
import com.ralsarex.smxc.ui.activity.EvaluateResultActivity;
import com.ralsarex.smxc.ui.activity.EvaluateSubmitActivity;
import com.ralsarex.smxc.ui.activity.ProductHomeActivity;
import com.ralsarex.smxc.ui.activity.SmxcPayActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Items are SmxcOrderListVO. The base class takes the row layout from getLayoutId and its holders
 * from newHolder.
 */
class OrderSmxcAdapter extends BaseRecyclerAdapter2<SmxcOrderListVO> implements ServiceConstants {

    private Activity activity;
    /**
     * Receives the order id when the user confirms deletion. It may stay null, in which case
     * confirming only closes the dialog.
     */
    private StringCallback deleteListener;

    public OrderSmxcAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs on every bind, including binds into recycled holders, so each view whose state depends
     * on the order is set here rather than kept from an earlier row. A null item leaves the holder
     * exactly as it was.
     */
    @Override
    protected void bindItem(ButterKnifeViewHolder holder, final SmxcOrderListVO data) {
        ViewHolder vHolder = (ViewHolder) holder;
        // Taken from the row view and reused for colours, the action listener and the delete
        // dialog.
        final Context context = vHolder.itemView.getContext();
        if (data != null) {
            ImageLoaderHelper.getInstance().displayImage(data.getProductPic(), vHolder.iv_product_image);
            vHolder.tv_order_id.setText(data.getOrderId());
            vHolder.tv_product_name.setText(data.getProductName());
            vHolder.tv_order_time.setText(data.getAppointTime());
            // Address is the location followed directly by the parking number, with no separator.
            // A null parking number adds nothing.
            vHolder.tv_order_address.setText(data.getLocation() + StringUtils.nullToEmpty(data.getParkingNo()));
            vHolder.tv_product_amount.setText("x" + data.getCount());
            // For a count of 3 the label reads 共3件商品    小计：.
            vHolder.tv_price_label.setText(String.format("共%d件商品    小计：",data.getCount()));
            vHolder.tv_product_price.setText(NumberUtils.formatCentsWithYenSign(data.getSaleAmount()));
            // Statuses 50 and 60 show the real pay amount. Every other status, null included,
            // shows the pay amount.
            if("50".equals(data.getOrderStatus()) || "60".equals(data.getOrderStatus())){
                vHolder.tv_order_total_price.setText(NumberUtils.formatCentsFixed(data.getRealPayAmount()));
            }else{
                vHolder.tv_order_total_price.setText(NumberUtils.formatCentsFixed(data.getPayAmount()));
            }
            // The status text is looked up from the status code, with null turned into empty,
            // together with the pay status.
            vHolder.tv_order_status.setText(OrderStatusUtils.getOrderStatusText(StringUtils.nullToEmpty(data.getOrderStatus()),data.getPayStatus()));
            // Colour groups: 60, 90, 91 and 92 use the secondary text colour; 20 and 00 use
            // primary green; any other code, null included, uses the price colour.
            if("60".equals(data.getOrderStatus()) || "90".equals(data.getOrderStatus()) ||"91".equals(data.getOrderStatus()) ||"92".equals(data.getOrderStatus())){
                vHolder.tv_order_status.setTextColor(context.getResources().getColor(R.color.smxcTxtSecondColor));
            }else if("20".equals(data.getOrderStatus()) || "00".equals(data.getOrderStatus())){
                vHolder.tv_order_status.setTextColor(context.getResources().getColor(R.color.smxcPrimaryGreen));
            }else{
                vHolder.tv_order_status.setTextColor(context.getResources().getColor(R.color.colorPrice));
            }
            // One listener serves all five buttons and tells them apart by view id. It holds this
            // row's order, so a recycled holder gets a listener for its new order on each bind.
            final OrderActionListener listener = new OrderActionListener(context,data);
            vHolder.btn_cancel.setOnClickListener(listener);
            vHolder.btn_evaluate.setOnClickListener(listener);
            vHolder.btn_feedback.setOnClickListener(listener);
            vHolder.btn_order_again.setOnClickListener(listener);
			vHolder.btn_pay.setOnClickListener(listener);

            // Statuses 20, 22 and 23 hide the divider and the button wrapper. Showing both here
            // first undoes that when a holder is reused for another status.
            AndroidUtils.showViews(vHolder.line_operate,vHolder.ll_operate_wrapper);

            //按订单状态展示可用的操作按钮
            vHolder.btn_order_again.setText("再次下单");
            // A null status is switched on as empty and falls to default, like the equals checks
            // above. Unlisted statuses keep the button visibility from the holder's
            // previous bind.
            switch (StringUtils.nullToEmpty(data.getOrderStatus())){
                // Status 00 offers cancel and pay only.
                case "00" :
                    AndroidUtils.showViews(vHolder.btn_cancel, vHolder.btn_pay);
                    AndroidUtils.hideViews(vHolder.btn_evaluate,vHolder.btn_order_again,vHolder.btn_feedback);
                    break;
                // Status 10 offers cancel only.
                case "10" :
                    AndroidUtils.showViews(vHolder.btn_cancel);
                    AndroidUtils.hideViews(vHolder.btn_pay,
                            vHolder.btn_evaluate, vHolder.btn_order_again,
                            vHolder.btn_feedback);
                    break;
                // These three statuses hide every button and the whole operation area, divider
                // included.
                case "20" :
                case "22" :
                case "23" :
                    AndroidUtils.hideViews(vHolder.btn_cancel, vHolder.btn_pay,
                            vHolder.btn_evaluate, vHolder.btn_order_again,
                            vHolder.btn_feedback,vHolder.line_operate,vHolder.ll_operate_wrapper);
                    break;
                // Status 30 hides all buttons but leaves the divider and the empty wrapper
                // showing.
                case "30" :
                    AndroidUtils.hideViews(vHolder.btn_cancel, vHolder.btn_pay,
                            vHolder.btn_evaluate, vHolder.btn_order_again,
                            vHolder.btn_feedback);
                    break;
                case "40" :
                    // Pay status 0 shows the pay button alone. Any other pay status, null
                    // included, takes the next branch.
                    if("0".equals(data.getPayStatus())){
                        AndroidUtils.showViews(vHolder.btn_pay);
                        AndroidUtils.hideViews(vHolder.btn_cancel,
                                vHolder.btn_evaluate, vHolder.btn_order_again,
                                vHolder.btn_feedback);
                    }else{
                        // Paid orders in status 40 get the same label and buttons as status 50.
                        vHolder.btn_evaluate.setText("评价有礼");
                        AndroidUtils.showViews(vHolder.btn_evaluate, vHolder.btn_order_again,
                                vHolder.btn_feedback);
                        AndroidUtils.hideViews(vHolder.btn_cancel, vHolder.btn_pay);
                    }
                    break;
                case "50" :
                    vHolder.btn_evaluate.setText("评价有礼");
                    AndroidUtils.showViews(vHolder.btn_evaluate, vHolder.btn_order_again,
                            vHolder.btn_feedback);
                    AndroidUtils.hideViews(vHolder.btn_cancel, vHolder.btn_pay);
                    break;
                case "60" :
                    // Status 60 relabels the evaluate button, and OrderActionListener sends the
                    // same button to the result screen instead of the submit screen for this
                    // status.
                    vHolder.btn_evaluate.setText("已评价");
                    AndroidUtils.showViews(vHolder.btn_order_again,vHolder.btn_feedback,vHolder.btn_evaluate);
                    AndroidUtils.hideViews(vHolder.btn_cancel,vHolder.btn_pay);
                    break;
                case "90" :
                case "91" :
                case "92" :
                    // The only case that relabels the reorder button, which is why its label is
                    // reset before the switch.
                    vHolder.btn_order_again.setText("重新下单");
                    AndroidUtils.showViews(vHolder.btn_order_again);
                    AndroidUtils.hideViews(vHolder.btn_cancel, vHolder.btn_pay,
                            vHolder.btn_evaluate,
                            vHolder.btn_feedback);
                    break;
                default:
                    break;
            }

            // The click handler captures this bind's data, so confirming deletes the order that
            // was shown when the row was bound.
            vHolder.item_right.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // A new dialog is built per click. The confirm handler dismisses it before
                    // reporting the id.
                    final AlertDialog dialog = new AlertDialog(context);
                    dialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                            // The field is read at confirm time, so a callback set after binding
                            // still applies.
                            if(deleteListener != null){
                                deleteListener.onResult(data.getOrderId());
                            }
                        }
                    });
                    dialog.showMessage("确定删除该订单？");
                }
            });
        }
    }

    public void setDeleteListener(StringCallback deleteListener){
        this.deleteListener = deleteListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_smxc_list_item;
    }

    /**
     * The base class calls this with rows inflated from the layout above; the cast in bindItem
     * relies on it returning this ViewHolder.
     */
    @Override
    protected ButterKnifeViewHolder newHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Field names and ids must match the bind and unbind steps of its ViewBinder, which fills and
     * clears them.
     */
    class ViewHolder extends ButterKnifeViewHolder {
        @Bind(R.id.tv_order_status)
        TextView tv_order_status;
        @Bind(R.id.tv_order_total_price)
        TextView tv_order_total_price;
        @Bind(R.id.tv_order_address)
        TextView tv_order_address;
        @Bind(R.id.tv_order_time)
        TextView tv_order_time;
        @Bind(R.id.tv_order_id)
        TextView tv_order_id;
        @Bind(R.id.item_right)
        View item_right;
        @Bind(R.id.btn_cancel)
        Button btn_cancel;
        @Bind(R.id.btn_pay)
        Button btn_pay;
        @Bind(R.id.btn_evaluate)
        Button btn_evaluate;
        @Bind(R.id.btn_order_again)
        Button btn_order_again;
        @Bind(R.id.btn_feedback)
        Button btn_feedback;
        @Bind(R.id.tv_price_label)
        TextView tv_price_label;
        @Bind(R.id.tv_product_amount)
        TextView tv_product_amount;
        @Bind(R.id.tv_product_name)
        TextView tv_product_name;
        @Bind(R.id.iv_product_image)
        ImageView iv_product_image;
        @Bind(R.id.tv_product_price)
        TextView tv_product_price;
        @Bind(R.id.ll_operate_wrapper)
        ViewGroup ll_operate_wrapper;
        @Bind(R.id.line_operate)
        View line_operate;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Built per bind with the row's context and order, and shared by all five action buttons of
     * that row.
     */
    class OrderActionListener implements View.OnClickListener {

        private Context context;
        private SmxcOrderListVO order;
        public  OrderActionListener(Context context, SmxcOrderListVO order){
            this.order = order;
            this.context = context;
        }
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Every intent carries the order id under order_id.
            Intent it = new Intent();
            it.putExtra("order_id", order.getOrderId());
            // Each branch records its own analytics event before choosing a destination.
            switch (v.getId()) {
                case R.id.btn_pay:
                    MobclickAgent.onEvent(context,"button_pay_click");
                    it.setClass(context, SmxcPayActivity.class);
                    break;
                case R.id.btn_cancel:
                    MobclickAgent.onEvent(context,"button_cancel_click");
					it.setClass(context, CancelOrderActivity.class);
                    break;
                case R.id.btn_evaluate :
                    MobclickAgent.onEvent(context,"button_comment_click");
					// Checked at click time on the order captured at bind time.
					if("60".equals(order.getOrderStatus())){
						it.setClass(context, EvaluateResultActivity.class);
					}else{
						it.setClass(context, EvaluateSubmitActivity.class);
					}
                    break;
                case R.id.btn_order_again :
                    MobclickAgent.onEvent(context,"button_reorder_click");
					it.setClass(context, ProductHomeActivity.class);
					// Reorder also passes the order's category code to the product screen.
					it.putExtra("categoryCode",order.getCategoryCode());
                    break;
				// Feedback opens a web page through CommonDataRepository and returns before
				// startActivity, so its intent is never used.
				case R.id.btn_feedback:
                    MobclickAgent.onEvent(context,"button_complain_click");
					CommonDataRepository.getInstance().openWebPage(context, "ylj_feedback");
					return;
                default:
                    break;
            }
            // Pay, cancel, evaluate and reorder reach here with a target class set.
            context.startActivity(it);
        }
    }
}
