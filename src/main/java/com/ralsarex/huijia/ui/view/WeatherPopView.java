/*
 * A full-width dropdown popup that shows temperature and air quality, and appears only after the
 * weather data has loaded. The constructor inflates pop_weather and binds the two text fields
 * through ButterKnife. showAsDropDown starts a CommonDataRepository load, fills the fields in
 * onSuccess, and only then shows the window under the anchor.
 */
package com.ralsarex.huijia.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.WeatherVO;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.util.StringUtils;

public class WeatherPopView extends PopupWindow {

    @Bind(R.id.tv_temperature)
    TextView tv_temperature;
    @Bind(R.id.tv_air_quality)
    TextView tv_air_quality;
    private View contentView;
    private Context context;

    public WeatherPopView(Context context) {
        // The PopupWindow constructor used here takes no context, so the context is kept in a
        // field for inflation and for the weather request.
        super();
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_weather, null);
        ButterKnife.bind(this, contentView);
        setOutsideTouchable(true);
        setFocusable(true);
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.Animate_Scale_In);
    }
    @Override
    public void showAsDropDown(final View anchor) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Each show resets the height to a fixed 48 dp, replacing the wrapped height set in the
        // constructor.
        setHeight(AndroidUtils.dipToPx(48));
        CommonDataRepository.getInstance().loadWeather(context, new ApiCallback<WeatherVO>(context, false) {
            @Override
            public void onSuccess(WeatherVO weatherVO) {
                tv_air_quality.setText(String.format("空气质量：%s", StringUtils.firstNonEmpty(weatherVO.getQuality(),"暂无")));
                // An empty temperature gives 温度：暂无. Otherwise min and max fill the range, so 3 and
                // 12 read 温度：3 ~ 12.
                if(TextUtils.isEmpty(weatherVO.getTemperature())) {
                    tv_temperature.setText("温度：暂无");
                }else {
                    tv_temperature.setText(String.format("温度：%s ~ %s", weatherVO.getMinTemprature(), weatherVO.getMaxTemprature()));
                }
                // The popup is shown from inside onSuccess, so a load that never succeeds leaves
                // it hidden.
                if (!(WeatherPopView.this instanceof PopupWindow)) {
                    WeatherPopView.super.showAsDropDown(anchor);
                } else {
                    VdsAgent.showAsDropDown((PopupWindow) WeatherPopView.this, anchor);
                }
            }
        });
    }
}
