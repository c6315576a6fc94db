/*
 * Builds and submits a car-service reservation. onCreate creates an OrderPresenter, attaches this
 * screen as its view and starts the address, car and order-info loads. The presenter answers
 * through the OrderView callbacks implemented here, which fill widgets and write car, address,
 * catalog and coupon ids into one shared CreateOrderRequestVO. Clicks, bus events and activity
 * results write into the same request. The order button checks car, product or package, and
 * address in that order before calling createOrder. mainPrice, extraPrice and voucherAmount are
 * shared by the price rows and the total, original and discount texts.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.LogUtils;
import com.ralsarex.framework.util.PriceFormatter;
import com.ralsarex.framework.util.ToastUtils;
import com.ralsarex.huijia.bean.SmxcOrderDetailVO;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.SmxcOrderEvent;
import com.ralsarex.huijia.pub.BusProvider;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.activity.EditCarActivity;
import com.ralsarex.huijia.ui.activity.MyCarActivity;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.CatalogVO;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.RedListVO;
import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.bean.SmxcCreateOrderResponseVO;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.ui.presenter.OrderPresenter;
import com.ralsarex.smxc.ui.dialog.SmxcAlertDialog;
import com.ralsarex.smxc.ui.dialog.TimePickerDialog;
import com.ralsarex.smxc.util.DateHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class OrderReservationActivity extends SmxcActivity implements OrderPresenter.OrderView {
	
	/**
	 * Created and attached in onCreate and detached in onDestroy. All loading and saving on this
	 * screen is a call on it.
	 */
	private OrderPresenter presenter;

	/**
	 * Compared with AddressVO.getAddressType() and sent as the "type" extra to AddAddressActivity.
	 * 0 marks an address that is neither home nor company, which onAddressPicked makes the service
	 * address.
	 */
	private final static int ADDRESS_TYPE_COMPANY = 1;
	private final static int ADDRESS_TYPE_HOME = 2;
	private final static int ADDRESS_TYPE_NONE = 0;
	
	/**
	 * REQUEST_CODE_ADDRESS is used when opening the address settings screen. Its result sets the
	 * order's address id. A REQUEST_CODE_CHANGE_ADDRESS result only updates the home or company
	 * display.
	 */
	public static final int REQUEST_CODE_ADDRESS = 1;
	public static final int REQUEST_CODE_CHANGE_ADDRESS = 2;
	
	@Bind(R.id.iv_car_icon) ImageView iv_car_icon;
	@Bind(R.id.tv_car_no) TextView tv_car_no;
	@Bind(R.id.tv_car_detail) TextView tv_car_detail;
	@Bind(R.id.tv_change_car) TextView tv_change_car;
	@Bind(R.id.tv_home_address) TextView tv_home_address;
	@Bind(R.id.tv_company_address) TextView tv_company_address;
	@Bind(R.id.tv_address) TextView tv_address;
	@Bind(R.id.tv_complete_time) TextView tv_complete_time;
	@Bind(R.id.et_position_no) EditText et_position_no;
	@Bind(R.id.tv_voucher_hint) TextView tv_voucher_hint;
	@Bind(R.id.ll_voucher) LinearLayout ll_voucher;
	@Bind(R.id.tv_voucher) TextView tv_voucher;
	@Bind(R.id.ll_service_item) LinearLayout ll_service_item;
	@Bind(R.id.et_remark) EditText et_remark; 
	//订单合计
	@Bind(R.id.tv_total_price) TextView tv_total_price;
	//原价
	@Bind(R.id.tv_original_price) TextView tv_original_price;
	//优惠价
	@Bind(R.id.tv_discount) TextView tv_discount;
	
	//已选择优惠券
	private RedPacketVO selectedRedPacket;
	//当前优惠券条目
	private View voucherRow;
	//创建订单请求VO
	private CreateOrderRequestVO orderRequest;
	/**
	 * showRedPackets sets this true and onVoucherCleared sets it false. While it is false, a
	 * coupon pick still changes the totals but adds no coupon row.
	 */
	private boolean voucherEnabled = true;
	/**
	 * Stays true until a home address with a non-empty street is known. While it is true, tapping
	 * the home row opens AddAddressActivity instead of selecting the address.
	 */
	private boolean homeAddressMissing = true;
	private boolean companyAddressMissing = true;
	//主套餐价格
	private double mainPrice = 0;
	//附属服务价格
	private double extraPrice = 0;
	//优惠券优惠的金额
	private double voucherAmount = 0;
	//使用优惠券的索引
	private int voucherPosition = 0;
	
	//洗美VO详情
	private SmxcOrderDetailVO orderDetail;
	//商品
	private ProductVO product;
	//主套餐
	private CatalogVO mainCatalog;
	//附属服务
	private CatalogVO extraCatalog;
	
	//家庭地址
	private AddressVO homeAddress;
	//公司地址
	private AddressVO companyAddress;
	//服务地址
	private AddressVO serviceAddress;
	
	/**
	 * orderRequest is created before initAppointTime and the loads, because they write into it.
	 * The car and address loads run on every open, whichever intent extras are present.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smxc_order_reservation);

		presenter = new OrderPresenter();
		presenter.attach(this);
		
		orderRequest =new CreateOrderRequestVO();

		//设置初始预约时间
		initAppointTime();
		//先请求地址信息
		reloadData();
		//请求userAutoVO
		loadCarInfo();
		//从重下订单获取订单明细详情
		orderDetail = (SmxcOrderDetailVO) getIntent().getSerializableExtra("data_object");
		//如果重下订单数据orderDetail不为空，则填充车位号和备注信息
		if (orderDetail != null) {
			et_position_no.setText(orderDetail.getParkingNo());
			et_remark.setText(orderDetail.getRemark());
		}
		//从产品介绍页获取的套餐
		mainCatalog = (CatalogVO) getIntent().getSerializableExtra("catalog_main");
		//如果catalog和orderDetail都为空，尝试根据categoryCode获取商品
		if (mainCatalog != null || orderDetail != null) {
			//加载订单相关信息
			loadProductInfo();
		} else {
			//获取CategoryCode
			String categoryCode = getIntent().getStringExtra("categoryCode");
			// With no catalog, no earlier order and no categoryCode, nothing is requested. product
			// and mainCatalog then stay null, so the order button shows the busy toast.
			if (!TextUtils.isEmpty(categoryCode)) {
				//拿到categoryCode，查询商品
				presenter.queryProductByCategory(categoryCode);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.detach();
	}

	private void reloadData(){
		//获取地址信息
		presenter.loadAddresses();
	}
	
    /**
     * CAR_INFO_UPDATE_SUCCESS reloads the addresses, because reloadData calls loadAddresses, while
     * COMMON_ADDRESS_ADD_SUCCESS reloads the car. CHANGE_CAR_INFO_SUCCESS shows the chosen car,
     * which also sets the order's autoId.
     */
    @Override
    @Subscribe
    public void onEvent(CodeEvent event) {
        if (event.code == CodeEvent.CAR_INFO_UPDATE_SUCCESS) {
            reloadData();
        } else if (event.code == CodeEvent.CHANGE_CAR_INFO_SUCCESS) {
            //选择了车辆
            UserAutoVO userAutoVO = event.getUserAutoVO();
            showCarInfo(userAutoVO);
        } else if (event.code == CodeEvent.CHANGE_COUPON_SUCCESS) {
        	// Example: mainPrice 30, extraPrice 10 and a newly picked coupon of 5 give a total of
        	// 35. On the product path, the discount text adds the product's origin minus sale
        	// price to the 5.
        	RedPacketVO redPacketVo = event.getRedPacketVO();
        	//设置优惠金额
			voucherAmount = redPacketVo.getAmount();
			//记录当前位置
			voucherPosition = event.getPosition();
			tv_voucher.setText("优惠券 ￥"+PriceFormatter.format(voucherAmount));
			//设置优惠券ID
			orderRequest.setConponId(redPacketVo.getRedPacketId());
			//接到选取优惠券事件，更新订单项的优惠券，删除原来的优惠券
			if (voucherEnabled) {
				// Removes the current coupon row, then appends a new coupon row at the end.
				ll_service_item.removeView(voucherRow);
				addPriceRow("优惠券", voucherAmount, 0);
			}
			// The total is recomputed from the stored prices, so it only reflects the package rows
			// after fillCatalogPrices has run.
			tv_total_price.setText("￥"+PriceFormatter.format(mainPrice+ extraPrice - voucherAmount));
			tv_discount.setText("已优惠￥"+PriceFormatter.format(voucherAmount + (product != null ? product.getOriginPrice()-product.getSalePrice() : 0)));
		}else if (event.code == CodeEvent.COMMON_ADDRESS_ADD_SUCCESS) {
			presenter.loadUserCar();
		}
    }
	
	private void loadCarInfo(){
		presenter.loadUserCar();
	}
	
	private void loadProductInfo(){
		//开始请求订单相关信息
		presenter.loadOrderInfo();
	}
	
	//填充商品明细主套餐项、附属服务项
	private void fillCatalogPrices() {
		//如果商品不为空
		if (product != null) {
			// On the product path, a row is added for every catalog entry, and mainPrice is the
			// product's own sale price, which the server charges for an order sent with only its id.
			orderRequest.setProductId(product.getProductId());
			mainPrice = product.getSalePrice();
			// Rows are appended to ll_service_item after any rows it already holds; nothing here
			// removes earlier rows.
			ArrayList<CatalogVO> catalogInfos = product.getCatalogInfos();
			if (!CollectionUtils.isListEmpty(catalogInfos)) {
				for (CatalogVO catalogInfo : catalogInfos) {
					addPriceRow(catalogInfo.getCatalogName(), catalogInfo.getSalePrice(), catalogInfo.getOriginPrice());
				}
			}
			//如果mainCatalog和orderDetail都为空，没有套餐信息，直接退出
		} else {
			// Without a product, the main package comes from the "catalog_main" extra or else the
			// earlier order's first catalog. The extra service comes from "catalog_extra" or else
			// the second catalog. productCatalog ends as "mainId" or "mainId,extraId".
			if (mainCatalog == null && orderDetail != null) {
				if (orderDetail.getCatalogVOs().size() > 0) {
					mainCatalog = orderDetail.getCatalogVOs().get(0);
				}
			}
			// With no main package, the method returns with mainPrice left at 0, no rows added and
			// productCatalog unset.
			if (mainCatalog == null)
				return;
			mainPrice = mainCatalog.getSalePrice();
			addPriceRow(mainCatalog.getCatalogName(), mainPrice, mainCatalog.getOriginPrice());
			orderRequest.setProductCatalog(mainCatalog.getCatalogId());
			//附加服务套餐项
			extraCatalog = (CatalogVO) getIntent().getSerializableExtra("catalog_extra");
			if (extraCatalog == null && orderDetail != null) {
				if (orderDetail.getCatalogVOs().size() > 1){
					extraCatalog = orderDetail.getCatalogVOs().get(1);
				}
			}
			// With no extra service, extraPrice stays 0, so the totals use only the main price and
			// productCatalog holds just the main id.
			if (extraCatalog == null)
				return;
			//添加附属服务价格项
			extraPrice = extraCatalog.getSalePrice();
			addPriceRow(extraCatalog.getCatalogName(), extraPrice, extraCatalog.getOriginPrice());
			orderRequest.setProductCatalog(mainCatalog.getCatalogId() + "," + extraCatalog.getCatalogId());
		}
	}

	@Override
	public void showProduct(ProductVO product) {
		// The product is stored before the reload, so the fillCatalogPrices that follows takes the
		// product branch.
		this.product = product;
		loadProductInfo();
	}
	
	//新建条目，动态添加套餐项和优惠券项
	private void addPriceRow(String name, double price, double originPrice) {
		View itemView = LayoutInflater.from(this).inflate(R.layout.smxc_service_item_detail, null, false);
		TextView tv_service_item = (TextView) itemView.findViewById(R.id.tv_service_item);
		TextView tv_service_money = (TextView) itemView.findViewById(R.id.tv_service_money);
		// Each row gets its own three text views from a freshly inflated item layout. The original
		// price is always struck through.
		TextView tv_original_money = (TextView) itemView.findViewById(R.id.tv_original_money);
		//添加横线
		tv_original_money.getPaint().setFlags(tv_original_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// The name "优惠券" selects the coupon style: a green minus amount, the original price
		// hidden, and the row kept in voucherRow so a later coupon pick can remove it.
		tv_service_item.setText(name);
		//更新名字、价格、原价
		if ("优惠券".equals(name)) {
			tv_service_money.setText("-￥"+ PriceFormatter.format(price));
			tv_service_money.setTextColor(Color.parseColor("#12c972"));
			tv_original_money.setVisibility(View.GONE);
			voucherRow = itemView;
		}else{
			tv_service_money.setText("￥"+PriceFormatter.format(price));
			tv_original_money.setText("￥"+PriceFormatter.format(originPrice));
		}
		//将条目加入父布局
		ll_service_item.addView(itemView);
	}
	
	@OnClick({R.id.tv_top_right, R.id.ll_car_info, R.id.tv_change_car, R.id.ll_set_home_address, R.id.ll_set_company_address, R.id.ll_address_detail,R.id.ll_complete_time,R.id.ll_voucher, R.id.ll_order})
	public void onClick(View v) {
		// One handler serves all nine bound ids and switches on the clicked view's id.
		switch (v.getId()) {
		case R.id.tv_top_right:
			openActivity(PickOpenAreaActivity.class);
			break;
		case R.id.ll_car_info:
			// Opens EditCarActivity only while no car id is set. Once showCarInfo has set an
			// autoId, tapping the car row does nothing.
			if (TextUtils.isEmpty(orderRequest.getAutoId())) {
				openActivity(EditCarActivity.class);
			}
			break;
		case R.id.tv_change_car:
			Intent intent = new Intent(this, MyCarActivity.class);
			intent.putExtra("name", true);
			startActivity(intent);
			break;
		case R.id.ll_set_home_address:
			if (homeAddressMissing) {
				Intent setHomeAddressIntent = new Intent(this, AddAddressActivity.class);
				setHomeAddressIntent.putExtra("type", ADDRESS_TYPE_HOME);
				startActivity(setHomeAddressIntent);
			} else {
				//设置地址为家庭地址
				tv_address.setText(homeAddress.getStreet());
				//更新addressID
				orderRequest.setAddressId(homeAddress.getAddressId());
			}
			break;
		case R.id.ll_set_company_address:
			if (companyAddressMissing) {
				Intent setCompanyAddressIntent = new Intent(this, AddAddressActivity.class);
				setCompanyAddressIntent.putExtra("type", ADDRESS_TYPE_COMPANY);
				startActivity(setCompanyAddressIntent);
			} else {
				tv_address.setText(companyAddress.getStreet());
				orderRequest.setAddressId(companyAddress.getAddressId());
			}
			break;
		case R.id.ll_address_detail:
			// Both stored addresses, null when not yet known, go to the settings screen. Its
			// result comes back in onActivityResult under REQUEST_CODE_ADDRESS.
			Intent addressIntent = new Intent(this, SmxcAddressSettingActivity.class);
			//将本地已有地址（家庭、公司）信息赋予intent对象
			addressIntent.putExtra("home_address", homeAddress);
			addressIntent.putExtra("company_address", companyAddress);
			//跳转地址选择界面
			startActivityForResult(addressIntent, REQUEST_CODE_ADDRESS);
			break;
		case R.id.ll_complete_time:
			TimePickerDialog dialog = new TimePickerDialog(this);
			//选择结束后动态显示日期时间，存放提交参数
			dialog.setTimeSelectListener(new TimePickerDialog.TimeSelectListener() {
				// substring(5) drops the first five characters of day, which is the year and its 年
				// mark when day begins with a four-digit year. appointTime gets the dash form from
				// formatAppointTime, and timeRequire gets the exact displayed text.
				@Override
				public void onTimeSelected(String day, String time) {
					//更新界面显示时间
					tv_complete_time.setText(day.substring(5) + " " + time + "前");
					//更新orderPreVO的appointTime
					orderRequest.setAppointTime(formatAppointTime(day, time));
					//更新orderPreVO的TimeRequire
					orderRequest.setTimeRequire(tv_complete_time.getText().toString());
					LogUtils.debug(formatAppointTime(day, time));
				}
			});
			dialog.show();
			break;
		case R.id.ll_voucher:
			Intent choose_coupon_intent=new Intent(this, SmxcChooseCouponActivity.class);
			// Passes voucherPosition, which CHANGE_COUPON_SUCCESS events update. The chosen coupon
			// comes back as a bus event rather than an activity result.
			choose_coupon_intent.putExtra("name", voucherPosition);
			startActivity(choose_coupon_intent);
			break;
		// Checks run in this order: car, then product or package, then address. The first failing
		// check shows a toast and stops. If no address id is set but serviceAddress exists, that
		// address is saved first and onAddressIdSelected completes the order.
		case R.id.ll_order:
			//没选车则提示
			if (TextUtils.isEmpty(orderRequest.getAutoId())) {
				ToastUtils.show("请先选择车辆");
				break;
			}
			if (product == null && mainCatalog == null) {
				ToastUtils.show("系统繁忙，请重试！");
				break;
			}
			//检测有没有地址
			if (TextUtils.isEmpty(orderRequest.getAddressId())) {
				if(serviceAddress == null){
					ToastUtils.show("请选择服务地址");
					break;
				}
				//保存serviceAddress并获取它的ID，然后创建订单
				presenter.saveAddress(serviceAddress, 2);
				break;
			}
			//更新车位号
			String parkingNo = et_position_no.getText().toString().trim();
			// Parking number and remark are trimmed and copied just before submission, so edits
			// made up to the tap are included.
			orderRequest.setParkingNo(parkingNo);
			//更新备注
			String remark = et_remark.getText().toString().trim();
			orderRequest.setRemark(remark);
			presenter.createOrder(orderRequest);
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Without result data nothing is read, so cancelling the opened screen changes nothing.
		if (data == null) return;
		AddressVO addressVo = (AddressVO) data.getSerializableExtra("data_object");
		boolean isDefault = data.getBooleanExtra("name", false);
		// For a stored address ("name" true), a home or company type updates that row, the flag
		// and the service text, and the address id is set for any type. Otherwise the address is
		// passed to saveAddress.
		if(requestCode == REQUEST_CODE_ADDRESS){
			//如果是设置默认地址
			if (isDefault) {
				if (addressVo.getAddressType() == ADDRESS_TYPE_HOME) {
					showHomeAddress(addressVo);
					tv_address.setText(addressVo.getStreet());
					homeAddressMissing = false;
					homeAddress = addressVo;
				} else if (addressVo.getAddressType() == ADDRESS_TYPE_COMPANY) {
					showCompanyAddress(addressVo);
					tv_address.setText(addressVo.getStreet());
					companyAddressMissing = false;
					companyAddress = addressVo;
				} 
				orderRequest.setAddressId(addressVo.getAddressId());
			} else {
				//保存addressVo到服务器获得addressId
				presenter.saveAddress(addressVo,1);
			}
		} else if (requestCode == REQUEST_CODE_CHANGE_ADDRESS || requestCode == 3) {
			if (isDefault) {
				//将查询的结果赋予homeaddressvo
				if (addressVo.getAddressType() == ADDRESS_TYPE_HOME) {
					showHomeAddress(addressVo);
					tv_address.setText(addressVo.getStreet());
					homeAddressMissing = false;
					homeAddress = addressVo;
				} else if (addressVo.getAddressType() == ADDRESS_TYPE_COMPANY) {
					showCompanyAddress(addressVo);
					tv_address.setText(addressVo.getStreet());
					companyAddressMissing = false;
					companyAddress = addressVo;
				} 
			} else {
				presenter.saveAddress(addressVo,1);
			}
		}
	}
	
	//显示家庭地址
	private void showHomeAddress(AddressVO vo) {
		// Example: a 12-character street shows its first 10 characters plus "..." followed by the
		// detailed address. A null street or detail adds nothing.
		String prefix = vo.getStreet();
		if (!TextUtils.isEmpty(prefix) && prefix.length() > 10) {
			prefix = prefix.substring(0, 10) + "...";
		}
		String address = StringUtils.nullToEmpty(prefix) + StringUtils.nullToEmpty(vo.getAddress());
		tv_home_address.setText(address);
	}

	//显示公司地址
	private void showCompanyAddress(AddressVO vo) {
		// Uses the same 10-character truncation rule as showHomeAddress, applied to the company
		// row.
		String prefix = vo.getStreet();
		if (!TextUtils.isEmpty(prefix) && prefix.length() > 10) {
			prefix = prefix.substring(0, 10) + "...";
		}
		String address = StringUtils.nullToEmpty(prefix) + StringUtils.nullToEmpty(vo.getAddress());
		tv_company_address.setText(address);
	}

	@Override
	public void showCarInfo(UserAutoVO vo) {
		// A null car hides the icon, details and change link and shows an add-car prompt. autoId
		// is only written when a car exists, so an earlier value is kept.
		if (vo == null) {
			iv_car_icon.setVisibility(View.GONE);
			tv_car_no.setText("请添加车辆");
			tv_car_detail.setVisibility(View.GONE);
			tv_change_car.setVisibility(View.GONE);
		} else {
			iv_car_icon.setVisibility(View.VISIBLE);
			ImageLoaderHelper.getInstance().displayImage(vo.getImagePath(), iv_car_icon);
			tv_car_no.setText(vo.getAutoTag());
			tv_car_detail.setVisibility(View.VISIBLE);
			// Shows the brand alone when there is no colour, else "brand/colour".
			if (TextUtils.isEmpty(vo.getColor())) {
				tv_car_detail.setText(vo.getBrand());
			} else {
				tv_car_detail.setText(vo.getBrand() + "/" + vo.getColor());
			}
			tv_change_car.setVisibility(View.VISIBLE);
			orderRequest.setAutoId(vo.getAutoId());
		}
	}
	
	//显示商品价格信息，显示默认优惠券,获得redPacketId
	@Override
	public void showRedPackets(RedListVO redPacketList) {
		tv_voucher_hint.setVisibility(View.VISIBLE);
		ll_voucher.setVisibility(View.VISIBLE);
		// voucherEnabled is set true just above, so this path always ends with a coupon row after
		// the package rows, because fillCatalogPrices runs first.
		voucherEnabled = true;
		//默认优惠券列表第一个为选中
		selectedRedPacket = redPacketList.getRedPacketsList().get(0);
		//设置折扣金额
		voucherAmount = selectedRedPacket.getAmount();
		tv_voucher.setText("优惠券 ￥"+PriceFormatter.format(voucherAmount));
		//设置优惠券ID
		orderRequest.setConponId(selectedRedPacket.getRedPacketId());
		//填充商品明细主套餐项、附属服务项
		fillCatalogPrices();
		//添加优惠券项
		if(voucherEnabled){
			addPriceRow("优惠券", voucherAmount, 0);
		}
		//设置总价
		double totalPrice = mainPrice+ extraPrice - voucherAmount;
		// Example on the product path: product origin 50, sale 40, no extra service and a coupon
		// of 5 give a total of 35, "价格" 50 and a discount of 15.
		tv_total_price.setText("￥"+PriceFormatter.format(totalPrice));
		//设置原价
		tv_original_price.setText("价格￥"+PriceFormatter.format(product != null ? product.getOriginPrice() : mainPrice+ extraPrice));
		//打横线
		tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		//设置优惠
		tv_discount.setText("已优惠￥"+PriceFormatter.format(voucherAmount + (product != null ? product.getOriginPrice()-product.getSalePrice() : 0)));
	}
	//没有可用优惠券
	@Override 
	public void onVoucherCleared(){
		// voucherAmount is not reset here, so the totals subtract its current value, which is 0
		// when no coupon has been set.
		tv_voucher_hint.setVisibility(View.GONE);
		ll_voucher.setVisibility(View.GONE);
		voucherEnabled = false;
		fillCatalogPrices();
		double totalPrice = mainPrice+ extraPrice - voucherAmount;
		double originPrice = mainPrice + extraPrice;
		//打横线
		tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		double dicountPrice=voucherAmount;
		//更新product价格
		if (product != null) {
			dicountPrice +=(product.getOriginPrice()-product.getSalePrice());
			originPrice = product.getOriginPrice();
			totalPrice=product.getSalePrice()- voucherAmount;
		}
		tv_total_price.setText("￥"+PriceFormatter.format(totalPrice));
		tv_original_price.setText("价格￥"+PriceFormatter.format(originPrice));
		tv_discount.setText("已优惠￥"+PriceFormatter.format(dicountPrice));
	}
	
	@Override
	public void onAddressPicked(AddressVO addressVo) {
		// Home and company results only update their rows and fields. Only type 0 becomes the
		// service address and sets the order's address id.
		if (addressVo.getAddressType() == ADDRESS_TYPE_HOME) {
			showHomeAddress(addressVo);
			homeAddressMissing = false;
			homeAddress = addressVo;
		} else if (addressVo.getAddressType() == ADDRESS_TYPE_COMPANY) {
			showCompanyAddress(addressVo);
			companyAddressMissing = false;
			companyAddress = addressVo;
		} else if (addressVo.getAddressType() == ADDRESS_TYPE_NONE) {
			tv_address.setText(addressVo.getStreet());
			orderRequest.setAddressId(addressVo.getAddressId());
		}
	}

	@Override
	public void onOrderCreated(SmxcCreateOrderResponseVO createOrderResponse) {
        // Announces the new order on the bus, opens the success screen, then finishes so this
        // filled form is no longer on the back stack.
        ToastUtils.show("订单发布成功!");
		BusProvider.getInstance().post(new SmxcOrderEvent());
		openActivity(SmxcSubmitSuccessActivity.class);
		finish();
	}

	@Override
	public void onAddressIdSelected(String addressId) {
		//更新orderPreviewrequest的address
		orderRequest.setAddressId(addressId);
		//更新orderPreviewrequest的车位号
		String parkingNo = et_position_no.getText().toString().trim();
		orderRequest.setParkingNo(parkingNo);
		//更新orderPreviewrequest的remark
		String remark = et_remark.getText().toString().trim();
		orderRequest.setRemark(remark);
		//开始创建订单
		presenter.createOrder(orderRequest);
	}

	@Override
	public void showAddresses(ArrayList<AddressVO> addressList) {
		// An empty or null list resets all three address texts and marks both home and company as
		// missing.
		if (CollectionUtils.isListEmpty(addressList)) {
			tv_home_address.setText("设置家庭地址");
			tv_company_address.setText("设置公司地址");
			tv_address.setText("请选择地址");
			homeAddressMissing = true;
			companyAddressMissing = true;
		} else {
			int addressNum = addressList.size();
			// With one address, only its own row can be filled and the other row gets a prompt. An
			// empty street counts as missing. isDefault 1 makes it the service address, otherwise
			// the user must pick one.
			if (addressNum == 1) {
				AddressVO addressVo = addressList.get(0);
				if (addressVo.getAddressType() == ADDRESS_TYPE_COMPANY) {
					// 设置homeaddresstv
					tv_home_address.setText("设置家庭停车地址");
					if (TextUtils.isEmpty(addressVo.getStreet())) {
						tv_company_address.setText("设置公司停车地址");
						homeAddressMissing = true;
						companyAddressMissing = true;
					} else {
						tv_company_address.setText(addressVo.getStreet());
						homeAddressMissing = true;
						companyAddressMissing = false;
						companyAddress = addressVo;
					}
				} else if (addressVo.getAddressType() == ADDRESS_TYPE_HOME) {
					tv_company_address.setText("设置公司停车地址");
					if (TextUtils.isEmpty(addressVo.getStreet())) {
						tv_home_address.setText("设置家庭停车地址");
						homeAddressMissing = true;
						companyAddressMissing = true;
					} else {
						// 设置家庭tv
						showHomeAddress(addressVo);
						homeAddressMissing = false;
						companyAddressMissing = true;
						homeAddress = addressVo;
					}
				}
				// 只有一个address，判断是否默认
				if (addressVo.getIsDefault() == 1) {
					tv_address.setText(addressVo.getStreet());
					orderRequest.setAddressId(addressVo.getAddressId());
				} else {
					tv_address.setText("请选择地址");
				}

			} else if (addressNum > 1) {
				// With several addresses, each typed entry updates its own row. Types not in the
				// list keep their earlier text and flags. If more than one entry is marked
				// default, the last one wins for the service text and the address id.
				for (AddressVO addressVo : addressList) {
					// 如果是家庭地址
					if (addressVo.getAddressType() == ADDRESS_TYPE_HOME) {
						if (!TextUtils.isEmpty(addressVo.getStreet())) {
							// 设置家庭地址的tv
							showHomeAddress(addressVo);
							homeAddressMissing = false;
							homeAddress = addressVo;
						} else {
							tv_home_address.setText("设置家庭停车地址");
							homeAddressMissing = true;
						}
					} else if (addressVo.getAddressType() == ADDRESS_TYPE_COMPANY) {
						if (!TextUtils.isEmpty(addressVo.getStreet())) {
							// 设置公司地址的tv
							showCompanyAddress(addressVo);
							companyAddressMissing = false;
							companyAddress = addressVo;
						} else {
							tv_company_address.setText("设置公司停车地址");
							companyAddressMissing = true;
						}
					}
					if (addressVo.getIsDefault() == 1) {
						tv_address.setText(addressVo.getStreet());
						orderRequest.setAddressId(addressVo.getAddressId());
					}
				}
			}
		}
	}

	@Override
	public void showOutOfServiceArea() {
		//出现弹窗
        final SmxcAlertDialog smxcAlertDialog = new SmxcAlertDialog(this);
        // The cancel button shows the service area. The confirm button closes the dialog and
        // reloads the car.
        smxcAlertDialog.showMessage("抱歉您输入的地址不在服务范围内");
        smxcAlertDialog.setCancelButton("查看服务范围", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(PickOpenAreaActivity.class);
                smxcAlertDialog.dismiss();
            }
        });
        smxcAlertDialog.setConfirmButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smxcAlertDialog.dismiss();
                presenter.loadUserCar();
            }
        });
	}
	
	@Override
	public void onRetryCarInfo() {
		// Retrying repeats the same car load that onCreate starts.
		presenter.loadUserCar();
	}
	
	//格式化为yyyy-MM-dd HH:mm
	private String formatAppointTime(String day, String time) {
		// The marks are turned into dashes and the month and day are zero-padded: month "3"
		// becomes "03" and day "5" becomes "05", giving "year-03-05 time". day must contain all
		// three parts, or split[2] fails.
		day=day.replace("年", "-");
		day=day.replace("月", "-");
		day=day.replace("日", "");
		String[] split = day.split("-");
		String year = split[0];
		String month = split[1];
		if (month.length()<2) {
			month="0"+month;
		}
		String date=split[2];
		if (date.length()<2) {
			date="0"+date;
		}
		StringBuffer buffer=new StringBuffer();
		buffer.append(year).append("-").append(month).append("-").append(date).append(" ").append(time);
		return buffer.toString();
	}
	//将yyyy年MM月dd日转换为yyyy-MM-dd
	private String toDashDate(String date){
		// Unlike formatAppointTime, this does not zero-pad, so one-digit months and days stay one
		// digit.
		date=date.replace("年", "-");
		date=date.replace("月", "-");
		date=date.replace("日", "");
		return date;
	}
	//初始化订单预览VO的预约时间
	private void initAppointTime() {
		// The display drops the first five characters, as in the time picker, while the request
		// gets the dashed form of the full string.
		String appointTime = new DateHelper().getAppointTime();
		//更新界面显示时间 赋值给界面
		tv_complete_time.setText(appointTime.substring(5));
		orderRequest.setAppointTime(toDashDate(appointTime));
	}
}
