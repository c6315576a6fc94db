/*
 * Shows one housekeeper's profile. The HouseKeeperBean in the intent extra "housekeeper" fills the
 * avatar, name and phone views, and a two-row list shows its personal and work résumés. The phone
 * icon opens the dialer and the online icon opens a chat with the butler service group. The bean
 * is read once in onCreate and kept in a field, because the list adapter reads it again later when
 * rows are drawn.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.HouseKeeperBean;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.smxc.a.XiaoNengHelper;
import com.ralsarex.smxc.bean.CustomServiceGroup;

public class KeeperDetailActivity extends HuijiaActivity {

	@Bind(R.id.iv_header)
	ImageView iv_header;
	@Bind(R.id.tv_name)
	TextView tv_name;
	@Bind(R.id.tv_phone)
	TextView tv_phone;
	@Bind(R.id.listview)
	ListView listView;

	private HouseKeeperBean keeper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_keeper_detail);
		populateViews();
	}

	/**
	 * Needs setContentView to have run so the bound views exist. The intent must carry the
	 * "housekeeper" extra, because the bean is used right away.
	 */
	private void populateViews() {
		keeper = (HouseKeeperBean) getIntent().getSerializableExtra(
				"housekeeper");
		ImageLoaderHelper.getInstance()
				.displayImage(keeper.getHeadurl(), iv_header);
		tv_name.setText(keeper.getNickname());
		tv_phone.setText(keeper.getPhone());
		initListView();
	}

	private void initListView() {
		listView.setAdapter(new ResumeAdapter());
	}

	private String[] titles = { "个人履历", "工作履历" };

	private String[] bios = {
			"迪丽热巴出生于新疆乌鲁木齐市，父亲是新疆歌舞团的独唱演员。因受父亲影响，迪丽热巴从小便对各种艺术类的东西颇感兴趣，并主动要求学习钢琴、舞蹈、小提琴、吉他等",
			"孙珍妮拥有纯真甜美的笑容、甜萌的声线、不俗的天赋和过硬的颜值，而且还有一种天然萌 。孙珍妮在电视剧《天意之秦天宝鉴》中，身披月白纱衣丝毫不觉违和，反而给“天依”增加了一份迷人魅力，更显楚楚动人、温婉可爱" };

	class ResumeViewHolder {
		private TextView nameView;
		private TextView descView;
	}

	class ResumeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Fixed at two rows, which matches the two entries in titles and the two résumé
			// branches in getView.
			return 2;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ResumeViewHolder holder;
			// Inflates a row and keeps its two text views in a holder stored as the view's tag.
			// Recycled rows then skip findViewById.
			if (convertView == null) {
				convertView = View.inflate(KeeperDetailActivity.this,
						R.layout.keeper_detail_item, null);
				holder = new ResumeViewHolder();
				holder.nameView = (TextView) convertView
						.findViewById(R.id.tv_name);
				holder.descView = (TextView) convertView
						.findViewById(R.id.tv_des);
				convertView.setTag(holder);
			} else {
				holder = (ResumeViewHolder) convertView.getTag();
			}
			holder.nameView.setText(titles[position]);
			// Row 0 shows the personal résumé and row 1 the work résumé. For example, position 1
			// gets titles[1] and getWorkResume().
			if (position == 0) {
				holder.descView.setText(keeper.getPersonalResume());
			} else if (position == 1) {
				holder.descView.setText(keeper.getWorkResume());
			}
			return convertView;
		}

	}

	@OnClick(R.id.iv_keeper_phone)
	public void call() {
		// ACTION_DIAL opens the dialer with the number filled in and does not place the call
		// itself.
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:4000000000"));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@OnClick(R.id.iv_keeper_online)
	public void chat() {
		XiaoNengHelper.startChat(this, CustomServiceGroup.CS_BUTLER);
	}

}
