/*
 * Fetches the weather for the app's current location and hands it to one listener. Setting the
 * listener is what sends the request, so each setListener call sends a new one. The answer goes to
 * whichever listener is set when it arrives, and failures are dropped without a message.
 */
package com.ralsarex.smxc.ui.presenter;

import android.text.TextUtils;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.Location;
import com.ralsarex.huijia.bean.WeatherVO;

/**
 * 当前定位区县（没有时城市）的天气，设置监听后开始加载
 */
public class WeatherPresenter {

    private WeatherListener listener;

    public interface WeatherListener {
        void onWeatherLoaded(WeatherVO vo);
    }

    public void setListener(WeatherListener listener) {
        this.listener = listener;
        loadWeather();
    }

    private void loadWeather() {
        // 未经定位、没有区县编码时按城市编码查
        Location location = HuijiaApplication.getInstance().getLocation();
        // An empty area code (null or "") falls back to the city code, which is used as it is even
        // when it is empty too.
        String areaCode = TextUtils.isEmpty(location.getAreaCode()) ? location.getCityCode() : location.getAreaCode();
        ApiClient.getInstance().getAppApi().getWeather(areaCode).enqueue(new ApiCallback<WeatherVO>(null, false) {
            @Override
            public void onSuccess(WeatherVO vo) {
                // Checked when the answer arrives, because the field may have been set to null
                // after the request went out.
                if (listener != null) {
                    listener.onWeatherLoaded(vo);
                }
            }

            // 天气加载失败不提示
            @Override
            public void handleError(String code, String message) {
            }
        });
    }
}
