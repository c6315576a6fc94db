/*
 * Screen that binds a terminal to a car, or unbinds one, with the mode set by the isNewBind intent
 * extra. A new binding shows the cars stored in the local database as pages of three radio buttons
 * in a ViewFlow. Unbinding shows a fixed car selector and locks the terminal code from the intent.
 * The adapter's listeners write the chosen car into selectcarId, and onClick reads it. The button
 * sends a PUT to the binding or unbinding endpoint with session headers. Only when that request
 * finishes does the screen close, and a finished bind may first save the car as the default in
 * CConfiguration.
 */
package com.ralsarex.lejia.heixiazi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.ralsarex.framework.db.AfeiDb;
import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.ui.ArrayListAdapter;
import com.ralsarex.framework.ui.ViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CConfiguration;
import com.ralsarex.lejia.pub.utils.PubUtils;
import com.ralsarex.lejia.pub.widget.MySwitchBtn;
import com.ralsarex.framework.view.viewflow.CircleFlowIndicator;
import com.ralsarex.framework.view.viewflow.ViewFlow;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindBoxActivity extends VehicleActivity {

	private VehicleApp app;
	private CConfiguration config;
	private Context context;

	private List<CarContentBean> carList;

	private EditText ed_blackbox_id;
	private String terminalCode;
	private Button bind_box_btn;

	private FrameLayout selecCarLayout;
	private FrameLayout staticCarLayout;
	private StaticCarSelectControl staticCarSelceter;

	protected boolean isNewBind;
	private String carId;
	
	private MySwitchBtn setDefaultCheck;
	protected boolean isDefaultCar;

	
	/**
	 * 数据库专用
	 */
	private com.ralsarex.framework.db.DbManager afeiDb;

	private CarListAdapter mAdAdapter;

	private ViewFlow vf_ad;
	
	private ArrayList<CarContentBean> carArray;
	/** 车辆分页的总页数，每页三辆车 */
	private int mSize = 0;
	/** 最后一页的车辆数，0表示最后一页已满 */
	private int mLast = 0;

	/**
	 * Car id that the button sends. In new-bind mode initCar sets it to the first stored car, and
	 * the radio-button listeners replace it; in unbind mode it comes from the intent. It keeps
	 * this initial value only when no car is stored.
	 */
	private String selectcarId = "2" ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hxz_bindbox);

		context = getApplicationContext();
		super.initTop();
		setTitle(getString(R.string.hxz_binddevices));
		carId="2";

		config = CConfiguration.getInstance();
		config.readMe(context);
		isDefaultCar = false;
		isNewBind = false;

		Intent intent = getIntent();
		isNewBind = intent.getBooleanExtra("isNewBind", false);
		
		// A new binding starts with the default switch on; an existing binding starts on only when
		// its car is already the saved default.
		if(isNewBind == true){
			isDefaultCar = true;
		}else{
			terminalCode = intent.getStringExtra("TerminalCode");
			carId = intent.getStringExtra("AutomobileId");
			selectcarId = carId;
			setTitle(getString(R.string.hxz_unbinddevices));
			
			if(carId.equals(config.defaultCarID)){
				isDefaultCar = true;
			}
		}

		// Must run before initLayout, which reads the stored cars through afeiDb.
		prepareData();

		initLayout();
	}

	private void prepareData() {
		app = VehicleApp.getInstance();
		afeiDb = app.getDatabase();

		if (afeiDb == null) {
			afeiDb = AfeiDb.create(this, "MARACANA_DB.db", true);
		}
	}

	private void initLayout() {
		findViewById(R.id.btn_title_btn_back_layout).setOnClickListener(this);

		carList = afeiDb.findAll(CarContentBean.class);

		bind_box_btn = (Button) findViewById(R.id.bind_box_btn);
		bind_box_btn.setOnClickListener(this);
		ed_blackbox_id = (EditText) findViewById(R.id.ed_blackbox_id);
		
		setDefaultCheck = (MySwitchBtn)findViewById(R.id.set_defaultcar_check);
		setDefaultCheck.setImageResource(R.drawable.order_check_green,
				R.drawable.order_check_white, R.drawable.order_check);

		// The switch starts from isDefaultCar, and the listener keeps that field in step so
		// setDefaultCar can read it after a finished bind.
		setDefaultCheck.setSwitchState(isDefaultCar);
		setDefaultCheck.setOnSwitchListener(new MySwitchBtn.OnSwitchListener() {
			@Override
			public void onSwitched(boolean isSwitchOn) {
				if (isSwitchOn == true) {
					isDefaultCar = true;
				} else {
					isDefaultCar = false;
				}
			}
		});
		

		selecCarLayout = (FrameLayout) findViewById(R.id.fl_layout_activecar);
		staticCarLayout = (FrameLayout) findViewById(R.id.fl_layout_staticcar);

		if (isNewBind == true) {
			bind_box_btn.setText("确认绑定");
			selecCarLayout.setVisibility(View.VISIBLE);
			staticCarLayout.setVisibility(View.GONE);
			initCar();
		} else {
			bind_box_btn.setText("解除绑定");
			ed_blackbox_id.setText(terminalCode);
			ed_blackbox_id.setEnabled(false);
			selecCarLayout.setVisibility(View.GONE);
			staticCarLayout.setVisibility(View.VISIBLE);
			initStaticCar();
		}
	}

	private void initStaticCar() {
		staticCarSelceter = (StaticCarSelectControl) findViewById(R.id.staticcar_selecter);
		staticCarSelceter.setData(carList, carId);

	}

	private void initCar() {
		vf_ad = (ViewFlow) findViewById(R.id.vf_ad);
		CircleFlowIndicator indic = (CircleFlowIndicator)findViewById(R.id.viewflowindic);
        vf_ad.setFlowIndicator(indic);
        
        // The two-argument constructor sets isUnActive, which the radio-button listeners require
        // before they act.
        mAdAdapter = new CarListAdapter(BindBoxActivity.this,carId);
		if(carList != null && carList.size() > 0){

			carArray = (ArrayList<CarContentBean>)carList;
	        // Pages hold three cars each. For example, 7 cars give mLast 1 and mSize 3, and 6 cars
	        // give mLast 0 and mSize 2.
	        mLast = carArray.size()%3;
			if (mLast == 0) {
				mSize = carArray.size() / 3;
			} else {
				mSize = carArray.size() / 3 + 1;
			}
			
			if(carList.get(0)!= null){
				// Preselects the first car, so pressing bind without touching a button sends that
				// car's id.
				selectcarId = carList.get(0).getAutomobileId();
			}
		}

		// With no stored cars, carArray stays null and mSize stays 0, so getCount returns 0 and
		// the flow stays empty.
		mAdAdapter.setList(carArray);
		vf_ad.setAdapter(mAdAdapter);
		mAdAdapter.setSelectedItem(0);
	}
	
	
	
	/**
	 * Each adapter item is a page, so a page at position p shows cars p*3, p*3+1 and p*3+2 on its
	 * three buttons.
	 */
	class CarListAdapter extends ArrayListAdapter<CarContentBean> {

		/**
		 * 点击时用布局位置的时候用来区分点击了哪一个
		 */
		private int pos = -1;
		
		/**
		 * 记录被选中的RadioButton位置，0，1，2
		 */
		private int count = -1;
		
		/**
		 * 为0时表示选中事件来自用户点击，而不是刷新列表时的设置
		 */
		private int time = 0;

		private String selectCarid;
		private boolean isUnActive = false;

		public CarListAdapter(Activity context) {
			super(context);
		}

		public CarListAdapter(Activity context, String selectid) {
			super(context);
			selectCarid = selectid;
			isUnActive = true;
		}

		@Override
		public void setList(ArrayList<CarContentBean> list) {
			// selectedItem becomes the index of the last car whose id equals the activity's
			// selectcarId. This is a car index, not a page index.
			mList = list;
			if (mList != null) {
				for (int i = 0; i < mList.size(); i++) {
					if (mList.get(i).getAutomobileId()
							.equals(selectcarId)) {
						selectedItem = i;
					}
				}
			}
			notifyDataSetChanged();
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.ad_item_rbtn, parent, false);
			}
            //前三个分别代表三个RadioButton，后三个代表三个RadioButton下面的红线，他们一一对应
			final RadioButton rb_car1 = ViewHolder.get(convertView, R.id.rb_car1);
			final RadioButton rb_car2 = ViewHolder.get(convertView, R.id.rb_car2);
			final RadioButton rb_car3 = ViewHolder.get(convertView, R.id.rb_car3);
			final View v_redline1 = ViewHolder.get(convertView, R.id.v_redline1);
			final View v_redline2 = ViewHolder.get(convertView, R.id.v_redline2);
			final View v_redline3 = ViewHolder.get(convertView, R.id.v_redline3);
			
			final CarContentBean car = mList.get(position);
			
			//利用判断语句可以在第一个位置切换时显示最新的一个车型选中状态的情况
			if (pos > -1 && count > -1) {
				time++;
				if (this.pos != position) {
					rb_car1.setChecked(false);
					rb_car2.setChecked(false);
					rb_car3.setChecked(false);
				}
				if (this.pos == position) {
					if (count == 0) {
						rb_car1.setChecked(true);
					} else if (this.count == 1) {
						rb_car2.setChecked(true);
					} else if (this.count == 2) {
						rb_car3.setChecked(true);
					}
				} 
				time = 0;
			}
			
			//设置第一个RadioButton的事件监听器
			rb_car1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isUnActive == true) {
						if (isChecked) {
							v_redline1.setVisibility(View.VISIBLE);
							// Maps the page's first button to its car. For example, page 2 gives
							// car index 6.
							selectcarId = mList.get(position*3+0).getAutomobileId();
						
							//用于区别滑动和选中的事件监听
							if (time == 0) {
								pos = position;
								count = 0;
								notifyDataSetChanged();
							}
						} else {
							v_redline1.setVisibility(View.GONE);
						}
					} 
				}
			});
			//设置第二个RadioButton的事件监听器
			rb_car2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(
						CompoundButton buttonView, boolean isChecked) {
					if (isUnActive == true) {
						if (isChecked) {
							v_redline2.setVisibility(View.VISIBLE);
							selectcarId = mList.get(position*3+1).getAutomobileId();
							
							//用于区别滑动和选中的事件监听
							if (time == 0) {
								pos = position;
								count = 1;
								notifyDataSetChanged();
							}

						} else {
							v_redline2.setVisibility(View.GONE);
						}
					} 
				}
			});
			//设置第三个RadioButton的事件监听器
			rb_car3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isUnActive == true) {
						if (isChecked) {
							v_redline3.setVisibility(View.VISIBLE);
							selectcarId = mList.get(position*3+2).getAutomobileId();
							
							//用于区别滑动和选中的事件监听
							if (time == 0) {
								pos = position;
								count = 2;
								notifyDataSetChanged();
							}

						} else {
							v_redline3.setVisibility(View.GONE);
						}
					} 
				}
			});
			
			if (car != null) {
				// Recycled views may have hidden these buttons, so both are made visible again
				// before the last-page rules below.
				rb_car2.setVisibility(View.VISIBLE);
				rb_car3.setVisibility(View.VISIBLE);
				// Full pages show three cars. On a last page that is not full, mLast 1 hides
				// buttons two and three, and mLast 2 hides button three. INVISIBLE keeps their
				// space in the layout.
				if (mLast == 0) {
					rb_car1.setText(mList.get(position*3+0).getCarSeries());
					rb_car2.setText(mList.get(position*3+1).getCarSeries());
					rb_car3.setText(mList.get(position*3+2).getCarSeries());
				} else if (position < mSize-1) {
					rb_car1.setText(mList.get(position*3+0).getCarSeries());
					rb_car2.setText(mList.get(position*3+1).getCarSeries());
					rb_car3.setText(mList.get(position*3+2).getCarSeries());
				} else if (mLast == 1) {
					rb_car1.setText(mList.get(position*3+0).getCarSeries());
					rb_car2.setVisibility(View.INVISIBLE);
					rb_car3.setVisibility(View.INVISIBLE);
				} else if (mLast == 2) {
					rb_car1.setText(mList.get(position*3+0).getCarSeries());
					rb_car2.setText(mList.get(position*3+1).getCarSeries());
					rb_car3.setVisibility(View.INVISIBLE);
				}
			}
			 
			return convertView;
		}
		
		@Override
		public int getCount() {
			// Uses the same page formula as mSize, for example 7 cars give 3 pages. A zero mSize
			// returns 0 without touching mList, which covers a null list.
			int count = 0;
			if (mSize != 0) {
				if (mLast == 0) {
					count = mList.size() / 3;
				} else {
					count = mList.size() / 3 + 1;
				}
			} else {
				count = 0;
			}
			return count;
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bind_box_btn:
			{
				// In unbind mode this is the intent's terminal code, because the field was filled
				// and disabled in initLayout.
				terminalCode = ed_blackbox_id.getText().toString().trim();
				carId = selectcarId;
				
				if(isNewBind == false){
					unbindDevices(carId,terminalCode);
				}else{
					bindDevices(carId,terminalCode);										
				}
			}
			break;

		default:
			break;
		}
	}

	private static String encodeParam(String value) {
		try {
			// String.valueOf turns null into the text null before encoding. UTF-8 is a charset
			// every Java platform must support, so the checked exception is only rethrown
			// unchecked.
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private void bindDevices(String carid,String tmSerial) {
		Request<String> req = new Request<String>();
		req.setUrl("http://api.example/user/rest/terminals/binding" +
				"?carId="+encodeParam(carid)+"&tmSerial=" + encodeParam(tmSerial));
		req.setRequestMethod(Request.METHOD_PUT);
		HashMap<String, String> reqHeaders = PubUtils
				.getSessionReqHeaderReqiredLogin(BindBoxActivity.this);
		// When no session headers are returned, no request is sent and the screen stays open.
		if (reqHeaders == null) {
			return;
		}
		
		req.setHeaderMap(reqHeaders);
		Action action = new Action(BindBoxActivity.this);
		// Only onResponseFinished acts. The error callbacks are empty, so on failure the screen
		// stays open and nothing is saved.
		action.execute(req, new OnResponseListener<String>() {

			@Override
			public void onResponseFzzError(Request<String> request, Response.ErrorMsg errorMsg) {

			}
			
			@Override
			public void onResponseFinished(Request<String> request,Response<String> response) {
				
				// Saves the default car before closing, so the configuration is written only after
				// a bind has finished.
				setDefaultCar();
				finish();
			}

			@Override
			public void onResponseDataError(Request<String> equest) {

			}

			@Override
			public void onResponseConnectionError(Request<String> request,
					int statusCode) {

			}

		});

	}
	
	/**
	 * Writes the carId and terminalCode that onClick set, then persists them. With the switch off,
	 * the previously saved default stays unchanged.
	 */
	protected void setDefaultCar() {
		if(isDefaultCar == true){
			config.defaultCarID = carId;
			config.defaultBlackBoxId = terminalCode;
			config.saveMe(context);
		}
	}

	private void unbindDevices(String carid,String tmSerial) {
		Request<String> req = new Request<String>();
		req.setUrl("http://api.example/user/rest/terminals/unbinding" +
				"?carId="+encodeParam(carid)+"&tmSerial=" + encodeParam(tmSerial));
		req.setRequestMethod(Request.METHOD_PUT);
		HashMap<String, String> reqHeaders = PubUtils
				.getSessionReqHeaderReqiredLogin(BindBoxActivity.this);
		if (reqHeaders == null) {
			return;
		}
		
		req.setHeaderMap(reqHeaders);
		Action action = new Action(BindBoxActivity.this);
		action.execute(req, new OnResponseListener<String>() {

			@Override
			public void onResponseFzzError(Request<String> request, Response.ErrorMsg errorMsg) {

			}
			
			@Override
			public void onResponseFinished(Request<String> request,Response<String> response) {
				
				// Closes without touching the saved default, even when the unbound car was the
				// default.
				finish();
			}

			@Override
			public void onResponseDataError(Request<String> equest) {

			}

			@Override
			public void onResponseConnectionError(Request<String> request,
					int statusCode) {

			}

		});

	}
}
