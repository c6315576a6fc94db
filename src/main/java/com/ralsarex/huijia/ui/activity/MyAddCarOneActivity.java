/*
 * Runs step one of adding a car, which is picking the brand. onCreate requests the hot brands
 * first; any that come back are shown in a grid added as a header of the brand list. Only then is
 * the full brand list requested, turned into SortModels keyed by the upper-case first letter of
 * each pinyin, sorted and shown in the list. The side bar jumps the list to a letter, the search
 * field filters it, and tapping a brand in the list or the grid starts MyAddCarTwoActivity with
 * its id, name and icon. A refresh, detail update or brand choice event closes the screen.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Brand;
import com.ralsarex.huijia.bean.BrandListBean;
import com.ralsarex.huijia.bean.SortModel;
import com.ralsarex.huijia.event.ChooseBrandEvent;
import com.ralsarex.huijia.event.RefreshCarListEvent;
import com.ralsarex.huijia.event.UpdateCarDetailEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.adapter.BrandListAdapter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.widget.SideBar;
import com.ralsarex.framework.storage.CacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyAddCarOneActivity extends HuijiaActivity {
    @Bind(R.id.et_search)
    EditText et_search;

    // 热门品牌
    @Bind(R.id.lv_brand)
    ListView sortListView;
    //  加载中
    @Bind(R.id.dialog)
    TextView dialog;
    //    索引
    @Bind(R.id.sb_side)
    SideBar sideBar;
    @Bind(R.id.hide_search)
    View hide_search;
    private String[] brandNames;
    /**
     * These lists are filled in step with brandNames, one entry per brand, so index i of all four
     * describes the same brand.
     */
    private ArrayList<String> brandIds = new ArrayList<>(), pinyinList = new ArrayList<>(), brandLogos = new ArrayList<>();
    private List<SortModel> sortModels;
    private BrandListAdapter sortAdapter;
    private GridView hotBrandGrid;
    private ArrayList<Brand> hotBrands;
    private HotBrandAdapter hotBrandAdapter;
    private CacheManager dataCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_car_one);

        dataCache = CacheManager.getInstance();
        sideBar.setTextView(dialog);
        et_search.setHint("");

        //加载品牌
        loadHotBrands();
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // A focused view is needed for its window token; without one there is no keyboard
                // to hide.
                if (getCurrentFocus() != null)
                    ((InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MyAddCarOneActivity.this
                            .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // sortAdapter stays null until the full brand list has loaded, so letters touched
                // before then do nothing. A position of -1 means no brand has that letter, and the
                // list stays where it is.
                if (sortAdapter != null) {

                    int position = sortAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        sortListView.setSelection(position);
                    }
                }
            }
        });
        //获取自动车 品牌id
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                //品牌 跳转 车其它信息
                SortModel sortModel = ((SortModel) sortListView.getAdapter().getItem(position));
                Intent intent = new Intent(MyAddCarOneActivity.this, MyAddCarTwoActivity.class);
                intent.putExtra("brandId", sortModel.getBrandId());
                intent.putExtra("brandName", sortModel.getName());
                intent.putExtra("brandIcon", sortModel.getImagePath());
                startActivity(intent);
            }
        });

        //监听输入框
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Clearing the text swaps the field back for the hide_search button, the reverse of
            // OnShowEdit. The filter runs either way, and an empty string restores the full list.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 为空 不显示
                if (s.toString().isEmpty()) {
                    //输入框隐藏，搜索按钮显示
                    et_search.setVisibility(View.GONE);
                    hide_search.setVisibility(View.VISIBLE);
                }
                filterBrands(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        sortListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getCurrentFocus() != null)
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MyAddCarOneActivity.this
                            .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Returning false leaves the touch to the list, so scrolling and item clicks still
                // work after the keyboard is hidden.
                return false;
            }
        });

    }


    /*************************************************
     * 加载品牌
     ***********************/
    private void loadBrands() {
        ApiClient.getInstance().getFuserApi().getCarBrands().enqueue(new ApiCallback<BrandListBean>(this) {
            @Override
            public void onSuccess(BrandListBean response) {
                // Skips the update when AndroidUtils reports the activity is no longer valid,
                // since the list and the adapter belong to it.
                if (!AndroidUtils.isActivityValid(MyAddCarOneActivity.this))
                    return;
                List<BrandListBean.DataBean> data = response.getData();
                List<String> names = new ArrayList<>();

                // With no brands, sortModels and sortAdapter stay null, which the side bar
                // listener and filterBrands both check for.
                if (!CollectionUtils.isListEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        names.add(data.get(i).getName());
                        pinyinList.add(data.get(i).getPy());
                        brandIds.add(data.get(i).getId());
                        brandLogos.add(data.get(i).getLogo());
                    }
                    brandNames = names.toArray(new String[names.size()]);
                    sortModels = buildSortModels(brandNames, pinyinList, brandIds, brandLogos);
                    // Sorts only by section letter; Collections.sort is stable, so brands that
                    // share a letter keep the server's order.
                    Collections.sort(sortModels, sortComparator);
                    sortAdapter = new BrandListAdapter(MyAddCarOneActivity.this, sortModels);
                    sortListView.setAdapter(sortAdapter);


                }

            }
        });

    }

    private void loadHotBrands() {
        // The full brand list is requested from this success callback, after any header is added,
        // so the header is in place before the list gets its adapter.
        ApiClient.getInstance().getAppApi().getHotAutoBrands().enqueue(new ApiCallback<ArrayList<Brand>>(this, true) {
            @Override
            public void onSuccess(ArrayList<Brand> response) {
                // hotBrands and the header are set only for a non-empty response, so
                // HotBrandAdapter is only created once hotBrands holds data.
                if (!CollectionUtils.isListEmpty(response)) {
                    hotBrands = response;
                    addHotBrandHeader();
                }
                // 加载所有品牌
                loadBrands();
            }
        });
    }

    /**
     * 转换成SortModel类型
     */
    private List<SortModel> buildSortModels(String[] dateObjects, ArrayList<String> pins, ArrayList<String> brandsId,
                                            ArrayList<String> logo) {
        List<SortModel> sortModels = new ArrayList<SortModel>();

        // pins, brandsId and logo must hold at least as many entries as dateObjects; entry i of
        // each builds SortModel i.
        for (int i = 0, length = dateObjects.length; i < length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(dateObjects[i]);
            String pinyin = pins.get(i);
            // The first pinyin letter, upper-cased, becomes the section: "baoma" gives "B". An
            // empty pinyin, or one starting with a digit, gives a string that fails [A-Z] and
            // falls into "#".
            String sortString = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString);
            } else {
                //不是英文字母的界定为#
                sortModel.setSortLetters("#");
            }
            sortModel.setBrandId(brandsId.get(i));
            sortModel.setImagePath(logo.get(i));
            sortModels.add(sortModel);
        }
        return sortModels;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterBrands(String filterStr) {
        // sortModels and sortAdapter are set together in loadBrands, so a non-null list means the
        // adapter exists too.
        if (sortModels != null) {
            List<SortModel> filterDateList = new ArrayList<SortModel>();
            if (TextUtils.isEmpty(filterStr)) {
                // With no filter the adapter gets sortModels itself, which is sorted again in
                // place.
                filterDateList = sortModels;
            } else {
                filterDateList.clear();
                for (SortModel sortModel : sortModels) {
                    String name = sortModel.getName();
                    // A brand matches if its name contains the text, or if the upper-cased text
                    // starts with its section letter: typing "b" gives "B" and keeps every B
                    // brand, whatever its name.
                    if (name.indexOf(filterStr.toString()) != -1 ||
                            filterStr.toString().toUpperCase().startsWith(sortModel.getSortLetters())) {
                        filterDateList.add(sortModel);
                    }
                }
            }
            Collections.sort(filterDateList, sortComparator);
            sortAdapter.setSortModels(filterDateList);
        }
    }

    /**
     * 品牌比较
     */
    private Comparator<SortModel> sortComparator = new Comparator<SortModel>() {
        @Override
        public int compare(SortModel s1, SortModel s2) {

            // Only sections are compared: equal letters tie, "@" sorts first, "#" sorts last and
            // the rest go alphabetically. "#" against "A" reaches the third branch and returns 1,
            // which puts "#" after "A".
            if (s1.getSortLetters().equals(s2.getSortLetters())) {
                return 0;
            } else if (s1.getSortLetters().equals("@") || s2.getSortLetters().equals("#")) {
                return -1;
            } else if (s1.getSortLetters().equals("#") || s2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return s1.getSortLetters().compareTo(s2.getSortLetters());
            }
        }
    };

    //刷新车列表
    @Subscribe
    public void onEvent(RefreshCarListEvent event) {
        // Each of these events ends the brand step, since the flow it started is finished.
        finish();
    }

    //更新车辆详情
    @Subscribe
    public void onEvent(UpdateCarDetailEvent event) {
        finish();
    }


    private void addHotBrandHeader() {

        // Inflated against the list for its layout params but not attached; addHeaderView attaches
        // it.
        View header = LayoutInflater.from(this).inflate(R.layout.hot_brand, sortListView, false);

        hotBrandGrid = (GridView) header.findViewById(R.id.gv_hot_brand);
        hotBrandAdapter = new HotBrandAdapter(this);
        hotBrandGrid.setAdapter(hotBrandAdapter);
        hotBrandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                //热门品牌 跳转 其它车信息
                Brand brand = hotBrands.get(position);
                Intent intent = new Intent(MyAddCarOneActivity.this, MyAddCarTwoActivity.class);
                intent.putExtra("brandId", brand.getBrandId());
                intent.putExtra("brandName", brand.getBrandName());
                intent.putExtra("brandIcon", brand.getImagePath());
                startActivity(intent);
            }
        });
        // Passing false keeps the header itself from being selected or clicked as a list item.
        sortListView.addHeaderView(header, null, false);
    }

    //车型选择 品牌
    @Subscribe
    public void onChooseBrandEvent(ChooseBrandEvent event) {
        // Closes this step once a brand choice is posted.
        finish();
    }

    //显示搜索框
    @OnClick(R.id.hide_search)
    public void OnShowEdit() {
        // Reverses the swap made when the search text is cleared.
        et_search.setVisibility(View.VISIBLE);
        hide_search.setVisibility(View.GONE);
    }

    // 热门品牌适配器
    class HotBrandAdapter extends BaseAdapter {

        private Context context;

        public HotBrandAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Reads the activity's hotBrands, which addHotBrandHeader sets before it creates this
            // adapter.
            return hotBrands.size();
        }

        @Override
        public Object getItem(int position) {
            return hotBrands.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated once and keep their ViewHolder in the tag; reused rows take it
            // from there instead of looking the views up again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.hot_brand_item, parent, false);
                holder.brandLogo = (ImageView) convertView.findViewById(R.id.iv_brand);
                holder.brandName = (TextView) convertView.findViewById(R.id.tv_brand);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Brand brand = hotBrands.get(position);

            // The logo is requested only when the brand has a non-empty image path.
            if (!TextUtils.isEmpty(brand.getImagePath())) {
                ImageLoaderHelper.getInstance().displayImage(
                        brand.getImagePath(), holder.brandLogo);
            }
            holder.brandName.setText(brand.getBrandName());
            return convertView;
        }

        class ViewHolder {
            ImageView brandLogo;
            TextView brandName;
        }
    }
}
