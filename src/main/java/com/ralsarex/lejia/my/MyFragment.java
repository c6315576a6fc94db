/*
 * Builds the account screen of the app: it shows the signed-in user's name, level, avatar and
 * collection counts, and routes taps on each menu entry to the matching screen, with most entries
 * gated by a network check. Data flows from refreshData, which either starts an asynchronous user
 * request through loadUserData or repaints at once via refreshUserView; the request callback
 * receives this fragment and can call its package-visible members. Avatar changes run from the
 * pick dialog through onActivityResult into uploadHeadPhoto. Lifecycle order matters: onCreate
 * prepares context, bitmapHelper, dbHelper and carList before onCreateView wires the views and
 * triggers the first refresh, and onDestroy unregisters both receivers and the event bus.
 */
package com.ralsarex.lejia.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralsarex.framework.db.DbManager;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.CollectionTable;
import com.ralsarex.lejia.bean.discover.responsebean.CmsBaseInfoVO;
import com.ralsarex.lejia.bean.my.responsebean.CarContentBean;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.discover.DiscorSortListActivity;
import com.ralsarex.lejia.my.dataparser.GetUserHeadParser;
import com.ralsarex.lejia.my.dataparser.GetUserParser;
import com.ralsarex.lejia.newlogin.PhoneNumInputActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;
import com.ralsarex.lejia.pub.utils.BitmapBytesUtils;
import com.ralsarex.lejia.pub.utils.BitmapHelper;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.ImageLoader2;
import com.ralsarex.lejia.pub.utils.MyThumbnailUtils;
import com.ralsarex.huijia.ui.widget.RoundImageView;
import com.ralsarex.lejia.weibao.WBStoreListActivity;
import com.ralsarex.lejia.pub.widget.DialogDismissListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the personal-centre tab; it is its own click listener, so every wired view is
 * dispatched by id in onClick.
 */
public class MyFragment extends VehicleFragment implements View.OnClickListener {
	/* 个人资料和设置密码页面的请求码 */
	private static final int CAPTURE_IMAGE_CAMERA = 100;
	/* 用来标识请求gallery的activity */
	private static final int CAPTURE_IMAGE_FROM_GALLERY = 20;

	/**
	 * Inflated layout from onCreateView; initViews resolves every view from it, so it must be set
	 * before initViews runs.
	 */
	private View rootView;
	private Button backButton;
	private LinearLayout activateLayout;
	private LinearLayout bindHelpLayout;
	private LinearLayout orderLayout;
	/** 用户头像 **/
	RoundImageView userPhoto;
	/** 个人资料 **/
	private FrameLayout topRightLayout;
	/** 用户名 **/
	private TextView usernameView;
	/** vip等级 **/
	private TextView vipIconView;
	/** 设置密码 */
	private TextView pwdSettingView;
	/** 收藏的商铺图片 **/
	private ImageView favShopIcon;
	/** 收藏的商品图片 **/
	private ImageView favGoodsIcon;
	/** 会员卡图片 **/
	private ImageView membershipCardIcon;
	/** 绿色的小icon **/
	private ImageView hongbaoNewIcon;
	/** 我的钱包 **/
	private RelativeLayout walletLayout;
	/** 我的红包 **/
	private RelativeLayout hongbaoLayout;
	/** 我的卡券 **/
	private RelativeLayout voucherLayout;
	/** 我的爱车 **/
	private RelativeLayout carLayout;
	/** 我的零部件 **/
	private RelativeLayout accessoryLayout;
	/** 我的救援 **/
	private RelativeLayout jiuyuanLayout;
	/** 联系客服 **/
	private RelativeLayout contactServiceLayout;
	/** 激活完善activationPerfectLayout **/
	private RelativeLayout activationPerfectLayout;
	/**
	 * Label inside the activation/perfect row; it is looked up but not otherwise changed here.
	 */
	private TextView activationPerfectText;
	/** 会员卡菜单 **/
	private LinearLayout vipCardLinear;
	/** 商品收藏 **/
	private LinearLayout favGoodsLinear;
	/** 商铺收藏 **/
	private LinearLayout favShopLinear;
	/** 会员卡 **/
	private TextView vipCardNum1;
	/**
	 * Second badge on the card entry; initViews hides it and nothing here makes it visible again.
	 */
	private TextView vipCardNum2;
	/** 商品收藏 **/
	private TextView favGoodsNum1;
	/**
	 * Badge for locally stored "commodity" collection rows; refreshUserView shows it only when
	 * that count is above zero.
	 */
	private TextView favGoodsNum2;
	/** 商铺收藏 **/
	private TextView favShopNum1;
	/**
	 * Badge for locally stored "shop" collection rows, shown under the same above-zero rule as
	 * favGoodsNum2.
	 */
	private TextView favShopNum2;
	/** 服务电话 **/
	private String servicePhone;
	/**
	 * Intent reused for both shop-collection entries; each tap builds a fresh one with extra
	 * "flag" set to 1.
	 */
	private Intent storeIntent;
	/** 用户信息 **/
	User user;
	/** 广播接收器 **/
	private PhotoReceiver photoReceiver;
	/**
	 * 当前类的上下文
	 */
	private Context context;
	/**
	 * Working image for an avatar pick; onActivityResult resets it to null on every result and
	 * recycles it once its bytes are taken.
	 */
	Bitmap bitmap;
	/**
	 * 图片字节数组
	 */
	byte[] imageBytes;
	/**
	 * 图片名字
	 */
	String imageName;
	/**
	 * bitmap辅助类
	 */
	BitmapHelper bitmapHelper;
	/**
	 * app
	 */
	private VehicleApp app;
	/**
	 * DbManager
	 */
	private DbManager dbHelper;
	/**
	 * carList
	 */
	private List<CarContentBean> carList;
	/** 是否激活完善的状态 没激活返回0 */
	private int activationStatus = 0;
	/** 金币兑换广播 **/
	private BroadcastReceiver coinReceiver;
	/**
	 * Handle on the same "hongbao" preferences file that refreshUserView and the red-packet click
	 * open directly.
	 */
	private SharedPreferences preferences;
	/** 是否加载过数据的标志位 */
	private boolean hasLoaded = false;

	/**
	 * Guards the one-time redirect to the phone-number login screen in loadUserData; it flips to
	 * false after that redirect.
	 */
	private boolean isFirstLoad = true;

	/**
	 * Resolves all views from rootView, routes their clicks to onClick, and finally sets the
	 * password entry's visibility; rootView must already be inflated.
	 */
	private void initViews() {
		backButton = (Button) rootView
				.findViewById(R.id.btn_title_btn_back);
		userPhoto = (RoundImageView) rootView
				.findViewById(R.id.my_user_photo);
		topRightLayout = (FrameLayout) rootView
				.findViewById(R.id.my_top_right_layout);
		usernameView = (TextView) rootView.findViewById(R.id.my_username);
		vipIconView = (TextView) rootView.findViewById(R.id.my_vip_icon);
		favShopIcon = (ImageView) rootView.findViewById(R.id.my_fav_shop);
		favGoodsIcon = (ImageView) rootView.findViewById(R.id.my_fav_goods);
		membershipCardIcon = (ImageView) rootView
				.findViewById(R.id.my_membership_card);
		hongbaoNewIcon = (ImageView) rootView.findViewById(R.id.hongbao_new_iv);
		walletLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_wallet);
		hongbaoLayout = (RelativeLayout) rootView
				.findViewById(R.id.my_hongbao_layout);
		voucherLayout = (RelativeLayout) rootView
				.findViewById(R.id.my_voucher_layout);
		carLayout = (RelativeLayout) rootView.findViewById(R.id.my_car_layout);
		accessoryLayout = (RelativeLayout) rootView
				.findViewById(R.id.my_accessory_layout);
		contactServiceLayout = (RelativeLayout) rootView
				.findViewById(R.id.contact_service_layout);
		jiuyuanLayout = (RelativeLayout) rootView
				.findViewById(R.id.my_jiuyuan_layout);
		activationPerfectLayout = (RelativeLayout) rootView
				.findViewById(R.id.my_activation_perfect);
		activationPerfectText = (TextView) rootView
				.findViewById(R.id.tv_activation_perfect);
		vipCardLinear = (LinearLayout) rootView
				.findViewById(R.id.my_menu_vip_card_linear);
		favGoodsLinear = (LinearLayout) rootView
				.findViewById(R.id.my_menu_fav_goods_linear);
		favShopLinear = (LinearLayout) rootView
				.findViewById(R.id.my_menu_fav_shop_linear);
		vipCardNum1 = (TextView) rootView.findViewById(R.id.my_menu_vip_card_num1);
		vipCardNum2 = (TextView) rootView.findViewById(R.id.my_menu_vip_card_num2);
		favGoodsNum1 = (TextView) rootView
				.findViewById(R.id.my_menu_fav_goods_num1);
		favGoodsNum2 = (TextView) rootView
				.findViewById(R.id.my_menu_fav_goods_num2);
		favShopNum1 = (TextView) rootView.findViewById(R.id.my_menu_fav_shop_num1);
		favShopNum2 = (TextView) rootView.findViewById(R.id.my_menu_fav_shop_num2);
		activateLayout = (LinearLayout) rootView
				.findViewById(R.id.my_activate_linearlayout);
		bindHelpLayout = (LinearLayout) rootView
				.findViewById(R.id.my_bind_help_linearlayout);
		// The card entry shows only the first badge, so its second badge is hidden up front.
		vipCardNum2.setVisibility(View.GONE);
		// The hotline number is taken from the text already in the layout, so changing that text
		// changes the number offered in the call dialog.
		servicePhone = ((TextView) rootView.findViewById(R.id.my_point_no))
				.getText().toString();
		orderLayout = (LinearLayout) rootView
				.findViewById(R.id.my_order_linearlayout);
		orderLayout.setOnClickListener(this);
		pwdSettingView = (TextView) rootView.findViewById(R.id.tv_pwd_setting);

		backButton.setOnClickListener(this);
		userPhoto.setOnClickListener(this);
		topRightLayout.setOnClickListener(this);
		favShopIcon.setOnClickListener(this);
		favGoodsIcon.setOnClickListener(this);
		membershipCardIcon.setOnClickListener(this);
		walletLayout.setOnClickListener(this);
		hongbaoLayout.setOnClickListener(this);
		voucherLayout.setOnClickListener(this);
		carLayout.setOnClickListener(this);
		contactServiceLayout.setOnClickListener(this);
		accessoryLayout.setOnClickListener(this);
		jiuyuanLayout.setOnClickListener(this);
		activationPerfectLayout.setOnClickListener(this);
		vipCardLinear.setOnClickListener(this);
		favGoodsLinear.setOnClickListener(this);
		favShopLinear.setOnClickListener(this);
		bindHelpLayout.setOnClickListener(this);
		activateLayout.setOnClickListener(this);
		pwdSettingView.setOnClickListener(this);

		// Done here so the password entry is correct before the first data refresh runs.
		updatePwdSettingVisibility();
	}

	/**
	 * Shows a bottom-style dialog with the given number, stretched to screen width; cancel only
	 * dismisses, while the call option hands the fragment, dialog and number to
	 * CallConfirmListener.
	 */
	private void showCallDialog(String no) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.wb_store_call_dialog, null);
		TextView tvCall = (TextView) view.findViewById(R.id.tv_dialog_call);
		TextView tvCence = (TextView) view.findViewById(R.id.tv_dialog_cancel);
		tvCall.setText("" + no);
		final Dialog dialog = new Dialog(getActivity(), R.style.call_dialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.show();
		// Width is changed after show(), once the dialog window has its attributes, and then
		// written back so the change takes effect.
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = DensityUtils.getScreenWidth(getActivity());// 设置宽度
		dialog.getWindow().setAttributes(layoutParams);
		tvCence.setOnClickListener(new DialogDismissListener(dialog));
		tvCall.setOnClickListener(new CallConfirmListener(this, dialog, no));
	}

	/**
	 * Sends the avatar as a multipart POST with no progress indicator; UploadHeadCallback receives
	 * this fragment to handle the reply.
	 */
	final void uploadHeadPhoto(byte[] head, String fileName) {
		// Null arrays and arrays under nine bytes return quietly, so nothing is sent for a missing
		// or trivially short image.
		if (head == null || head.length < 9) {
			return;
		}

		Request<Object> request = new Request<Object>();

		GetUserHeadParser parser = new GetUserHeadParser();
		request.setUrl("https://app.service.example/user/v1/rest/user/pictures");

		request.setMethod(Request.METHOD_POST);
		request.setBodyType(Request.CONTENT_MULTIPART);
		request.setFileData(head, fileName);
		// The network check comes after the request is built but before execution; offline, the
		// method returns without sending or telling the caller.
		if (!CommonUtils.checkNetwork(getActivity())) {
			return;
		}

		request.setParser(parser);
		RequestExecutor executor = new RequestExecutor(getActivity());
		// 不显示进度条
		executor.setShowProgress(false);
		executor.execute(request, new UploadHeadCallback(this));
	}

	/**
	 * Counts local collection rows whose type column equals the given value, e.g. three saved
	 * "shop" rows return 3; a null result counts as 0.
	 */
	private int countCollections(String type) {
		DbManager helper = VehicleApp.getInstance().getDatabase();
		// Falls back to opening the database directly when the application has no shared instance
		// yet, as onCreate does.
		if (helper == null) {
			helper = DbManager.create(getActivity(),
					"MARACANA_DB.db",
					true);
		}
		List<CollectionTable> lists = new ArrayList<CollectionTable>();

		lists = helper.findAllByWhere(CollectionTable.class, "type = '" + type
				+ "'");

		if (lists == null) {
			return 0;
		}
		return lists.size();
	}

	/**
	 * The entry is visible only when a login user exists and its state is exactly the string "9";
	 * a missing user or any other state hides it.
	 */
	private void updatePwdSettingVisibility() {
		if (VehicleApp.getInstance().getLoginUser() != null
				&& "9".equals(VehicleApp.getInstance().getLoginUser()
						.getState())) {
			pwdSettingView.setVisibility(View.VISIBLE);
		} else {
			pwdSettingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Redirects to login only on the first call with no login user; every later call, or any call
	 * with a login user, fetches the user profile instead.
	 */
	private void loadUserData(boolean showProgress) {

		if (isFirstLoad && VehicleApp.getInstance().getLoginUser() == null) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), PhoneNumInputActivity.class);
			getActivity().startActivity(intent);
			// Cleared so returning from the login screen without signing in does not redirect
			// again; later calls fall through to the request.
			isFirstLoad = false;
		} else {
			GetUserParser parser = new GetUserParser();

			Request<Object> request = new Request<Object>();
			request.setUrl("https://app.service.example/user/v1/rest/users?isajax=true");
			request.setMethod(Request.METHOD_GET); // 获取用户信息

			request.setParser(parser);
			RequestExecutor executor = new RequestExecutor(getActivity());
			// Quiet refreshes, such as after the tab is re-shown, run without a progress indicator
			// and without letting the user cancel.
			if (!showProgress) {
				executor.setShowProgress(false);
				executor.setCancelable(false);
			}
			executor.execute(request, new GetUserCallback(this));

		}
	}

	/**
	 * Repaints the header and badges from the user field; the branch is chosen by the
	 * application's user info, so callers set user first, as refreshData does.
	 */
	final void refreshUserView() {
		if (VehicleApp.getInstance().getUserInfo() != null) {
			usernameView.setText(user.getNickName());
			// An empty level string shows the default level text rather than a blank label.
			if (AmountFormatter.isEmpty(user.getLevel())) {
				vipIconView.setText(R.string.my_vip_level);
			} else {
				vipIconView.setText(user.getLevel());
			}
			if (!AmountFormatter.isEmpty(user.getIcon())) {
				ImageLoader2.getInstance()
						.displayImage(user.getIcon(),
								userPhoto);
			} else {
				userPhoto.setImageResource(R.drawable.user_photo);
			}
			refreshRescueVisibility();
			ArrayList<CmsBaseInfoVO> vipcardData = new ArrayList<CmsBaseInfoVO>();

			// The card count is the size of the liked-article list from queryAllLikeArticle; a
			// null list shows 0.
			vipcardData = queryAllLikeArticle();

			if (vipcardData != null) {
				vipCardNum1.setText(vipcardData.size() + "");
			} else {
				vipCardNum1.setText(0 + "");
			}

			// First badges show the server counts held on the user object, while the second badges
			// come from local rows below.
			favGoodsNum1.setText(user.getCommodityCount() + "");
			favShopNum1.setText(user.getShopCount() + "");

			// Both local badges are hidden first, so a count that drops to zero does not leave a
			// stale number on screen.
			favGoodsNum2.setVisibility(View.GONE);
			favShopNum2.setVisibility(View.GONE);

			int commodityNum = countCollections("commodity");
			int shopNum = countCollections("shop");

			if (commodityNum > 0) {
				favGoodsNum2.setVisibility(View.VISIBLE);
				favGoodsNum2.setText(commodityNum + "");
			}
			if (shopNum > 0) {
				favShopNum2.setVisibility(View.VISIBLE);
				favShopNum2.setText(shopNum + "");
			}
		} else {
			// Visitor view: default level, visitor name, default photo and zero counts.
			vipIconView.setText(R.string.my_vip_level);
			usernameView.setText(R.string.my_visitor);
			userPhoto.setImageResource(R.drawable.user_photo);
			vipCardNum1.setText(0 + "");
			favGoodsNum1.setText(0 + "");
			favShopNum1.setText(0 + "");

			favGoodsNum2.setVisibility(View.GONE);
			favShopNum2.setVisibility(View.GONE);
		}

		// The red-packet marker shows while preference "isnew" is "1", which is also the default
		// when unset; the red-packet click writes "2" to hide it.
		if (getActivity().getSharedPreferences("hongbao",
				Context.MODE_PRIVATE).getString("isnew", "1").equals("1")) {
			hongbaoNewIcon.setVisibility(View.VISIBLE);
		} else {
			hongbaoNewIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Removes local collection rows of one type, which makes the matching second badge disappear
	 * at the next refresh; it does nothing when dbHelper is null.
	 */
	private void deleteCollections(String type) {
		if (dbHelper != null) {
			dbHelper.deleteByWhere(CollectionTable.class, "type = '" + type
					+ "'");
		}
	}

	/**
	 * Listens for the "take_photo_broadcast_action" broadcast; the receiver is kept so onDestroy
	 * can unregister it.
	 */
	private void registerPhotoReceiver() {
		IntentFilter photoFilter = new IntentFilter();
		photoFilter.addAction("take_photo_broadcast_action");
		photoReceiver = new PhotoReceiver(this);
		getActivity().registerReceiver(photoReceiver, photoFilter);
	}

	/**
	 * Offers album and camera choices in a full-width dialog; each option listener receives this
	 * fragment and the dialog, and cancel only dismisses.
	 */
	private void showPhotoPickDialog() {

		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.my_pick_img_dialog, null);
		TextView tvOptionOne = (TextView) view.findViewById(R.id.tv_option_one);
		tvOptionOne.setText(R.string.choose_from_album);
		TextView tvOptionTwo = (TextView) view.findViewById(R.id.tv_option_two);
		tvOptionTwo.setText(R.string.choose_from_camera);
		TextView tvCence = (TextView) view.findViewById(R.id.tv_dialog_cancel);
		final Dialog dialog = new Dialog(getActivity(), R.style.call_dialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);
		dialog.show();
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = DensityUtils.getScreenWidth(getActivity());// 设置宽度
		dialog.getWindow().setAttributes(layoutParams);
		tvCence.setOnClickListener(new DialogDismissListener(dialog));
		tvOptionOne.setOnClickListener(new PickAlbumListener(this, dialog));
		tvOptionTwo.setOnClickListener(new PickCameraListener(this, dialog));
	}

	/**
	 * The rescue-binding row shows only when the user has a set meal but no free rescue; any other
	 * combination hides it.
	 */
	private void refreshRescueVisibility() {
		// Reads the user field directly, so it is only reached from the signed-in branch of
		// refreshUserView.
		if (user.isHasSetMeal() && !user.isHasFreeRescue()) {
			bindHelpLayout.setVisibility(View.VISIBLE);
		} else {
			bindHelpLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Entry point for all refreshes: with stored user info it requests fresh data, otherwise it
	 * repaints the visitor view at once.
	 */
	public void refreshData(boolean showProgresses) {
		updatePwdSettingVisibility();
		user = VehicleApp.getInstance().getUserInfo();
		if (user != null) {
			loadUserData(showProgresses);
		} else {
			refreshUserView();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// bitmap is cleared first so an image from an earlier pick is never reused when this
		// result yields none.
		super.onActivityResult(requestCode, resultCode, intent);
		bitmap = null;
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case CAPTURE_IMAGE_FROM_GALLERY:
				// 用户选择好图片后，得到图片uri
				Uri imageFileUri = intent.getData();
				Cursor mCursor = context.getContentResolver().query(
						imageFileUri, null, null, null, null);

				if (mCursor != null && mCursor.moveToNext()) {
					String mImg = mCursor.getString(mCursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
					bitmap = bitmapHelper.decodeFile(context, mImg);
					// The decoded image is shrunk to a 300 by 200 thumbnail before upload, keeping
					// the request small.
					bitmap = MyThumbnailUtils.extractThumbnail(bitmap, 300, 200);
					imageName = CommonUtils
							.generateFileName(CommonUtils.getFileExtension(mImg));

					// A failed decode leaves bitmap null and shows a toast instead of uploading.
					if (bitmap != null) {
						// 转换成字节数组
						imageBytes = BitmapBytesUtils.toBytes(bitmap);
						// 上传图片
						bitmap.recycle();
						uploadHeadPhoto(imageBytes, imageName);
					} else {
						CommonUtils.showToast(getActivity(), R.string.tip_no_picture);
					}
				}
				// The cursor is closed on every path, including when it has no rows.
				if (mCursor != null) {
					mCursor.close();
				}
				break;
			// Returning OK from the personal-info or password screen hides the password entry.
			case CAPTURE_IMAGE_CAMERA:
				pwdSettingView.setVisibility(View.GONE);
				break;

			default:
				break;
			}
			break;
		case Activity.RESULT_CANCELED:
			break;

		}
	}

	@Override
	public void onClick(View v) {
		// Back and hotline taps are handled before the network check, so they work offline; every
		// other tap needs a connection.
		int id = v.getId();
		if (id == R.id.btn_title_btn_back) {
			launch(MySettingActivity.class);
			return;
		} else if (id == R.id.contact_service_layout) {
			MobclickAgent.onEvent(getActivity(), "MINE_menu04");
			showCallDialog(servicePhone);
			return;
		}
		if (CommonUtils.checkNetwork(getActivity())) {
			switch (v.getId()) {
			case R.id.my_user_photo:
				if (CommonUtils.checkNetwork(getActivity())) { // 网络检查
					MobclickAgent.onEvent(getActivity(), "MINE_tool01");
					showPhotoPickDialog();
				}
				break;
			case R.id.my_top_right_layout:
				MobclickAgent.onEvent(getActivity(), "MINE_tool02");
				Intent personalInfoIntent = new Intent(getActivity(),
						MyPersonalInfoActivity.class);
				startActivityForResult(personalInfoIntent, CAPTURE_IMAGE_CAMERA);
				break;
			// Opening shop collections first deletes local "shop" rows, so the extra shop badge is
			// gone at the next refresh.
			case R.id.my_fav_shop: // 我的收藏中的收藏店铺
				if (CommonUtils.checkNetwork(getActivity())) { // 网络检查
					deleteCollections("shop");
					MobclickAgent.onEvent(getActivity(), "MINE_tool05");
					storeIntent = new Intent(getActivity(),
							WBStoreListActivity.class);
					storeIntent.putExtra("flag", 1);
					launch(storeIntent);
				}
				break;
			// Same pattern for goods: local "commodity" rows are cleared before the list opens.
			case R.id.my_fav_goods:
				if (CommonUtils.checkNetwork(getActivity())) { // 网络检查

					deleteCollections("commodity");
					MobclickAgent.onEvent(getActivity(), "MINE_tool04");
					launch(MyFavVoucherActivity.class);
				}
				break;
			// Cards open the sorted list screen with catalog type 10002, the same as the card row
			// below.
			case R.id.my_membership_card:
				// 我的会员卡
				Intent intent = new Intent();
				intent.setClass(getActivity(), DiscorSortListActivity.class);
				intent.putExtra("catalog_type", 10002);
				startActivity(intent);
				break;
			case R.id.my_voucher_layout:
				if (CommonUtils.checkNetwork(getActivity())) {
					MobclickAgent.onEvent(getActivity(), "MINE_menu01");
					launch(MyVoucherActivity.class);
				}
				break;
			case R.id.my_car_layout:
				if (CommonUtils.checkNetwork(getActivity())) {
					MobclickAgent.onEvent(getActivity(), "MINE_menu03");
					launch(MyCarActivity.class);
				}
				break;
			case R.id.my_accessory_layout:
				if (CommonUtils.checkNetwork(getActivity())) {
					launch(MyActivateActivity.class);
				}
				break;
			// The wallet needs loaded user data; its coin, points, red-packet amount, card count
			// and coupon count are passed as extras.
			case R.id.rl_my_wallet:
				if (CommonUtils.checkNetwork(getActivity()) && user != null) {
					Intent walletIntent = new Intent(getActivity(),
							MyWalletActivity.class);
					walletIntent.putExtra("money", user.getCoin());
					walletIntent
							.putExtra("point", user.getPoint());
					walletIntent.putExtra("hongbao",
							user.getRedPacketAmount());
					walletIntent.putExtra("vipcard", user.getVipCount());
					walletIntent.putExtra("gfCouponNum", user.getCouponNum());
					launch(walletIntent);
				}
				break;
			case R.id.my_menu_vip_card_linear:// 会员卡
				Intent vipCardIntent = new Intent();
				vipCardIntent.setClass(getActivity(), DiscorSortListActivity.class);
				vipCardIntent.putExtra("catalog_type", 10002);
				startActivity(vipCardIntent);
				break;
			case R.id.my_menu_fav_goods_linear:
				if (CommonUtils.checkNetwork(getActivity())) { // 网络检查

					deleteCollections("commodity");
					MobclickAgent.onEvent(getActivity(), "MINE_tool04");
					launch(MyFavVoucherActivity.class);
				}
				break;
			case R.id.my_menu_fav_shop_linear:// 收藏的店铺
				if (CommonUtils.checkNetwork(getActivity())) { // 网络检查
					deleteCollections("shop");
					MobclickAgent.onEvent(getActivity(), "MINE_tool05");
					storeIntent = new Intent(getActivity(),
							WBStoreListActivity.class);
					storeIntent.putExtra("flag", 1);
					launch(storeIntent);
				}

				break;
			case R.id.tv_pwd_setting:
				startActivityForResult(
						new Intent(getActivity(), PwdSettingActivity.class),
						CAPTURE_IMAGE_CAMERA);
				break;
			// After opening red packets, "isnew" becomes "2" so refreshUserView hides the new
			// marker; commit writes it synchronously.
			case R.id.my_hongbao_layout:
				if (CommonUtils.checkNetwork(getActivity())) {
					launch(MyHongbaoActivity.class);
					SharedPreferences.Editor editor = getActivity().getSharedPreferences(
							"hongbao", Context.MODE_PRIVATE).edit();
					editor.putString("isnew", "2");
					editor.commit();
				}
				break;
			// Both rescue entries open the same screen with the car list loaded from the database
			// in onCreate.
			case R.id.my_jiuyuan_layout:
			case R.id.my_bind_help_linearlayout:
				Intent bindIntent = new Intent(getActivity(),
						MyJiuyuanServiceActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("carList", (Serializable)carList); // bean已经是序列化后的Data了
				bindIntent.putExtras(bundle);
				launch(bindIntent);
				break;
			// activationStatus 0 leads to activation, any other value to info completion; in this
			// class it is only ever set to 0, in onCreate and the field initialiser.
			case R.id.my_activation_perfect:
			case R.id.my_activate_linearlayout:
				if (activationStatus == 0) {
					launch(ActivateInfoActivity.class);
				} else {
					launch(PerfectInfoActivity.class);
				}
				break;
			case R.id.my_order_linearlayout:
				Intent ordIntent = new Intent(getActivity(),
						OrderActivity.class);
				startActivity(ordIntent);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Prepares state the views depend on: context, bitmap helper, photo receiver, database handle
	 * and cached car list, all before onCreateView runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		bitmapHelper = BitmapHelper.getInstance();
		registerPhotoReceiver();
		app = VehicleApp.getInstance();
		dbHelper = app.getDatabase();
		if (dbHelper == null) {
			dbHelper = DbManager.create(getActivity(),
					"MARACANA_DB.db",
					true);
		}
		// Cars are loaded from the database only when the list is null or empty, so an existing
		// list is kept.
		if (carList == null || carList.size() <= 0)
			carList = dbHelper.findAll(CarContentBean.class);
		activationStatus = 0;
		preferences = getActivity().getSharedPreferences("hongbao",
				Context.MODE_PRIVATE);
	}

	/**
	 * Inflates the layout, wires the views, then starts a refresh with a progress indicator;
	 * initViews must come before refreshData, which touches the views.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.my_main_new, container, false);
		ScrollView sv = (ScrollView) rootView.findViewById(R.id.sv_content);
		sv.setVerticalFadingEdgeEnabled(false);
		initViews();
		refreshData(true);
		CommonUtils.checkNetwork(getActivity());
		// Registered on the first view creation only; onDestroy unregisters it.
		if (coinReceiver == null) {
			coinReceiver = new CoinExchangeReceiver(this);
			IntentFilter coinFilter = new IntentFilter("coin_exchange");
			getActivity().registerReceiver(coinReceiver, coinFilter);
		}
		return rootView;
	}

	/**
	 * Unregisters everything registered during setup, while getActivity() still returns the host
	 * activity.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (photoReceiver != null) {
			getActivity().unregisterReceiver(photoReceiver);
			photoReceiver = null;
		}
		getActivity().unregisterReceiver(coinReceiver);
	}


	/**
	 * Re-showing the tab refreshes quietly, without a progress indicator, so data changed
	 * elsewhere appears.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (isVisible()) {
			refreshData(false);
		}
	}
}
