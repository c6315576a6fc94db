package com.ralsarex.smxc.ui.presenter;

import com.ralsarex.huijia.HuijiaApplication;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.WeatherVO;

/**
 * 当前定位区县的天气，设置监听后开始加载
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
        String areaCode = HuijiaApplication.getInstance().getLocation().getAreaCode();
        ApiClient.getInstance().getAppApi().getWeather(areaCode).enqueue(new ApiCallback<WeatherVO>(null, false) {
            @Override
            public void onSuccess(WeatherVO vo) {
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
