/*
 * Drives the order confirmation screen: it reads the product, an optional preselected card and a
 * source tag from the launching intent, asks OrderSubmitPresenter for appointment times and the
 * user's cars, and fills the car, product, deduction and total views as the presenter calls back
 * through showCar, showProduct, showCicCoupon and showDeduction. Sub-screens started for a result
 * return the address, remark, appointment time or coupon/card choice through onActivityResult.
 * Submitting validates the form, hands an address without an id to presenter.saveAddress,
 * otherwise checks the car remotely and then either submits a free order or opens the payment
 * screen. orderRequest is filled piecemeal along the way, and totalAmount decides between the free
 * and paid paths.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.MsgCodeVO;
import com.ralsarex.huijia.bean.ResultBean;
import com.ralsarex.huijia.bean.UserVO;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.EditCarEvent;
import com.ralsarex.huijia.event.SmxcOrderEvent;
import com.ralsarex.huijia.event.WebViewEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.pub.PubEventBus;
import com.ralsarex.huijia.ui.activity.CarFilesActivity;
import com.ralsarex.huijia.ui.activity.MyCarActivity;
import com.ralsarex.huijia.ui.activity.ResultInfoActivity;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.util.HuijiaUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.AddressVO;
import com.ralsarex.smxc.bean.CreateOrderRequestVO;
import com.ralsarex.smxc.bean.DeductionResultVO;
import com.ralsarex.smxc.bean.PayCicCardCouponVO;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.RedPacketVO;
import com.ralsarex.smxc.bean.SmxcCreateOrderResponseVO;
import com.ralsarex.smxc.bean.UserAutoVO;
import com.ralsarex.smxc.bean.WashCalcCardVO;
import com.ralsarex.smxc.ui.presenter.OrderSubmitPresenter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.umeng.analytics.MobclickAgent;

public class OrderSubmitActivity extends HuijiaActivity implements OrderSubmitPresenter.OrderSubmitView {

    /**
     * Request codes that onActivityResult matches; each sub-screen started for a result uses one
     * of them.
     */
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_REMARK = 2;
    private static final int REQUEST_COUPON = 3;
    private static final int REQUEST_APPOINT_TIME = 11;

    @Bind(R.id.ll_product_wrapper) LinearLayout ll_product_wrapper;
    @Bind(R.id.tv_total_price) TextView mTvTotalPrice;
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.rg_sex)
    RadioGroup mRgSex;
    @Bind(R.id.rb_male)
    RadioButton mRbMale;
    @Bind(R.id.rb_female)
    RadioButton mRbFemale;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_appoint_time)
    TextView mTvAppointTime;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;
    @Bind(R.id.layout_add_car)
    LinearLayout mLayoutAddCar;
    @Bind(R.id.iv_car_icon)
    ImageView mIvCarIcon;
    @Bind(R.id.tv_car_no)
    TextView mTvCarNo;
    @Bind(R.id.tv_car_detail)
    TextView mTvCarDetail;
    @Bind(R.id.layout_car_info)
    RelativeLayout mLayoutCarInfo;
    @Bind(R.id.layout_car_wrapper) LinearLayout layout_car_wrapper;
    @Bind(R.id.iv_car_arrow) ImageView iv_car_arrow;

    @Bind(R.id.layout_coupon) View mLayoutCoupon;
    @Bind(R.id.tv_deduction_name) TextView tv_deduction_name;
    @Bind(R.id.tv_deduction_desc) TextView tv_deduction_desc;
    @Bind(R.id.tv_product_amount) TextView tv_product_amount;
    @Bind(R.id.line_coupon) View line_coupon;
    @Bind(R.id.btn_submit) Button btn_submit;

    /**
     * City of the current location at creation; sent with every deduction and coupon lookup, while
     * the coupon screen prefers the chosen address's city when there is one.
     */
    private String cityCode;

    /**
     * Card id from the intent in "exercise_rights" mode; at submit it is the fallback card id when
     * no card is selected.
     */
    private String cardId;
    /**
     * Set by showCar and sent with the checkUserAuto call in showAddress.
     */
    private String carId;
    private String source;
    private String categoryCode;

    private ProductVO product;
    private AddressVO address;
    private UserAutoVO userCar;
    /**
     * Card handed in by the launcher; showCicCoupon preselects the loaded card with the same card
     * id.
     */
    private WashCalcCardVO originalCard;
    /**
     * selectedCard and selectedRedPacket are mutually exclusive after refreshDeduction, with the
     * card taking precedence.
     */
    private WashCalcCardVO selectedCard;
    private RedPacketVO selectedRedPacket;
    private CreateOrderRequestVO orderRequest;
    private PayCicCardCouponVO couponCard;//优惠券与次卡
    /**
     * Server-computed deduction; once set, refreshTotalPrice shows its final amount instead of
     * computing one locally.
     */
    private DeductionResultVO deductionResult;

    @Override
    public BasePresenter getPresenter() {
        return getOrderSubmitPresenter();
    }

    /**
     * Formatted with formatCentsFixed, so it is in the same units as product prices; exactly 0
     * sends createOrder down the free path and makes showOrderCreated confirm payment.
     */
    private double totalAmount;// 订单应付总额

    private OrderSubmitPresenter presenter = new OrderSubmitPresenter();
    /**
     * -1 until a sex radio button is checked, then 1 for rb_male and 0 for rb_female; submit
     * refuses while it is -1.
     */
    private int sex = -1;

    public OrderSubmitPresenter getOrderSubmitPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_submit);
        if (!HuijiaApplication.getInstance().isLoggedIn()) {
            HuijiaUtils.startLoginActivity(this);
            finish();
        }
        source = getIntent().getStringExtra("intent_source");
        cityCode = HuijiaApplication.getInstance().getLocation().getCityCode();
        orderRequest = new CreateOrderRequestVO();

        product = (ProductVO) getIntent().getSerializableExtra("product_vo");
        originalCard = (WashCalcCardVO) getIntent().getSerializableExtra("select_card");

        categoryCode = getIntent().getStringExtra("categoryCode");
        // Without a product in the intent no appointment times are loaded and the amount view
        // keeps its layout text.
        if (product != null) {
            tv_product_amount.setText(String.valueOf(product.getCount()));
            presenter.loadAppointmentTimes(product.getCategoryId(), product.getProductId());
        }
        // In this mode the car row stops being clickable, the coupon row and its divider are
        // hidden, the intent's card id goes straight into the request, and cars are loaded with
        // the flag set.
        if ("exercise_rights".equals(source)) {
            layout_car_wrapper.setClickable(false);
            iv_car_arrow.setVisibility(View.INVISIBLE);
            mLayoutCoupon.setVisibility(View.GONE);
            line_coupon.setVisibility(View.GONE);
            cardId = getIntent().getStringExtra("card_id");
            orderRequest.setCardId(cardId);
            setExerciseMode(true);
        } else {
            setExerciseMode(false);
        }

        loadDefaultAddress();
        // Maps the checked button id to sex; other ids leave the last value in place.
        mRgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                if (checkedId == R.id.rb_male) {
                    sex = 1;
                } else if (checkedId == R.id.rb_female) {
                    sex = 0;
                }
            }
        });
    }

    /**
     * Only reloads the user's cars, passing the flag to the presenter. onCreate passes the source
     * mode, CAR_INFO_UPDATE_SUCCESS passes false and EditCarEvent passes true.
     */
    private void setExerciseMode(boolean isExerciseMode) {
        presenter.loadUserCars(isExerciseMode);
    }

    /**
     * 加载默认地址
     */
    private void loadDefaultAddress() {
        //将最后一次位置信息作为服务地址
        Location lastLocation = HuijiaApplication.getInstance().getLastLocation();
        // The last known location becomes an AddressVO without an address id, so submit first
        // sends it through presenter.saveAddress. With no last location, address stays null and
        // both the appointment-time row and submit ask for an address.
        if (lastLocation != null) {
            AddressVO addressVO = new AddressVO();
            addressVO.setAddress(lastLocation.getAddress());
            addressVO.setCityCode(lastLocation.getCityCode());
            addressVO.setAreaCode(lastLocation.getAreaCode());
            addressVO.setProvinceCode(lastLocation.getProvinceCode());
            addressVO.setStreet(lastLocation.getStreet());
            addressVO.setLatitude(lastLocation.getLatitude());
            addressVO.setLongitude(lastLocation.getLongitude());

            mTvAddress.setText(lastLocation.getStreet());
            address = addressVO;
        }
    }

    @Override
    @Subscribe
    public void onEvent(CodeEvent codeEvent) {
        // CAR_INFO_UPDATE_SUCCESS reloads the car list, CHANGE_CAR_INFO_SUCCESS shows the car
        // carried by the event, and every other code, COMMON_ADDRESS_ADD_SUCCESS included, does
        // nothing.
        if (codeEvent.code == CodeEvent.CAR_INFO_UPDATE_SUCCESS) {
            setExerciseMode(false);
        } else if (codeEvent.code == CodeEvent.CHANGE_CAR_INFO_SUCCESS) {
            showCar(codeEvent.getUserAutoVO());
        } else if (codeEvent.code == CodeEvent.COMMON_ADDRESS_ADD_SUCCESS) {
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled sub-screen returns null data, so it is ignored for every request code;
        // resultCode itself is never checked.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_ADDRESS) {//选择地址
            address = (AddressVO) data.getSerializableExtra("data_object");
            mTvAddress.setText(address.getStreet());
            // Appointment times are picked per area_code of the address, so a new address clears
            // the time; the empty request time then fails the submit check until a new one is
            // chosen.
            showAppointmentTime("", "");
        } else if (requestCode == REQUEST_REMARK) {
            String remark = data.getStringExtra("remark");
            // An empty remark keeps the earlier remark on screen and in the request.
            if (!TextUtils.isEmpty(remark)) {
                mTvRemark.setText(remark);
                orderRequest.setRemark(remark);
            }
        } else if (requestCode == REQUEST_APPOINT_TIME) {
            showAppointmentTime(data.getStringExtra("request_time"),
                    data.getStringExtra("display_time"));
        } else if (requestCode == REQUEST_COUPON) {
            // Both extras are read as returned; refreshDeduction then keeps at most one,
            // preferring the card.
            selectedCard = (WashCalcCardVO) data.getSerializableExtra("select_card");
            selectedRedPacket = (RedPacketVO) data.getSerializableExtra("select_coupon");
            refreshDeduction();
        }
    }

    /**
     * Applies the selection precedence card, then coupon, then neither. It shows the discount
     * label at once and asks the presenter for the server deduction, whose result arrives in
     * showDeduction and sets the total. A card with discount 500 is shown as "-" plus 500 cents
     * formatted with a yen sign. With neither selected, the available count shows only once
     * couponCard has loaded, and a count of 0 shows "无可用".
     */
    private void refreshDeduction() {
        if (selectedCard != null) {// 优先计次卡
            tv_deduction_name.setText("计次卡");
            tv_deduction_desc.setText("-" + NumberUtils.formatCentsWithYenSign(selectedCard.getDiscount()));
            presenter.loadDeduction(product.getProductId(), product.getCategoryId(), null, selectedCard.getCardId(),
                    product.getCount(), cityCode);
            selectedRedPacket = null;
        } else if (selectedRedPacket != null) {// 其次优惠券
            tv_deduction_name.setText("优惠券");
            tv_deduction_desc.setText("-" + NumberUtils.formatCentsWithYenSign(selectedRedPacket.getAmount()));
            presenter.loadDeduction(product.getProductId(), product.getCategoryId(), selectedRedPacket.getRedPacketId(),
                    null, product.getCount(), cityCode);
            selectedCard = null;
        } else {// 不使用优惠券与计次卡
            tv_deduction_name.setText("优惠券/计次卡");
            if (couponCard != null) {
                if (couponCard.getCount() == 0) {
                    tv_deduction_desc.setText("无可用");
                } else {
                    tv_deduction_desc.setText(couponCard.getCount() + "张可用");
                }
            }
            selectedCard = null;
            selectedRedPacket = null;
            presenter.loadDeduction(product.getProductId(), product.getCategoryId(), null, null, product.getCount(), cityCode);
        }
    }

    @Override
    public void showCar(UserAutoVO car) {
        // A null car shows the add-car row and leaves userCar, carId and the request's car ids
        // untouched.
        if (car == null) {
            mLayoutCarInfo.setVisibility(View.GONE);
            mLayoutAddCar.setVisibility(View.VISIBLE);
        } else {
            userCar = car;
            // presenter.selectedCar must be set before showProduct, because showProduct and
            // addProductView read it to choose member pricing and the VIP badge.
            presenter.selectedCar = car;
            if (product != null) {
                showProduct(product);
                if ("exercise_rights".equals(source)) {
                    // In "exercise_rights" mode the deduction is requested directly with the
                    // intent's card id and a count of 1; otherwise the coupon and card list is
                    // loaded, and its callback showCicCoupon runs refreshDeduction.
                    presenter.loadDeduction(product.getProductId(), product.getCategoryId(), null, cardId, 1, cityCode);
                } else {
                    presenter.loadCicCoupon(product.getProductId(), product.getCategoryId(), cityCode);// 加载优惠券与次卡
                }
            }
            // 显示车辆信息
            mLayoutCarInfo.setVisibility(View.VISIBLE);
            mLayoutAddCar.setVisibility(View.GONE);
            ImageLoaderHelper.getInstance().displayImage(car.getImagePath(), mIvCarIcon);
            mTvCarNo.setText(car.getAutoTag());
            mTvCarDetail.setText(car.getBrand() + "  " + (TextUtils.isEmpty(car.getColor()) ? "" : car.getColor()));
            // 设置默认姓名与性别
            UserVO user = HuijiaApplication.getInstance().getUserVO();
            mEtName.setText(user.getOrderName());
            // Both buttons are set from the stored sex, so a value other than "男" or "女" leaves
            // neither checked and sex stays -1.
            mRbMale.setChecked("男".equals(user.getSex()));
            mRbFemale.setChecked("女".equals(user.getSex()));

            orderRequest.setAutoId(car.getAutoId());
            orderRequest.setCarId(car.getCarId());
            carId = car.getCarId();
        }
    }

    @Override
    public void showAddress(final AddressVO addressVO) {

        ApiClient.getInstance().getFuserApi().checkUserAuto(categoryCode, carId)
                .enqueue(new ApiCallback<MsgCodeVO>(OrderSubmitActivity.this) {
                    @Override
                    public void onSuccess(MsgCodeVO responseBody) {
                        if ("0".equals(responseBody.getCode())) {
                            showCompleteCarDialog(addressVO);
                        } else if ("1".equals(responseBody.getCode())) {
                            createOrder(addressVO);
                        }
                    }
                });
    }

    @Override
    public void showOrderCreated(SmxcCreateOrderResponseVO responseVO) {
        MobclickAgent.onEvent(this, "order_submit_sucess");
        if (totalAmount == 0) {
            presenter.confirmPayment(responseVO.getOrderId());
        }

        AndroidUtils.showToast("订单发布成功!");
        PubEventBus.getInstance().post(new SmxcOrderEvent());
        startPage(SmxcSubmitSuccessActivity.class);
        finish();
    }

    @Override
    public void showProduct(ProductVO product) {
        this.product = product;
        String productImage = "";
        if (this.product != null) {
            refreshTotalPrice();

            int productAmount = product.getSalePrice();
            if (presenter.selectedCar != null && presenter.selectedCar.isMemberCar()) {
                productAmount = product.getMemberPrice();
            }
            if (!CollectionUtils.isListEmpty(product.getProductPics())) {
                productImage = product.getProductPics().get(0);
            }
            addProductView(productImage, product.getProductName(), productAmount, product.getCount());
            orderRequest.setProductId(product.getProductId());
            orderRequest.setProductCatalog(product.getCategoryId());
            orderRequest.setCount(product.getCount());
        }
    }

    @Override
    public void showAppointmentTime(String requestTime, String displayTime) {
        mTvAppointTime.setText(displayTime);
        orderRequest.setAppointTime(requestTime);
    }

    @Override
    public void showCicCoupon(PayCicCardCouponVO cardCoupon) {
        couponCard = cardCoupon;
        if (originalCard != null) {// 选中传入的计次卡
            for (WashCalcCardVO card : couponCard.getWashCalcCardVOs()) {
                if (originalCard.getCardId().equals(card.getCardId())) {
                    selectedCard = card;
                    break;
                }
            }
        } else {
            if (couponCard.getDefaultRedPacketVO() != null
                    && !TextUtils.isEmpty(couponCard.getDefaultRedPacketVO().getRedPacketId())) {// 优惠券默认选中
                selectedRedPacket = couponCard.getDefaultRedPacketVO();
                selectedCard = null;
            }
            if (couponCard.getDefaultWashCalcCardVO() != null
                    && !TextUtils.isEmpty(couponCard.getDefaultWashCalcCardVO().getCardId())) {// 次卡默认选中
                selectedCard = couponCard.getDefaultWashCalcCardVO();
                selectedRedPacket = null;
            }
        }
        refreshDeduction();
    }

    @Override
    public void showDeduction(DeductionResultVO resultVO) {
        deductionResult = resultVO;
        refreshTotalPrice();
    }

    @Override
    public void onOrderPaid(String orderId) {
        if ("exercise_rights".equals(source)) {
            EventBus.getDefault().post(new WebViewEvent(WebViewEvent.REFRESH));
        }
        Intent intent = new Intent(this, ResultInfoActivity.class);
        ResultBean result = new ResultBean("支付成功", "恭喜您，支付成功！", OrderDetailActivity.class, "查看订单");
        HashMap<String, String> paramMap = new HashMap<>(1);
        paramMap.put("order_id", orderId);
        result.setIntentParamMap(paramMap);
        intent.putExtra("data_object", result);
        startIntent(intent);
        finish();
    }

    /**
     * 刷新订单总额
     */
    private void refreshTotalPrice() {
        if (deductionResult != null) {
            totalAmount = deductionResult.getFinalAmount();
        } else {
            totalAmount = product.getSalePrice() * product.getCount() - (selectedRedPacket == null ? 0.0
                    : selectedRedPacket.getAmount()) - (selectedCard == null ? 0 : selectedCard.getDiscount());
            if (totalAmount < 0) {
                totalAmount = 0;
            }
        }
        if (totalAmount == 0) {
            btn_submit.setText("发布订单");
        } else {
            btn_submit.setText("去支付");
        }
        mTvTotalPrice.setText(NumberUtils.formatCentsFixed(totalAmount));

    }

    /**
     * 添加订单产品条目
     */
    private void addProductView(String productIcon, String productName, double productAmount, int count) {
        ll_product_wrapper.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.item_smxc_product, ll_product_wrapper, false);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_product_image);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_product_name);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_product_price);
        TextView tv_count = (TextView) view.findViewById(R.id.tv_product_amount);

        ImageLoaderHelper.getInstance().displayImage(productIcon, iv_icon);
        tv_name.setText(productName);
        tv_price.setText(NumberUtils.formatCentsWithYenSign(productAmount));
        tv_count.setText(" X" + count);
        if (presenter.selectedCar != null && presenter.selectedCar.isMemberCar()) {// 会员车
            view.findViewById(R.id.iv_vip_price).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.iv_vip_price).setVisibility(View.GONE);
        }
        ll_product_wrapper.addView(view);
    }

    @Subscribe
    public void onEvent(EditCarEvent editCarEvent) {
        setExerciseMode(true);
    }

    /**
     * Dispatches every bound click by view id; the analytics hook runs first.
     */
    @OnClick({R.id.layout_address, R.id.btn_submit, R.id.layout_coupon, R.id.layout_car_wrapper, R.id.layout_appoint_time,
            R.id.layout_remark})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.layout_address:
                Intent intent = new Intent(this, AddAddressWithMapActivity.class);
                intent.putExtra("intent_source", 1);
                startActivityForResult(intent, REQUEST_ADDRESS);
                MobclickAgent.onEvent(OrderSubmitActivity.this, "order_address_input");
                break;
            case R.id.btn_submit://发布订单\去支付
                MobclickAgent.onEvent(OrderSubmitActivity.this, "button_order_submit_click");
                // The coupon and card ids are written before validation, so the request always
                // reflects the current selection; with no card selected, the card id falls back to
                // the intent's cardId, which may be null.
                orderRequest.setCouponId(selectedRedPacket != null ? selectedRedPacket.getRedPacketId() : null);
                orderRequest.setCardId(selectedCard != null ? selectedCard.getCardId() : cardId);
                MobclickAgent.onEvent(OrderSubmitActivity.this, "SMXC_ORDER_SUBMIT");
                // Checks run in a fixed order (car, name, sex, time, product, address) and stop at
                // the first failure with a toast.
                if (TextUtils.isEmpty(orderRequest.getAutoId())) {
                    AndroidUtils.showToast("请先选择车辆");
                } else if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    AndroidUtils.showToast("请填写客户姓名");
                } else if (sex == -1) {
                    AndroidUtils.showToast("请选择性别");
                } else if (TextUtils.isEmpty(orderRequest.getAppointTime())) {
                    AndroidUtils.showToast("请选择预约时间");
                } else if (product == null) {
                    AndroidUtils.showToast("系统繁忙，请重试！");
                } else if (address == null) {
                    AndroidUtils.showToast("请填写服务地址");
                } else if (TextUtils.isEmpty(address.getAddressId())) {
                    presenter.saveAddress(address);
                } else {
                    showAddress(address);
                }
                break;
            case R.id.layout_coupon:// 优惠券、计次卡
                Intent intentCoupon = new Intent(this, DeductionCouponAndCardActivity.class);
                // The current selections and the loaded couponCard are passed so the coupon screen
                // can preselect them; its choice comes back under REQUEST_COUPON.
                if (presenter.selectedCar != null) {
                    intentCoupon.putExtra("car_id", presenter.selectedCar.getCarId());
                }
                intentCoupon.putExtra("select_card", selectedCard);
                intentCoupon.putExtra("select_coupon", selectedRedPacket);
                intentCoupon.putExtra("category_id", product.getCategoryId());
                intentCoupon.putExtra("productIds", product.getProductId());
                intentCoupon.putExtra("data_coupon_card", couponCard);
                if (address != null) {
                    intentCoupon.putExtra("city_code", address.getCityCode());
                } else {
                    intentCoupon.putExtra("city_code", HuijiaApplication.getInstance().getLocation().getCityCode());
                }
                startActivityForResult(intentCoupon, REQUEST_COUPON);
                MobclickAgent.onEvent(OrderSubmitActivity.this, "order_ticket_choose");
                break;
            case R.id.layout_car_wrapper:// 车辆主页
                // Not started for a result; car changes come back through CodeEvent and
                // EditCarEvent instead.
                Intent intentCar = new Intent(this, MyCarActivity.class);
                intentCar.putExtra("name", true);
                startActivity(intentCar);
                MobclickAgent.onEvent(OrderSubmitActivity.this, "order_carInformatica_input");
                break;
            case R.id.layout_appoint_time://预约时间
                // The time screen needs the address's area_code, so an address must exist first.
                if (address == null) {
                    AndroidUtils.showToast("请先选择服务地址！");
                } else {
                    Intent intentAppointTime = new Intent(this, OrderAppointTimeActivity.class);
                    if (product != null) {
                        intentAppointTime.putExtra("productIds", product.getProductId());
                        intentAppointTime.putExtra("catalog_list", product.getCategoryId());
                    }
                    intentAppointTime.putExtra("area_code", address.getAreaCode());
                    startActivityForResult(intentAppointTime, REQUEST_APPOINT_TIME);
                    MobclickAgent.onEvent(OrderSubmitActivity.this, "order_time_input");
                }
                break;
            case R.id.layout_remark:
                startActivityForResult(new Intent(this, RemarkActivity.class), REQUEST_REMARK);
                break;
            default:
                break;
        }
    }

    /**
     * 完善车辆基本信息弹窗
     */
    private void showCompleteCarDialog(final AddressVO addressVO) {
        final AlertDialog dialog = new AlertDialog(this);
        dialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                createOrder(addressVO);
                dialog.dismiss();
            }
        });
        dialog.setConfirmButton("去完善", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openCarFiles();
                dialog.dismiss();
            }
        });
        dialog.showWithTitle("提示", "为了更好的进行保养服务,请先完善车辆基本信息！");
    }

    /**
     * Completes the request with the address id, an "android-" prefixed version source, the typed
     * name and sex as "1" or "0". A zero total submits through the presenter. Otherwise the
     * payment screen gets the request plus a deduction. When no server deduction exists, one is
     * built from the local total truncated to int for both the final and pay amounts, so 5500.0
     * becomes 5500.
     */
    private void createOrder(AddressVO addressVO) {
        orderRequest.setAddressId(addressVO.getAddressId());
        orderRequest.setSource("android-" + AndroidUtils.getVersionName());
        orderRequest.setOrderName(mEtName.getText().toString());
        orderRequest.setSex(sex + "");
        if (totalAmount == 0) {// 不用付费
            presenter.submitOrder(orderRequest);
        } else {// 跳转支付页面
            Intent intent = new Intent(this, SmxcPayActivity.class);
            intent.putExtra("order_request_info", orderRequest);
            if (deductionResult == null) {
                deductionResult = new DeductionResultVO();
                deductionResult.setFinalAmount((int) totalAmount);
                deductionResult.setPayAmount((int) totalAmount);
            }
            intent.putExtra("order_deduction_info", deductionResult);
            startIntent(intent);
        }
    }

    /**
     * Opens the car files screen for the car stored by showCar.
     */
    private void openCarFiles() {
        Intent intent = new Intent(this, CarFilesActivity.class);
        intent.putExtra("AUTO_ID", userCar.getAutoId());
        startActivity(intent);
    }

    @Subscribe
    public void onSmxcOrderEvent(SmxcOrderEvent event) {
        finish();
    }
}
