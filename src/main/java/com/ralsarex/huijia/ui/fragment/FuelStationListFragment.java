/*
 * Shows a paged list of fuel stations around a location. The ListFragment base supplies the layout
 * hooks, refresh and load-more events. Refresh and load-more ask OilStationPresenter for the first
 * or next page at the latitude and longitude stored by setLocation. The presenter pushes results
 * back through showStations, which replaces the adapter's data. Tapping a row opens the detail
 * activity with that station passed as a Serializable extra.
 */
package com.ralsarex.huijia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.OilStationDetailVO;
import com.ralsarex.huijia.ui.activity.FuelStationDetailActivity;
import com.ralsarex.huijia.ui.presenter.OilStationPresenter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;

public class FuelStationListFragment extends ListFragment implements OilStationPresenter.OilStationView {

    /**
     * Created in onCreate and returned by getAdapter, so the base class and the click listener
     * share one instance.
     */
    private FuelStationListAdapter adapter;
    private OilStationPresenter presenter;
    /**
     * Null until setLocation is called, and passed unchecked to the presenter on every refresh and
     * load-more.
     */
    private String latitude;
    private String longitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FuelStationListAdapter();
        presenter = new OilStationPresenter();
        presenter.attach(this);
        // Positions come from the adapter, so getItem maps them back to the station shown in that
        // row.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), FuelStationDetailActivity.class);
                // The station must be Serializable for this cast to succeed; the detail activity
                // reads it under "oilStationDetail".
                intent.putExtra("oilStationDetail", (Serializable) adapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The three arguments are ignored. Paging is left to the presenter.
        presenter.loadNextPage(latitude, longitude);
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage(latitude, longitude);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void showStations(ArrayList<OilStationDetailVO> data) {
        // Whether the list is replaced or extended on later pages depends on what the presenter
        // passes here.
        adapter.setData(data);
    }

    /**
     * Should be called before a refresh or load-more; otherwise the requests carry null
     * coordinates.
     */
    public void setLocation(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    class FuelStationListAdapter extends BaseRecyclerAdapter<OilStationDetailVO> {

        @Override
        protected void bindItem(BaseViewHolder holder, OilStationDetailVO data) {
            // The cast holds because createViewHolder builds only this ViewHolder type.
            FuelStationListAdapter.ViewHolder vh = (FuelStationListAdapter.ViewHolder) holder;
            vh.tv_name.setText(data.getName());
            // The distance is treated as meters and shown in kilometres with a unit by
            // NumberUtils.
            vh.tv_distance.setText(NumberUtils.formatMetersAsKmWithUnit(data.getDistance()));
            vh.tv_address.setText(data.getAddress());
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.fuel_station_list_item;
        }

        @Override
        protected BaseViewHolder createViewHolder(View view) {
            return new FuelStationListAdapter.ViewHolder(view);
        }

        class ViewHolder extends BaseViewHolder {
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_distance)
            TextView tv_distance;
            @Bind(R.id.tv_address)
            TextView tv_address;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
