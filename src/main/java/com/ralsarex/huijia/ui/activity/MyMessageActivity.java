/*
 * Lists push messages page by page, with pull-to-refresh, load-more, per-message delete and a
 * clear-all action. The presenter does the loading and changes and reports back through the view
 * callbacks, while the activity keeps the loaded pages in its own list and hands it to the
 * adapter. Tapping an unread message first asks the presenter to mark it read, and its action runs
 * only when showMessageRead comes back; a read message runs its action at once. The action opens
 * an in-app screen or a web page, depending on the message's operate type and app page codes.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.Logger;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.PushMessageVO;
import com.ralsarex.huijia.callback.ParamKeys;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.ui.presenter.PushMessagePresenter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter2;
import com.ralsarex.huijia.ui.widget.recyclerview.ButterKnifeViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;
import com.ralsarex.huijia.ui.widget.recyclerview.OnLoadMoreListener;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;
import com.ralsarex.smxc.ui.activity.CouponHomeActivity;
import com.ralsarex.smxc.ui.activity.OrderDetailActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageActivity extends HuijiaActivity implements SwipeRefreshLayout.OnRefreshListener,
        ParamKeys, PushMessagePresenter.PushMessageView, OnItemClickListener, OnLoadMoreListener {

    private PushMessagePresenter presenter;

    private MyMessageAdapter adapter;

    private ArrayList<PushMessageVO> messages;

    /**
     * Message status codes as compared with getMessageStatus. Only STATUS_UNREAD changes behaviour
     * here, giving the unread icon and the mark-read step on tap, and STATUS_READ is what a
     * message is set to once marked.
     */
    public static final String STATUS_READ = "2001";

    public static final String STATUS_UNREAD = "2002";

    public static final String STATUS_OTHER = "2003";

    @Bind(R.id.srv_message_list)
    SuperRecyclerView srv_message_list;

    @Bind(R.id.tv_top_right)
    TextView tv_top_right;

    @Bind(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        presenter = new PushMessagePresenter();
        presenter.attach(this);

        messages = new ArrayList<>();
        adapter = new MyMessageAdapter();
        adapter.setOnItemClickListener(this);
        srv_message_list.setLayoutManager(new LinearLayoutManager(this));
        srv_message_list.setAdapter(adapter);
        srv_message_list.setOnRefreshListener(this);
        srv_message_list.setOnLoadMoreListener(this);
        // Starts the initial load only after the list, adapter and listeners are all in place, so
        // the callbacks it triggers find them ready.
        presenter.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @OnClick(R.id.tv_top_right)
    public void onRightClick() {
        // A visible no-data view is taken as an empty list, and then only a toast is shown.
        // Otherwise a confirmation dialog asks before presenter.clearMessages runs.
        if (ll_no_data.getVisibility() == View.VISIBLE) {
            AndroidUtils.showToast("消息列表为空哦");
        } else {
            final AlertDialog dialog = new AlertDialog(MyMessageActivity.this);
            dialog.setConfirmListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    dialog.dismiss();
                    presenter.clearMessages();
                }
            });
            dialog.showMessage("是否清空消息列表？");
        }
    }

    /**
     * Page 0 replaces the list and later pages append. An empty page 0 hides the list and shows
     * the no-data view. An empty later page keeps the pages that are already loaded.
     */
    @Override
    public void showMessages(int curpageIndex, int totalPages, ArrayList<PushMessageVO> messages) {
        if (!CollectionUtils.isListEmpty(messages)) {
            if (curpageIndex == 0) {
                this.messages.clear();
            }
            this.messages.addAll(messages);
            adapter.setData(this.messages);
        } else {
            // Nothing new to show, so both the pull-to-refresh spinner and the load-more progress
            // are stopped here.
            srv_message_list.setRefreshing(false);
            srv_message_list.hideMoreProgress();
            if (curpageIndex == 0) {
                srv_message_list.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoadError(int curPageIndex, String errMsg) {
        // Only a failure on the first page swaps the list for the no-data view; a failed later
        // page leaves the loaded pages in place.
        if (curPageIndex == 0) {
            srv_message_list.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAllRead() {
        // Stops the load-more state and hides its progress footer, without touching the list
        // contents.
        srv_message_list.setLoadingMore(false);
        srv_message_list.hideMoreProgress();
    }

    @Override
    public void showEmpty() {
        srv_message_list.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessageRead(PushMessageVO message) {
        // The status is changed on the local object and the whole list is redrawn, so its icon
        // switches to the read one before the message's action runs.
        message.setMessageStatus(STATUS_READ);
        adapter.notifyDataSetChanged();
        handleMessageAction(message);
    }

    @Override
    public void showMessageDeleted(PushMessageVO message) {
        AndroidUtils.showToast("删除消息成功");
        // remove(Object) drops the first element equal to message from the held list.
        messages.remove(message);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(int totalItems, int itemsBeforeMore, int lastVisiblePosition) {
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onItemClick(int position) {
        // Unread messages go to the presenter first, and their action runs later from
        // showMessageRead; any other status, including STATUS_OTHER, runs the action directly.
        PushMessageVO message = adapter.getItem(position);
        if (STATUS_UNREAD.equals(message.getMessageStatus())) {
            presenter.markMessageRead(message);
        } else {
            handleMessageAction(message);
        }
    }

    private void handleMessageAction(PushMessageVO message) {
        // o1 opens an in-app screen chosen by appPage, with p2 and p3 both opening vouchers. o2
        // opens the message's url in SynCookieWebActivity when the url is non-empty. Any other
        // operate type or unlisted page code does nothing.
        String operateType = message.getOperateType();
        String appPage = message.getAppPage();
        if ("o1".equals(operateType)) {
            if ("p1".equals(appPage)) {
                String args = message.getOpenAppArgs();
            } else if ("p2".equals(appPage)) {
                startPage(MyVoucherActivity.class);
            } else if ("p3".equals(appPage)) {
                startPage(MyVoucherActivity.class);
            } else if ("p4".equals(appPage)) {
                startPage(MyPersonalInfoActivity.class);
            } else if ("p5".equals(appPage)) {
                startPage(MyMemberCardsActivity.class);
            }else if ("p20".equals(appPage)) {
                startPage(MyRedPackActivity.class);
            }else if ("p12".equals(appPage)) {
                String args = message.getOpenAppArgs();
                // openAppArgs must be a JSON object with an orderId, so {"orderId":"123"} opens
                // OrderDetailActivity with order_id 123. Malformed JSON or a missing orderId
                // throws JSONException, which is caught and printed, so no screen opens.
                try {
                    JSONObject jsonObj = new JSONObject(args);
                    String orderId = jsonObj.getString("orderId");
                    Logger.log(orderId);
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if("p30".equals(appPage))
            {
                startPage(CouponHomeActivity.class);
            }
        } else if ("o2".equals(operateType)) {
            if (!TextUtils.isEmpty(message.getUrl())) {
                Intent intent = new Intent(MyMessageActivity.this, SynCookieWebActivity.class);
                intent.putExtra("url", message.getUrl());
                startActivity(intent);
            }
        }
    }

    class MyMessageAdapter extends BaseRecyclerAdapter2<PushMessageVO> {

        @Override
        protected int getLayoutId() {
            return R.layout.item_my_message;
        }

        @Override
        protected ButterKnifeViewHolder newHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        protected void bindItem(ButterKnifeViewHolder vh, final PushMessageVO message) {
            ViewHolder holder = (ViewHolder) vh;
            // Only STATUS_UNREAD gets the unread icon; read, other and unknown statuses share the
            // normal one.
            if (STATUS_UNREAD.equals(message.getMessageStatus())) {
                holder.iv_icon.setImageResource(R.drawable.msg_unread);
            } else {
                holder.iv_icon.setImageResource(R.drawable.home_notify_icon_msg);
            }

            holder.tv_title.setText(message.getMessageTitle());
            // Four leading spaces indent the first line of the content.
            holder.tv_content.setText("    " + message.getMessageContent());
            holder.tv_datetime.setText(message.getCreateTime());

            // The listener captures this row's message, so confirming the dialog deletes exactly
            // that message; a fresh listener replaces the old one each time the holder is rebound.
            holder.item_right.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    final AlertDialog dialog = new AlertDialog(MyMessageActivity.this);
                    dialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                            presenter.deleteMessage(message);
                        }
                    });
                    dialog.showMessage("是否删除此消息？");
                }
            });

        }

        /**
         * Its five fields are set by the generated ViewBinder, and bindItem casts the
         * ButterKnifeViewHolder it gets back to this type.
         */
        class ViewHolder extends ButterKnifeViewHolder {
            @Bind(R.id.item_right)
            RelativeLayout item_right;

            @Bind(R.id.tv_title)
            TextView tv_title;

            @Bind(R.id.tv_content)
            TextView tv_content;

            @Bind(R.id.tv_datetime)
            TextView tv_datetime;

            @Bind(R.id.iv_icon)
            ImageView iv_icon;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
