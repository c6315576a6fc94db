/*
 * Shows a screen with two lists; onCreate binds both, then gives only the first a three-column
 * grid and a fixed adapter whose five cells each read "Nanjing".
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

/**
 * 可用服务活动页面
 */
public class AvailableServiceActivity extends AppCompatActivity {
	@Bind(R.id.rv_wc1)
	RecyclerView recyclerView1;

	@Bind(R.id.rv_wc2)
	RecyclerView recyclerView2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_available_service);
		// Binding must follow setContentView, because ButterKnife looks up rv_wc1 and rv_wc2 in
		// the inflated layout; until then both fields are null.
		ButterKnife.bind(this);

		GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
		recyclerView1.setLayoutManager(gridLayoutManager);
		recyclerView1.setAdapter(new RecyclerView.Adapter() {
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				// Rows use the platform simple_list_item_1 layout, whose root is a TextView, which
				// is what lets onBindViewHolder cast itemView directly.
				return new RecyclerView.ViewHolder(LayoutInflater.from(AvailableServiceActivity.this).inflate(android.R.layout.simple_list_item_1,null)){};
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				((TextView)holder.itemView).setText("Nanjing");
			}

			@Override
			public int getItemCount() {
				return 5;
			}
		});
	}
}
