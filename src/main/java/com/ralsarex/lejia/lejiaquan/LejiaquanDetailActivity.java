/*
 * Shows the detail page for one commodity, passed in as a serialized CommodityVO under the "data"
 * extra. onCreate runs in a fixed order: it reads the other intent extras, binds the views and
 * listeners, then fills them from the commodity in bindData, or finishes the activity when no
 * commodity was passed. bindData ends by requesting a short "guess you like" list, which
 * setupLikeList later shows. Every click listener is the activity itself, and onClick turns clicks
 * into favorite add or remove requests, sharing, ordering, grade or store navigation, and a call
 * dialog. The fields commodity, phone, isFavorite and typeCode are filled during binding and read
 * again in onClick.
 */
package com.ralsarex.lejia.lejiaquan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.framework.db.DbHelper;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.framework.util.DensityUtils;
import com.ralsarex.framework.util.DistanceHelper;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.lejia.bean.CollectionTable;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.CommodityVO;
import com.ralsarex.lejia.bean.lejiaquan.responsebean.PageCommodityListVO;
import com.ralsarex.lejia.bean.order.requestbean.CreateOrderParaVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopInnerCommodityVO;
import com.ralsarex.lejia.common.CommodityHolder;
import com.ralsarex.lejia.lejiaquan.dataparser.CommodityListVOQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.ImgViewPager;
import com.ralsarex.lejia.pub.widget.MyListView;
import com.ralsarex.lejia.share.ShareHelper;
import com.ralsarex.lejia.weibao.GradeDetailActivity;
import com.ralsarex.lejia.weibao.WBOrderSubmitActivity;
import com.ralsarex.lejia.weibao.WBStoreDetailActivity;
import com.ralsarex.lejia.pub.widget.DialogDismissListener;
import com.ralsarex.lejia.weibao.CommodityDetailCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 乐家券详情页面
 */
public class LejiaquanDetailActivity extends VehicleActivity
{
    /** 轮播广告位 */
    private ImgViewPager adPager;
    
    /** 收藏按钮 */
    Button favoriteButton;
    
    /** 分享按钮 */
    private Button shareButton;
    
    /** 门店信息 */
    private LinearLayout storeLayout;
    
    /** 购买按钮 */
    private Button buyButton;
    
    /** 猜你喜欢列表 */
    private MyListView likeListView;
    
    TextView likeTitleView;
    
    /** 电话联系按钮 */
    private RelativeLayout callLayout;
    
    /** 商品名 */
    private TextView nameView;
    
    /** 商品价格 */
    private TextView priceView;
    
    /** 商品原价 */
    private TextView oldPriceView;
    
    /** 商品销量 */
    private TextView saleAmountView;
    
    /** 商品描述 */
    private TextView descView;
    
    /** 商品辅助名称 */
    private TextView nameAssistView;
    
    /** 商铺名 */
    private TextView shopNameView;
    
    /** 商铺地址 */
    private TextView addressView;
    
    /** 距离 */
    private TextView distanceView;
    
    /**门店评分布局  */
    private RelativeLayout gradeLayout;
    
    /**无门店评论  */
    private TextView noGradeView;
    
    /**总评分  */
    private TextView gradeView;
    
    /**推荐率  */
    private TextView gradeGoodView;
    
    /**点评人数  */
    private TextView gradeDetailView;
    
    /** 商品实体 */
    private CommodityVO commodity;
    
    /** 门店实体 */
    private ShopInnerCommodityVO shop;
    
    /**电话号码  */
    String phone;
    
    /**是否已收藏  */
    boolean isFavorite = false;
    
    /**商品id  */
    String commodityId = "695686485771264";
    
    /**猜你喜欢分页实体  */
    PageCommodityListVO commodityPage;
    
    /**猜你喜欢实体列表  */
    ArrayList<CommodityListVO> likeList;
    
    /**
     * 猜你喜欢列表适配器
     */
    private LikeAdapter adapter;
    
    /**总评分  */
    private String score = "0";
    
    /**推荐数  */
    private String goodNum = "0";
    
    /**一般数  */
    private String averageNum = "0";
    
    /**差评数  */
    private String badNum = "0";
    
    /** 预约更多服务 */
    private String appointmentType = "appointment";
    
    /**
     * Divides the screen height, not the width, to give the banner height; with 4, a
     * 1920-pixel-tall screen gets a 480-pixel banner.
     */
    private int widthDivisor=4;
    
    /**
     * Put in front of each formatted amount in the price views.
     */
    private String currencySymbol="￥";
    
    /**
     * Size key passed to CommonUtils.getPictureUrl for every banner picture.
     */
    private String pictureType="picType640X384";
    
    String thumbPictureType="picType168X134";
    
    /**
     * The fields from here to commodityName are filled by loadIntentExtras and are null when the
     * launching intent lacks them; catalogName, commodityName, itemName, shopId and skuId are
     * passed on unchanged to the appointment order screen.
     */
    private String itemName;
    
    private String shopId;
    
    private String skuId;
    
    private String catalogCode;
    
    private String catalogName;
    
    private String typeCode;
    
    private String commodityName;
    
    /**
     * Must run before bindViews, which reads typeCode, and before setupLikeList, which uses the
     * adapter created here.
     */
    private void loadIntentExtras()
    {
        VehicleApp.getInstance().addFinishActivity(this);
        // getStringExtra gives null for a missing key, so this replaces the field's starting value
        // even when no id is passed; bindData later sets it again from the commodity.
        commodityId = getIntent().getStringExtra("commodityId");
        itemName = getIntent().getStringExtra("name");
        shopId = getIntent().getStringExtra("shopId");
        skuId = getIntent().getStringExtra("skuId");
        catalogCode = getIntent().getStringExtra("catalogCode");
        catalogName = getIntent().getStringExtra("catalogName");
        typeCode = getIntent().getStringExtra("typeCode");
        commodityName = getIntent().getStringExtra("commodityName");
        // An empty or missing catalog code falls back to "clean".
        if (AmountFormatter.isEmpty(catalogCode)){
            catalogCode = "clean";
        }
        adapter = new LikeAdapter(this, this);
    }
    
    /**
     * 调整ListView的显示高度
     * 
     */
    private void adjustListViewHeight(MyListView lv)
    {
        if (lv == null)
            return;
        ListAdapter listAdapter = lv.getAdapter();
        if (listAdapter == null)
        {
            return;
        }
        int height = 0;
        int cnt = listAdapter.getCount();
        for (int i = 0; i < cnt; i++)
        {
            // Each row is built anew with no recycled view, and measure(0, 0) passes unspecified
            // specs, so each row reports its own natural height.
            View listItem = listAdapter.getView(i, null, lv);
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = lv.getLayoutParams();
        // Dividers fall only between rows: three rows of 120 px with a 2 px divider give 360 + 2 ×
        // 2 = 364 px.
        params.height = height + (lv.getDividerHeight() * (listAdapter.getCount() - 1));
        lv.setLayoutParams(params);
    }
    
    /**
     * 创建订单
     * @param name 商品名
     * @param description 商品描述
     * @param price 商品价格
     * @param skuId 商品skuId
     * @param typeCode 商品类型
     * @param catalogId 商品分类id
     * @param shopName 商铺名
     * @param shopIdIn 商铺id
     */
    private void createOrder(String name, String description, String price, String skuId, String typeCode,String catalogId, String shopName,
                             String shopIdIn)
    {
    	CreateOrderParaVO server = new CreateOrderParaVO();
        server.setContacts(VehicleApp.getInstance().getLoginUser().getNickName());
        server.setLat(VehicleApp.getInstance().getVehicleLat()+"");
        server.setLng(VehicleApp.getInstance().getVehicleLng()+"");
        server.setContaceNumber(VehicleApp.getInstance().getLoginUser().getPhone());
        // Appending "" turns a null description into the text "null"; seller name and id are
        // handled the same way.
        server.setCustomRemark(description+"");
        server.setSkuId(skuId);
        server.setSellerName(shopName+"");
        server.setSellerId(shopIdIn+"");
        // Each order is for exactly one item.
        server.setCount(1);
        
        StringBuffer params = new StringBuffer();
        params.append("contacts=").append(VehicleApp.getInstance().getLoginUser().getNickName());
        params.append("&lat=").append(VehicleApp.getInstance().getVehicleLat()+"");
        params.append("&lng=").append(VehicleApp.getInstance().getVehicleLng()+"");
        params.append("&contaceNumber=").append(VehicleApp.getInstance().getLoginUser().getPhone());
        params.append("&customRemark=").append(description+"");
        params.append("&skuId=").append(skuId);
        params.append("&sellerName=").append(shopName+"");
        params.append("&sellerId=").append(shopIdIn+"");
        params.append("&count=").append(1+"");
        if (CommonUtils.isNetworkAvailable(this))
        {
            // fastjson serializes the value object from its getters into the JSON body of the
            // POST.
            String paraString = JSON.toJSONString(server);
            Request request = new Request();
            request.setUrl("https://app.example/user/v1/rest/orders");
            request.setMethod(Request.METHOD_POST);
            request.setBodyType(Request.CONTENT_JSON);
            request.setBody(paraString);
            request.setParser(new CreateOrderCallback());
            // 执行请求
            if (CommonUtils.isNetworkAvailable(this))
            {
                new RequestExecutor(this).execute(request,
                        new OrderSuccessCallback(this, price, shopName, name, typeCode, catalogId));
            }
        }
    }
    
    /**
     * 把商品id存入数据库
     * 
     * @param isAdd
     *            true添加，false删除
     * 
     */
    final void updateCollection(boolean isAdd, String id)
    {
        DbHelper dbhelper = VehicleApp.getInstance().getDatabase();
        if (null == dbhelper)
        {
            dbhelper = DbHelper.create(this, "MARACANA_DB.db", true);
        }
        if (isAdd)
        {
            CollectionTable table = new CollectionTable();
            // Building the key with "" + id stores a null id as the text "null".
            table.setId("" + id);
            table.setType("commodity");
            Object stored = dbhelper.findById(table.getClass(), "" + id);
            if (stored == null)
            {
                // 如何Id不存在，创建
                dbhelper.save(table);
            }
            else
            {
                // Id已存在，更新
                dbhelper.update(table);
            }
        }
        else
        {
            ArrayList<String> commodityIdList = new ArrayList<String>();
            List tableList = dbhelper.findAll(CollectionTable.class);
            int size = tableList.size();
            if (tableList != null && size > 0)
            {
                for (int i = 0; i < size; i++)
                {
                    // Every row whose id matches is deleted, so duplicate rows with that id are
                    // all removed.
                    CollectionTable table = (CollectionTable) tableList.get(i);
                    String commodityId = table.getId();
                    if (id.equals(commodityId))
                    {
                        dbhelper.deleteById(CollectionTable.class, commodityId);
                    }
                }
            }
        }
    }
    
    /**
     * 初始化控件
     */
    private void bindViews()
    {
        adPager = (ImgViewPager) findViewById(R.id.ivp_ad);
        favoriteButton = (Button)findViewById(R.id.btn_top_right);
        shareButton = (Button)findViewById(R.id.btn_top_share);
        oldPriceView = (TextView) findViewById(R.id.tv_old_price);
        storeLayout = (LinearLayout) findViewById(R.id.ll_store);
        buyButton = (Button) findViewById(R.id.btn_buy);
        likeListView = (MyListView) findViewById(R.id.lv_like);
        likeTitleView = (TextView) findViewById(R.id.tv_like);
        callLayout = (RelativeLayout) findViewById(R.id.rl_call);
        nameView = (TextView) findViewById(R.id.tv_name);
        priceView = (TextView) findViewById(R.id.tv_price);
        saleAmountView = (TextView) findViewById(R.id.tv_saleAmount);
        descView = (TextView) findViewById(R.id.tv_desc);
        nameAssistView = (TextView) findViewById(R.id.tv_nameAssist);
        shopNameView = (TextView) findViewById(R.id.tv_shopName);
        addressView = (TextView) findViewById(R.id.tv_address);
        // 初始化控件
        favoriteButton.setVisibility(View.VISIBLE);
        favoriteButton.setBackgroundResource(R.drawable.wb_detail_collection);
        // 设置价格中间横线
        oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        
        // 设置监听
        favoriteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        storeLayout.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        // 门店评分
        gradeLayout = (RelativeLayout) findViewById(R.id.rl_grade);
        noGradeView = (TextView) findViewById(R.id.tv_no_grade);
        gradeView = (TextView) findViewById(R.id.tv_grade);
        gradeView.setText(score);
        gradeGoodView = (TextView) findViewById(R.id.tv_grade_good);
        String goodFormat = getResources().getString(R.string.grade_a);
        String goodValue = String.format(goodFormat, CommonUtils.formatValue(score, this));
        gradeGoodView.setText(goodValue);
        gradeDetailView = (TextView) findViewById(R.id.tv_grade_detail);
        String detailFormat = getResources().getString(R.string.grade_total);
        String detailValue = String.format(detailFormat, goodNum);
        gradeDetailView.setText(detailValue);
        
        gradeLayout.setOnClickListener(this);
        // Appointment-type items get a different label on the buy button.
        if (!AmountFormatter.isEmpty(typeCode) && typeCode.equals(appointmentType))
        {
            buyButton.setText(getResources().getString(R.string.hxz_convertnow));
        }
        // //////////////////////////////////////////广告位
        adPager.setIntervalSeconds(5);
        // The banner spans the full width and is one widthDivisor-th of the screen height tall.
        adPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.getScreenHeight(this) / widthDivisor));
        // When DistanceHelper reports it is not available, the banner gets three empty picture
        // slots with placeholder captions, distanceView stays null and list rows get no click
        // listener; bindData checks distanceView for null for this reason.
        if (!DistanceHelper.isAvailable(this))
        {
            adPager.setPicUrls(new String[3]);
            adPager.setImageDescriptions(new String[]{"ad1", "ad2", "ad3"});
        }
        else
        {
            distanceView = (TextView) findViewById(R.id.tv_distince);
            // 设置猜你喜欢listview监听
            likeListView.setOnItemClickListener(new LikeItemClickListener(this));
        }
    }
    
    /**
     * Needs a non-null commodity and bound views. Text values that are empty or the literal string
     * "null" are treated as missing and replaced with resource strings.
     */
    private void bindData()
    {
        // 商品
        commodityId = commodity.getCommodityId() + "";
        if (TextUtils.isEmpty(commodity.getName()) || commodity.getName().equals("null"))
        {
            nameView.setText(getResources().getString(R.string.wb_no_shop));
        }
        else
        {
            nameView.setText("" + commodity.getName());
        }
        // Appointment items show no price at all. Otherwise the crossed-out original price appears
        // only when it is higher than the current price: original 120 and price 99 show both,
        // while original 99 and price 99 show only the current price.
        if (!AmountFormatter.isEmpty(typeCode) && typeCode.equals(appointmentType)){
            oldPriceView.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
        } else {
            if (commodity.getOriginalPrice() <= commodity.getPrice())
            {
                oldPriceView.setVisibility(View.GONE);
                priceView.setVisibility(View.VISIBLE);
                priceView.setText(currencySymbol + AmountFormatter.formatAmount(commodity.getPrice()));
            }
            else
            {
                oldPriceView.setVisibility(View.VISIBLE);
                priceView.setVisibility(View.VISIBLE);
                oldPriceView.setText(currencySymbol + AmountFormatter.formatAmount(commodity.getOriginalPrice()));
                priceView.setText(currencySymbol + AmountFormatter.formatAmount(commodity.getPrice()));
            }
        }
        // The sale count is placed between two resource strings.
        saleAmountView.setText(getResources().getString(R.string.hjq_saled) + commodity.getSaleAmount()
                + getResources().getString(R.string.hjq_saled_count));
        String desc = commodity.getDescript();
        if (TextUtils.isEmpty(desc) || "null".equals(desc))
        {
            descView.setText(getResources().getString(R.string.hjq_no_detail));
        }
        else
        {
            descView.setText("" + desc);
        }
        
        if (TextUtils.isEmpty(commodity.getNameAssist()) || commodity.getNameAssist().equals("null"))
        {
            nameAssistView.setText(getResources().getString(R.string.hjq_no_desc));
        }
        else
        {
            nameAssistView.setText("" + commodity.getNameAssist());
        }
        
        // 商铺
        shop = commodity.getShop();
        // Without a shop, the name, address and distance views keep their layout text, and phone
        // keeps its earlier value.
        if (shop != null){
	        shopNameView.setText("" + shop.getShopName());
	        if (TextUtils.isEmpty(shop.getAddress()) || shop.getAddress().equals("null"))
	        {
	            addressView.setText(getResources().getString(R.string.wb_detail_no_location));
	        }
	        else
	        {
	            addressView.setText("" + shop.getAddress());
	        }
	        
	        // The fixed line comes first; the notify phone is used only when it is empty.
	        phone = shop.getFixedTel();
	        if (TextUtils.isEmpty(phone))
	        {
	            phone = shop.getNotifyPhone();
	        }
	        if (distanceView != null)
	        {
	            distanceView.setText(DistanceHelper.formatDistance(shop.getDistance()));
	        }
        }
        // With no number the phone icon is hidden, a "no phone" text is shown and the call row is
        // disabled.
        if (TextUtils.isEmpty(phone))
        {
            findViewById(R.id.iv_photo).setVisibility(View.GONE);
            findViewById(R.id.tv_no_phone_desc).setVisibility(View.VISIBLE);
            callLayout.setEnabled(false);
        }
        else
        {
            findViewById(R.id.iv_photo).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_no_phone_desc).setVisibility(View.GONE);
            callLayout.setEnabled(true);
        }
        // The flag set here decides in onClick whether a tap on the favorite button sends an add
        // or a remove request.
        if (commodity.isFavorite())
        {
            favoriteButton.setBackgroundResource(R.drawable.wb_detail_collectioned);
            isFavorite = true;
        }
        else
        {
            favoriteButton.setBackgroundResource(R.drawable.wb_detail_collection);
            isFavorite = false;
        }
        // The banner is rebuilt only when pictures exist; otherwise it keeps whatever bindViews
        // gave it.
        if (commodity.getPictures() != null && commodity.getPictures().size() > 0)
        {
            initBanner();
        }
        // Each rating value replaces its "0" default only when the commodity supplies a non-empty
        // string.
        if (!TextUtils.isEmpty(commodity.getScore()))
        {
            score = CommonUtils.convertScore(commodity.getScore());
        }
        if (!TextUtils.isEmpty(commodity.getTotalGoodNum()))
        {
            goodNum = commodity.getTotalGoodNum();
        }
        if (!TextUtils.isEmpty(commodity.getTotalAverageNum()))
        {
            averageNum = commodity.getTotalAverageNum();
        }
        if (!TextUtils.isEmpty(commodity.getTotalBadNum()))
        {
            badNum = commodity.getTotalBadNum();
        }
        // All three counts must be integer strings or parseInt throws. Counts 5, 2 and 1 give a
        // total of 8, so the grade block shows 5 in the good text and 8 in the total text; a total
        // of 0 shows the no-grade text instead.
        int total = Integer.parseInt(goodNum) + Integer.parseInt(averageNum) + Integer.parseInt(badNum);
        if (total > 0)
        {
            noGradeView.setVisibility(View.GONE);
            gradeLayout.setVisibility(View.VISIBLE);
            gradeView.setText(score);
            String goodFormat = getResources().getString(R.string.grade_a);
            String goodValue = String.format(goodFormat, CommonUtils.formatValue(goodNum, this));
            gradeGoodView.setText(goodValue);
            
            String detailFormat = getResources().getString(R.string.grade_total);
            String detailValue = String.format(detailFormat, CommonUtils.formatValue(total + "", this));
            gradeDetailView.setText(detailValue);
        }
        else
        {
            noGradeView.setVisibility(View.VISIBLE);
            gradeLayout.setVisibility(View.GONE);
        }
        // The related-items request starts only after all other fields are bound.
        loadGuessYouLike();
    }
    
    /**
     * 轮播图
     */
    private void initBanner()
    {
        // Each picture is captioned with its index ("0", "1", …) and resized through pictureType
        // before the pager is initialized.
        List<String> imgDes = new ArrayList<String>();
        List<String> imgs = commodity.getPictures();
        List<String> thumb = new ArrayList<String>();
        int size=commodity.getPictures().size();
        for (int i = 0; i < size; i++)
        {
            imgDes.add(i + "");
            thumb.add(CommonUtils.getPictureUrl(commodity.getPictures().get(i),pictureType));
        }
        adPager.setPicUrls(thumb);
        adPager.setImageDescriptions(imgDes);
        adPager.init(this);
    }
    
    /**
     * 获取猜你喜欢列表网络请求
     */
    private void loadGuessYouLike()
    {
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("queryType", 1 + "");
        mapParams.put("typeCode", "groupon");
        mapParams.put("catalogCode", "clean");
        mapParams.put("areaCode", VehicleApp.getInstance().getVehicleAreaCode() + "");
        mapParams.put("lng", VehicleApp.getInstance().getVehicleLng() + "");
        mapParams.put("lat", VehicleApp.getInstance().getVehicleLat() + "");
        mapParams.put("count", "3");
        Request request = new Request();
        request.setUrl("https://app.example/user/v1/rest/commodity/guessYouLike");
        request.setMethod(Request.METHOD_GET);
        request.setParams(mapParams);
        request.setParser(new CommodityListVOQueryParser());
        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowProgress(false);
        executor.execute(request, new GuessYouLikeCallback(this));
    }
    
    /**
     * 生成猜你喜欢的列表
     */
    final void setupLikeList()
    {
        adapter.setData(likeList);
        likeListView.setAdapter(adapter);
        // Must follow setAdapter, since adjustListViewHeight reads the adapter to measure the
        // rows.
        adjustListViewHeight(likeListView);
        // 重新设置焦点
        adPager.setFocusable(true);
        adPager.setFocusableInTouchMode(true);
        adPager.requestFocus();
    }
    
    /**
     * 拨打电话提示框
     */
    private void showCallDialog()
    {
        View view = LayoutInflater.from(this).inflate(R.layout.wb_store_call_dialog, null);
        TextView call = (TextView) view.findViewById(R.id.tv_dialog_call);
        TextView cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        call.setText("" + phone);
        final Dialog dialog = new Dialog(this, R.style.call_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
        // The window width is set to the full screen width after show(), on the dialog's live
        // window attributes.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.width = DensityUtils.getScreenWidth(this);
        dialog.getWindow().setAttributes(wl);
        cancel.setOnClickListener(new DialogDismissListener(dialog));
        call.setOnClickListener(new CallDialogCallListener(this, dialog));
    }
    
    /**
     * 加入用户收藏
     */
    private void addFavorite()
    {
        Request request = new Request();
        request.setUrl("https://app.example/user/v1/rest/favorites/commodity/" + commodityId);
        request.setMethod(Request.METHOD_POST);
        if (CommonUtils.isNetworkAvailable(this))
        {
            new RequestExecutor(this).execute(request, new AddFavoriteCallback(this));
        }
    }
    
    /**
     * 删除用户收藏
     */
    private void removeFavorite()
    {
        Request request = new Request();
        request.setUrl("https://app.example/user/v1/rest/favorites/commodity/" + commodityId);
        request.setMethod(Request.METHOD_DELETE);
        if (CommonUtils.isNetworkAvailable(this))
        {
            new RequestExecutor(this).execute(request, new RemoveFavoriteCallback(this));
        }
    }
    
    /**
     * 查看商品详情
     */
    public void showLocation(String commodityId)
    {
        CommodityDetailRequest commodityRequest = new CommodityDetailRequest();
        commodityRequest.queryDetail(this, commodityId, new CommodityDetailCallback(this));
    }
    
    @Override
    public void onClick(View v)
    {
        // The base class's click handling runs first for every view.
        super.onClick(v);
        switch (v.getId())
        {
        case R.id.btn_top_right:
            // isFavorite, set in bindData, chooses between DELETE and POST.
            if (isFavorite)
            {
                removeFavorite();
            }
            else
            {
                addFavorite();
            }
            MobclickAgent.onEvent(this, "PRODETAIL_tool02");
            
            break;
        
        case R.id.btn_top_share:
            // Shares the commodity name, a page link built from the commodity id and the first
            // picture, if there is one; nothing happens before a commodity is bound.
            if (commodity != null){
                ShareHelper helper = new ShareHelper(this);
                
                String image = null;
                List<String> pics = this.commodity.getPictures();
                if (pics != null && !pics.isEmpty()){
                    image = pics.get(0);
                }
                String url = "http://static.example/share/goods.html?id=" + commodity.getCommodityId();
                helper.share(null, commodity.getName(), url, image , null);
                
                MobclickAgent.onEvent(this, "PRODETAIL_tool01");
            }
            break;
        
        case R.id.btn_buy:
            // The commodity goes into the static holder before either buy path, even when no
            // network is available.
            CommodityHolder.commodity = commodity;
            Intent intent = new Intent();
            // Appointment items open the order submission screen with the intent values this page
            // received. Other items place an order directly, with a null shop name and id when the
            // commodity has no shop.
            if (!AmountFormatter.isEmpty(typeCode) && typeCode.equals("appointment")){
            	if (CommonUtils.isNetworkAvailable(this)){
            		intent.setClass(this, WBOrderSubmitActivity.class);
            		intent.putExtra("catalogName", catalogName);
            		intent.putExtra("commodityName", commodityName);
            		intent.putExtra("name", itemName);
            		intent.putExtra("shopId", shopId);
            		intent.putExtra("skuId", skuId);
            		launch(intent);
            		MobclickAgent.onEvent(this, "DETAIL_buy02");
            	}
            } else {
            	if (CommonUtils.isNetworkAvailable(this))
                {
            		createOrder(commodity.getName(), commodity.getDescript(), commodity.getPrice()+"", commodity.getSkuId(), commodity.getTypeCode(), commodity.getCatalogId(), commodity.getShop() != null ? commodity.getShop().getShopName() : null, commodity.getShop() != null ? commodity.getShop().getShopId() : null);
                    MobclickAgent.onEvent(this, "PRODETAIL_buy");
                }
            }
            break;
        
        case R.id.rl_grade:
            intent = new Intent();
            intent.setClass(this, GradeDetailActivity.class);
            // The whole commodity is passed as a serializable extra.
            intent.putExtra("commodityVO", commodity);
            launch(intent);
            break;
        
        case R.id.ll_store:
            if (commodity.getShop() == null)
            {
                break;
            }
            intent = new Intent(this, WBStoreDetailActivity.class);
            intent.putExtra("shopId", commodity.getShop().getShopId());
            // REORDER_TO_FRONT brings an existing store detail activity in the task to the front
            // instead of starting a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            launch(intent);
            MobclickAgent.onEvent(this, "PRODETAIL_tool03");
            break;
        
        case R.id.rl_call:
            // The dialog opens only when a number is known; the analytics event is sent either
            // way.
            if (!AmountFormatter.isEmpty(phone))
            {
                showCallDialog();
            }
            MobclickAgent.onEvent(this, "PRODETAIL_tool04");
            break;
        
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initTop and bindViews look up views.
        setContentView(R.layout.ljq_detail);
        super.initTop();
        setTitle(getString(R.string.wb_ljq_detail));
        loadIntentExtras();
        bindViews();
        // 取出传递参数
        commodity = (CommodityVO) getIntent().getSerializableExtra("data");
        // 绑定数据
        if (commodity != null)
        {
            bindData();
        }
        else
        {
            // Without a commodity the page has nothing to show and closes at once.
            finish();
        }
    }
}
