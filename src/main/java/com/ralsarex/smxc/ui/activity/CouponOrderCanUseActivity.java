/*
 * Shows the coupons usable for an order and lets the user pick one. The list comes from a
 * serialized RedListVO extra when one is present; otherwise a server request keyed by the order id
 * supplies it. Either way the adapter is filled and the coupon at the index passed in the "name"
 * extra is pre-checked. Tapping a row makes it the only checked coupon, posts a CodeEvent carrying
 * the coupon and its position on the shared event bus, and closes the screen. The choice therefore
 * travels through the bus rather than an activity result.
 */
package com.ralsarex.smxc.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.RedListVO;
import com.ralsarex.smxc.bean.RedPacketPayVO;
import com.ralsarex.smxc.bean.RedPacketVO;

import java.util.ArrayList;
import java.util.List;

public class CouponOrderCanUseActivity extends HuijiaActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_coupon_list)
    ListView lv_coupon_list;
    @Bind(R.id.layout_empty)
    View layout_empty;
    private RedPacketAdapter couponAdapter;
    /**
     * Backing list shared by both loading paths. selectCheckedPacket reads it, so it must be
     * assigned before that call.
     */
    private ArrayList<RedPacketVO> redPackets;
    private String orderId;
    private RedListVO redListVO;
    /**
     * Index of the coupon chosen earlier. The default of -1, used when the extra is absent, means
     * nothing is pre-checked.
     */
    private int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_order_can_use);
        couponAdapter = new RedPacketAdapter(this);
        lv_coupon_list.setAdapter(couponAdapter);
        // While the adapter has no items the list shows layout_empty instead, which covers both an
        // empty response and the time before the server replies.
        lv_coupon_list.setEmptyView(layout_empty);
        orderId = getIntent().getStringExtra("order_id");
        redListVO = (RedListVO) getIntent().getSerializableExtra("red_list_vo");
        selectedPosition = getIntent().getIntExtra("name", -1);

        if (null != redListVO) {
            redPackets = redListVO.getRedPacketsList();
            couponAdapter.replaceAll(redPackets);
            selectCheckedPacket();
        } else {
            loadPacketsFromServer();
        }
        lv_coupon_list.setOnItemClickListener(this);
    }

    /**
     * 预选中之前已选择的优惠券
     */
    private void selectCheckedPacket() {
        // Out-of-range indexes are ignored: with three coupons, a position of 3 or -1 checks
        // nothing.
        if (!CollectionUtils.isListEmpty(redPackets) && selectedPosition >= 0 && selectedPosition < redPackets.size()) {
            RedPacketVO packetVO = redPackets.get(selectedPosition);
            packetVO.setChecked(true);
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        List<RedPacketVO> list = couponAdapter.getItems();
        // Every item is cleared first so that at most one coupon is checked once the tapped one is
        // set.
        for (RedPacketVO packetVO : list) {
            packetVO.setChecked(false);
        }
        RedPacketVO redPacketVO = couponAdapter.getItem(position);
        redPacketVO.setChecked(true);
        couponAdapter.notifyDataSetChanged();
        CodeEvent event = new CodeEvent(CodeEvent.CHANGE_COUPON_SUCCESS);
        event.setRedPacketVO(redPacketVO);
        event.setPosition(position);
        PubEventBus.getInstance().post(event);
        finish();
    }

    /**
     * 未传入优惠券列表时从服务器获取
     */
    private void loadPacketsFromServer() {
        ApiClient.getInstance()
                .getFuserApi()
                .getRedPacketForPay(orderId)
                .enqueue(new ApiCallback<RedPacketPayVO>(CouponOrderCanUseActivity.this) {
                    @Override
                    public void onSuccess(RedPacketPayVO redPacketPayVO) {
                        if (redPacketPayVO != null) {
                            redPackets = redPacketPayVO.getRedPacketVOList();
                            // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older
                            // devices fall back to isFinishing. Both guards skip touching the
                            // adapter once the screen has gone away while the request was pending.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                if (!isDestroyed()) {
                                    couponAdapter.replaceAll(redPackets);
                                    selectCheckedPacket();
                                }
                            } else {
                                if (!isFinishing()) {
                                    couponAdapter.replaceAll(redPackets);
                                    selectCheckedPacket();
                                }
                            }
                        }
                    }
                });
    }
}
