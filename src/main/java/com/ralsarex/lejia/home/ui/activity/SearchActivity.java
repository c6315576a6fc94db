/*
 * Searches shops or commodities by keyword with two tabs and paged results, and keeps up to five
 * recent keywords in a fixed array. onCreate copies up to five stored entries from the "hint"
 * preferences into that array, then calls initViews to wire the views, listeners and shop adapter.
 * A tab click reads the trimmed keyword and calls search, which sends a GET request with keyword,
 * location and page fields and hands the reply to a callback. The list's refresh and load-more
 * events reuse search through the shared page and pageCount fields. saveHistory prepends new
 * keywords to the stored string and updates the array.
 */
package com.ralsarex.lejia.home.ui.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.util.AmountFormatter;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.VehicleApp;
import com.ralsarex.huijia.bean.CommodityListVO;
import com.ralsarex.lejia.bean.weibao.responsebean.ShopListVO;
import com.ralsarex.lejia.my.adapter.FavVoucherAdapter;
import com.ralsarex.lejia.my.dataparser.FavCommodityListQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;
import com.ralsarex.lejia.pub.utils.CommonUtils;
import com.ralsarex.lejia.pub.widget.xlistview.XListView;
import com.ralsarex.lejia.pub.widget.xlistview.XListViewListener;
import com.ralsarex.lejia.weibao.ShopListAdapter;
import com.ralsarex.lejia.weibao.dataparser.ShopListQueryParser;
import com.ralsarex.lejia.weibao.util.SearchFilterHelper;
import com.ralsarex.lejia.pub.widget.FinishClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends VehicleActivity implements XListViewListener
{
    /**
     * Total page count that onLoadMore compares against; at its default of 0, no next page is
     * requested.
     */
    int pageCount;
    
    LinearLayout hitLayout;
    
    SearchHitAdapter hitAdapter;
    
    private Button hitButton;
    
    EditText searchText;
    
    XListView listView;
    
    private TextView commodityTab;
    private TextView shopTab;
    
    FavVoucherAdapter commodityAdapter;
    ShopListAdapter shopAdapter;
    
    int itemCount;
    
    int unusedCount;
    
    String keyword;
    
    Drawable cancelIcon;
    
    /**
     * Zero-based page index as a string, sent as the "page" field; a new search resets it to "0"
     * and onLoadMore advances it.
     */
    String page = "0";
    
    boolean loadingMore = false;
    
    ArrayList<ShopListVO> shopList = new ArrayList<ShopListVO>();
    
    List<CommodityListVO> commodityList = new ArrayList<CommodityListVO>();
    
    /**
     * Chooses the shop or commodity endpoint, parser and callback; true matches the shop tab
     * styled as selected in initViews.
     */
    boolean isShopSearch = true;
    
    ListView hitList;
    
    /**
     * Five history slots; an empty string marks a free slot that saveHistory can fill.
     */
    String[] historyItems = {"","","","","",};
    
    /**
     * Built with this activity at field initialization and attached to the search box and the list
     * in initViews.
     */
    public TextWatcher textWatcher = new SearchTextWatcher(this);
    
    private AbsListView.OnScrollListener scrollListener = new SearchScrollListener(this);
    
    private View.OnTouchListener touchListener = new SearchTouchListener(this);
    
    // 保存历史搜索值
    final void saveHistory(String spFileName, String data)
    {
        SharedPreferences sp = getSharedPreferences("hint", MODE_PRIVATE);
        String history = sp.getString("history", ""); // 历史搜索值
        // Commas in the keyword become a marker string, so the keyword stays one entry when the
        // stored history is split.
        data = SearchFilterHelper.replace(data, ",", "#0xff0a0b0c@");
        // Wrapping both sides in commas matches whole entries, because the stored string ends with
        // a comma: with "ab,c," stored, ",ab,c," does not contain ",b,", so "b" is saved.
        if (!("," + history).contains("," + data + ","))// 不包含才存储
        {
            StringBuilder sb = new StringBuilder(history);
            sb.insert(0, data + ",");
            sp.edit().putString("history", sb.toString()).commit();
            
            String[] strArray = getSharedPreferences("hint", MODE_PRIVATE)
                    .getString("history", "").toString().split(",");
            
            // With up to five stored entries, only the first free slot takes the new keyword, so
            // it lands after the others: x, y and three free slots become x, y, z. If no slot is
            // free, nothing changes. With more than five entries, the slots are overwritten with
            // the five newest from the stored string.
            if(strArray.length > 0 && strArray.length <= 5)
            {
                // 填入第一个空位
                for (int i = 0; i < historyItems.length; i++)
                {
                    if ("".equals(historyItems[i]))
                    {
                        historyItems[i] = data;
                        break;
                    }
                }
            }
            else if(strArray.length > 5)
            {
                // 取前5个
                System.arraycopy(strArray, 0, historyItems, 0, 5);
            }
            // The adapter is notified whenever a new keyword was stored, whether or not a slot
            // changed.
            hitAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Sends one page request of 15 items for the current keyword. isNew resets the page to "0",
     * isShop picks the shop or commodity endpoint, parser and callback, and a false showDialog
     * turns off the executor's dialog.
     */
    final void search(boolean isNew, boolean isShop, boolean showDialog)
    {
        if (isShop)
        {
            if (isNew)
                page = "0";
            ShopListQueryParser dataParser = new ShopListQueryParser();
            Request request = new Request();
            request.setRequestMethod(Request.METHOD_GET);
            request.setDataParser(dataParser);
            HashMap params = new HashMap();
            params.put("keyWord", keyword);
            // Location fields are read from the app singleton at send time and turned into strings
            // with + "".
            params.put("areaCode", VehicleApp.getInstance().getVehicleAreaCode()+"");
            params.put("lng", VehicleApp.getInstance().getVehicleLng()+"");
            params.put("lat", VehicleApp.getInstance().getVehicleLat()+"");
            params.put("page", page);
            params.put("size", "15");
            request.setUrl("https://api.vehicle.example/user/v1/rest/shops/search");
            // 请求参数动态匹配
            request.setParams(params);
            // 创建请求信息
            // 是否显示提示框
            RequestExecutor executor = new RequestExecutor(this);
            if (!showDialog)
            {
                executor.setShowDialog(false);
            }
            // The reply is handed to a callback built with this activity; no result is processed
            // inside search.
            executor.execute(request, new SearchShopCallback(this));
        }
        else
        {
            if (isNew)
                page = "0";
            FavCommodityListQueryParser dataParser = new FavCommodityListQueryParser();
            Request request = new Request();
            request.setRequestMethod(Request.METHOD_GET);
            request.setDataParser(dataParser);
            HashMap params = new HashMap();
            params.put("keyWord", keyword);
            params.put("areaCode", VehicleApp.getInstance().getVehicleAreaCode()+"");
            params.put("lng", VehicleApp.getInstance().getVehicleLng()+"");
            params.put("lat", VehicleApp.getInstance().getVehicleLat()+"");
            params.put("page", page);
            params.put("size", "15");
            request.setUrl("https://api.vehicle.example/user/v1/rest/commodity/search");
            // 请求参数动态匹配
            request.setParams(params);
            // 创建请求信息
            // 是否显示提示框
            RequestExecutor executor = new RequestExecutor(this);
            if (!showDialog)
            {
                executor.setShowDialog(false);
            }
            executor.execute(request, new SearchCommodityCallback(this));
        }
    }
    
    private void initViews()
    {
        hitAdapter = new SearchHitAdapter(this);
        cancelIcon = getResources().getDrawable(R.drawable.home_cancel);

        hitButton = (Button)findViewById(R.id.hit_button);
        hitButton.setOnClickListener(new SearchHitClickListener(this));
        ((TextView)findViewById(R.id.cancel)).setOnClickListener(new FinishClickListener(this));
        hitLayout = (LinearLayout)findViewById(R.id.hit_layout);
        hitList = (ListView)findViewById(R.id.hit_list);
        hitList.setOnItemClickListener(new SearchHitItemClickListener(this));
        hitList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        hitList.setAdapter(hitAdapter);

        shopAdapter = new ShopListAdapter(this);
        commodityAdapter = new FavVoucherAdapter(this);
        commodityAdapter.setType(0);
        searchText = (EditText)findViewById(R.id.search_text);
        searchText.addTextChangedListener(textWatcher);
        searchText.setOnTouchListener(touchListener);
        searchText.setOnEditorActionListener(new SearchEditorActionListener(this));

        /**
         * 搜索新增商品搜索
         */
        commodityTab = (TextView)findViewById(R.id.tv_commodity);
        shopTab = (TextView)findViewById(R.id.tv_shop);
        listView = (XListView)findViewById(R.id.lv_shop_commodity);
        // Header and footer start hidden; onRefresh shows the footer and onLoadMore hides it once
        // no page is left.
        listView.initFooter(1);
        listView.setXListViewListener(this);
        listView.setOnScrollListener(scrollListener);
        listView.setHeaderVisible(false);
        listView.setFooterVisible(false);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        shopAdapter.setData(shopList);
        // The list starts on the shop adapter over shopList, matching the default shop tab.
        listView.setAdapter(shopAdapter);

        shopTab.setBackgroundResource(R.drawable.wb_list_left_round);
        shopTab.setTextColor(getResources().getColor(R.color.white));
        commodityTab.setBackgroundResource(R.drawable.wb_list_right_blank);
        commodityTab.setTextColor(getResources().getColor(R.color.main_red));
        commodityTab.setOnClickListener(this);
        shopTab.setOnClickListener(this);
        listView.setOnItemClickListener(new SearchItemClickListener(this));

    }
    
    /**
     * Only sets the no-result message on the list; no layout visibility changes here.
     */
    final void showEmptyView()
    {
        CommonUtils.setEmptyView(this,
                listView,
                getResources().getString(R.string.wb_search_none_shop_commodity_txt));
    }
    
    /**
     * Ends both the refresh and the load-more indicators.
     */
    final void stopLoading()
    {
        listView.stopRefresh();
        listView.stopLoadMore();
    }
    
    /**
     * Pull-to-refresh reruns the current tab's search from page 0 without a dialog and shows the
     * footer again.
     */
    @Override
    public void onRefresh()
    {
        // 刷新
        listView.setFooterVisible(true);
        search(true, isShopSearch, false);
    }
    
    @Override
    public void onLoadMore()
    {
        // 加载更多
        int current = Integer.parseInt(page);
        page = String.valueOf(current + 1);
        if (current + 1 < pageCount)
        {
            search(false, isShopSearch, false);
            loadingMore = true;
        }
        else
        {
            listView.setFooterVisible(false);
        }
    }
    
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.tv_shop:
                keyword = searchText.getText().toString().trim();
                // 如果关键词为空，则弹Toast提示
                if (AmountFormatter.isEmpty(keyword))
                {
                    CommonUtils.showToast(this,
                            getResources().getString(R.string.wb_search_et_toast_none));
                    return;
                }
                isShopSearch = true;
                shopTab.setBackgroundResource(R.drawable.wb_list_left_round);
                shopTab.setTextColor(getResources().getColor(R.color.white));
                commodityTab.setBackgroundResource(R.drawable.wb_list_right_blank);
                commodityTab.setTextColor(getResources().getColor(R.color.main_red));
                // Tab clicks here search from page 0 without calling saveHistory.
                search(true, isShopSearch, false);
                break;
            case R.id.tv_commodity:
                keyword = searchText.getText().toString().trim();
                // 如果关键词为空，则弹Toast提示
                if (AmountFormatter.isEmpty(keyword))
                {
                    CommonUtils.showToast(this,
                            getResources().getString(R.string.wb_search_et_toast_none));
                    return;
                }
                isShopSearch = false;
                commodityTab.setBackgroundResource(R.drawable.wb_list_right_round);
                commodityTab.setTextColor(getResources().getColor(R.color.white));
                shopTab.setBackgroundResource(R.drawable.wb_list_left_blank);
                shopTab.setTextColor(getResources().getColor(R.color.main_red));
                search(true, isShopSearch, false);
                break;
            // Finishes the screen, then falls through to default, which only breaks.
            case R.id.btn_title_btn_back_layout:
                // 关闭当前页面
                finish();
            default:
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_layout);
        // An empty stored string splits to one empty entry, which copies "" into slot 0 and leaves
        // every slot free.
        String[] hisArrays = getSharedPreferences("hint", MODE_PRIVATE)
                .getString("history", "").toString().split(",");
        // Entries are copied in stored order, newest first; a longer history keeps only its first
        // five.
        if(hisArrays.length > 0 && hisArrays.length <= 5)
        {
            System.arraycopy(hisArrays, 0, historyItems, 0, hisArrays.length);
        }
        else if(hisArrays.length > 5)
        {
            //取前5个
            System.arraycopy(hisArrays, 0, historyItems, 0, 5);
        }
        // Runs after the history slots are filled, so the history adapter created there starts
        // with them in place.
        initViews();
    }
    
}
