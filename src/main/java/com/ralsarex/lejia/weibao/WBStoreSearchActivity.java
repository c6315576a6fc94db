/*
 * Searches nearby shops or car-wash commodities by keyword and three filter columns, and shows the
 * results in a pull-to-refresh list next to a search history kept per category. onCreate builds
 * the adapters, views and listeners. initData then reads categoryCode from the intent to choose
 * shop or commodity mode and to fill the filter popups, and loadHistory fills the history list.
 * requestData sends a GET with the current keyword, location, filter values and page to a
 * callback, and updateList binds whichever list matches the mode to the single XListView. The
 * filter listeners, text watcher, scroll listener and handler are separate classes that are handed
 * this activity; the fields such as keyWord, radius, page and restoreScroll are package-private
 * rather than private.
 */
package com.ralsarex.lejia.weibao;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.util.ConfigurationData;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;
import com.ralsarex.lejia.lejiaquan.CommodityDetailRequest;
import com.ralsarex.lejia.my.dataparser.FavCommodityListQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.widget.FilterPopup;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;
import com.ralsarex.lejia.weibao.adapter.CommodityListAdapter;
import com.ralsarex.lejia.weibao.adapter.SearchHistoryAdapter;
import com.ralsarex.lejia.weibao.util.SearchFilterHelper;
import com.ralsarex.lejia.weibao.dataparser.ShopListQueryParser;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 功能描述：附近搜索
 */
public class WBStoreSearchActivity extends VehicleActivity implements AdapterView.OnItemClickListener, XListViewListener
{
    /**
     * Top-right button that opens the map. initViews hides it at start, and updateList shows it
     * only for shop results.
     */
    private Button rightButton;

    private RelativeLayout backLayout;

    // 距离，类型,排序
    TextView distanceText, typeText, sortText;

    // 距离，类型,排序
    LinearLayout filterLayout1, filterLayout2, filterLayout3;

    /**
     * Small triangle built in code rather than taken from the layout. switchFilter moves this one
     * view under whichever filter column is open.
     */
    private ImageView angleImage;

    private FrameLayout frameLayout1, frameLayout2;

    // 没数据的情况
    RelativeLayout noDataLayout;

    TextView noDataText;

    /**
     * First visible row and its pixel offset from the top. updateList jumps back to these after it
     * re-sets the adapter, but only while restoreScroll is true.
     */
    int savedFirstPosition, savedOffset;

    LinearLayout hitLayout;

    private ListView hitList;

    /**
     * Shop results bound in shop mode. It starts as an empty list in initViews, the map button
     * passes it on, and onItemClick indexes into it.
     */
    ArrayList<ShopListVO> shopList;

    /**
     * Commodity results bound in car-wash mode. It starts empty in initViews and is indexed by
     * onItemClick.
     */
    ArrayList<CommodityListVO> commodityList;

    /**
     * One XListView serves both modes; updateList swaps its adapter between shopAdapter and
     * commodityAdapter.
     */
    XListView shopListView;

    // 两种列表的适配器
    private CommodityListAdapter commodityAdapter;

    private ShopListAdapter shopAdapter;

    /**
     * Option lists for the three filter popups, filled in initData. In shop mode distanceParams
     * starts empty, and onClick takes that as the cue to load brands first.
     */
    public ArrayList<BasicNameValuePair> distanceParams, typeParams, sortParams;

    private Button clearHistoryButton;

    Drawable cancelDrawable;

    SearchHistoryAdapter historyAdapter;

    /**
     * History for the current category, newest first. loadHistory replaces it, and saveHistory and
     * clearHistory change it in place.
     */
    private List<String> historyList;

    private ConfigurationData configData;

    /**
     * Added to the shop request as brandIds only when non-empty.
     */
    String brandIds;

    private SearchFilterHelper filterHelper;

    int scrollState;

    // 选中状态的码值
    String categoryCode = "clean";

    /**
     * Filter values sent with each request. initData resets all three for every category before
     * the filter lists are built.
     */
    String radius = "", carModel = "", sortOrder = "";

    // 初始页码
    String page = "0";

    // 每页10条记录
    private String pageSize = "10";

    // 刷新标致位
    boolean restoreScroll = false;

    // 当前选中的框
    int activeFilter = 0;

    // 关键字
    String keyWord = "";

    // 目前的页面类型，true代表美容或维保（商家），false代表洗车（商品）
    boolean isShopMode = true;

    // 当前查询的是哪种类型
    int categoryIndex = 0;

    /**
     * Set to this in onCreate, then passed to the preference store, the adapters and the filter
     * helper.
     */
    Context context;

    LinearLayout rootLayout;

    // 搜索输入框
    EditText searchEdit;

    // 选择对应的布局
    private LinearLayout distanceLayout, typeLayout, sortLayout;

    private RelativeLayout distanceRow, typeRow, sortRow;

    private ImageView arrow1Image, arrow2Image, arrow3Image;

    // 滤镜
    FilterPopup<BasicNameValuePair> distancePopup;

    private FilterPopup<BasicNameValuePair> typePopup;

    private FilterPopup<BasicNameValuePair> sortPopup;

    LinearLayout listLayout;

    /**
     * Runs the refresh and load-more tasks, and is handed to SearchFilterHelper.loadBrandList when
     * brands must be fetched.
     */
    private Handler handler = new SearchHandler(this);

    // 商家类型
    String shopType = "";

    public TextWatcher searchWatcher = new SearchTextWatcher(this);

    // 监听编辑按钮的触摸事件
    private View.OnTouchListener touchListener = new SearchTouchListener(this);

    /**
     * Registered on shopListView in initViews.
     */
    private AbsListView.OnScrollListener scrollListener = new SearchScrollListener(this);

    /**
     * Fills historyList from the stored string for categoryIndex 0, 1 or 2, each of which has its
     * own preference key. When the stored string is empty, the list stays empty and the adapter is
     * not updated.
     */
    private void loadHistory(int index)
    {
        historyList = new ArrayList<String>();
        String history = configData.readSpDataString(context, "wb_search_history_xiche", "").toString();
        switch (index)
        {
            case 0:
                history = configData.readSpDataString(context, "wb_search_history_xiche", "").toString();
                break;
            case 1:
                history = configData.readSpDataString(context, "wb_search_history_weibao", "").toString();
                break;
            case 2:
                history = configData.readSpDataString(context, "wb_search_history_meirong", "").toString();
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(history))
        {
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList.
            // saveHistory later calls add(0, ...) on this list, and a fixed-size list would throw
            // there.
            historyList = Arrays.asList(history.split(","));
            historyList = new ArrayList<String>(historyList);
            for (int i = 0; i < historyList.size(); i++)
            {
                // Reverses the escaping done in saveHistory. For example, a stored "a<marker>b,c"
                // loads as the two entries "a,b" and "c".
                historyList.set(i, SearchFilterHelper.replace(historyList.get(i), "#0xff0a0b0c@", ","));
            }
            historyAdapter.setData(historyList);
        }
    }

    /**
     * 功能描述：切换筛选框
     *
     * @param index
     * @param popup
     * @param text
     */
    private void switchFilter(int index, FilterPopup<BasicNameValuePair> popup, TextView text)
    {
        // A view can have only one parent, and addView throws if the triangle still sits in
        // another column. So it is removed from all three columns before being added to one.
        filterLayout1.removeAllViews();
        filterLayout2.removeAllViews();
        filterLayout3.removeAllViews();

        // 按下相当于再次点击，关闭筛选框
        if (activeFilter == index)
        {
            // Tapping the open column again closes its popup and sets activeFilter back to 0,
            // which means no column is open.
            popup.getPopupWindow().dismiss();
            activeFilter = 0;
        }
        else
        {
            // Opens another column. Index 1, 2 or 3 chooses which arrow turns pressed and which
            // column receives the triangle, and the popup is anchored to the given text view.
            activeFilter = index;
            popup.show(text);
            // 将小三角都设为未选中
            arrow1Image.setBackgroundResource(R.drawable.wb_choose_arrow);
            arrow2Image.setBackgroundResource(R.drawable.wb_choose_arrow);
            arrow3Image.setBackgroundResource(R.drawable.wb_choose_arrow);
            switch (index)
            {
                case 1:
                    arrow1Image.setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
                    filterLayout1.addView(angleImage);
                    break;
                case 2:
                    arrow2Image.setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
                    filterLayout2.addView(angleImage);
                    break;
                case 3:
                    filterLayout3.addView(angleImage);
                    arrow3Image.setBackgroundResource(R.drawable.wb_choose_arrow_pressed);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 功能描述：存储历史搜索条目
     *
     * @param index
     * @param src
     */
    final void saveHistory(int index, String src)
    {
        // A search already in the history is neither moved to the front nor written again, so it
        // keeps its first position.
        if (historyList.contains(src))
        {
            return;
        }
        // The stored history is one comma-joined string, so commas inside each entry are replaced
        // with a marker string when written. Otherwise one entry would split into several on the
        // next load.
        StringBuilder storeBuilder = new StringBuilder();
        // The new entry goes to the front of the in-memory list, which keeps growing this session.
        // Only the first five entries are written, so the stored history holds at most five.
        historyList.add(0, src);
        int length = historyList.size();
        if (length > 5)
        {
            length = 5;
        }
        // Example: with seven entries in memory, length becomes 5. Entries 0 to 4 are appended,
        // each followed by a comma, and the trailing comma is then cut off below.
        for (int i = 0; i < length; i++)
        {
            storeBuilder.append(SearchFilterHelper.replace(historyList.get(i), ",", "#0xff0a0b0c@") + ",");
        }
        // The list holds at least the entry just added, so the builder is never empty here and
        // there is always a trailing comma to remove.
        storeBuilder.deleteCharAt(storeBuilder.length() - 1);
        // 存入本地的历史搜索内容
        switch (index)
        {
            case 0:
                configData.saveSpDataString(context, "wb_search_history_xiche", storeBuilder.toString());
                break;
            case 1:
                configData.saveSpDataString(context, "wb_search_history_weibao", storeBuilder.toString());
                break;
            case 2:
                configData.saveSpDataString(context, "wb_search_history_meirong", storeBuilder.toString());
                break;
            // An index outside 0 to 2 writes nothing to storage, yet the list shown on screen is
            // still updated.
            default:
                break;
        }
        // 更新界面
        historyAdapter.setData(historyList);
    }

    /**
     * 刷新或加载更多有数据的情况
     */
    void updateList(boolean shopMode)
    {
        // 商家类型
        if (shopMode)
        {
            // The map button appears only with shop results, because the map screen takes
            // shopList.
            rightButton.setVisibility(View.VISIBLE);
            shopAdapter.setData(shopList);
            // setAdapter runs on every update and moves the list back to the top. The
            // restoreScroll step below undoes that when it is needed.
            shopListView.setAdapter(shopAdapter);
            // The load-more footer appears only when at least a full page of rows is loaded.
            // Adapters with fewer rows hide it.
            if (shopAdapter.getCount() < Integer.parseInt(pageSize))
            {
                shopListView.setFooterVisible(false);
            }
            else
            {
                shopListView.setFooterVisible(true);
            }
        }
        // 商品类型
        else
        {
            rightButton.setVisibility(View.GONE);
            commodityAdapter.setData(commodityList);
            shopListView.setAdapter(commodityAdapter);
            // The footer rule is the same as for shops. With pageSize 10, seven rows hide the
            // load-more footer, and ten or more rows show it.
            if (commodityAdapter.getCount() < Integer.parseInt(pageSize))
            {
                shopListView.setFooterVisible(false);
            }
            else
            {
                shopListView.setFooterVisible(true);
            }
        }
        // 如果有需要，恢复滚动位置
        if (restoreScroll)
        {
            // Jumps back to the saved row and offset, then clears the flag so that later updates
            // start at the top again.
            shopListView.setSelectionFromTop(savedFirstPosition, savedOffset);
            restoreScroll = false;
        }
        // Ends both the pull-to-refresh and the load-more animations, whichever of them was
        // running.
        stopLoading();
    }

    /**
     * 功能描述：请求商品、商家信息
     *
     * @param isShop 商家或商品
     * @param save_position 有时候刷新的时候需要保存当前的位置
     * @param isHeader 为false时商家请求不显示加载提示
     */
    void requestData(boolean isShop, boolean save_position, boolean isHeader)
    {
        // 商家请求
        if (isShop)
        {
            // 解析器
            ShopListQueryParser sParser = new ShopListQueryParser();
            // 请求
            Request sRequest = new Request();
            // Shop search is a GET with keyword, location, category, radius, page, size and sort.
            // The location values are turned into strings by concatenating them with an empty
            // string.
            sRequest.setMethod(Request.METHOD_GET);
            sRequest.setParser(sParser);
            HashMap<String, String> mParams = new HashMap<String, String>();
            mParams.put("keyWord", keyWord);
            mParams.put("areaCode", "" + VehicleApp.getInstance().getVehicleAreaCode());
            mParams.put("lng", "" + VehicleApp.getInstance().getVehicleLng());
            mParams.put("lat", "" + VehicleApp.getInstance().getVehicleLat());
            mParams.put("categoryCode", categoryCode);
            mParams.put("radius", radius);
            // brandIds and shopType are sent only when set, so an unset filter leaves the key out
            // instead of sending an empty value.
            if (!TextUtils.isEmpty(brandIds))
            {
                mParams.put("brandIds", brandIds);
            }
            if (!TextUtils.isEmpty(shopType))
            {
                mParams.put("shopType", shopType);
            }
            mParams.put("page", page);
            mParams.put("size", pageSize);
            mParams.put("sort", sortOrder);
            sRequest.setUrl("https://app.example/user/v1/rest/shops/search");
            sRequest.setParams(mParams);
            // 执行器
            RequestExecutor executor = new RequestExecutor(this);
            // isHeader false turns off the loading dialog for the shop request only. The commodity
            // branch always keeps the executor's default.
            if (!isHeader)
            {
                executor.setShowDialog(false);
            }
            // save_position is passed unchanged to the callback; this method does not read it
            // itself.
            executor.execute(sRequest, new ShopSearchCallback(WBStoreSearchActivity.this, save_position));
        }
        // 商品请求
        else
        {
            // 解析器
            FavCommodityListQueryParser sParser = new FavCommodityListQueryParser();
            // 请求
            Request sRequest = new Request();
            // Commodity search differs from shop search: it always sends carModel, never brandIds
            // or shopType, and uses the commodity endpoint.
            sRequest.setMethod(Request.METHOD_GET);
            sRequest.setParser(sParser);
            HashMap<String, String> mParams = new HashMap<String, String>();
            mParams.put("keyWord", keyWord);
            mParams.put("areaCode", "" + VehicleApp.getInstance().getVehicleAreaCode());
            mParams.put("lng", "" + VehicleApp.getInstance().getVehicleLng());
            mParams.put("lat", "" + VehicleApp.getInstance().getVehicleLat());
            mParams.put("categoryCode", categoryCode);
            mParams.put("radius", radius);
            mParams.put("carModel", carModel);
            mParams.put("page", page);
            mParams.put("size", pageSize);
            mParams.put("sort", sortOrder);
            sRequest.setUrl("https://app.example/user/v1/rest/commodity/search");
            sRequest.setParams(mParams);
            // 执行器
            RequestExecutor executor = new RequestExecutor(this);
            executor.execute(sRequest, new CommoditySearchCallback(WBStoreSearchActivity.this, save_position));
        }
    }

    private void initData()
    {
        VehicleApp.getInstance().addFinishActivity(this);
        Intent intent = getIntent();
        if (intent != null)
        {
            // An absent or empty categoryCode extra keeps the default "clean".
            String code = intent.getStringExtra("categoryCode");
            if (!TextUtils.isEmpty(code))
            {
                categoryCode = code;
            }
        }
        // Maps the code to a mode and a history index. "clean" gives commodity mode and index 0,
        // "repair,maintain" gives shop mode and index 1, and "beauty" gives shop mode and index 2.
        // Any other code keeps the field defaults, which are shop mode with index 0.
        if (categoryCode.equals("clean"))
        {
            isShopMode = false;
            categoryIndex = 0;
        }
        else if (categoryCode.equals("repair,maintain"))
        {
            isShopMode = true;
            categoryIndex = 1;
        }
        else if (categoryCode.equals("beauty"))
        {
            isShopMode = true;
            categoryIndex = 2;
        }
        // 搜索洗车需要传车型
        carModel = "";
        // 按照价格排序
        sortOrder = "price,asc";
        // carModel, sortOrder and radius are reset here for every category, even though the sort
        // labels set below differ by mode.
        radius = "100000000";// 默认半径
        // Uses the text views and popups created in initViews, which is why onCreate calls
        // initViews before initData.
        switch (categoryIndex)
        {
            // 洗车
            case 0:
                distanceParams = SearchFilterHelper.buildDistanceList(context, distanceParams);
                typeParams = SearchFilterHelper.buildCarModelList(context, typeParams);
                sortParams = SearchFilterHelper.buildPriceSortList(context, sortParams);
                distanceText.setText(R.string.wb_xiche_text_distance_all);
                typeText.setText(R.string.wb_xiche_text_carmodel_all);
                sortText.setText(R.string.wb_xiche_text_price);
                break;
            // 维保美容
            case 1:
            case 2:
                // Shop categories start with an empty first list. The first tap on that column
                // then loads brands through SearchFilterHelper instead of opening the popup.
                distanceParams = new ArrayList<BasicNameValuePair>();
                typeParams = SearchFilterHelper.buildShopTypeList(context, typeParams);
                sortParams = SearchFilterHelper.buildDistanceSortList(context, sortParams);
                distanceText.setText(R.string.wb_weibao_text_brand_all);
                typeText.setText(R.string.wb_weibao_text_shop_all);
                sortText.setText(R.string.wb_weibao_text_distance_nearest);
                break;
            default:
                distanceParams = SearchFilterHelper.buildDistanceList(context, distanceParams);
                typeParams = SearchFilterHelper.buildCarModelList(context, typeParams);
                sortParams = SearchFilterHelper.buildPriceSortList(context, sortParams);
                break;
        }
        // Each popup is given its option list here; in shop mode distancePopup receives the empty
        // list.
        distancePopup.setData(distanceParams);
        typePopup.setData(typeParams);
        sortPopup.setData(sortParams);
    }

    private void bindListeners()
    {
        // The activity is the click listener for the header button and all six filter touch areas.
        // onClick maps each row id and layout id pair to the same column.
        rightButton.setOnClickListener(this);
        distanceRow.setOnClickListener(this);
        typeRow.setOnClickListener(this);
        sortRow.setOnClickListener(this);
        distanceLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        // shopListView and hitList share this item listener, and onItemClick tells them apart by
        // their adapter.
        shopListView.setOnItemClickListener(this);
        // 滤镜列表选择监听
        distancePopup.setOnItemSelectListener(new DistanceSelectListener(this));
        typePopup.setOnItemSelectListener(new TypeSelectListener(this));
        sortPopup.setOnItemSelectListener(new SortSelectListener(this));
    }

    private void initHitViews()
    {
        // Sets historyAdapter on hitList, so onCreate must create the adapter before calling this.
        hitLayout = (LinearLayout)findViewById(R.id.hit_layout);
        hitList = (ListView)findViewById(R.id.hit_list);
        hitList.setOnItemClickListener(this);
        hitList.setAdapter(historyAdapter);
        clearHistoryButton = (Button)findViewById(R.id.hit_button);
        // The clear button goes to onClick's hit_button case, which empties only the current
        // category's history.
        clearHistoryButton.setOnClickListener(this);
    }

    private void initViews()
    {
        // 头部布局
        backLayout = (RelativeLayout)findViewById(R.id.btn_title_btn_back_layout);
        rightButton = (Button)findViewById(R.id.btn_top_right);
        rootLayout = (LinearLayout)findViewById(R.id.activity_wbstore_search_linear);
        // 搜索编辑框
        searchEdit = (EditText)findViewById(R.id.search_text);
        // 监听编辑事件
        searchEdit.addTextChangedListener(searchWatcher);
        // 监听编辑按钮的触摸事件
        searchEdit.setOnTouchListener(touchListener);
        // 监听点击“搜索”事件
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        // 列表布局
        shopListView = (XListView)findViewById(R.id.lv_shop);
        // 筛选条件列表
        distanceRow = (RelativeLayout)findViewById(R.id.rl_distance);
        typeRow = (RelativeLayout)findViewById(R.id.rl_type);
        sortRow = (RelativeLayout)findViewById(R.id.rl_paixu);
        distanceText = (TextView)findViewById(R.id.tv_distance);
        typeText = (TextView)findViewById(R.id.tv_type);
        sortText = (TextView)findViewById(R.id.tv_paixu);
        // 筛选行的监听区域
        distanceLayout = (LinearLayout)findViewById(R.id.ll_distance);
        typeLayout = (LinearLayout)findViewById(R.id.ll_type);
        sortLayout = (LinearLayout)findViewById(R.id.ll_paixu);
        // 筛选块布局
        filterLayout1 = (LinearLayout)findViewById(R.id.ll_layout1);
        filterLayout2 = (LinearLayout)findViewById(R.id.ll_layout2);
        filterLayout3 = (LinearLayout)findViewById(R.id.ll_layout3);
        listLayout = (LinearLayout)findViewById(R.id.ll_listview);
        frameLayout1 = (FrameLayout)findViewById(R.id.fl_layout1);
        frameLayout2 = (FrameLayout)findViewById(R.id.fl_layout2);
        // 没有数据的提示
        noDataLayout = (RelativeLayout)findViewById(R.id.rl_no_data);
        noDataText = (TextView)findViewById(R.id.tv_no);
        // 筛选框上的小三角
        angleImage = new ImageView(this);
        // The triangle is not in the layout file; switchFilter adds it to a filter column when one
        // is opened.
        angleImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)angleImage.getLayoutParams();
        angleImage.setLayoutParams(params);
        angleImage.setBackgroundResource(R.drawable.wb_choose_angle);
        // 背景颜色
        shopListView.initFooter(1);
        // 上下拉加载，监听滑动行为和释放行为
        shopListView.setPullLoadEnable(true);
        // This activity receives onRefresh and onLoadMore from the list.
        shopListView.setXListViewListener(this);
        shopListView.setOnScrollListener(scrollListener);
        // 小箭头
        arrow1Image = (ImageView)findViewById(R.id.iv_choose_arrow1);
        arrow2Image = (ImageView)findViewById(R.id.iv_choose_arrow2);
        arrow3Image = (ImageView)findViewById(R.id.iv_choose_arrow3);
        // Stays hidden until updateList shows shop results.
        rightButton.setVisibility(View.GONE);
        // The popups are created empty here. initData fills them and bindListeners attaches their
        // listeners, so both must run after this method.
        distancePopup = new FilterPopup<BasicNameValuePair>(this);
        typePopup = new FilterPopup<BasicNameValuePair>(this);
        sortPopup = new FilterPopup<BasicNameValuePair>(this);
        // The lists start empty rather than null, so the map-button check and updateList can run
        // before any response arrives.
        shopList = new ArrayList<ShopListVO>();
        commodityList = new ArrayList<CommodityListVO>();
        backLayout.setOnClickListener(this);
    }

    /**
     * 清除当前Tab的历史
     */
    private void clearHistory()
    {
        // Empties the in-memory list first, then writes an empty string to the current category's
        // key.
        historyList.clear();
        switch (categoryIndex)
        {
            case 1:
                configData.saveSpDataString(context, "wb_search_history_weibao", "");
                break;
            case 2:
                configData.saveSpDataString(context, "wb_search_history_meirong", "");
                break;
            // Any index other than 1 or 2 clears the car-wash key.
            default:
                configData.saveSpDataString(context, "wb_search_history_xiche", "");
                break;
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 功能描述：停止加载动画
     */
    final void stopLoading()
    {
        shopListView.stopRefresh();
        shopListView.stopLoadMore();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh()
    {
        // Posting with zero delay runs the refresh task on a later pass of the main message loop,
        // after the list's callback has returned rather than inside it.
        handler.postDelayed(new RefreshTask3(WBStoreSearchActivity.this), 0);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore()
    {
        // Load more is deferred the same way, so its task runs on a later message-loop pass.
        handler.postDelayed(new LoadMoreTask3(WBStoreSearchActivity.this), 0);
    }

    @Override
    public void onClick(View view)
    {
        // The base class handles its own views first; this switch then handles the ids of this
        // screen.
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.btn_title_btn_back_layout:
                finish();
                break;
            case R.id.btn_top_right:
                // 若shopList为空则不能切换到地图模式
                if ((shopList != null) && (shopList.size() > 0))
                {
                    // The whole shop list goes to the map screen as a Serializable extra, together
                    // with type "list".
                    Intent intent = new Intent(this, WBMapActivity.class);
                    intent.putExtra("shopListVO", shopList);
                    intent.putExtra("type", "list");
                    launch(intent);
                    // 友盟统计列表到地图
                    MobclickAgent.onEvent(this, "LIST_map");
                }
                break;
            case R.id.ll_distance:
            case R.id.rl_distance:
                // An empty list means the first column's options are not loaded yet, which happens
                // in shop mode. The tap then starts a brand load through handler instead of
                // opening a popup.
                if (distanceParams.size() > 0)
                {
                    switchFilter(1, distancePopup, distanceText);
                }
                else
                {
                    filterHelper = new SearchFilterHelper();
                    filterHelper.loadBrandList(this.context, handler);
                }
                break;
            case R.id.ll_type:
            case R.id.rl_type:
                switchFilter(2, typePopup, typeText);
                break;
            case R.id.ll_paixu:
            case R.id.rl_paixu:
                switchFilter(3, sortPopup, sortText);
                break;
            case R.id.hit_button:
                clearHistory();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wbstore_search);
        // Order matters here. context, configData and the adapters must exist before initHitViews
        // and loadHistory use them, and initViews must come before bindListeners and initData,
        // which use its views and popups.
        context = this;
        configData = ConfigurationData.getInstance();
        historyAdapter = new SearchHistoryAdapter(context);
        commodityAdapter = new CommodityListAdapter(this);
        shopAdapter = new ShopListAdapter(this);
        initHitViews();
        initViews();
        bindListeners();
        initData();
        loadHistory(categoryIndex);
        cancelDrawable = getResources().getDrawable(R.drawable.home_cancel);
    }

    /**
     * Handles taps on both the history list and the result list, and tells them apart by the
     * adapter of the tapped list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // 列表为历史搜索记录时
        if (historyAdapter == parent.getAdapter())
        {
            // 填充搜索框
            searchEdit.setText(historyList.get(position));
            // 光标调整到最后
            searchEdit.setSelection(searchEdit.getText().length());
        }
        // 默认为商家列表
        else
        {
            // 商铺模式
            if (isShopMode)
            {
                // 排除header或者空列表data为null情况
                if (position > 0)
                {
                    // Position 0 is the XListView header, so row n maps to shopList index n - 1;
                    // tapping position 1 opens the first shop.
                    Intent intent = new Intent();
                    // 商铺ID
                    intent.putExtra("shopId", shopList.get(position - 1).getShopId());
                    intent.putExtra("categoryCode", categoryCode);
                    intent.setClass(context, WBStoreDetailActivity.class);
                    // Opens the shop detail screen with request code 0.
                    startActivityForResult(intent, 0);
                }
            }
            // 商品模式
            else
            {
                if (position > 0)
                {
                    // A commodity tap does not open a screen directly. It requests the detail and
                    // leaves the next step to CommodityDetailCallback.
                    CommodityDetailRequest request = new CommodityDetailRequest();
                    request.requestDetail(context, commodityList.get(position - 1).getCommodityId(),
                        new CommodityDetailCallback(WBStoreSearchActivity.this));
                }
            }
        }
    }
}
