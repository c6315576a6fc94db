/*
 * Builds the maintenance order form and submits it. onCreate reads the launching intent and the
 * locally stored car list, wires the form controls, then fills the car pager with VIP cars first,
 * or shows an add-car entry when no cars are stored. A submit click checks the phone, time,
 * selected car and phone format before submitOrder turns the form into JSON and posts it through
 * RequestExecutor with an OrderResultCallback. Remark photos are staged in the static PicStore
 * lists: the camera result appends to them and clearPicStore empties them on back and on destroy.
 * gotoSuccess packs the entered details into an intent for WBOrderSuccessActivity and hands it to
 * a user-info request callback.
 */
package com.ralsarex.lejia.weibao;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.db.DbManager;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.bean.order.requestbean.CreateOrderParaVO;
import com.ralsarex.lejia.my.MyAddOrEditCarActivity;
import com.ralsarex.lejia.my.dataparser.GetUserHeadParser;
import com.ralsarex.lejia.my.dataparser.GetUserParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.PhotoUtils;
import com.ralsarex.framework.view.viewflow.ViewFlow;
import com.ralsarex.lejia.pub.widget.DateSelector;
import com.ralsarex.lejia.weibaopic.PicStore;
import com.ralsarex.lejia.weibaopic.PicStoreHelper;
import com.ralsarex.lejia.pub.widget.DialogDismissListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 维保下单
 */

@SuppressLint("SimpleDateFormat")
public class WBOrderSubmitActivity extends VehicleActivity
{
	//当前车辆id
	String automobileId;
	//车辆列表
	ArrayList<CarContentBean> cars;
	/**
	 * Both lists are created empty in initData; uploadRemarkPics receives its picture data and
	 * names as parameters instead.
	 */
	List<byte[]> picBytes;
	List<String> picPaths;
	/**
	 * Recreated on every initAdCars call, so each call gives the pager a new adapter.
	 */
	private CarPagerAdapter carPagerAdapter;
	ViewFlow adViewFlow;
	private Button submitButton;
	private TextView timeText;
	private TextView catalogText;
	private EditText nameEdit;
	EditText phoneEdit;
	EditText descEdit;
	private RadioButton maleRadio;
	private RadioButton femaleRadio;
	private LinearLayout timeLayout;
	private LinearLayout addCarLayout;
	private FrameLayout contentLayout;
	private ImageButton addPicButton;
	private GridView picGrid;
	/**
	 * Bound to timeText in initViews; submitOrder later reads the appointment time back from
	 * timeText, not from this object.
	 */
	private DateSelector timePicker;
	PicGridAdapter picAdapter;
	private String catalogName;
	private String commodityName;
	private String sellerName;
	private String shopId;
	/**
	 * appointmentTime, contactName, contactPhone and customRemark are assigned only in
	 * submitOrder, so gotoSuccess forwards null for them if no order was submitted first.
	 */
	private String appointmentTime;
	private String contactName;
	private String contactPhone;
	private String customRemark;
	/**
	 * 应用程序类
	 */
	private VehicleApp app;
	/**
	 * Taken from the application, or opened directly in initData when the application has none.
	 */
	private DbManager db;
	/**
	 * initData overwrites this value with the "skuId" extra, which is null when the intent does
	 * not carry it.
	 */
	private String skuId = "623454759042345"; 
	private List<CarContentBean> carList = new ArrayList<>();
	/**
	 * Rows of three cars, rounded up: 7 cars give 7/3 = 2 full rows plus picRemainder 1, so
	 * picRowCount is 3.
	 */
	int picRowCount;	//车辆的行数
	int picRemainder;   //取余的个数
	/**
	 * Set by takePhoto before the camera starts and read when request code 0 returns; it stays
	 * empty until then.
	 */
	private String photoPath = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// initData must run first because initViews reads commodityName and initAdCars reads
		// carList.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wb_order_submit);
		super.initTop();
		setTitle(getString(R.string.wb_order_submit));
		//数据初始化
		initData();
		//控件初始化
		initViews();
		//绑定广告栏
		initAdCars();
	}

	/**
	 * 初始化一些数据
	 */
	private void initData()
	{
		picBytes = new ArrayList<>();
		picPaths = new ArrayList<>();
		// Adds this screen to the application's activity list.
		VehicleApp.getInstance().addActivity(this);
		catalogName = getIntent().getStringExtra("catalogName");
		commodityName = getIntent().getStringExtra("commodityName");
		sellerName = getIntent().getStringExtra("name");
		shopId = getIntent().getStringExtra("shopId");
		skuId = getIntent().getStringExtra("skuId");
		app = VehicleApp.getInstance();
		db = app.getDatabase();
		// Fallback when the application holds no database, so findAll below always has a manager
		// to query.
		if(db == null){
			db = DbManager.create(this, "MARACANA_DB.db", true);
		} 
		// clear empties the initial list, then findAll replaces carList with a new reference whose
		// result may be empty or null; initAdCars and onResume test for both.
		carList.clear();
		carList = db.findAll(CarContentBean.class);
	}
	
	/**
	 * 初始控件
	 */
	private void initViews()
	{
		submitButton = (Button)findViewById(R.id.btn_submit);
		timeText = (TextView)findViewById(R.id.tv_time);
		catalogText = (TextView)findViewById(R.id.tv_catalogName);
		nameEdit = (EditText)findViewById(R.id.et_name);
		phoneEdit = (EditText)findViewById(R.id.et_phone);
		descEdit = (EditText)findViewById(R.id.et_desc);
		maleRadio = (RadioButton)findViewById(R.id.rb_male);
		femaleRadio = (RadioButton)findViewById(R.id.rb_female);
		timeLayout = (LinearLayout)findViewById(R.id.ll_time);
		addCarLayout = (LinearLayout)findViewById(R.id.ll_add_car);
		contentLayout = (FrameLayout)findViewById(R.id.fl_layout);
		addPicButton = (ImageButton)findViewById(R.id.ib_weibao_add);
		addPicButton.setOnClickListener(this);
		picGrid = (GridView)findViewById(R.id.noScrollgridview);
		picGrid.setSelector(new ColorDrawable(Color.TRANSPARENT)); //将选中效果设置为透明
		// Picture taps go to PicItemClickListener, which receives this activity.
		picGrid.setOnItemClickListener(new PicItemClickListener(this));
		final ScrollView sv = (ScrollView)findViewById(R.id.sv_content);
		sv.setOnTouchListener(new ScrollTouchListener(this));
		descEdit.setOnTouchListener(new DescTouchListener(this, sv));
		// The grid stays hidden until the add-picture button is pressed; onClick then hides the
		// button and shows the grid.
		picGrid.setVisibility(View.GONE);
		picAdapter = new PicGridAdapter(this, this);
		picGrid.setAdapter(picAdapter);
		submitButton.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		//显示当前时间
		timeText.setText(CommonUtils.getCurrentTime());
		// Concatenation turns a missing commodityName extra into the text "null" instead of a null
		// argument.
		catalogText.setText(""+ commodityName);
		//绑定用户的手机号
		if(VehicleApp.getInstance().getUserInfo() != null){
			phoneEdit.setText("" + VehicleApp.getInstance().getUserInfo().getPhone());
		}
		addCarLayout.setOnClickListener(this);
		timePicker = new DateSelector(this);
		timePicker.bindTextView(timeText);
		timePicker.setShowTime(true);
		// PhoneFocusListener receives this activity and reacts to focus changes on the phone
		// field.
		phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
		
	}
	
	/**
	 * 着手处理跟车相关逻辑
	 */
	private void initAdCars()
	{
		adViewFlow = (ViewFlow)findViewById(R.id.vf_ad);
		carPagerAdapter = new CarPagerAdapter(this, this);
		// A null or empty car list takes the else branch, which shows the add-car entry and hides
		// the form content.
		if(carList != null && carList.size() > 0)//有车辆数据
		{
			//先处理列表中车辆的排序，把VIP车辆优先展示在前头
			List<CarContentBean> approveCars = new ArrayList<CarContentBean>();
			List<CarContentBean> disApproveCars = new ArrayList<CarContentBean>();
			// Stable split: cars whose VIP flag is exactly "1" go first, everything else follows,
			// each group in its stored order; e.g. A(0), B(1), C(empty), D(1) becomes B, D, A, C.
			for(CarContentBean bean:carList)
			{
				if(!TextUtils.isEmpty(bean.getIsVipCar())&&bean.getIsVipCar().equals("1")){
					approveCars.add(bean);
				}else{
					disApproveCars.add(bean);
				}
			}
			approveCars.addAll(disApproveCars);
			//把列表车辆数据存储到，经过类型化处理的列表中
			carList.clear();
			carList.addAll(approveCars);
			// cars and carList now refer to the same list object.
			cars = (ArrayList<CarContentBean>)carList;
			// Cars are counted in rows of three, e.g. 6 cars give remainder 0 and 2 rows, 4 cars
			// give remainder 1 and 2 rows.
			picRemainder = cars.size()%3;
			if(picRemainder == 0){
				picRowCount = cars.size()/3;
			}else{
				picRowCount = cars.size()/3 + 1;
			}
			//车辆id
			automobileId = carList.get(0).getAutomobileId();
			addCarLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
		}else{
			addCarLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		}
		
		// In the no-car branch cars keeps its previous value, which is null on the first call.
		carPagerAdapter.setCars(cars);
		adViewFlow.setAdapter(carPagerAdapter);
		// A new AdLayoutListener is added on every call, including the calls from onResume.
		adViewFlow.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this));
	}
	
	/**
	 * 放弃上传图片
	 */
	final void clearPicStore()
	{
		// PicStore is static, so its position, bitmaps and paths outlive this activity unless they
		// are reset here.
		PicStore.position = 0;
		PicStore.bitmaps.clear();
		PicStore.paths.clear();
		PicStoreHelper.clearCache();
	}
	
	/**
	 * 提交订单
	 */
	private void submitOrder()
	{
		CreateOrderParaVO createOrderPara = new CreateOrderParaVO();

		// The name comes from the field, then from the user's nickname; with neither, contactName
		// keeps whatever value it already had. A checked gender radio then appends its string
		// resource to that name.
		if(!AmountFormatter.isEmpty(nameEdit.getText().toString())){
			contactName = nameEdit.getText().toString();
		}else if(VehicleApp.getInstance().getUserInfo() != null ){
			contactName = VehicleApp.getInstance().getUserInfo().getNickName();
		}
		if(maleRadio.isChecked()){
			contactName = contactName + getResources().getString(R.string.wb_edit_male);
		}else if(femaleRadio.isChecked()){
			contactName = contactName + getResources().getString(R.string.wb_edit_female);
		}
		createOrderPara.setContacts(contactName);
		// Coordinates are sent as text built from the application's stored values.
		createOrderPara.setLat(""+VehicleApp.getInstance().getVehicleLat());
		createOrderPara.setLng(""+VehicleApp.getInstance().getVehicleLng());
		// An empty phone field falls back to the phone in the application's user info.
		if(AmountFormatter.isEmpty(phoneEdit.getText().toString())){
			contactPhone = VehicleApp.getInstance().getUserInfo().getPhone();
		}else{
			contactPhone = phoneEdit.getText().toString();
		}
		createOrderPara.setContaceNumber(contactPhone);
		customRemark = descEdit.getText().toString();
		createOrderPara.setCustomRemark(""+ customRemark);
		createOrderPara.setSkuId(skuId);
		createOrderPara.setSellerName(""+ sellerName);
		createOrderPara.setSellerId("" + shopId);
		createOrderPara.setCarId(automobileId);
		createOrderPara.setCount(1);
		// Seconds are appended to the displayed time, e.g. text ending in 14:30 is sent as
		// 14:30:00.
		appointmentTime = timeText.getText().toString() + ":00";
		createOrderPara.setAppointmentTime(appointmentTime);
		// fastjson serializes the filled CreateOrderParaVO as the JSON request body.
		String params = JSON.toJSONString(createOrderPara);
		Request paraRequest = new Request<>();
		paraRequest.setUrl("https://app.service.example/user/v1/rest/orders");
		paraRequest.setMethod(Request.METHOD_POST);
		paraRequest.setBodyType(Request.CONTENT_JSON);
		paraRequest.setBody(params);
		paraRequest.setParser(new CreateOrderParser());
		// Without a network connection the request is never sent, and this method gives no
		// feedback.
		if(CommonUtils.isNetworkAvailable(this)){
			RequestExecutor re = new RequestExecutor(this);
			re.execute(paraRequest, new OrderResultCallback(this));
		}

	}
	
	/**
	 * 上传订单备注图片
	 */
	final void uploadRemarkPics(List<byte[]> picData, List<String> picNames, String orderId)
	{
		// A null list skips the upload; an empty list still sends a multipart request.
		if(picData != null){
			GetUserHeadParser parser = new GetUserHeadParser();
			Request request = new Request<>();
			// The order id is placed in the path, so each upload attaches its pictures to that one
			// order.
			request.setUrl("https://app.service.example/user/v1/rest/orders/" + orderId + "/clientRemarkPic");
			request.setMethod(Request.METHOD_POST);
			request.setBodyType(Request.CONTENT_MULTIPART);
			request.setMultipart(true);
			// Picture bytes and names are passed as two parallel lists.
			request.setFiles(picData, picNames);
			if(CommonUtils.isNetworkAvailable(this)){
				request.setParser(parser);
				RequestExecutor re = new RequestExecutor(this);
				// The upload runs with no progress indicator and cannot be cancelled.
				re.setShowProgress(false);
				re.setCancelable(false);
				re.execute(request, new RemarkPicUploadCallback(this));
			}
		}
	}
	
	/**
	 * 提交订单成功
	 */
	final void gotoSuccess(){
		Intent intent = new Intent();
		intent.setClass(this, WBOrderSuccessActivity.class);
		// These extras are read back by WBOrderSuccessActivity under the same keys.
		intent.putExtra("catalogName", catalogName);
		intent.putExtra("time", appointmentTime);
		intent.putExtra("username", contactName);
		intent.putExtra("userphone", contactPhone);
		intent.putExtra("desc", customRemark);
		intent.putExtra("shopName", sellerName);
		// The "male" extra is left out entirely when neither gender radio is checked.
		if(maleRadio.isChecked()){
			intent.putExtra("male", getResources().getString(R.string.wb_edit_male));
		}else if(femaleRadio.isChecked()){
			intent.putExtra("male", getResources().getString(R.string.wb_edit_female));
		}
		
		GetUserParser parser = new GetUserParser();
		Request request = new Request<>();
		request.setUrl("https://app.service.example/user/v1/rest/users");
		// The success intent is not started here. It goes to UserInfoCallback with the user
		// request, and nothing happens when the network is unavailable.
		if (CommonUtils.isNetworkAvailable(this))
		{
			request.setMethod(Request.METHOD_GET);
			request.setParser(parser);
			RequestExecutor re = new RequestExecutor(this);
			re.setShowProgress(false);
			re.execute(request, new UserInfoCallback(this, intent));
		}

	}
	
	// 显示底部dialog
	final void showPicDialog()
	{
		LayoutInflater inflater = LayoutInflater.from(this);
		
		View view = inflater.inflate(R.layout.my_pick_img_dialog, null);
		// 从相册选择图片的选项
		TextView optionOneText = (TextView)view.findViewById(R.id.tv_option_one);
		optionOneText.setText(getResources().getString(R.string.choose_from_album));
		// 调用摄像头的选项
		TextView optionTwoText = (TextView)view.findViewById(R.id.tv_option_two);
		optionTwoText.setText(getResources().getString(R.string.choose_from_camera));
		// 取消选项
		TextView cancelText = (TextView)view.findViewById(R.id.tv_dialog_cancel);
		// The dialog can be dismissed by the cancel text or by a touch outside it.
		final Dialog dialog = new Dialog(this, R.style.call_dialog);
		// 点击外部可取消dialog
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		// 显示dialog
		dialog.show();
		// Window attributes are changed after show() to stretch the dialog to the full screen
		// width.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = DensityUtils.getScreenWidth(this);
		dialog.getWindow().setAttributes(params);
		cancelText.setOnClickListener(new DialogDismissListener(dialog));
		optionOneText.setOnClickListener(new AlbumOptionListener(this, dialog));
		optionTwoText.setOnClickListener(new CameraOptionListener(this, dialog));
		
	}
	
	/**
	 * 调用摄像头
	 */
	public void takePhoto()
	{
		// Each photo file is named from the current time in milliseconds.
		PhotoUtils.prepareFolder(this, 0);
		//跳转到调用系统相机
		String folder = PhotoUtils.getPhotoPath(this, 0, String.valueOf(System.currentTimeMillis()));
		File photoFile = new File(folder);
		Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The path is kept because the camera writes to EXTRA_OUTPUT; onActivityResult must add
		// this stored path to PicStore.
		photoPath = photoFile.getPath();
	    takePhoto.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(photoFile));
	    // Request code 0 is matched by case 0 in onActivityResult.
	    startActivityForResult(takePhoto, 0);
	}
	 @Override
	  protected void onActivityResult(int requestCode, int resultCode, Intent data)
	  {
		  switch (requestCode)
		  {
		      case 0: //调用相机返回
		    	// A photo is recorded only if the camera returned RESULT_OK and fewer than 4 paths
		    	// are stored; a fifth photo is ignored.
		    	if(PicStore.paths.size() < 4 && resultCode == RESULT_OK)
		    	{
		    		PicStore.paths.add(photoPath);
		    	}
		    	break;
		      case 1:
		    	  // A cancelled request-code-1 result closes this screen.
		    	  if(resultCode == RESULT_CANCELED){
		    		  finish();
		    	  }
		        break;
		      default:
		        break;
		  }
	  }
	 
	/*
	 * 点击事件
	 */
	@Override
	public void onClick(View v){
		// The base class handles the click first; the back case below also discards staged
		// pictures.
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.btn_title_btn_back_layout:
				//放弃图片
				clearPicStore();
				break;
			case R.id.btn_submit:
				// The first failing check shows its toast and stops: empty phone, then empty time,
				// then no car, then an invalid phone format.
				if(AmountFormatter.isEmpty(phoneEdit.getText().toString())){
					CommonUtils.showToast(this, getResources().getString(R.string.wb_edit_phone));
				}else if(AmountFormatter.isEmpty(timeText.getText().toString())){
					CommonUtils.showToast(this, getResources().getString(R.string.wb_edit_time));
				}else if(AmountFormatter.isEmpty(automobileId)){
					CommonUtils.showToast(this, getResources().getString(R.string.wb_choose_car));
				}else if(!CommonUtils.isMobileNumber(phoneEdit.getText().toString())){
					CommonUtils.showToast(this, getResources().getString(R.string.wb_edit_phone_true));
				}else{
					submitOrder();
					// The analytics event is logged after submitOrder is called, even if no
					// request was sent.
					MobclickAgent.onEvent(WBOrderSubmitActivity.this,"BUY_order");
				}
				break;
			case R.id.ll_add_car://添加车辆
				launch(MyAddOrEditCarActivity.class);
				break;
			case R.id.ll_time:
				//显示时间选择框
				timePicker.show();
				MobclickAgent.onEvent(WBOrderSubmitActivity.this,"BUY_time");
				break;
			case R.id.ib_weibao_add:
				// This reveals the picture grid and moves focus to it.
				addPicButton.setVisibility(View.GONE);
				picGrid.setVisibility(View.VISIBLE);
				picGrid.setFocusable(true);
				picGrid.setFocusableInTouchMode(true);
				picGrid.requestFocus();
				picGrid.requestFocusFromTouch();
				break;
		}
	}
	@Override
	protected void onDestroy()
	{
		// Clears the static picture store before the activity is torn down, so later screens start
		// with no staged pictures.
		clearPicStore();
		
		super.onDestroy();
	}
	@Override
	protected void onResume()
	{
		// The picture adapter is refreshed on every resume, so photos added by the camera result
		// appear.
		picAdapter.update();
		super.onResume();
		// Cars are reloaded only when none were loaded before, e.g. after returning from the
		// add-car screen; initAdCars then rebuilds the pager.
		if(carList ==null || carList.size() <= 0){
			if(carList != null) carList.clear();
			carList = db.findAll(CarContentBean.class);
			initAdCars();
		}
	}
}
