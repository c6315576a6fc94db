/*
 * Shows the user's vouchers from a list supplied together with a request status, inflating the
 * unused or the used item layout to match. Each row gets the shop name with amount and coupon
 * name, the coupon number and the expiry date. Tapping a row's QR image opens
 * MyVoucherQRCodeActivity for that coupon.
 */
package com.ralsarex.lejia.my.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.GroupPurchaseCouponVOBean;
import com.ralsarex.lejia.my.MyVoucherQRCodeActivity;

import java.util.List;

/**我的代金券列表
 */
public class VoucherListAdapter extends ArrayListAdapter<GroupPurchaseCouponVOBean> {

	private List<GroupPurchaseCouponVOBean> datalist;
	
	private Activity context;

	private ListView listView;
	
	/**
	 * Chooses the row layout: 0 for unused vouchers, 1 for used ones; it is read only when a new
	 * row view is inflated, not when a row is reused.
	 */
	private int req_status;


	public VoucherListAdapter(Activity context) {
		super(context);
		this.context=context;
	}

	public VoucherListAdapter(Activity context, ListView listView) {
		super(context, listView);
		this.context=context;

	}
	
	//根据返回结果设置adapter
	public void setDataList(List<GroupPurchaseCouponVOBean> list,int req_sta) {
		// Stores the list and the status together and redraws at once, so rows bound afterwards
		// use the new status.
		this.datalist = list;
		this.req_status=req_sta;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		
		return datalist != null ? datalist.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {

		if(convertView==null){
			
			if(req_status==0){
				//没使用的布局
				convertView=LayoutInflater.from(context).inflate(R.layout.my_vouche_list_item, parent, false);
			}else if(req_status==1){
				//已使用的布局
				convertView=LayoutInflater.from(context).inflate(R.layout.my_voucher_list_item_used, parent, false);
			}
			
		}
		
		//点击查看二维码
		ImageView iv_qrcode=(ImageView) convertView.findViewById(R.id.voucher_code_image);
		
		//店铺名
		TextView tv_shop_name = (TextView) ViewHolder.get(convertView, R.id.voucher_shop_name);
		//代金券编号
		TextView tv_goods_no = (TextView) ViewHolder.get(convertView, R.id.voucher_no);
		//代金券有效日期
		TextView tv_av_date = (TextView) ViewHolder.get(convertView, R.id.voucher_expire_date);
		
		//根据数据创建列表内容
		tv_shop_name.setText(" ");
		// Blanking the fields first means a null bean leaves empty text rather than values from a
		// recycled row.
		tv_goods_no.setText(" ");
		tv_av_date.setText(" ");
		
		
		final GroupPurchaseCouponVOBean bean=datalist.get(position);
		
		//点击二维码查看按钮
		iv_qrcode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent(context,MyVoucherQRCodeActivity.class);
				// The coupon id, under the key "CouponId", is the only data the QR screen
				// receives.
				intent.putExtra("CouponId", bean.getCouponId());
				context.startActivity(intent);
			}
		});
		
		if (bean != null) {
			
			// The amount is divided by 100 before the 元 suffix is added.
			tv_shop_name.setText(bean.getPublisherName()+":"+bean.getAmount()/100+"元"+bean.getCouponName());
			tv_goods_no.setText(bean.getCouponId());
			tv_av_date.setText("有效期至："+bean.getDeadTime());
			
		}
		
		return convertView;
	}

}
