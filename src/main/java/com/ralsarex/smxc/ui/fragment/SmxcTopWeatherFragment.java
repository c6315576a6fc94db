/*
 * Top header that shows today's weather and a menu of help pages. onViewCreated creates a
 * WeatherPresenter that reports back through onWeatherLoaded, and it builds an IconMenuPopup with
 * five entries. Each entry opens a web page through CommonDataRepository by its key and then
 * dismisses the popup. Tapping tv_instruction calls showMenu, which anchors the popup at that
 * view. setInstructionVisible lets the host hide or show that entry point.
 */
package com.ralsarex.smxc.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.bean.WeatherVO;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.view.IconMenuPopup;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.ui.presenter.WeatherPresenter;

public class SmxcTopWeatherFragment extends HuijiaFragment implements WeatherPresenter.WeatherListener {
    @Bind(R.id.tv_weather_temp)
    TextView tv_weather_temp;
    @Bind(R.id.tv_weather_desc)
    TextView tv_weather_desc;
    @Bind(R.id.tv_weather_wash_car)
    TextView tv_weather_wash_car;
    @Bind(R.id.tv_instruction)
    TextView tv_instruction;

    private IconMenuPopup menuPopup;
    /**
     * Created in onViewCreated with this fragment as its listener; its results arrive in
     * onWeatherLoaded.
     */
    WeatherPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.smxc_top_weather_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new WeatherPresenter();
        presenter.setListener(this);
        // showMenu needs this popup, so it only works after onViewCreated has run.
        menuPopup = new IconMenuPopup(getActivity());
        // The string is the visible label; the key passed to openWebPage selects the page to open.
        menuPopup.addItem(R.drawable.ic_smxc_menu1, "环保洗车介绍", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDataRepository.getInstance().openWebPage(getActivity(), "wlwc_js");
                menuPopup.dismiss();
            }
        });
        menuPopup.addItem(R.drawable.ic_smxc_menu2, "服务使用方法", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDataRepository.getInstance().openWebPage(getActivity(), "wlwc_syff");
                menuPopup.dismiss();
            }
        });
        menuPopup.addItem(R.drawable.ic_smxc_menu3, "服务标准流程", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDataRepository.getInstance().openWebPage(getActivity(), "wlwc_bzlc");
                menuPopup.dismiss();
            }
        });
        menuPopup.addItem(R.drawable.ic_smxc_menu4, "客户关心问题", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDataRepository.getInstance().openWebPage(getActivity(), "wlwc_gxwt");
                menuPopup.dismiss();
            }
        });
        menuPopup.addItem(R.drawable.ic_smxc_menu5, "对比水洗优势", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDataRepository.getInstance().openWebPage(getActivity(), "wlwc_dbys");
                menuPopup.dismiss();
            }
        });


    }

    @Override
    public void onWeatherLoaded(WeatherVO vo) {
        // Nothing updates when vo is null or has no temperature, so the previous text stays. The
        // other fields are not checked.
        if (vo != null && !TextUtils.isEmpty(vo.getTemperature())) {
            tv_weather_temp.setText(vo.getTemperature());
            // Quality and description are joined by two spaces, for example "Good" and "Sunny"
            // give "Good  Sunny".
            tv_weather_desc.setText(vo.getQuality() + "  " + vo.getDesc());
            tv_weather_wash_car.setText("今日洗车指数:" + vo.getCarWashIndex());
        }

    }

    @OnClick(R.id.tv_instruction)
    public void showMenu() {
        // getView() is used to find the anchor, so this needs the fragment's view to exist.
        menuPopup.showAt(getView().findViewById(R.id.tv_instruction));
    }

    public void setInstructionVisible(boolean visible) {
        if (visible) {
            tv_instruction.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the view's space in the layout, so hiding it does not shift the
            // other header views.
            tv_instruction.setVisibility(View.INVISIBLE);
        }
    }
}
