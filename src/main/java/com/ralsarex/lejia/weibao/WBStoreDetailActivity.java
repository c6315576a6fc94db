/*
 * Shows the detail screen for one service shop. onCreate reads the shop id and category from the
 * intent, binds the views, then fetches the shop with a GET request. The success callback stores
 * the result in the shop field and fills the views from it. Until then shop is null, so each click
 * handler that reads it checks for null first. The fetched catalogs become groups of an
 * always-expanded list ordered around the requested category. The top-right button adds or removes
 * the shop as a server favorite and mirrors the change in a local collection table.
 */
package com.ralsarex.lejia.weibao;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.exception.AppException;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.CollectionTable;
import com.ralsarex.lejia.bean.order.requestbean.CreateOrderParaVO;
import com.ralsarex.lejia.bean.weibao.responsebean.Catalog;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopInnerCommodityVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopVO;
import com.ralsarex.lejia.param.ParamBuilder;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.utils.ImageLoader2;
import com.ralsarex.lejia.pub.widget.MyExpandableListView;
import com.ralsarex.huijia.ui.widget.RoundImageView;
import com.ralsarex.lejia.pub.widget.StarBarView;
import com.ralsarex.lejia.pub.widget.scaleView.ScaleView;
import com.ralsarex.lejia.share.ShareHelper;
import com.ralsarex.lejia.weibao.dataparser.ShopVOQueryParser;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WBStoreDetailActivity extends VehicleActivity {
	private MyExpandableListView serviceList;
	private RoundImageView headView;
	private LinearLayout commentLayout;
	private RelativeLayout addressLayout;
	private TextView addressView;
	private TextView areaView;
	private TextView commentNameView;
	private TextView commentDescView;
	private TextView commentTimeView;
	TextView callView;
	TextView nameView;
	private TextView skillView;
	private TextView commentView;
	private ImageView photoView;
	private TextView soldNumView;
	private Drawable zhuanIcon;
	private Drawable zongIcon;
	private LinearLayout noCommentLayout;
	private StarBarView shopStarBar;
	private StarBarView commentStarBar;
	private StarBarView noCommentStarBar;
	private ScrollView scrollView;
	/**
	 * Number of groups added so far by addCatalog. It always equals the current size of both group
	 * lists, so passing it as the insert index appends and passing 0 prepends.
	 */
	private int catalogGroupCount;
	private String categoryCode;
	Button collectButton;
	/**
	 * Mirrors the server's favorite state. It is set from the fetched shop and after each
	 * successful add or remove, and the top-right click reads it to choose which request to send.
	 */
	boolean favorite = false;
	/**
	 * Null until loadShopDetail succeeds; after a failed load it stays null.
	 */
	ShopVO shop;
	ServiceAdapter serviceAdapter;
	String shopId = "";
	/**
	 * Picture type handed to CommonUtils.getPicUrl when building the header thumbnail URL.
	 */
	private String thumbnailPicType = "picType218X174";
	/**
	 * Sent unchanged as the order's SKU in createOrder.
	 */
	String skuId = "";

	/**
	 * Registers this activity with the app's finish list (createOrder removes it again before
	 * finishing) and reads the extras. It must run before loadShopDetail, whose URL is built from
	 * shopId.
	 */
	private void loadIntentArgs() {
		VehicleApp.getInstance().addFinishActivity(this);
		shopId = getIntent().getStringExtra("shopId");
		categoryCode = getIntent().getStringExtra("categoryCode");
		// a missing category or the full category list falls back to "clean"
		if (!AmountFormatter.isEmpty(categoryCode)) {
			if (categoryCode.equals("repair,clean,beauty,maintain")) {
				categoryCode = "clean";
			}
		} else {
			categoryCode = "clean";
		}
		// Both icons are loaded once here and given bounds later in showShopInfo, because
		// setCompoundDrawables only draws drawables whose bounds are already set.
		zhuanIcon = getResources().getDrawable(R.drawable.wb_type_zhuan);
		zongIcon = getResources().getDrawable(R.drawable.wb_type_zong);
	}

	private void bindViews() {
		collectButton = (Button) findViewById(R.id.btn_top_right);
		nameView = (TextView) findViewById(R.id.tv_name);
		areaView = (TextView) findViewById(R.id.tv_area);
		commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
		addressView = (TextView) findViewById(R.id.tv_address);
		shopStarBar = (StarBarView) findViewById(R.id.sbv_star);
		commentStarBar = (StarBarView) findViewById(R.id.sbv_comm_star);
		serviceList = (MyExpandableListView) findViewById(R.id.elv_service);
		soldNumView = (TextView) findViewById(R.id.wb_detail_soldnum);
		scrollView = (ScrollView) findViewById(R.id.sv_detail_scroll);
		callView = (TextView) findViewById(R.id.tv_call);
		addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
		skillView = (TextView) findViewById(R.id.tv_specialSkill);
		commentNameView = (TextView) findViewById(R.id.tv_comm_name);
		commentDescView = (TextView) findViewById(R.id.tv_comm_desc);
		commentTimeView = (TextView) findViewById(R.id.tv_comm_time);
		commentView = (TextView) findViewById(R.id.tv_comment);
		photoView = (ImageView) findViewById(R.id.iv_photo);
		noCommentLayout = (LinearLayout) findViewById(R.id.ll_no_comment);
		noCommentStarBar = (StarBarView) findViewById(R.id.sbv_no_star);
		headView = (RoundImageView) findViewById(R.id.iv_head);
		// The top-right button doubles as the favorite toggle. Its width and height are forced to
		// 24dp, and requestLayout applies the changed params.
		collectButton.setVisibility(View.VISIBLE);
		collectButton.setBackgroundResource(R.drawable.wb_detail_collection);
		ViewGroup.LayoutParams params = collectButton.getLayoutParams();
		params.width = DensityUtils.dip2px(this, 24);
		params.height = DensityUtils.dip2px(this, 24);
		collectButton.requestLayout();
		photoView.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		areaView.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		callView.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		findViewById(R.id.rl_service_scope).setOnClickListener(this);
		findViewById(R.id.rl_call).setOnClickListener(this);

		// Any focus change anywhere in the window hides the soft keyboard, using the name view's
		// window token.
		nameView.getViewTreeObserver()
				.addOnGlobalFocusChangeListener(
						new ViewTreeObserver.OnGlobalFocusChangeListener() {
							public void onGlobalFocusChanged(View oldFocus,
									View newFocus) {
								InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
								imm.hideSoftInputFromWindow(nameView
										.getWindowToken(), 0);
							}
						});
	}

	/**
	 * Fetches the shop by id. ParamBuilder builds the body from the request with no extra
	 * parameters. On success the result is stored in the field before showShopInfo runs, because
	 * showShopInfo reads it from there.
	 */
	private void loadShopDetail() {
		ShopVOQueryParser parser = new ShopVOQueryParser();
		Request request = new Request();
		request.setUrl("https://app.service.example/user/v1/rest/shops/" + this.shopId);
		request.setRequestMethod(Request.METHOD_GET);
		request.setParser(parser);
		String json = new ParamBuilder().build(request, null);
		request.setBody(json);
		RequestExecutor re = new RequestExecutor(this);
		re.execute(request, new RequestExecutor.IRequestCallback<ShopVO>() {
			public void onSuccess(ShopVO result) {
				WBStoreDetailActivity.this.shop = result;
				WBStoreDetailActivity.this.showShopInfo();
			}

			// A failed load leaves the layout defaults on screen and shop null, so the guarded
			// click handlers do nothing.
			public void onFailure(String code, String msg) {
			}
		});
	}

	/**
	 * Fills the views from shop, which must be non-null; it is called only from the load callback.
	 * It ends by building the service list and its listeners, so both are set up once per
	 * successful load.
	 */
	final void showShopInfo() {
		this.nameView.setText("" + this.shop.getName());
		// A literal "null" string is treated the same as a missing address.
		if ((TextUtils.isEmpty(this.shop.getAddress()))
				|| (this.shop.getAddress().equals("null")))
			this.addressView.setText(getResources().getString(
					R.string.wb_detail_no_location));
		else {
			this.addressView.setText("" + this.shop.getAddress());
		}
		// The sold count sits between two resource strings, e.g. prefix + 12 + suffix.
		this.soldNumView.setText(getResources().getString(
				R.string.wb_chengjiao)
				+ this.shop.getSaleAmount()
				+ getResources().getString(R.string.wb_bi));
		String url;
		// Without a thumbnail the photo view keeps its layout image. onClick checks the same
		// field, so tapping it then does nothing.
		if (!AmountFormatter.isEmpty(this.shop.getThumbnailImage())) {
			url = CommonUtils.getPicUrl(this.shop.getThumbnailImage(),
					this.thumbnailPicType);
			ImageLoader2.getInstance().displayImage(url, this.photoView);
		}
		// The fixed line wins over the mobile number. With neither, the view shows a no-number
		// text and is disabled, and onClick checks that before opening the call dialog.
		if (!AmountFormatter.isEmpty(this.shop.getFixedTel())) {
			this.callView.setText("" + this.shop.getFixedTel());
		} else if (!AmountFormatter.isEmpty(this.shop.getPhone())) {
			this.callView.setText("" + this.shop.getPhone());
		} else {
			this.callView.setText(getResources().getString(R.string.wb_no_num));
			this.callView.setEnabled(false);
		}
		// An empty or "null" special skill leaves the skill view untouched and puts the general
		// icon on the area view. Otherwise the skill text is shown with the specialist icon. Each
		// icon first gets 17dp square bounds.
		if ((AmountFormatter.isEmpty(this.shop.getSpecialSkill()))
				|| (this.shop.getSpecialSkill().equals("null"))) {
			this.zongIcon.setBounds(0, 0, DensityUtils.dip2px(this, 17),
					DensityUtils.dip2px(this, 17));
			this.areaView.setCompoundDrawables(null, null, this.zongIcon, null);
		} else {
			this.skillView.setText("" + this.shop.getSpecialSkill());
			this.zhuanIcon.setBounds(0, 0, DensityUtils.dip2px(this, 17),
					DensityUtils.dip2px(this, 17));
			this.areaView
					.setCompoundDrawables(null, null, this.zhuanIcon, null);
		}
		if (this.shop.isFavorite()) {
			this.collectButton
					.setBackgroundResource(R.drawable.wb_detail_collectioned);
			this.favorite = true;
		} else {
			this.collectButton
					.setBackgroundResource(R.drawable.wb_detail_collection);
			this.favorite = false;
		}
		this.shopStarBar.setBgImgResId(R.drawable.wb_star,
				R.drawable.wb_star_blank, R.drawable.wb_star_half);
		// CommonUtils turns the score string into full and half stars out of five. An AppException
		// from setImgCount is only printed, and the bar is still drawn with 15dp stars.
		String name = this.shop.getShopScore();
		try {
			this.shopStarBar.setImgCount(5, CommonUtils.getStarCount(name),
					CommonUtils.getHalfStarCount(name));
		} catch (AppException e1) {
			e1.printStackTrace();
		}
		this.shopStarBar.drawStars(this, CommonUtils.dip2px(this, 15.0F),
				CommonUtils.dip2px(this, 15.0F));

		String phontoUrl;
		// With a latest review, its user, time, text, star level and avatar are shown, with a
		// default avatar when none is given. Without one, the comment block is hidden and a
		// placeholder of five blank stars is drawn instead.
		if (this.shop.getNewEvaluate() != null) {
			this.commentNameView.setText("" + this.shop
					.getNewEvaluate().getUserName());
			this.commentTimeView.setText("" + this.shop
					.getNewEvaluate().getCreatedTime());
			this.commentDescView.setText("" + this.shop
					.getNewEvaluate().getEvaluateContent());
			this.commentStarBar.setBgImgResId(R.drawable.wb_star,
					R.drawable.wb_star_blank);

			String evaluationLeval = String.valueOf(this.shop.getNewEvaluate()
					.getEvaluationLeval());
			// An empty level string leaves level at 0, which gives zero filled stars out of five.
			int level = 0;
			if ((evaluationLeval != null)
					&& (!AmountFormatter.isEmpty(evaluationLeval)))
				level = Integer.parseInt(evaluationLeval);
			try {
				this.commentStarBar.setImgCount(5, level);
			} catch (AppException e) {
				e.printStackTrace();
			}
			this.commentStarBar.drawStars(this, CommonUtils.dip2px(this, 15.0F),
					CommonUtils.dip2px(this, 15.0F));

			if (!AmountFormatter.isEmpty(this.shop.getNewEvaluate()
					.getHeadPortrait())) {
				phontoUrl = this.shop.getNewEvaluate()
						.getHeadPortrait();
				ImageLoader2.getInstance().displayImage(phontoUrl, this.headView);
			} else {
				this.headView.setImageResource(R.drawable.wb_comment_male);
			}
		} else {
			this.commentLayout.setVisibility(View.GONE);
			this.noCommentLayout.setVisibility(View.VISIBLE);
			this.noCommentStarBar.setBgImgResId(R.drawable.wb_star,
					R.drawable.wb_no_star);
			try {
				this.noCommentStarBar.setImgCount(5, 0);
			} catch (AppException e) {
				e.printStackTrace();
			}
			this.noCommentStarBar.drawStars(this, CommonUtils.dip2px(this, 15.0F),
					CommonUtils.dip2px(this, 15.0F));
		}
		buildServiceList();
		bindListeners();
	}

	// Requested category groups come first, then clean, maintain/repair,
	// beauty and rescue groups that have commodities.
	private void buildServiceList() {
		// With no catalogs the adapter is never set and the list stays empty.
		if ((this.shop.getCatalogs() == null)
				|| (this.shop.getCatalogs().size() <= 0)) {
			return;
		}
		List catalogList = new ArrayList();
		List catalogCommList = new ArrayList();
		this.catalogGroupCount = 0;
		int catalogSize = this.shop.getCatalogs().size();
		int i;
		// Adds each catalog whose code is a substring of categoryCode. When categoryCode contains
		// "repair,maintain", maintain goes to the front, repair is appended and any other match is
		// skipped. Otherwise each match goes to index 0, so later matches end up ahead of earlier
		// ones. These catalogs are added even when they have no commodities.
		if (!AmountFormatter.isEmpty(this.categoryCode)) {
			for (i = 0; i < catalogSize; ++i) {
				if ((this.categoryCode
						.contains(this.shop.getCatalogs().get(i)
								.getCatalogCode()))
						&& (this.categoryCode.contains("repair,maintain"))) {
					if (this.shop.getCatalogs().get(i)
							.getCatalogCode().contains("maintain")) {
						addCatalog(catalogList, catalogCommList, 0, i);
					} else {
						if (!this.shop.getCatalogs().get(i)
								.getCatalogCode().contains("repair")) {
							continue;
						}
						addCatalog(catalogList, catalogCommList,
								this.catalogGroupCount, i);
					}
				} else if (this.categoryCode.contains(this.shop
						.getCatalogs().get(i).getCatalogCode()))
					addCatalog(catalogList, catalogCommList, 0, i);
			}
		}
		// The next three loops append clean, maintain/repair and beauty catalogs that have at
		// least one commodity, and each loop is skipped when categoryCode already names that kind.
		// Example with the default "clean" and one catalog each of clean, maintain, beauty and
		// rescue: the first loop puts clean at 0, this loop is skipped, then maintain, beauty and
		// rescue are appended in that order.
		if (!this.categoryCode.contains("clean")) {
			for (i = 0; i < catalogSize; ++i) {
				List commCommList = this.shop.getCatalogs()
						.get(i).getCommoditys();
				if (commCommList == null) {
					continue;
				}
				int commCount = commCommList.size();

				if ((this.shop.getCatalogs().get(i).getCatalogCode()
						.contains("clean"))
						&& (commCount > 0))
					addCatalog(catalogList, catalogCommList,
							this.catalogGroupCount, i);
			}
		}
		if (!this.categoryCode.contains("repair,maintain")) {
			for (i = 0; i < catalogSize; ++i) {
				// Catalogs whose code lies inside categoryCode are passed over here. For example,
				// with categoryCode "repair" the "repair" catalog was already placed at index 0 by
				// the first loop.
				if (this.categoryCode.contains(this.shop
						.getCatalogs().get(i).getCatalogCode())) {
					continue;
				}
				List commCommList = this.shop.getCatalogs()
						.get(i).getCommoditys();
				if (commCommList == null) {
					continue;
				}
				int commCount = commCommList.size();
				if ((this.shop.getCatalogs().get(i).getCatalogCode()
						.contains("maintain"))
						&& (commCount > 0)) {
					addCatalog(catalogList, catalogCommList,
							this.catalogGroupCount, i);
				} else {
					if ((this.shop.getCatalogs().get(i)
							.getCatalogCode().contains("repair"))
							&& (commCount > 0)) {
						addCatalog(catalogList, catalogCommList,
								this.catalogGroupCount, i);
					}

				}
			}
		}
		if (!this.categoryCode.contains("beauty")) {
			for (i = 0; i < catalogSize; ++i) {
				List commCommList = this.shop.getCatalogs()
						.get(i).getCommoditys();
				if (commCommList == null) {
					continue;
				}
				int commCount = commCommList.size();

				if ((this.shop.getCatalogs().get(i).getCatalogCode()
						.contains("beauty"))
						&& (commCount > 0))
					addCatalog(catalogList, catalogCommList,
							this.catalogGroupCount, i);
			}
		}
		// Rescue catalogs with commodities are appended last, with no check against categoryCode.
		for (i = 0; i < catalogSize; ++i) {
			List commCommList = this.shop.getCatalogs()
					.get(i).getCommoditys();
			if (commCommList == null) {
				continue;
			}
			int commCount = commCommList.size();
			if ((this.shop.getCatalogs().get(i).getCatalogCode()
					.contains("rescue"))
					&& (commCount > 0)) {
				addCatalog(catalogList, catalogCommList,
						this.catalogGroupCount, i);
			}
		}
		// The group list and the child lists are parallel: group i's children sit at index i of
		// catalogCommList.
		this.serviceAdapter = new ServiceAdapter(this, catalogList,
				catalogCommList);
		this.serviceList.setAdapter(this.serviceAdapter);
		// Every group is expanded. The count is read once, before the loop starts expanding.
		int groupCount = this.serviceList.getCount();

		for (i = 0; i < groupCount; ++i)
			this.serviceList.expandGroup(i);
	}

	/**
	 * Inserts the catalog at index and a new list of its commodities at the same index. index must
	 * lie between 0 and the current list size. A catalog with null or empty commodities gets an
	 * empty child list.
	 */
	private void addCatalog(List<Catalog> catalogList,
			List<List<ShopInnerCommodityVO>> catalogCommList, int index,
			int catalogIndex) {
		catalogList.add(index, this.shop.getCatalogs()
				.get(catalogIndex));

		List commInCommList = new ArrayList();
		int commSize;
		if ((this.shop.getCatalogs().get(catalogIndex).getCommoditys() != null)
				&& (this.shop.getCatalogs().get(catalogIndex)
						.getCommoditys().size() > 0)) {
			commSize = this.shop.getCatalogs().get(catalogIndex)
					.getCommoditys().size();
			for (int i = 0; i < commSize; ++i) {
				ShopInnerCommodityVO commInCommVO = new ShopInnerCommodityVO();
				// The child list holds references to the catalog's own commodity objects, not
				// copies.
				commInCommVO = this.shop
						.getCatalogs().get(catalogIndex).getCommoditys()
						.get(i);
				commInCommList.add(commInCommVO);
			}
		}
		catalogCommList.add(index, commInCommList);
		// Keeps the counter equal to the sizes of both lists.
		this.catalogGroupCount += 1;
	}

	/**
	 * Both listeners return true and so consume the click. Tapping a group never collapses it, and
	 * tapping a child does nothing.
	 */
	private void bindListeners() {
		this.serviceList
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						return true;
					}
				});
		this.serviceList
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						return true;
					}
				});
	}

	/**
	 * Opens a full-screen, focusable popup that shows the raw thumbnail path in a ScaleView; the
	 * header instead goes through getPicUrl. Tapping the image or the dimmed backdrop dismisses
	 * the popup.
	 */
	private void showThumbnailPopup() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.order_upload_my_image, null);
		ScaleView scaleView = (ScaleView) view.findViewById(R.id.scaleView);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);
		// Width and height are MATCH_PARENT; the last argument makes the
		// popup focusable.
		final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		// A background drawable is set so that outside touches and the back key can dismiss the
		// popup on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		popupWindow.setTouchable(true);
		popupWindow.update();
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
		// The backdrop alpha is 150 out of 255, which is about 59% opaque.
		layout.getBackground().setAlpha(150);
		String url = this.shop.getThumbnailImage();
		ImageLoader2.getInstance().displayImage(url, scaleView);
		scaleView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		layout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Marks the shop as a server favorite with a POST to the favorites path; without network
	 * nothing is sent. On success the button, the favorite flag and the local table change. On
	 * failure nothing changes, so the next click tries the add again.
	 */
	private void addFavorite() {
		Request request = new Request();
		request.setUrl("https://app.service.example/user/v1/rest/favorites/shops/"
				+ this.shopId);
		request.setRequestMethod(Request.METHOD_POST);

		if (CommonUtils.checkNetwork(this)) {
			RequestExecutor re = new RequestExecutor(this);
			re.execute(request, new RequestExecutor.IRequestCallback<String>() {
				public void onSuccess(String result) {
					WBStoreDetailActivity.this.collectButton
							.setBackgroundResource(R.drawable.wb_detail_collectioned);
					WBStoreDetailActivity.this.favorite = true;
					WBStoreDetailActivity.this.updateCollection(true,
							WBStoreDetailActivity.this.shopId);
				}

				public void onFailure(String code, String msg) {
				}
			});
		}
	}

	/**
	 * Uses the same path with DELETE and the same network check and callback handling as
	 * addFavorite, ending with favorite set to false.
	 */
	private void removeFavorite() {
		Request request = new Request();
		request.setUrl("https://app.service.example/user/v1/rest/favorites/shops/"
				+ this.shopId);
		request.setRequestMethod(Request.METHOD_DELETE);

		if (CommonUtils.checkNetwork(this)) {
			RequestExecutor re = new RequestExecutor(this);
			re.execute(request, new RequestExecutor.IRequestCallback<String>() {
				public void onSuccess(String result) {
					WBStoreDetailActivity.this.collectButton
							.setBackgroundResource(R.drawable.wb_detail_collection);
					WBStoreDetailActivity.this.favorite = false;
					WBStoreDetailActivity.this.updateCollection(false,
							WBStoreDetailActivity.this.shopId);
				}

				public void onFailure(String code, String msg) {
				}
			});
		}
	}

	/**
	 * A non-negative catalogName labels the button with the order text and creates an order for
	 * commName. A negative one, as onClick passes, labels it with the shown number and dials that
	 * number.
	 */
	private void showCallDialog(final int catalogName, final String commName) {
		View callView = LayoutInflater.from(this).inflate(
				R.layout.wb_store_call_dialog, null);
		TextView callPhoneBtn = (TextView) callView
				.findViewById(R.id.tv_dialog_call);
		TextView cancelBtn = (TextView) callView
				.findViewById(R.id.tv_dialog_cancel);
		if (catalogName >= 0)
			callPhoneBtn.setText(getResources().getString(
					R.string.wb_order_xiche));
		else {
			callPhoneBtn.setText("" + this.callView.getText()
					.toString());
		}
		final Dialog dialog = new Dialog(this, R.style.call_dialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(callView);
		dialog.show();
		// After show(), the dialog window's width is set to the full screen width in pixels.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = DensityUtils.getScreenWidth(this);
		dialog.getWindow().setAttributes(params);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		callPhoneBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent;
				if (catalogName >= 0) {
					WBStoreDetailActivity.this.createOrder(commName);
				} else {
					// ACTION_CALL dials directly and needs the CALL_PHONE permission. The number
					// is read from the call view again when the button is clicked.
					intent = new Intent("android.intent.action.CALL", Uri
							.parse("tel:" + WBStoreDetailActivity.this.callView.getText().toString()));
					WBStoreDetailActivity.this.launch(intent);
				}
			}
		});
	}

	/**
	 * Keeps a local record of favorite shops. Adding saves a row of type "shop" keyed by shopid,
	 * or updates it when a row with that id already exists. Removing scans every row and deletes
	 * each one whose id matches. setResult(1) runs in both cases, so the launching screen gets
	 * result 1 after any change.
	 */
	private void updateCollection(boolean isAdd, String shopid) {
		com.ralsarex.framework.db.DbManager db = VehicleApp.getInstance().getDatabase();
		// When the app holds no database, one is created under this name.
		if (db == null) {
			db = com.ralsarex.framework.db.DbManager.create(this, "MARACANA_DB.db", true);
		}

		if (isAdd) {
			CollectionTable coll = new CollectionTable();
			coll.setId("" + shopid);
			coll.setType("shop");

			if (db.findById(coll.getClass(), (Object) ("" + shopid)) == null)
				db.save(coll);
			else
				db.update(coll);
		} else {
			List collList = new ArrayList();
			collList = db.findAll(CollectionTable.class);
			if ((collList != null) && (collList.size() > 0)) {
				int size = collList.size();
				for (int i = 0; i < size; ++i) {
					String shopId = ((CollectionTable) collList.get(i))
							.getId();
					if (shopid.equals(shopId)) {
						db.deleteById(CollectionTable.class, (Object) shopId);
					}
				}
			}
		}
		setResult(1);
	}

	/**
	 * Most branches also log an analytics event by key; the comment, photo and share branches do
	 * not.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_top_right:
			// The favorite flag picks DELETE or POST. The event is logged even when there is no
			// network and nothing is sent.
			if (this.favorite)
				removeFavorite();
			else {
				addFavorite();
			}
			MobclickAgent.onEvent(this, "DETAIL_tool01");
			break;
		case R.id.rl_call:
		case R.id.tv_call:
			// The dialog opens only when the call view is enabled and its text is non-empty.
			if (this.callView.isEnabled()
					&& !AmountFormatter.isEmpty(this.callView.getText().toString())) {
				showCallDialog(-1, "");
			}
			MobclickAgent.onEvent(this, "DETAIL_tool03");
			break;
		case R.id.rl_address:
			// Opens the map with a one-element shop list tagged "detail". The fixed line is
			// preferred over the mobile number, as in showShopInfo.
			if (this.shop == null)
				break;
			List shopList = new ArrayList();
			ShopListVO vo = new ShopListVO();
			vo.setShopId("" + this.shop.getShopId());
			vo.setLat(this.shop.getLat());
			vo.setLng(this.shop.getLng());
			vo.setName(this.shop.getName());
			vo.setShopScore(this.shop.getShopScore());
			if (!AmountFormatter.isEmpty(this.shop.getFixedTel()))
				vo.setFixedTel(this.shop.getFixedTel());
			else {
				vo.setFixedTel(this.shop.getPhone());
			}
			shopList.add(vo);
			intent = new Intent(this, WBMapActivity.class);
			intent.putExtra("shopListVO", (Serializable) shopList);
			intent.putExtra("type", "detail");
			launch(intent);
			MobclickAgent.onEvent(this, "DETAIL_tool02");
			break;
		case R.id.rl_service_scope:
		case R.id.tv_area:
			if (this.shop == null)
				break;
			intent = new Intent(this, WBStoreServiceAreaActivity.class);
			intent.putExtra("serviceTime", this.shop.getServiceTime());
			intent.putExtra("shoptags", (Serializable) this.shop.getShoptags());
			intent.putExtra("serviceAbilityDesc",
					this.shop.getServiceAbilityDesc());
			launch(intent);
			MobclickAgent.onEvent(this, "DETAIL_tool04");
			break;
		// Opens the review list for this shop, passing its id, name and score.
		case R.id.ll_comment:
			if (this.shop == null)
				break;
			intent = new Intent(this, WBStoreCommentActivity.class);
			intent.putExtra("shopId", String.valueOf(this.shop.getShopId()));
			intent.putExtra("shopName", this.shop.getName());
			intent.putExtra("score", this.shop.getShopScore());
			launch(intent);
			break;
		case R.id.iv_photo:
			if (this.shop != null
					&& !AmountFormatter.isEmpty(this.shop.getThumbnailImage())) {
				showThumbnailPopup();
			}
			break;
		// Shares the shop name, a share-page link built from the shop id, and the raw thumbnail
		// path.
		case R.id.btn_top_right_first:
			if (this.shop != null) {
				ShareHelper share = new ShareHelper(this);
				share.share(null, this.shop.getName(),
						"http://static.service.example/share/shop.html?id="
								+ this.shop.getShopId(), this.shop
								.getThumbnailImage(), null);
			}
			break;
		}
	}

	/**
	 * Builds a one-item order for skuId at this shop. It uses the logged-in user's nickname and
	 * phone (empty strings when nobody is logged in), the app's stored vehicle position and the
	 * current time, and POSTs the order as JSON. On success the string parsed by CreateOrderParser
	 * becomes orderId. This screen is then taken off the finish list and finished before the
	 * process screen starts. Failure, or no network, leaves the screen as it is.
	 */
	final void createOrder(final String contactName) {
		CreateOrderParaVO order = new CreateOrderParaVO();
		if (VehicleApp.getInstance().getLoginUser() != null) {
			order.setContacts(VehicleApp.getInstance().getLoginUser().getNickName());
			order.setContaceNumber(VehicleApp.getInstance().getLoginUser().getPhone());
		} else {
			order.setContacts("");
			order.setContaceNumber("");
		}
		order.setLat("" + VehicleApp.getInstance().getVehicleLat());
		order.setLng("" + VehicleApp.getInstance().getVehicleLng());
		order.setSkuId(this.skuId);
		order.setSellerName(this.shop.getName());
		order.setSellerId(String.valueOf(this.shop.getShopId()));
		order.setAppointmentTime("" + CommonUtils.getCurrentTime());
		order.setCount(1);
		String data = JSON.toJSONString(order);
		Request request = new Request();
		request.setUrl("https://app.service.example/user/v1/rest/orders");
		request.setRequestMethod(Request.METHOD_POST);
		request.setDataType(Request.CONTENT_JSON);
		request.setBody(data);
		request.setParser(new CreateOrderParser());
		boolean isOk = CommonUtils.checkNetwork(this);
		if (isOk) {
			RequestExecutor re = new RequestExecutor(this);
			re.execute(request, new RequestExecutor.IRequestCallback<String>() {
				public void onSuccess(String result) {
					VehicleApp.getInstance().removeFinishActivity(
							WBStoreDetailActivity.this);
					WBStoreDetailActivity.this.finish();
					Intent intent = new Intent(WBStoreDetailActivity.this,
							WBServiceProcessActivity.class);
					intent.putExtra("orderId", result);
					intent.putExtra("contactName", contactName);
					WBStoreDetailActivity.this.startActivity(intent);
				}

				public void onFailure(String code, String msg) {
				}
			});
		}
	}

	/**
	 * loadIntentArgs must run before loadShopDetail so shopId is set. bindViews must also run
	 * before it, because the success callback writes into the bound views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wb_detail);
		initTop();
		setTitle(getString(R.string.wb_store_detail));
		this.btn_top_right_first
				.setBackgroundResource(R.drawable.wb_selector_ljq_share);
		this.btn_top_right_first.setVisibility(View.VISIBLE);

		loadIntentArgs();
		bindViews();
		loadShopDetail();
	}
}
