/*
 * Lets the user pick a service area for the current city and returns it to the caller as an
 * activity result. onCreate creates the two adapters and initViews finds the fixed views.
 * loadOpenAreas then fetches the area groups for the located city code and splits them into a hot
 * list and a lettered list, and setupAreaList builds the header and attaches the adapters. The
 * header holds the search box and the hot-area grid. Typing filters the lettered areas into a
 * separate result list drawn over the main one. Picking from the main list, the hot grid or the
 * search results all ends in finishWithArea.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.ui.adapter.CityListAdapter;
import com.ralsarex.huijia.ui.adapter.CitySearchAdapter;
import com.ralsarex.huijia.ui.adapter.OpenAreaAdapter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.view.AppBar;
import com.ralsarex.huijia.ui.widget.SideBar;
import com.ralsarex.huijia.ui.widget.WrapHeightGridView;
import com.ralsarex.huijia.util.HuijiaLog;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.OpenArea;
import com.ralsarex.smxc.bean.OpenAreaListVO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PickOpenAreaActivity extends HuijiaActivity implements View.OnClickListener {

    private ListView allCityList;
    private SideBar sideBar;
    private TextView letterOverlay;
    private AppBar appBar2;
    /**
     * Shown instead of the result list when a non-empty search finds nothing.
     */
    private ViewGroup emptyView;
    private ListView searchResultList;
    /**
     * Assigned by bindSearchInput from the header inflated in setupAreaList, so it is null until
     * the areas have been set up.
     */
    public EditText searchEdit;
    /**
     * Also taken from the header, but only after the watcher has been attached. The watcher reads
     * it only once the text changes.
     */
    private ImageView searchClearIcon;

    private CityListAdapter cityAdapter;
    private CitySearchAdapter searchResultAdapter;

    /**
     * Filled only from the response group whose initial is "district". It is shown in the header
     * grid and never searched.
     */
    private ArrayList<OpenArea> hotAreas;
    /**
     * Holds every other area, each tagged with its group's initial. It feeds the lettered list and
     * is the only source for searchAreas.
     */
    private ArrayList<OpenArea> openAreas;

    public static final int REQUEST_CODE_PICK_OPEN_AREA = 2333;
    public static final String EXTRA_PICKED_OPEN_AREA = "picked_OpenArea";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smxc_openare_activity);

        // The adapters are created before initViews, because the side bar listener set there reads
        // cityAdapter.
        this.cityAdapter = new CityListAdapter(this);
        this.searchResultAdapter = new CitySearchAdapter(this, null);

        initViews();

        // Must follow initViews. When areas are already loaded, setupAreaList runs at once and
        // reads the list, side bar and empty view that initViews finds.
        loadOpenAreas();
    }


    public void bindSearchInput(EditText et) {
        searchEdit = et;
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();

                if (TextUtils.isEmpty(input)) {
                    searchClearIcon.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    searchResultList.setVisibility(View.GONE);
                } else {
                    searchClearIcon.setVisibility(View.VISIBLE);
                    searchResultList.setVisibility(View.VISIBLE);
                    List<OpenArea> searchResult = searchAreas(input);
                    if (searchResult == null || searchResult.size() == 0) {
                        // 无搜索 结果
                        emptyView.setVisibility(View.VISIBLE);
                        searchResultList.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        // The result list was already made visible above, so only its items need
                        // updating.
                        searchResultAdapter.setItems(searchResult);
                    }
                }
            }
        });
    }

    private void loadOpenAreas() {
        // Areas already held are reused without a new request.
        if (openAreas != null && openAreas.size() > 0) {
            setupAreaList();
            return;
        }

        Location loc = HuijiaApplication.getInstance().getLocation();

        // The request is keyed on the city code of the application's current location.
        Call<ArrayList<OpenAreaListVO>> call = ApiClient.getInstance().getFuserApi().getOpenAreaList(loc.getCityCode());
        call.enqueue(new ApiCallback<ArrayList<OpenAreaListVO>>(getContext()) {
            @Override
            public void onSuccess(ArrayList<OpenAreaListVO> areaGroups) {
                if (areaGroups != null && areaGroups.size() > 0) {

                    // Both lists are replaced on each successful non-empty response; 10 is only
                    // the starting capacity.
                    openAreas = new ArrayList<OpenArea>(10);
                    hotAreas = new ArrayList<OpenArea>(10);

                    for (int i = 0; i < areaGroups.size(); i++) {

                        OpenAreaListVO groupAreaVO = areaGroups.get(i);
                        String groupId = groupAreaVO.getInitial();
                        List<OpenArea> groupAreas;
                        if (groupAreaVO.getAreaList() != null && groupAreaVO.getAreaList().size() > 0) {//判断区or县不为空

                            groupAreas = groupAreaVO.getAreaList();
                            // Each entry is copied into a new OpenArea from its name and area
                            // code. Hot copies get no group initial; lettered ones get groupId.
                            if ("district".equals(groupId)) {  // 热门城市

                                for (int j = 0; j < groupAreas.size(); j++) {
                                    OpenArea area = new OpenArea(groupAreas.get(j).getAddressName(), groupAreas.get(j).getAreaCode());
                                    hotAreas.add(area);
                                }

                            } else { // 普通城市

                                for (int j = 0; j < groupAreas.size(); j++) {
                                    OpenArea area = new OpenArea(groupAreas.get(j).getAddressName(), groupAreas.get(j).getAreaCode(), groupId);
                                    openAreas.add(area);
                                }

                            }
                        }
                    }
                }

                // Runs even for a null or empty response. In that case the lists keep their
                // previous values, which are null on a first load.
                setupAreaList();
            }
        });
    }

    private void setupAreaList() {
        // The adapter receives both lists. Its click callback returns the chosen area, and onClear
        // only logs and changes the adapter's selection.
        cityAdapter.setData(openAreas, hotAreas);

        cityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(OpenArea area) {
                finishWithArea(area);
            }

            @Override
            public void onClear() {
                HuijiaLog.error("onLocateClick", "重新定位...");
                cityAdapter.setSelected(111, null);
            }
        });

        // The header is inflated without a parent and added to the list later, so its search box
        // and hot grid are wired up here before it is shown.
        View header = LayoutInflater.from(this).inflate(R.layout.area_view_hot, null, false);
        EditText et = (EditText) header.findViewById(R.id.et_search);
        bindSearchInput(et);

        WrapHeightGridView gridView = (WrapHeightGridView) header.findViewById(R.id.gridview_hot_city);
        final OpenAreaAdapter adapter = new OpenAreaAdapter(this);
        gridView.setAdapter(adapter);
        adapter.setAreas(hotAreas);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The grid reads from its own OpenAreaAdapter filled with hotAreas, so the
                // position maps straight to a hot area.
                finishWithArea(adapter.getArea(position));
            }
        });

        searchClearIcon = (ImageView) header.findViewById(R.id.iv_search_clear);
        searchClearIcon.setOnClickListener(this);

        // Measuring with UNSPECIFIED specs gives the header's natural height before layout. For
        // example, a header measuring 400 px pushes the search results, empty view and side bar
        // 400 px down, so they start below the search box.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(w, h);
        int viewHeight = header.getMeasuredHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchResultList.getLayoutParams();
        layoutParams.setMargins(0, viewHeight, 0, 0);
        searchResultList.setLayoutParams(layoutParams);
        // emptyView receives the same params object as the result list, so both carry identical
        // margins and rules.
        emptyView.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams sideBarLayoutParams = (RelativeLayout.LayoutParams) sideBar.getLayoutParams();
        sideBarLayoutParams.setMargins(0, viewHeight, 0, 0);
        sideBar.setLayoutParams(sideBarLayoutParams);

        // The header is added before the adapter is set, which is the order ListView requires on
        // older Android versions.
        allCityList.addHeaderView(header);

        allCityList.setAdapter(cityAdapter);
        searchResultList.setAdapter(searchResultAdapter);
    }

    private void initViews() {
        appBar2 = (AppBar) findViewById(R.id.app_bar);
        allCityList = (ListView) findViewById(R.id.listview_all_city);

        appBar2.setTitle("服务范围");
        FrameLayout layout = (FrameLayout) appBar2.getChildAt(0);
        LayoutInflater.from(this).inflate(R.layout.smxc_open_are_top_right, layout, true);

        letterOverlay = (TextView) findViewById(R.id.tv_letter_overlay);
        sideBar = (SideBar) findViewById(R.id.side_letter_bar);
        sideBar.setTextView(letterOverlay);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = cityAdapter.getLetterPosition(s);
                allCityList.setSelection(position);
            }
        });

        emptyView = (ViewGroup) findViewById(R.id.empty_view);

        searchResultList = (ListView) findViewById(R.id.listview_search_result);
        searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Positions here index the search adapter, whose items were set by the last
                // non-empty search.
                finishWithArea(searchResultAdapter.getOpenArea(position));
            }
        });

    }

    /**
     * Scans only the lettered areas, not the hot ones, and skips entries without pinyin. An area
     * matches when the lowercased input starts with its lowercased pinyin, which is its group's
     * initial. Always returns a list, which is empty when nothing matches.
     */
    private ArrayList<OpenArea> searchAreas(String input) {
        ArrayList<OpenArea> result = new ArrayList<OpenArea>();
        String pinyin;
        if (openAreas != null && openAreas.size() > 0) {
            for (int i = 0; i < openAreas.size(); i++) {
                pinyin = openAreas.get(i).getPinyin();
                if (pinyin == null) {
                    continue;
                }
                // For example, input "Bei" becomes "bei", which starts with a pinyin of "b". Every
                // area under b therefore matches, while an area with pinyin "c" does not.
                if (input.toLowerCase().startsWith(pinyin.toLowerCase())) {
                    result.add(openAreas.get(i));
                }
            }
        }
        return result;
    }

    /**
     * The chosen area travels in the result intent under the extra "OpenArea" with RESULT_OK, so
     * callers must read that key.
     */
    private void finishWithArea(OpenArea area) {
        Intent intent = new Intent();
        intent.putExtra("OpenArea", area);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_search_clear:
                // Clearing the text also runs the watcher's empty branch, so the hides below leave
                // the same state either way.
                searchEdit.setText("");
                searchClearIcon.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                searchResultList.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
