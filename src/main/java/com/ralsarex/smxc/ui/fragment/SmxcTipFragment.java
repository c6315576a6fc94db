/*
 * Shows a promotional tip image and hides itself either when tapped or when a five-unit
 * CountdownTask ends. onViewCreated asks CommonDataRepository for the url config keyed "6yuanhd",
 * puts its picture into iv_tip, and starts the timer. onResume starts the timer again, and onPause
 * and onDestroy cancel it, so time spent in the background does not count. close() hides the
 * fragment rather than removing it.
 */
package com.ralsarex.smxc.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.UrlConfig;
import com.ralsarex.huijia.util.CountdownTask;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.pub.CommonDataRepository;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.lejia.R;

public class SmxcTipFragment extends HuijiaFragment {


    private Handler handler = new Handler();
    @Bind(R.id.iv_tip)
    ImageView iv_tip;

    // closes the tip once the countdown finishes
    CountdownTask autoCloseTimer = new CountdownTask(5L) {
        @Override
        protected void onFinish() {
            super.onFinish();
            close();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.smxc_tip_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The image is set only on success with a non-null config; otherwise iv_tip stays empty,
        // and the timer still closes the tip.
        CommonDataRepository.getInstance().loadUrlConfig(getActivity(), "6yuanhd", new ApiCallback<UrlConfig>(getActivity(), false) {
            @Override
            public void onSuccess(UrlConfig info) {
                if (info != null) {
                    ImageLoaderHelper.getInstance().displayImage(info.getPic(), iv_tip);
                }
            }
        });
        autoCloseTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        autoCloseTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (autoCloseTimer != null) {
            autoCloseTimer.start();
        }
    }

    @OnClick({R.id.btn_close, R.id.ll_tip_root})
    public void close() {
        // This guard makes close() do nothing once the fragment is hidden or not visible. For
        // example, after a button click the later timer finish returns here instead of committing
        // a second hide.
        if (isHidden() || !isVisible()) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.hide(this);
        // commitAllowingStateLoss lets a timer-driven close go through even after the activity
        // saved its state, where commit would throw IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        autoCloseTimer.cancel();
    }
}
