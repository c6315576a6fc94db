/*
 * Builds the home tab. onCreateView inflates the layout and wires the title bar (city picker and
 * search box), a rotating image banner, a paged icon menu, fixed service tiles and three bottom
 * promotion buttons. Every click comes back to onClick, which opens the matching screen; the
 * service tiles pass a category code to the store list. Typing in the search box swaps its icon, a
 * tap on its right edge clears it, and the keyboard search action queries shops and hands the
 * results to SearchActivity. The city label starts from the app's stored city and is then replaced
 * by the host activity's location callback or by a city-picker result.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.log.L;
import com.ralsarex.framework.net.fgview.Action;
import com.ralsarex.framework.net.fgview.OnResponseListener;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.Response;
import com.ralsarex.framework.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.OnPerformListener;
import com.ralsarex.lejia.bean.home.responsebean.MenuBean;
import com.ralsarex.lejia.bean.my.responsebean.User;
import com.ralsarex.lejia.bean.weibao.responsebean.PageShopListVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;
import com.ralsarex.lejia.cooperation.CooperationActivity;
import com.ralsarex.lejia.heixiazi.activity.BoxFormActivity;
import com.ralsarex.lejia.jiuyuan.JiuYuanActivity;
import com.ralsarex.lejia.my.MyPersonalInfoActivity;
import com.ralsarex.lejia.my.dataparser.GetUserParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.ui.activity.VehicleFragment;
import com.ralsarex.lejia.pub.utils.PubUtils;
import com.ralsarex.lejia.pub.widget.ImgViewPager;
import com.ralsarex.framework.view.viewflow.CircleFlowIndicator;
import com.ralsarex.framework.view.viewflow.ViewFlow;
import com.ralsarex.lejia.weibao.WBStoreListActivity;
import com.ralsarex.lejia.weibao.dataparser.ShopListQueryParser;
import com.ralsarex.lejia.weizhang.WZDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment extends VehicleFragment implements View.OnClickListener{
	private FrameLayout fl_xiche , fl_weibao , fl_meirong , fl_jiuyuan ;
	private ViewFlow vf_menu ;
	/**
	 * Pages of at most four menu cells each, filled by addMenu and handed to the ViewFlow adapter
	 * at the end of initMenu.
	 */
	ArrayList<MenuPager> mMenuPagerList = new ArrayList<MenuPager>();
	private Handler mHandler = new Handler();
	private Runnable mTimeRunnable;
	private EditText et_search; 
	private TextView cityName; 
	private LinearLayout cityLayout;
	private User user;
	private Drawable mIconSearch;
	private Drawable mIconSearchClear;
	/**
	 * Holds the content of the most recent non-empty shop search, which is also sent to
	 * SearchActivity.
	 */
	private ArrayList<ShopListVO> shopList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initTitle must run before the location listener below is registered, because that
		// listener and the else branch both write to cityName, which initTitle assigns.
		View view = inflater.inflate(R.layout.home, container, false);
		initTitle(view);
		initAd(view);
		initMenu(view);
		initBottomAds(view);
		checkAppVersion();
		FragmentActivity activity = this.getActivity();
		if(activity instanceof VehicleActivity) {
			VehicleActivity vehicleActivity = (VehicleActivity)activity;
			vehicleActivity.setOnLocationFinishListener(new VehicleActivity.OnLocationFinishListener() {
				
				@Override
				public void onLocationFinish(String vehicleCity, String vehicleAreaCode) {
					L.e("vehicleCity--->" + vehicleCity + " ---vehicleAreaCode>" + vehicleAreaCode);
					// The city suffix "市" is stripped so the label shows the short name; for
					// example "南京市" becomes "南京". An empty or null city is set as is.
					if(!TextUtils.isEmpty(vehicleCity)){
						vehicleCity=vehicleCity.replace("市", ""); 
						}
					cityName.setText(vehicleCity); 
				}
			}) ;
		}else {
			L.e("vehicleCity--->.onCreateView.........city");
			cityName.setText("南京"); 
		}
		
		return view;
	}
	/**
	 * @Description: 检查App版本
	 */
	private void checkAppVersion() {
	}
	
	private void initBottomAds(View view) {
		final LinearLayout ll_ads = (LinearLayout) view.findViewById(R.id.ll_ads) ;
		final LinearLayout ll_home_icon_right = (LinearLayout) view.findViewById(R.id.ll_home_icon_right) ;
		final View btn_home_fuel = view.findViewById(R.id.btn_home_fuel) ;
		final View btn_home_gift = view.findViewById(R.id.btn_home_gift) ;
		final View btn_home_gold_shop = view.findViewById(R.id.btn_home_gold_shop) ;
		ll_ads.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					
					@Override
					public void onGlobalLayout() {
						// setLayoutParams requests another layout pass, which fires this listener
						// again, so the flag limits the resizing to the first pass.
						if(!isChangeHeight) {
							isChangeHeight = true ;
							// All five views share one computed height. For example, if this
							// returns 300, the gift button gets (int)(300 * 0.4905...) = 147 and
							// the gold-shop button gets the remaining 153, so the right column
							// stacks to exactly the fuel button's height.
							int defScreenRealHeight = PubUtils.getDefScreenRealHeight(640, 372) ;
							ViewGroup.LayoutParams lp_ads = ll_ads.getLayoutParams();
							lp_ads.height = defScreenRealHeight;
							ViewGroup.LayoutParams lp_btn_home_fuel = btn_home_fuel.getLayoutParams();
							lp_btn_home_fuel.height = defScreenRealHeight;
							ViewGroup.LayoutParams lp_ll_home_icon_right = ll_home_icon_right.getLayoutParams();
							lp_ll_home_icon_right.height = defScreenRealHeight ;
							ViewGroup.LayoutParams lp_btn_home_gift = btn_home_gift.getLayoutParams();
							int topHeight = (int) (defScreenRealHeight * 0.49056603773584906) ;
							lp_btn_home_gift.height = topHeight ;
							ViewGroup.LayoutParams lp_btn_home_gold_shop = btn_home_gold_shop.getLayoutParams();
							lp_btn_home_gold_shop.height = defScreenRealHeight - topHeight ;
							ll_ads.setLayoutParams(lp_ads);
							btn_home_fuel.setLayoutParams(lp_btn_home_fuel);
							ll_home_icon_right.setLayoutParams(lp_ll_home_icon_right);
							btn_home_gift.setLayoutParams(lp_btn_home_gift);
							btn_home_gold_shop.setLayoutParams(lp_btn_home_gold_shop);
						}
					}
				});
		
		btn_home_fuel.setOnClickListener(this);
		btn_home_gift.setOnClickListener(this);
		btn_home_gold_shop.setOnClickListener(this);
		
	}
	
	private void initTitle(View view) {
		View titleLayout = getViewById(view, R.id.ll_msg) ; 
		titleLayout.setOnClickListener(this) ; 
		et_search = (EditText)getViewById(view, R.id.et_search_key);  

		// These two drawables are swapped in as the box's compound drawable by the text watcher
		// tw: the search icon sits on the left while the box is empty, and the clear icon sits on
		// the right once it has text.
		mIconSearch = getResources().getDrawable(R.drawable.icon_home_search_two);
		mIconSearchClear = getResources().getDrawable(R.drawable.home_cancel);

		cityName = (TextView) getViewById(view, R.id.city_name) ;
		cityName.setText(""
				+ VehicleApp.getInstance().getVehicleCity());
		cityLayout = (LinearLayout) getViewById(view, R.id.city_layout) ; 
		cityLayout.setOnClickListener(this) ;
		et_search.setOnClickListener(this) ;
		et_search.addTextChangedListener(tw) ;
		et_search.setOnTouchListener(txtSearch_OnTouch) ;
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			// 键盘“搜索”按钮监听
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The handler returns true, consuming the key, only for the IME search action with
				// non-blank text. Blank text shows a tip and returns false.
				boolean result = false ; 
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					final String searchText = et_search.getText().toString().trim() ; 
					if(StringUtils.isEmpty(searchText)){
						PubUtils.popTipOrWarn(getActivity(),"请输入搜索内容") ; 
					}else {
						//隐藏输入法
						 InputMethodManager inputManager = (InputMethodManager) getActivity()
	                        .getSystemService(Context.INPUT_METHOD_SERVICE);
						 // The window token comes from the activity's currently focused view,
						 // which is the search box while its keyboard action is firing.
						 inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						//执行搜索功能 
						searchShop(searchText) ; 
						result = true ; 
					}
				}
				return result;
			}
		});
		
	}

	private void initMenu(View view) {
		fl_xiche = (FrameLayout) getViewById(view, R.id.fl_xiche) ; 
		fl_weibao = (FrameLayout) getViewById(view, R.id.fl_weibao) ; 
		fl_meirong = (FrameLayout) getViewById(view, R.id.fl_meirong) ; 
		fl_jiuyuan = (FrameLayout) getViewById(view, R.id.fl_jiuyuan) ; 
		fl_xiche.setOnClickListener(this) ; 
		fl_weibao.setOnClickListener(this) ; 
		fl_meirong.setOnClickListener(this) ; 
		fl_jiuyuan.setOnClickListener(this) ; 
		
		// The indicator dots follow the ViewFlow's pages. The adapter is attached first and
		// receives the page list only after every addMenu call.
		vf_menu = (ViewFlow)getViewById(view, R.id.vf_menu) ;
		CircleFlowIndicator indic = (CircleFlowIndicator)getViewById(view, R.id.vf_cfi_point);
		vf_menu.setFlowIndicator(indic);
		MenuPagerAdapter menuPagerAdapter = new MenuPagerAdapter(getActivity()) ;
		vf_menu.setAdapter(menuPagerAdapter) ;
		
		// Four entries fill exactly one MenuPager. A fifth would start a second page.
		addMenu(new MenuBean(R.drawable.icon_menu_weizhang, R.string.h_weizhang ,new OnPerformListener() {
			@Override
			public void onPerform() {
				launch(WZDetailActivity.class) ;
			}
		}));
		addMenu(new MenuBean(R.drawable.icon_menu_jifen, R.string.h_duihuan ,new OnPerformListener() {
			@Override
			public void onPerform() {
				launch(ScoreHomeActivity.class) ;
			}
		}));
		
		addMenu(new MenuBean(R.drawable.icon_menu_heixaizi, R.string.h_heixaizi ,new OnPerformListener() {
			@Override
			public void onPerform() {
				launch(BoxFormActivity.class);
			}
		}));
		addMenu(new MenuBean(R.drawable.icon_menu_cooperate, R.string.h_cooperate ,new OnPerformListener() {
			@Override
			public void onPerform() {
				launch(CooperationActivity.class) ;//加盟合作
			}
		}));
		menuPagerAdapter.setList(mMenuPagerList) ;
	}
	
	/**
	 * Opens the personal-info screen. It uses the cached user when there is one; otherwise it
	 * fetches the user with a GET request using login session headers, caches the result in
	 * VehicleApp, and then opens the screen.
	 */
	private void queryUser() {
		if(VehicleApp.getInstance().getUserInfo() != null) {
			user = VehicleApp.getInstance().getUserInfo();
			launch(MyPersonalInfoActivity.class);
			L.e("--------->>" + "VehicleApp.getInstance().getUserInfo() is not null");
		}else {
			L.e("--------->>" + "VehicleApp.getInstance().getUserInfo() is " + " null");
			GetUserParser parser = new GetUserParser();
			Request<User> req = new Request<User>();
			req.setUrl("http://api.example/user/rest/users");
			req.setHeaderMap(PubUtils
					.getSessionReqHeaderReqiredLogin(getActivity()));
			req.setRequestMethod(Request.METHOD_GET);
			req.setBaseParser(parser) ;
			Action act = new Action(getActivity());
			act.execute(req , new OnResponseListener<User>() {
				@Override
				public void onResponseFinished(Request<User> request, Response<User> response) {
					// The fetched user is stored globally before launching, so the next call takes
					// the cached branch.
					user = response.getT();
					VehicleApp.getInstance().setUser(user);
					launch(MyPersonalInfoActivity.class);
				}
				@Override
				public void onResponseFzzError(Request<User> request, Response.ErrorMsg errorMsg) {
					if(errorMsg != null) {
						// Only a non-null error message is shown, in a tip dialog. The other
						// failure callbacks do nothing.
						PubUtils.showTipDialog(getActivity(), errorMsg.getMessage()) ;
					}
				}
				@Override
				public void onResponseDataError(Request<User> equest) {
					
				}
				@Override
				public void onResponseConnectionError(Request<User> request,int statusCode) {
					
				}
			});
		}
	}
	
	/**
	 * Each bean goes into a page that is not yet full. A new page is created only when every
	 * existing page is full; for example, with one page holding four beans, the fifth bean opens a
	 * second page.
	 */
	private void addMenu(MenuBean bean) {
		if(mMenuPagerList.size() != 0) {
			boolean isAdd = false ;
			for (MenuPager mp : mMenuPagerList) {
				if( !mp.isFull()) {
					mp.addMenuPager(bean);
					isAdd = true ;
				}
			}
			if( !isAdd) {
				MenuPager menuPager = new MenuPager(getActivity()) ;
				menuPager.addMenuPager(bean);
				mMenuPagerList.add(menuPager) ;
			}
		}else {
			MenuPager menuPager = new MenuPager(getActivity()) ;
			menuPager.addMenuPager(bean);
			mMenuPagerList.add(menuPager) ;
		}
	}

	private void initAd(View view) {
		ImgViewPager ivp_ad = (ImgViewPager)getViewById(view, R.id.ivp_ad);
		ivp_ad.setIntervalSeconds(5);
		// The banner height comes from the same helper as the bottom ads, here with 640 and 200
		// instead of 640 and 372. The banner fills the width and rotates every 5 seconds.
		int defScreenRealHeight = PubUtils.getDefScreenRealHeight(640, 200) ;
		ivp_ad.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, defScreenRealHeight));
		// The image ids and descriptions are paired by position, so both arrays must keep the same
		// order and length.
		final int[] imgid = {R.drawable.ed_pic_1 , R.drawable.ed_pic_2 , R.drawable.ed_pic_3} ; 
		ivp_ad.setImageIds(imgid);
		String[] imagDescription = {"广告1" , "广告2", "广告3"};
		ivp_ad.setImageDescriptions(imagDescription) ;
		ivp_ad.show(getActivity());
	}
	
	/**
	 * Searches shops by keyword around the stored area code and coordinates, asking for the first
	 * page of up to 100 results. A non-empty result opens SearchActivity with the keyword and the
	 * list; a null or empty result shows a "no shops found" tip.
	 */
	private void searchShop(final String keyword){ 
		ShopListQueryParser parser = new ShopListQueryParser() ;
		Request<PageShopListVO> req = new Request<PageShopListVO>();
		req.setRequestMethod(Request.METHOD_GET);
		req.setBaseParser(parser) ;
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("keyWord", keyword) ;
		params.put("areaCode", "" + VehicleApp.getInstance().getVehicleAreaCode()) ;
		params.put("lng", "" + VehicleApp.getInstance().getVehicleLng()) ;
		params.put("lat", "" + VehicleApp.getInstance().getVehicleLat()) ;
		params.put("page", "0") ;
		params.put("size", "100") ;
		req.setUrl("http://api.example/user/rest/shops/search") ; 
		req.setRequestParams(params) ; 
		req.setHeaderMap(PubUtils.getSessionReqHeader()) ;
		Action action = new Action(getActivity()) ;
		action.execute(req, new OnResponseListener<PageShopListVO>(){

			@Override
			public void onResponseFinished(Request<PageShopListVO> request,
					Response<PageShopListVO> response) {
				PageShopListVO pageShopListVO = response.getT();
				if(pageShopListVO != null && pageShopListVO.getContent() != null && pageShopListVO.getContent().size() != 0){
					 shopList = pageShopListVO.getContent() ;
					 Intent intent = new Intent(getActivity(), SearchActivity.class);  
					 intent.putExtra("searchText", keyword);  
					 intent.putExtra("shopList", shopList);  
					 startActivity(intent);
				}else {
					PubUtils.popTipOrWarn(getActivity(), "未搜索到相关商铺") ;
				}
			}
			@Override
			public void onResponseDataError(Request<PageShopListVO> equest) {
			}
			@Override
			public void onResponseConnectionError(Request<PageShopListVO> request,int statusCode) {
			}
			@Override
			public void onResponseFzzError(Request<PageShopListVO> request,Response.ErrorMsg errorMsg) {
			}
		});
		
	}
	@Override
	public void onResume() {
		// The delayed post here is paired with the removeCallbacks call in onPause, so the
		// runnable does not fire while the fragment is paused.
		mHandler.postDelayed(mTimeRunnable, 5000L) ;
		super.onResume();
	}

	@Override
	public void onPause() {
		mHandler.removeCallbacks(mTimeRunnable) ;
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// One store-list intent is built up front. The three service tiles add only their
		// categoryCode, and "repair,maintain" puts two codes in a single comma-separated value.
		final Intent intent = new Intent(getActivity() , WBStoreListActivity.class);
		switch (v.getId()) {
		case R.id.city_layout:
			Intent cityIntent = new Intent();
			cityIntent.setClass(getActivity(), CityActivity.class);
			cityIntent.putExtra("cityName", cityName.getText().toString());
			// Request code 1 starts the city picker. onActivityResult reads the picked name back
			// when the result code is 1.
			startActivityForResult(cityIntent, 1);
			break;
		case R.id.et_search_key:
			launch(SearchActivity.class) ; 
       		break ; 
		case R.id.ll_msg:
			HashMap<String, String> reqHeaders = PubUtils
            .getSessionReqHeaderReqiredLogin(getActivity());
			// The message screen opens only when the helper returns session headers. A null result
			// leaves the click without effect here.
			if(reqHeaders != null){
				launch(MessageActivity.class) ;
			}
			break;
		case R.id.fl_xiche:
			intent.putExtra("categoryCode", "clean");
			launch(intent);
			break;
		case R.id.fl_weibao:
			intent.putExtra("categoryCode", "repair,maintain");
			launch(intent);
			break;
		case R.id.fl_meirong:
			intent.putExtra("categoryCode", "beauty");
			launch(intent);
			break;
		case R.id.fl_jiuyuan:
			launch(JiuYuanActivity.class);
			break;
		case R.id.btn_home_fuel:
			launch(FuelHomeActivity.class);
			break;
		case R.id.btn_home_gift:
			launch(GiftActivity.class);
			break;
		case R.id.btn_home_gold_shop:
			launch(GoldShopActivity.class);
			break;

		default:
			break;
		}
		 
	}
	
	
	/**
	 * A one-shot guard for the bottom-ads layout listener. It is never reset, so later layout
	 * passes keep the sizes that were set first.
	 */
	private boolean isChangeHeight = false ; 
	
	private View.OnTouchListener txtSearch_OnTouch = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean result = false;
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				int curX = (int) event.getX();
				// A release more than 60 px from the left of the right edge counts as a hit on the
				// clear icon. For example, with a width of 600 only x > 540 clears, and only when
				// there is text.
				if (curX > v.getWidth() - 60
						&& !TextUtils.isEmpty(et_search.getText())) {
					// 在清除按钮范围内, 清空文本框
					et_search.setText("");
					// 暂时屏蔽输入类型后再转发触摸事件
					int keyCodeStore = et_search.getInputType();
					et_search.setInputType(InputType.TYPE_NULL);
					// With the input type set to TYPE_NULL, the box still handles the release
					// without treating it as a text-input request. The saved type is restored
					// right after.
					et_search.onTouchEvent(event);
					et_search.setInputType(keyCodeStore);
					result = true;
				}
			}
			return result;

		}
	};

	public TextWatcher tw = new TextWatcher() {
		// Starts true to match the initially empty box. Drawables are swapped only when the text
		// goes between empty and non-empty, not on every keystroke.
		private boolean lastTextIsNull = true;

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (TextUtils.isEmpty(s)) {
				if (!lastTextIsNull) {
					et_search.setCompoundDrawablesWithIntrinsicBounds(
							mIconSearch, null, null, null);
					lastTextIsNull = true;
				}
			} else {
				if (lastTextIsNull) {
					et_search.setCompoundDrawablesWithIntrinsicBounds(null,
							null, mIconSearchClear, null);
					lastTextIsNull = false;
				}
			}

		}

	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This checks the result code, not the request code. The name is trimmed of "市" just as in
		// the location callback.
		if (1 == resultCode) {
			String strcityName = data.getStringExtra("cityName");
			if(!TextUtils.isEmpty(strcityName)){
				strcityName=strcityName.replace("市", ""); 
			}
			cityName.setText(strcityName);
		}
	}
}
