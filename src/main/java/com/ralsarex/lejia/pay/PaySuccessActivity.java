/*
 * Result screen for a payment. onCreate reads the order data and isSuccess from the starting
 * intent, then fills the views with either a success or a failure layout. On success with a
 * logged-in user, it also queries the server for share-order data. The share button opens a Umeng
 * share panel for WeChat, WeChat Moments and Sina Weibo pointing at shareTargetUrl. The top-right
 * button shares the commodity held in CommodityHolder. The two bottom buttons and the back key
 * lead to order lists, the home tabs or a new payment attempt, depending on isSuccess and
 * typeCode.
 */
package com.ralsarex.lejia.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.common.CommodityHolder;
import com.ralsarex.lejia.home.ui.activity.FragmentTabActivity2;
import com.ralsarex.lejia.my.MyVoucherActivity;
import com.ralsarex.lejia.order.OrderXicheCommitJiesuanActivity;
import com.ralsarex.lejia.order.OrderYouHuiQuanActivity;
import com.ralsarex.lejia.order.OrderYuYueActivity;
import com.ralsarex.lejia.pay.dataparser.HongbaoQureyShareOrderParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.share.ShareHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.CallbackConfig.ICallbackListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.List;

/**
 * 支付完成页面 
 * 
 */
public class PaySuccessActivity extends VehicleActivity {
	private String sellerName;
	private String commodityName;
	private int payAmount;
	private String omsOrderId;
	private String typeCode;// 订单类型
	private String catelogId;// 分类id
	private int saleVolume;
	private String failMessage = "支付失败";
	/**
	 * Chooses between the two layouts in updateViews and between the two targets of the continue
	 * button.
	 */
	private boolean isSuccess;
	private RelativeLayout titleBackLayout;
	private TextView shopNameView;
	private TextView commodityNameView;
	private TextView priceView;
	private Button checkButton;
	private Button continueButton;
	private ImageView statusImage;
	private TextView statusText;
	/**
	 * Default share link. onCreate swaps in VehicleApp's share URL when that is non-empty, and
	 * both configureWeixinShare and the share button read this field.
	 */
	private String shareTargetUrl = "http://203.0.113.10:9090/gift_money/index.html";
	LinearLayout shareLayout;
	/**
	 * A single share service instance serves shareToPlatforms, configureWeixinShare and
	 * followSinaWeibo.
	 */
	final UMSocialService umengShareService = UMServiceFactory
			.getUMSocialService("com.umeng.share");
	/**
	 * Registered each time the share panel opens, and unregistered in onDestroy.
	 */
	ICallbackListener shareCallbackListener = new ShareCallbackListener();

	/**
	 * Missing extras fall back to 0 for payAmount, 1 for saleVolume and false for isSuccess, so an
	 * intent without isSuccess shows the failure layout. The intents from PayGuangfaNewActivity
	 * carry no saleVolume, so it reads 1.
	 */
	private void loadIntentData() {
		VehicleApp.getInstance().addActivity(this);
		sellerName = this.getIntent().getStringExtra("sellerName");
		commodityName = this.getIntent().getStringExtra("commodityName");
		payAmount = this.getIntent().getIntExtra("payAmount", 0);
		omsOrderId = this.getIntent().getStringExtra("omsOrderId");
		typeCode = this.getIntent().getStringExtra("typeCode");
		saleVolume = this.getIntent().getIntExtra("saleVolume", 1);
		isSuccess = this.getIntent().getBooleanExtra("isSuccess", false);
		catelogId = this.getIntent().getStringExtra("catelogId");
		failMessage = this.getIntent().getStringExtra("failMessage");
	}

	private void shareToPlatforms(String shareStr, String url) {
		final int shareImageRsrc = R.drawable.share_umeng_icon;
		UMImage umShareIconImage = new UMImage(PaySuccessActivity.this,
				shareImageRsrc);
		// The plain share text is the share string followed directly by the URL, with no
		// separator.
		umengShareService.setShareContent(shareStr + url);
		umengShareService.setShareMedia(umShareIconImage);
		// WeChat and Moments content is added after the generic text and image, and the panel
		// lists the three platforms in the order given below.
		configureWeixinShare();
		umengShareService.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA);
		umengShareService.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA);
		umengShareService.openShare(PaySuccessActivity.this, false);
		// Each tap removes the previous registration of the same listener before adding it again.
		umengShareService.unregisterListener(shareCallbackListener);
		umengShareService.registerListener(shareCallbackListener);
	}

	@Override
	protected void onDestroy() {
		// The listener is unregistered before super.onDestroy so the share service no longer holds
		// it for this destroyed activity.
		umengShareService.unregisterListener(shareCallbackListener);
		super.onDestroy();
	}

	/**
	 * Called from updateViews only on success and only with a non-empty login user id, which
	 * becomes a path segment; the order id goes into the query string. The request is a PUT with
	 * no progress dialog and cannot be cancelled, and QueryShareOrderCallback receives the reply.
	 */
	private void queryShareOrder() {
		Request request = new Request();
		request.setUrl("https://app.shop.example/user/v1/rest/marketing/"
				+ VehicleApp.getInstance().getLoginUserId() + "/queryShareOrder?orderId="
				+ omsOrderId);
		request.setRequestType(Request.METHOD_PUT);
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowProgress(false);
		executor.setCancelable(false);
		executor.execute(request, new QueryShareOrderCallback(
				PaySuccessActivity.this));
	}

	/**
	 * Has the same URL shape as queryShareOrder but targets the shareOrder endpoint. Unlike it,
	 * the reply goes through HongbaoQureyShareOrderParser with response type 2 before reaching
	 * ShareOrderCallback, and cancelability is left at the executor's setting.
	 */
	final void requestShareOrder() {

		Request request = new Request();
		request.setUrl("https://app.shop.example/user/v1/rest/marketing/"
				+ VehicleApp.getInstance().getLoginUserId() + "/shareOrder?orderId=" + omsOrderId);
		request.setRequestType(Request.METHOD_PUT);
		request.setResponseType(2);
		request.setParser(new HongbaoQureyShareOrderParser());
		RequestExecutor executor = new RequestExecutor(this);
		executor.setShowProgress(false);

		executor.execute(request, new ShareOrderCallback(
				PaySuccessActivity.this));
	}

	private void bindViews() {
		titleBackLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
		shopNameView = (TextView) findViewById(R.id.tv_shop);
		commodityNameView = (TextView) findViewById(R.id.tv_commodity);
		priceView = (TextView) findViewById(R.id.tv_price);
		checkButton = (Button) findViewById(R.id.btn_check);
		continueButton = (Button) findViewById(R.id.btn_goon);
		statusImage = (ImageView) findViewById(R.id.iv_isSuccess);
		statusText = (TextView) findViewById(R.id.tv_isSuccess);

		titleBackLayout.setVisibility(View.GONE);
		// The bottom buttons and the share button all route their clicks to this activity's
		// onClick.
		checkButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		shareLayout = (LinearLayout) this.findViewById(R.id.ll_share);
		shareLayout.setVisibility(View.GONE);
		((Button) findViewById(R.id.order_share_btn))
				.setOnClickListener(PaySuccessActivity.this);

	}

	private void updateViews() {
		shopNameView.setText("" + sellerName);
		commodityNameView.setText("" + commodityName);
		priceView.setText(AmountFormatter.format(payAmount)
				+ getResources().getString(R.string.money_unit));

		if (isSuccess) {
			statusImage.setImageResource(R.drawable.wb_order_succ);
			statusText.setText(getResources().getString(R.string.pay_success));
			// The share-order URL needs a user id, so the lookup runs only when one is set.
			if (!TextUtils.isEmpty(VehicleApp.getInstance().getLoginUserId())) {
				queryShareOrder();
			}
			checkButton.setText(getResources().getString(
					R.string.pay_check_order));
			checkButton.setBackgroundResource(R.drawable.wb_selector_ljq_order);
			checkButton.setTextColor(getResources().getColor(R.color.white));
			continueButton.setText("继续购买");
			continueButton.setBackgroundResource(R.drawable.shape_white_corners_rec);
			continueButton.setTextColor(getResources().getColor(
					R.color.main_red));

		} else {
			statusImage.setImageResource(R.drawable.wb_order_fail);
			statusText.setText(getResources().getString(R.string.pay_failed)
					+ failMessage);
			statusText.setTextSize(DensityUtils.sp2px(this, 5.0F));
			// Only the label changes here; onClick still sends btn_check to an order list whatever
			// the value of isSuccess.
			checkButton.setText("取消支付");
			checkButton.setBackgroundResource(R.drawable.shape_white_corners_rec);
			checkButton.setTextColor(getResources().getColor(R.color.main_red));
			continueButton.setText("其他支付方式");
			continueButton
					.setBackgroundResource(R.drawable.wb_selector_ljq_order);
			continueButton.setTextColor(getResources()
					.getColor(R.color.white));
		}

	}

	/**
	 * Follows the Sina Weibo account given by the uid string, reporting to a new
	 * ShareCallbackListener rather than the shared shareCallbackListener field.
	 */
	final void followSinaWeibo() {
		umengShareService.follow(this, SHARE_MEDIA.SINA,
				new ShareCallbackListener(), "YOUR_SINA_UID");
	}

	/**
	 * Adds two WeChat handlers with the same app id, and switches the second to Moments with
	 * setToCircle(true). Each then gets its own content: the pay_share_str text, the app name as
	 * title, the share icon, and shareTargetUrl as target.
	 */
	private void configureWeixinShare() {
		final String appId = "YOUR_WEIXIN_APP_ID";
		UMWXHandler shareWeiXinHandler = new UMWXHandler(
				PaySuccessActivity.this, appId);
		shareWeiXinHandler.addToSocialSDK();
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(getResources().getString(
				R.string.pay_share_str));
		weixinContent.setTitle(getResources().getString(R.string.app_name));
		weixinContent.setShareImage(new UMImage(PaySuccessActivity.this,
				R.drawable.share_umeng_icon));
		weixinContent.setTargetUrl(shareTargetUrl);
		umengShareService.setShareMedia(weixinContent);

		UMWXHandler circleShareWXHandler = new UMWXHandler(
				PaySuccessActivity.this, appId);
		circleShareWXHandler.setToCircle(true);
		circleShareWXHandler.addToSocialSDK();
		CircleShareContent momentsShare = new CircleShareContent();
		momentsShare.setShareContent(getResources().getString(
				R.string.pay_share_str));
		momentsShare.setTitle(getResources().getString(R.string.app_name));
		momentsShare.setShareImage(new UMImage(PaySuccessActivity.this,
				R.drawable.share_umeng_icon));
		momentsShare.setTargetUrl(shareTargetUrl);
		umengShareService.setShareMedia(momentsShare);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_top_right:
			// Shares only when a commodity is held. It sends the commodity's name, a goods link
			// built from its commodity id, and its first picture, or a null image when the picture
			// list is null or empty.
			if (CommodityHolder.commodity != null) {
				ShareHelper shareHelper = new ShareHelper(this);
				List<String> pictures = CommodityHolder.commodity
						.getPictures();
				String imageUrl = null;
				if (pictures != null && !pictures.isEmpty()) {
					imageUrl = pictures.get(0);

				}
				shareHelper
						.share(null,
								CommodityHolder.commodity
										.getName(),
								"http://static.shop.example/share/goods.html?id="
										+ CommodityHolder.commodity
												.getCommodityId(), imageUrl,
								null);
			}

			break;
		case R.id.btn_check:
			// Writing "groupon".equals keeps a null typeCode on the else branch. Groupon orders
			// open OrderYouHuiQuanActivity and other types open OrderYuYueActivity, each logging
			// its own analytics event.
			if ("groupon".equals(typeCode)) {
				// 去优惠券订单列表页面
				startActivity(new Intent(PaySuccessActivity.this,
						OrderYouHuiQuanActivity.class));
				VehicleApp.getInstance().finishFinishActivities();
				MobclickAgent.onEvent(this, "TICPAY_vieworder");
			} else {
				startActivity(new Intent(PaySuccessActivity.this,
						OrderYuYueActivity.class));// 去预约订单列表页面
				VehicleApp.getInstance().finishFinishActivities();
				MobclickAgent.onEvent(this, "SERVEPAY_vieworder");
			}
			break;
		case R.id.btn_goon:
			// On success, FLAG_ACTIVITY_CLEAR_TOP returns to an existing FragmentTabActivity2 in
			// the task by closing the activities above it. On failure, the retry screen receives
			// the order extras and this page finishes.
			if (isSuccess) {
				Intent intent = new Intent(PaySuccessActivity.this,
						FragmentTabActivity2.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				launch(intent);
				MobclickAgent.onEvent(this, "TICPAY_viewother");
			} else {
				Intent intent = new Intent(PaySuccessActivity.this,
						OrderXicheCommitJiesuanActivity.class);
				intent.putExtra("sellerName", sellerName);
				intent.putExtra("commodityName", commodityName);
				intent.putExtra("saleVolume", saleVolume);
				intent.putExtra("payAmount", payAmount);
				intent.putExtra("omsOrderId", omsOrderId);
				intent.putExtra("typeCode", typeCode);
				intent.putExtra("catelogId", catelogId);
				launch(intent);
				finish();
			}
			break;
		case R.id.order_share_btn:
			shareToPlatforms(getResources().getString(R.string.pay_share_str),
					shareTargetUrl);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_success);
		super.initTop();
		setTitle(getString(R.string.pay_top_text));
		btn_top_right.setBackgroundResource(R.drawable.wb_selector_ljq_share);
		btn_top_right.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(VehicleApp.getInstance().getShareUrl())) {
			shareTargetUrl = VehicleApp.getInstance().getShareUrl();
		}
		// shareTargetUrl is already replaced before any share can read it. bindViews and
		// loadIntentData must both run before updateViews, because updateViews reads the fields
		// and writes into the bound views.
		loadIntentData();
		bindViews();
		updateViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a back press is handled; auto-repeated events with a repeat
		// count above 0 go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// Unlike btn_check, a groupon order goes to MyVoucherActivity here rather than to
			// OrderYouHuiQuanActivity.
			if ("groupon".equals(typeCode)) {
				// 去我的优惠券页面
				startActivity(new Intent(PaySuccessActivity.this,
						MyVoucherActivity.class));
				VehicleApp.getInstance().finishFinishActivities();
				MobclickAgent.onEvent(this, "TICPAY_vieworder");
			} else {
				startActivity(new Intent(PaySuccessActivity.this,
						OrderYuYueActivity.class));// 去预约订单列表页面
				VehicleApp.getInstance().finishFinishActivities();
				MobclickAgent.onEvent(this, "SERVEPAY_vieworder");
			}
			// Returning true consumes the event, so the superclass's default back handling does
			// not run for it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
