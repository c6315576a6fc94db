/*
 * Loads the province, city and district tree from the areas.json asset and submits a delivery
 * address for a lost oil card. loadAreas runs parseAreas inside an RxJava Observable with no
 * scheduler. The asset is therefore read and parsed on the calling thread, and showAreas runs
 * before loadAreas returns. submit wraps the four form fields in an OilCardLossDeliveryVO and
 * sends them to updateOilSupplyAddress. The view then gets onSubmitSuccess or the server's error
 * message.
 */
package com.ralsarex.huijia.ui.presenter;

import android.text.TextUtils;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.KeyValueBean;
import com.ralsarex.huijia.bean.OilCardLossDeliveryVO;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.json.JSONArray;
import org.json.JSONObject;

public class OilCardLossPresenter extends BasePresenter<OilCardLossPresenter.OilCardLossView> {
    public interface OilCardLossView extends ContextProvider {
        void showError(String message);

        void showAreas(ArrayList<KeyValueBean> allAreas);

        void onSubmitSuccess();
    }


    public void loadAreas() {
        // When parseAreas returns null, RxJava's map rejects the null value. The error consumer
        // then prints the stack trace and showAreas is never called.
        Observable.just("areas.json").map(new Function<String, ArrayList<KeyValueBean>>() {
            @Override
            public ArrayList<KeyValueBean> apply(String s) {
                return parseAreas(s);
            }
        }).subscribe(new Consumer<ArrayList<KeyValueBean>>() {
            @Override
            public void accept(ArrayList<KeyValueBean> allAreas) {
                view.showAreas(allAreas);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    public void submit(String mobile, String checkCode, String address, String name) {
        OilCardLossDeliveryVO req = new OilCardLossDeliveryVO();
        req.setMobile(mobile);
        req.setCheckCode(checkCode);
        req.setAddress(address);
        req.setName(name);

        appApi.updateOilSupplyAddress(req).enqueue(new ApiCallback<Empty>(context(), true) {
            @Override
            public void onSuccess(Empty result) {
                // Both submit callbacks use view without a null check, so a view must still be set
                // when the response arrives.
                view.onSubmitSuccess();
            }

            // This overrides the base error handling without calling super, so showError is the
            // only error report.
            @Override
            public void handleError(String errorCode, String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Reads the whole asset into one string, joining lines without separators, and then walks the
     * province, city and area arrays. At each level the key is the code, the value is the name,
     * and containList holds the children. For example,
     * {"province":[{"name":"A","code":"1","city":[{"name":"B","code":"11","area":[]}]}]} gives one
     * province "A" with one city "B" whose area list is empty.
     */
    public ArrayList<KeyValueBean> parseAreas(String fileName) {
        StringBuffer sb = new StringBuffer();
        BufferedReader br;
        JSONArray provinces;
        ArrayList<KeyValueBean> provs = null;
        try {
            br = new BufferedReader(new InputStreamReader(
                    context().getAssets().open(fileName)));
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            br.close();
            JSONObject json = new JSONObject(sb.toString());
            provinces = json.getJSONArray("province");
            provs = new ArrayList<KeyValueBean>();
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject provinceTmp = (JSONObject) provinces.opt(i);
                String provinceName = provinceTmp.getString("name");
                String provinceCode = provinceTmp.getString("code");
                // An entry with an empty name is skipped together with everything under it. A
                // missing name, code, city or area key makes getString or getJSONArray throw, and
                // that throw discards the whole result.
                if (!TextUtils.isEmpty(provinceName)) {
                    KeyValueBean provinceBean = new KeyValueBean();
                    provinceBean.setKey(provinceCode);
                    provinceBean.setValue(provinceName);
                    ArrayList<KeyValueBean> cities = new ArrayList<KeyValueBean>();
                    provinceBean.setContainList(cities);
                    provs.add(provinceBean);

                    JSONArray cityArray = provinceTmp.getJSONArray("city");
                    for (int j = 0; j < cityArray.length(); j++) {
                        JSONObject cityTmp = (JSONObject) cityArray.opt(j);
                        String cityName = cityTmp.getString("name");
                        String cityCode = cityTmp.getString("code");
                        if (TextUtils.isEmpty(cityName)) {
                            continue;
                        } else {
                            KeyValueBean cityBean = new KeyValueBean();
                            cityBean.setKey(cityCode);
                            cityBean.setValue(cityName);
                            cities.add(cityBean);
                            ArrayList<KeyValueBean> areaList = new ArrayList<KeyValueBean>();
                            cityBean.setContainList(areaList);
                            // District beans get no containList, so the tree is at most three
                            // levels deep.
                            JSONArray areas = cityTmp.getJSONArray("area");
                            for (int k = 0; k < areas.length() && areas.length() > 0; k++) {
                                JSONObject areaTmp = (JSONObject) areas.opt(k);
                                String area = areaTmp.getString("name");
                                // The code is read only for a named district, so a district with
                                // an empty name may leave out its code without causing an error.
                                String areaCode = null;
                                if (!TextUtils.isEmpty(area)) {
                                    areaCode = areaTmp.getString("code");
                                    KeyValueBean areaBean = new KeyValueBean();
                                    areaBean.setKey(areaCode);
                                    areaBean.setValue(area);
                                    areaList.add(areaBean);
                                } else {
                                    continue;
                                }
                            }
                        }
                    }
                } else {
                    continue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            provs = null;
        }
        return provs;
    }
}
