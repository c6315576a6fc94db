/*
 * Shows one of two record lists on a single screen, chosen by the "recordType" intent extra: 0 for
 * consumption records, 1 for recharge cashback. onCreate sets the header text, colour and total
 * from the "recordMoney" extra, then asks RecordPresenter to load the matching records. The
 * presenter hands results back through showRecords, which copies each page into a pair of parallel
 * lists: group rows, plus one child list per group at the same index. The inner RecordAdapter
 * reads those lists directly, choosing the consume or cashback pair by the type it was built with.
 * The info icon, shown only for cashback, fetches a URL and opens it in SynCookieWebActivity.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.lejia.bean.home.responsebean.CashbackRecordSubVO;
import com.ralsarex.huijia.bean.CashbackRecordVO;
import com.ralsarex.huijia.bean.CashbackRecordVOPage;
import com.ralsarex.lejia.bean.home.responsebean.ConsumeRecordSubVO;
import com.ralsarex.huijia.bean.ConsumeRecordVO;
import com.ralsarex.huijia.bean.ConsumeRecordVOPage;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.presenter.RecordPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import java.util.ArrayList;

/** 加油卡消费、返利记录页面 */
public class FuelCardRecordActivity extends HuijiaActivity implements RecordPresenter.RecordView {

    /**
     * Values compared against the "recordType" extra; any other value, including the default -1,
     * matches neither branch in onCreate, so nothing loads.
     */
    private static final int TYPE_CONSUME = 0;
    private static final int TYPE_CASHBACK = 1;

    @Bind(R.id.tv_title_name) TextView tv_title_name;

    @Bind(R.id.btn_share) Button btn_share;

    @Bind(R.id.ll_top) LinearLayout ll_top;

    @Bind(R.id.tv_cost_title) TextView tv_cost_title;

    @Bind(R.id.tv_cost_no) TextView tv_cost_no;

    @Bind(R.id.iv_info) ImageView iv_info;

    /* 数据列表 */
    @Bind(R.id.elv_record) ExpandableListView elv_record;

    /**
     * Built once in onCreate but only attached to elv_record after a non-empty page arrives.
     */
    private RecordAdapter adapter;

    private RecordPresenter presenter;

    /** 记录类型，包括消费记录和充值返利 */
    private int recordType;

    /* 消费记录相关数据 */
    private ArrayList<ConsumeRecordVO> consumeRecords = new ArrayList<>();
    /**
     * Index i holds the children of consumeRecords.get(i); getChildrenCount relies on both lists
     * having the same length.
     */
    private ArrayList<ArrayList<ConsumeRecordSubVO>> consumeSubRecords = new ArrayList<>();

    /* 充值返利相关数据 */
    private ArrayList<CashbackRecordVO> cashbackRecords = new ArrayList<>();
    /**
     * Parallel to cashbackRecords in the same way as consumeSubRecords.
     */
    private ArrayList<ArrayList<CashbackRecordSubVO>> cashbackSubRecords = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card_record);

        // Read before the adapter is built because the adapter keeps this type for its whole life.
        recordType = getIntent().getIntExtra("recordType", -1);

        adapter = new RecordAdapter(this, recordType);

        presenter = new RecordPresenter();
        // Attached before the load calls below, since the loaded page comes back through
        // showRecords on this view.
        presenter.attach(this);

        if (recordType == TYPE_CONSUME) {
            String money = getIntent().getStringExtra("recordMoney");
            // A missing or empty "recordMoney" extra shows "0" instead of a blank total.
            if (!TextUtils.isEmpty(money))
                tv_cost_no.setText(money);
            else
                tv_cost_no.setText("0");
            tv_cost_title.setText("累计消费（元）");
            ll_top.setBackgroundResource(R.color.bg_blue);
            // The info icon is hidden for consumption records; onClick's iv_info branch therefore
            // only runs on the cashback screen.
            iv_info.setVisibility(View.GONE);
            presenter.loadConsumeRecords();
        } else if (recordType == TYPE_CASHBACK) {
            String money = getIntent().getStringExtra("recordMoney");
            if (!TextUtils.isEmpty(money))
                tv_cost_no.setText(money);
            else
                tv_cost_no.setText("0");
            tv_cost_title.setText("充值返利（元）");
            ll_top.setBackgroundResource(R.color.bg_orange);
            iv_info.setVisibility(View.VISIBLE);
            presenter.loadCashbackRecords();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches so the presenter stops reporting to this activity once it is destroyed.
        presenter.detach();
    }

    @OnClick({R.id.btn_share, R.id.iv_info})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
        case R.id.btn_share:// 分享
            break;
        case R.id.iv_info:// 提示信息
            // Looks up a URL by the key "jy_flgz"; only on success is the web page opened, with
            // the URL passed as the "url" extra.
            CommonDataRepository.getInstance().loadUrl(this, "jy_flgz",
                    new ApiCallback<String>(this, false) {
                        @Override
                        public void onSuccess(String url) {
                            Intent intent = new Intent(FuelCardRecordActivity.this,
                                    SynCookieWebActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        }
                    });
            break;
        default:
            break;
        }
    }

    @Override
    public void showRecords(Object data) {
        if (data instanceof ConsumeRecordVOPage)
            showConsumePage((ConsumeRecordVOPage) data);
        else if (data instanceof CashbackRecordVOPage)
            showCashbackPage((CashbackRecordVOPage) data);
    }

    private void showCashbackPage(CashbackRecordVOPage data) {
        // Both lists are cleared first so a new page replaces, rather than appends to, earlier
        // data.
        cashbackRecords.clear();
        cashbackSubRecords.clear();
        // An empty page returns before setAdapter, so on a first load the list stays with no
        // adapter.
        if (CollectionUtils.isListEmpty(data.getContent()))
            return;
        cashbackRecords.addAll(data.getContent());
        int size = data.getContent().size();
        for (int i = 0; i < size; i++) {
            ArrayList<CashbackRecordSubVO> lst = new ArrayList<>();
            // Copies each record's sub-list into a fresh list at the same index i, keeping groups
            // and children aligned.
            lst.addAll(data.getContent().get(i).getCashbackRecordSubVOLst());
            cashbackSubRecords.add(lst);
        }
        // Set only after both lists are filled so the counts the list queries match the data.
        elv_record.setAdapter(adapter);
    }

    private void showConsumePage(ConsumeRecordVOPage data) {
        consumeRecords.clear();
        consumeSubRecords.clear();
        if (CollectionUtils.isListEmpty(data.getContent()))
            return;
        consumeRecords.addAll(data.getContent());
        int size = data.getContent().size();
        for (int i = 0; i < size; i++) {
            ArrayList<ConsumeRecordSubVO> lst = new ArrayList<>();
            lst.addAll(data.getContent().get(i).getConsumeRecordSubVOLst());
            consumeSubRecords.add(lst);
        }
        elv_record.setAdapter(adapter);
    }

    /**
     * Serves groups and children from the enclosing activity's lists rather than its own copy.
     * Every method tests only for TYPE_CONSUME, so any other type, not just TYPE_CASHBACK, is
     * served from the cashback lists.
     */
    class RecordAdapter extends BaseExpandableListAdapter {

        private Context context;

        private int recordType;

        public RecordAdapter(Context context, int recordType) {
            this.context = context;
            this.recordType = recordType;
        }

        @Override
        public int getGroupCount() {
            if (recordType == TYPE_CONSUME)
                return consumeRecords.size();
            return cashbackRecords.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            if (recordType == TYPE_CONSUME)
                return consumeSubRecords.get(groupPosition).size();
            return cashbackSubRecords.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            if (recordType == TYPE_CONSUME)
                return consumeRecords.get(groupPosition);
            return cashbackRecords.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            if (recordType == TYPE_CONSUME)
                return consumeSubRecords.get(groupPosition).get(childPosition);
            return cashbackSubRecords.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions; with hasStableIds true, group 2 always has id 2 whatever
            // record sits there.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The child id is the child's position alone, so child 0 of group 0 and child 0 of
            // group 1 both have id 0.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are display only and cannot be selected.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                ViewGroup parent) {
            GroupViewHolder vh = null;
            // A new row is inflated only when there is no recycled view; its holder is stored in
            // the tag so recycled rows skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.fuel_card_record_item_parent, null, false);
                vh = new GroupViewHolder();
                vh.date = (TextView) convertView.findViewById(R.id.tv_record_date);
                vh.money = (TextView) convertView.findViewById(R.id.tv_record_money);
                vh.arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
                convertView.setTag(vh);
            } else
                vh = (GroupViewHolder) convertView.getTag();
            // The arrow is reset on every call because a recycled row may come from a group in the
            // other expanded state.
            if (!isExpanded)
                vh.arrow.setBackgroundResource(R.drawable.go_arrow_right);
            else
                vh.arrow.setBackgroundResource(R.drawable.arrow_white_down);

            if (recordType == TYPE_CASHBACK) {
                vh.date.setText(cashbackRecords.get(groupPosition).getCashbackDate());
                // The group amount is passed through NumberUtils.formatCentsFixed before display.
                vh.money.setText(NumberUtils.formatCentsFixed(cashbackRecords.get(groupPosition)
                        .getCashbackAmount()));
            } else if (recordType == TYPE_CONSUME) {
                vh.date.setText(consumeRecords.get(groupPosition).getConsumeDate());
                vh.money.setText(NumberUtils.formatCentsFixed(consumeRecords.get(groupPosition)
                        .getConsumeAmount()));
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                View convertView, ViewGroup parent) {
            ChildViewHolder vh = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.fuel_card_record_item_child,
                        null, false);
                vh = new ChildViewHolder();
                vh.time = (TextView) convertView.findViewById(R.id.tv_record_time);
                vh.detail = (TextView) convertView.findViewById(R.id.tv_record_detail);
                vh.money = (TextView) convertView.findViewById(R.id.tv_record_money);
                convertView.setTag(vh);
            } else
                vh = (ChildViewHolder) convertView.getTag();

            if (recordType == TYPE_CASHBACK) {
                vh.time.setText(cashbackSubRecords.get(groupPosition).get(childPosition)
                        .getCashbackDate());
                vh.detail.setText(cashbackSubRecords.get(groupPosition).get(childPosition).getDesc());
                vh.money.setText(NumberUtils.formatCentsFixed(cashbackSubRecords.get(groupPosition)
                        .get(childPosition).getCashbackAmount()));
            } else if (recordType == TYPE_CONSUME) {
                vh.time.setText(consumeSubRecords.get(groupPosition).get(childPosition)
                        .getConsumeDate());
                // INVISIBLE keeps the detail's space in the row. Since an adapter never changes
                // its type, a recycled consume row never needs the detail made visible again.
                vh.detail.setVisibility(View.INVISIBLE);
                vh.money.setText(NumberUtils.formatCentsFixed(consumeSubRecords.get(groupPosition)
                        .get(childPosition).getConsumeAmount()));
            }
            return convertView;
        }

    }

    /**
     * Caches the group row's views; one instance lives in each inflated group row's tag.
     */
    class GroupViewHolder {
        TextView date;
        TextView money;
        ImageView arrow;
    }

    /**
     * Caches the child row's views the same way.
     */
    class ChildViewHolder {
        TextView time;
        TextView detail;
        TextView money;
    }

}
