/*
 * Lists a user's expired-credit entries. onCreate sets the layout, gives the list an empty view
 * and requests the data through the user API. When the response arrives and the activity is still
 * valid, showCredits merges the card list and the red-packet list into one list of ExpiredItem,
 * tagged 0 and 1. Only then does it set the adapter, which reads that list. Tapping a row shows a
 * short toast chosen by the row's tag.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.CreditExpiredBean;
import com.ralsarex.huijia.ui.base.HuijiaActivity;

import java.util.ArrayList;
import java.util.List;

public class CreditExpiredActivity extends HuijiaActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.listview) ListView listView;
    /**
     * Null until showCredits runs; the adapter is set only afterwards, because getCount reads this
     * list.
     */
    private List<ExpiredItem> items;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_expired);
        // The empty view shows while the list has no adapter or no rows.
        listView.setEmptyView(findViewById(R.id.empty_view));
        fetchExpiredCredits();
    }

    private void fetchExpiredCredits() {
        ApiClient.getInstance().getFuserApi().getCreditExpiredInfo().enqueue(new ApiCallback<CreditExpiredBean>(this) {
            @Override public void onSuccess(CreditExpiredBean result) {
                // Skips the update when the activity is no longer valid or the body is null, which
                // leaves the empty view showing.
                if(AndroidUtils.isActivityValid(CreditExpiredActivity.this) && result != null) {
                    showCredits(result);
                }
            }
        });
    }

    private void showCredits(CreditExpiredBean result) {
        items = new ArrayList<>();
        List<String> jicicardList = result.getJicicardList();
        if(jicicardList != null && jicicardList.size() > 0) {
            // Card entries are added first with type 0 and red packets after them with type 1. For
            // example, two cards and one packet give rows 0 and 1 as type 0 and row 2 as type 1.
            for (int i=0; i< jicicardList.size(); i++) {
                items.add(new ExpiredItem(jicicardList.get(i), 0));
            }
        }
        List<String> redPacketList = result.getRedPacketList();
        if(redPacketList != null && redPacketList.size() > 0) {
            for (int i=0; i< redPacketList.size(); i++) {
                items.add(new ExpiredItem(redPacketList.get(i), 1));
            }
        }
        bindAdapter();
    }

    private void bindAdapter() {
        listView.setAdapter(new ExpiredAdapter());
        listView.setOnItemClickListener(this);
    }

    /**
     * One row: its display text and its type, 0 for a card entry and 1 for a red-packet entry.
     */
    class ExpiredItem {
        private String text;
        private int type;

        public ExpiredItem(String text, int type) {
            this.text = text;
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    class ExpiredAdapter extends BaseAdapter {
        @Override public int getCount() {
            return items.size();
        }

        @Override public Object getItem(int position) {
            return null;
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Rows are recycled: a new view is inflated only when none is passed in, and its
            // TextView is kept in a ViewHolder tag to skip later lookups.
            if(convertView == null ) {
                convertView = View.inflate(CreditExpiredActivity.this, R.layout.credit_expired_item, null);
                viewHolder = new ViewHolder();
                viewHolder.description = (TextView)convertView.findViewById(R.id.tv_des);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.description.setText(items.get(position).getText());
            return convertView;
        }

        class ViewHolder {
            private TextView description;
        }
    }

    @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Type 0 shows the first label, and any other type shows the second.
        Toast.makeText(this, items.get(position).getType() == 0 ? "计次卡" : "优惠券", Toast.LENGTH_SHORT).show();
    }
}
