/*
 * Binds car entries into list rows built from my_car_item. The caller hands in a list through
 * setData, getCount and getItem read it, and getView fills each row with the car name, next
 * maintenance date, mileage and photo. Each row also has a right-side delete area whose width
 * comes from the constructor. A tap on that area's text is passed, with the row position, to
 * whichever onRightItemClickListener was set.
 */
package com.ralsarex.lejia.my.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.pub.utils.ImageLoader2;

import java.util.List;

/**
 * 我的车辆列表页的adapter
 */
public class MyCarListAdapter extends ArrayListAdapter<CarContentBean> {

	/**
	 * Backing list for this adapter; getCount and getItem read it rather than any list held by the
	 * superclass.
	 */
	private List<CarContentBean> carlist;

	private int rightWidth = 0;
	private onRightItemClickListener mListener = null;
	private Activity context;
	private ListView listView;

	/**
	 * Only this constructor sets rightWidth; the other one leaves it at 0, so getView then lays
	 * out the delete area zero pixels wide.
	 */
	public MyCarListAdapter(Activity context, int rightWidth) {
		super(context);
		this.context = context;
		this.rightWidth = rightWidth;
	}

	public MyCarListAdapter(Activity context, Activity context2, ListView listView) {
		super(context);
		this.context = context;
		this.listView = listView;
	}

	/**
	 * Receives taps on a row's delete text, with the tapped view and the position of the row it
	 * belongs to.
	 */
	public interface onRightItemClickListener {
		void onRightItemClick(View v, int position);
	}

	/**
	 * Only swaps the reference and does not notify the list, so the caller must call
	 * notifyDataSetChanged for the rows to redraw.
	 */
	public void setData(List<CarContentBean> data) {
		this.carlist = data;
	}

	@Override
	public Object getItem(int position) {
		return carlist.get(position);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list can be shown before setData is called.
		return carlist != null ? carlist.size() : 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_car_item, parent, false);

		}

		// 项目列表内容
		LinearLayout ll_left = (LinearLayout) ViewHolder.get(convertView, R.id.item_left);

		// 删除按钮
		RelativeLayout rl_right = (RelativeLayout) ViewHolder.get(convertView, R.id.item_right);

		// 删除按钮内部文字
		TextView tv_delete = (TextView) ViewHolder.get(convertView, R.id.item_right_txt);
		
		//车辆图片
		ImageView img_photo = (ImageView) ViewHolder.get(convertView, R.id.my_car_photo);
		
		//车名+车型
		TextView tv_name = (TextView) ViewHolder.get(convertView, R.id.my_car_type_no);
		
		//保养日期
		TextView tv_time = (TextView) ViewHolder.get(convertView, R.id.my_maintainance_time);
		
		//里程
		TextView tv_miles = (TextView) ViewHolder.get(convertView, R.id.my_miles);

		// Clears any photo left in a recycled row, so a car without a photo URL does not show the
		// previous car's image.
		img_photo.setImageBitmap(null);
		
		CarContentBean caBean=(CarContentBean) this.getItem(position);
		
			if (caBean != null) {
					tv_name.setText(caBean.getCarBrand()+" "+caBean.getCarSeries()+" "+caBean.getAutoTag());
					
					// The literal text "null" is treated like an empty value, so the label is
					// shown with nothing after it; mileage below follows the same rule and gets 公里
					// only when a value is present.
					if(TextUtils.isEmpty(caBean.getNextMaintainDate())||"null".equals(caBean.getNextMaintainDate())){
						tv_time.setText("下次保养日期："+"");	
					}else{
						tv_time.setText("下次保养日期："+caBean.getNextMaintainDate());	
					}
					
					if(TextUtils.isEmpty(caBean.getMilage())||"null".equals(caBean.getMilage())){
						tv_miles.setText("当前里程："+ "");	
					}else{
						tv_miles.setText("当前里程："+caBean.getMilage()+"公里");
					}
				
					if(!StringUtils.isEmpty(caBean.getPhoto())){
						ImageLoader2.getInstance().displayImage(caBean.getPhoto(), img_photo);
						}
			}

		// 重置容器布局大小
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
		        LinearLayout.LayoutParams.MATCH_PARENT);
		// Row sizes are reset on every bind: the content area fills the row and the delete area
		// gets exactly rightWidth pixels.
		ll_left.setLayoutParams(lp1);

		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(rightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		rl_right.setLayoutParams(lp2);

		// 为删除按钮添加响应事件
		tv_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new listener is attached on each bind, so the captured position always matches
				// the row currently shown; taps do nothing while no listener is set.
				if (mListener != null) {
					mListener.onRightItemClick(v, position);
				}

			}
		});

		return convertView;
	}

	public void setOnRightItemClickListener(onRightItemClickListener listener) {
		mListener = listener;
	}
}
