/*
 * Lists the user's wash cards from a WashCardInfoPresenter and, when there are none, overlays a
 * BindCardFragment in fl_content. A refresh asks the presenter for the first page. The result
 * comes back through showWashCards, which sets the adapter data and then adds or removes the
 * overlay. A wash card bind event, or a CodeEvent with code 1001, triggers the same refresh.
 */
package com.ralsarex.huijia.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.WashcardCalcTimesInfoVO;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.WashCarCardBindEvent;
import com.ralsarex.huijia.ui.presenter.WashCardInfoPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MyWashCarCardFragment extends ListFragment implements WashCardInfoPresenter.WashCardInfoView {

    private WashCarCardAdapter washCarCardAdapter;
    private WashCardInfoPresenter presenter;
    /**
     * One instance is created with the fragment and reused, so the same overlay is added and
     * removed as the list empties and fills.
     */
    private BindCardFragment bindCardFragment = new BindCardFragment();
    @Override
    protected RecyclerView.Adapter getAdapter() {
        return washCarCardAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        washCarCardAdapter = new WashCarCardAdapter();
        presenter = new WashCardInfoPresenter();
        presenter.attach(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With load-more off, onRefresh's first-page load is the only thing that fills this list.
        super_recycler_view.setLoadMoreEnable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        presenter = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wash_car_card_list;
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage();
    }

    @Override
    public void showWashCards(ArrayList<WashcardCalcTimesInfoVO> cards) {
        washCarCardAdapter.setData(cards);
        // The isAdded check keeps repeated empty results from adding the overlay twice. A
        // non-empty result issues the remove whether or not the overlay was ever added.
        if (CollectionUtils.isListEmpty(cards)) {
            if (!bindCardFragment.isAdded()) {
                getChildFragmentManager().beginTransaction().add(R.id.fl_content, bindCardFragment).commit();
            }
        } else {
            getChildFragmentManager().beginTransaction().remove(bindCardFragment).commit();
        }
    }

    @Subscribe
    public void onWashCarCardBindEvent(WashCarCardBindEvent event) {
        onRefresh();
    }

    @Override
    @Subscribe
    public void onEvent(CodeEvent codeEvent) {
        if (codeEvent.code == 1001) {
            onRefresh();
        }
    }
}
