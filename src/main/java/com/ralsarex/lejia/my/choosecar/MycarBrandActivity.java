/*
 * Lets the user pick a car brand from an alphabetical list with a letter side bar and a filter
 * box. onCreate reads the "type" extra, binds the views and starts a GET request for brands,
 * parsed by BrandQueryParser and handled by BrandLoadCallback. It then attaches side-bar,
 * item-click, text-change and list-touch listeners, each built with this activity. buildBrandList
 * turns parallel arrays into BrandItem objects. filterBrands narrows sourceList by the typed text,
 * sorts the result with pinyinComparator and hands it to brandAdapter.
 */
package com.ralsarex.lejia.my.choosecar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.lejia.R;
import com.ralsarex.lejia.bean.my.responsebean.CarBrand;
import com.ralsarex.lejia.home.ui.activity.CharacterParser;
import com.ralsarex.lejia.pub.widget.ClearEditText;
import com.ralsarex.lejia.home.ui.activity.PinyinComparator;
import com.ralsarex.huijia.ui.widget.SideBar;
import com.ralsarex.lejia.home.ui.activity.BrandItem;
import com.ralsarex.lejia.my.adapter.BrandListAdapter;
import com.ralsarex.lejia.my.dataparser.BrandQueryParser;
import com.ralsarex.lejia.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择品牌
 */
public class MycarBrandActivity extends VehicleActivity {

    //字母搜索控件
	private SideBar sideBar;
    //被选中的字母控件
    private TextView letterOverlay;
    //搜索内容输入框
    private ClearEditText filterEdit;
    //品牌列表
    ListView brandList;
    /**
     * Null until brands are loaded; filterBrands does nothing while it is null.
     */
    List<BrandItem> sourceList;
    BrandListAdapter brandAdapter;
    CarBrand carBrand;
    String[] brandNames;
    String type;
    
    ArrayList<String> names = new ArrayList<String>();
    ArrayList<String> letters = new ArrayList<String>();
    ArrayList<String> ids = new ArrayList<String>();

    /**
     * Every list is read by the index of name, so each must hold at least name.length entries, or
     * get throws IndexOutOfBoundsException.
     */
    final List<BrandItem> buildBrandList(String[] name, ArrayList<String> letter, ArrayList<String> id, ArrayList<String> brandChar) {
		List<BrandItem> source = new ArrayList<BrandItem>();
		int m = name.length;
    	for (int i = 0; i < m; i++) {
			BrandItem theBrand = new BrandItem();
			theBrand.setName(name[i]);
			String theLetter = letter.get(i);
			// matches needs the whole string to be one letter from A to Z. For example, "A" is
			// kept, while "b", "AB" and "" all become "#".
			if( theLetter.matches("[A-Z]")) {
				theBrand.setSortLetters(theLetter.toUpperCase());
			} else {
				theBrand.setSortLetters("#");
			}
			theBrand.setId(id.get(i));
			theBrand.setBrandChar(brandChar.get(i));
			source.add(theBrand);
		}
    	return source;
	}
    
    private CharacterParser characterParser;
    PinyinComparator pinyinComparator;

    private void initViews() {

        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        letterOverlay = (TextView) findViewById(R.id.dialog);
        brandList = (ListView) findViewById(R.id.country_lvcountry);
        filterEdit = (ClearEditText) findViewById(R.id.filter_edit);
        //设置选中字母的提示控件
        sideBar.setTextView(letterOverlay);
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     * @param filterStr 输入的值
     */
    final void filterBrands(String filterStr){
        if( sourceList == null ){
            return;
        }
        List<BrandItem> filterDateList = new ArrayList<BrandItem>();
        // An empty filter reuses sourceList itself rather than a copy, so the sort below reorders
        // sourceList in place.
        if(TextUtils.isEmpty(filterStr)){
            filterDateList = sourceList;
        }else{
            filterDateList.clear();
            for( BrandItem sortModel : sourceList){
                String name = sortModel.getName();
                // An item is kept if its name contains the filter text, or if the upper-cased
                // filter starts with the item's sort letter. Example: typing "bmw" gives "BMW",
                // which keeps every brand sorted under "B". "#" items pass only by name or by a
                // filter that starts with "#".
                if( ( name.indexOf(filterStr.toString()) != -1 ) || ( filterStr.toString().toUpperCase().startsWith(sortModel.getSortLetters()) ) ) {
                    filterDateList.add(sortModel);
                }
            }
        }

        //根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // brandAdapter must be set whenever sourceList is non-null, or this call throws
        // NullPointerException.
        brandAdapter.updateListView(filterDateList);
    }

    private void loadBrands() {
        BrandQueryParser parser = new BrandQueryParser();
        Request request = new Request<>();
        request.setMethod(Request.METHOD_GET);
        request.setParser(parser);
        request.setUrl("https://app.vehicle-service.example/user/v1/rest/auto/brand");
        RequestExecutor executor = new RequestExecutor(this);
        // The result, parsed by BrandQueryParser, is delivered to BrandLoadCallback rather than
        // returned here.
        executor.execute(request, new BrandLoadCallback(this));
    }
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			default:
			break;
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_car_brand);
        super.initTop();
        setTitle(getString(R.string.title_car_brand));
        type = getIntent().getStringExtra("type");
        initViews();

        loadBrands();

        // The listeners are attached only after initViews, because the views they are set on are
        // bound there.
        sideBar.setOnTouchingLetterChangedListener(new SideBarListener(this));

        brandList.setOnItemClickListener(new BrandItemClickListener(this));

        //根据输入框输入值的改变来过滤搜索
        filterEdit.addTextChangedListener(new FilterTextWatcher(this));

        brandList.setOnTouchListener(new BrandListTouchListener(this));

    }
	
}
