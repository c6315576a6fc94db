/*
 * Shows the user's housekeeper list together with two unread badges and four shortcut rows.
 * onCreate sets the layout and starts two independent requests. One request fills the
 * order-message and credit badges. The other stores the housekeepers in keepers and installs an
 * adapter that reads from that list. Both callbacks check that the activity is still valid before
 * touching views, and a CodeEvent with code 6000 re-requests only the badge counts.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.HouseKeeperBean;
import com.ralsarex.huijia.bean.UnReadVO;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.bean.CustomServiceGroup;
import com.ralsarex.smxc.a.XiaoNengHelper;

import java.util.ArrayList;

/**
 * 管家列表
 */

public class HouseKeeperActivity extends HuijiaActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_order_msg_count)
    TextView tv_order_msg_count;
    @Bind(R.id.tv_order_credit_count)
    TextView tv_order_credit_count;
    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.iv_house_keeper_empty)
    ImageView iv_house_keeper_empty;

    /**
     * Set only by the list request's success callback; the adapter and onItemClick read it
     * directly, so it must be non-null before showKeepers installs the adapter.
     */
    private ArrayList<HouseKeeperBean> keepers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_keeper);
        loadData();
    }

    private void loadData() {
        loadUnreadCounts();
        loadKeepers();
    }

    private void loadUnreadCounts() {
        ApiClient.getInstance().getAppApi().getUnreadMessages()
                .enqueue(new ApiCallback<UnReadVO>(this) {
                    @Override
                    public void onSuccess(UnReadVO unReadVO) {
                        // The response can arrive after the activity has finished; this check
                        // keeps the views of a dead activity from being updated.
                        if (AndroidUtils.isActivityValid(HouseKeeperActivity.this)) {
                            showUnreadCounts(unReadVO);
                        }
                    }
                });
    }

    private void showUnreadCounts(UnReadVO unReadVO) {
        // Concatenating with an empty string turns the int into text, so a count of 3 is shown as
        // "3".
        tv_order_msg_count.setText(unReadVO.getUnreadNum() + "");
        //显示未读消息数，0不显示
        tv_order_msg_count.setVisibility(unReadVO.getUnreadNum() == 0 ? View.GONE : View.VISIBLE);
        tv_order_credit_count.setText(unReadVO.getUnreadDiscountNum() + "");
        // The credit badge follows the same rule as the message badge: a count of 0 hides it and
        // any other value shows it.
        tv_order_credit_count.setVisibility(unReadVO.getUnreadDiscountNum() == 0 ? View.GONE : View.VISIBLE);
    }

    private void loadKeepers() {
        ApiClient.getInstance().getFuserApi().getHouseKeepers()
                .enqueue(new ApiCallback<ArrayList<HouseKeeperBean>>(this) {
                    @Override
                    public void onSuccess(ArrayList<HouseKeeperBean> houseKeeperBeen) {
                        if (AndroidUtils.isActivityValid(HouseKeeperActivity.this)) {
                            keepers = houseKeeperBeen;
                            // A null body leaves the list without an adapter, and the empty image
                            // is not shown either.
                            if (keepers != null) {
                                showKeepers();
                            }
                        }
                    }

                    @Override
                    public void handleError(String msg, String from) {
                        // On a failed request the list is hidden and the empty image shown, and
                        // only then is the message passed to the base callback's own handling.
                        listView.setVisibility(View.GONE);
                        iv_house_keeper_empty.setVisibility(View.VISIBLE);
                        super.handleError(msg, from);
                    }
                });
    }

    private void showKeepers() {
        // A new adapter is made on each successful load; it keeps no copy of the data and reads
        // keepers on every call.
        listView.setAdapter(new KeeperAdapter());
        listView.setOnItemClickListener(this);
    }

    @OnClick(R.id.rl_order_msg)
    public void toOrderMsg() {
        startPage(MyMessageActivity.class);
    }

    @OnClick(R.id.rl_credit_expired)
    public void toCreditExpired() {
        startActivity(new Intent(this, CreditExpiredActivity.class));
    }

    @OnClick(R.id.rl_online_service)
    public void toOnlineService() {
        XiaoNengHelper.startChat(this, CustomServiceGroup.CS_BUTLER);
    }

    @OnClick(R.id.rl_complaint_advice)
    public void toComplaintAdvice() {
        CommonDataRepository.getInstance().openWebPage(this, "ylj_feedback");
    }


    /**
     * Adapter backed directly by keepers; each item's id is simply its position.
     */
    class KeeperAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return keepers.size();
        }

        @Override
        public Object getItem(int position) {
            return keepers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Holder pattern: a row is inflated only when no recycled view is passed in. Its three
            // child views are found once and kept in the tag, so a recycled row skips the lookups.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(HouseKeeperActivity.this, R.layout.keeper_item, null);
                holder = new ViewHolder();
                holder.avatar = (ImageView) convertView.findViewById(R.id.iv_header);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                holder.descText = (TextView) convertView.findViewById(R.id.tv_des);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every field is rebound on each call, because a recycled row still shows the previous
            // item's name, text and image.
            holder.nameText.setText(keepers.get(position).getNickname());
            holder.descText.setText(keepers.get(position).getPersonalResume());
            ImageLoaderHelper.getInstance().displayImage(keepers.get(position).getHeadurl(), holder.avatar);
            return convertView;
        }

        class ViewHolder {
            private ImageView avatar;
            private TextView nameText;
            private TextView descText;
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click to the VdsAgent tracking hook before the normal handling.
        VdsAgent.onItemClick(this, parent, view, position, id);
        Intent intent = new Intent(this, KeeperDetailActivity.class);
        // The detail page receives the whole tapped bean under the key "housekeeper"; position
        // indexes straight into keepers, since item ids equal positions.
        intent.putExtra("housekeeper", keepers.get(position));
        startActivity(intent);
    }

    @Override
    public void onEvent(CodeEvent codeEvent) {
        // Only code 6000 is acted on, and it refreshes the badges, not the housekeeper list.
        if (codeEvent.code == 6000) {
            loadUnreadCounts();
        }
    }
}
