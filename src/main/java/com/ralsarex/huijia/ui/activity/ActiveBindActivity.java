/*
 * Shows a list of menu cells and routes a tap on each one. onCreate attaches an
 * ActiveBindPresenter, installs the adapter and asks the presenter for the list, which comes back
 * through showActiveList. A tap either asks the presenter for a recommendation, answered through
 * showRecommendResult, or opens a screen by class name. When that class cannot be loaded, it falls
 * back to RouteUtils. The presenter stays attached from onCreate until onDestroy detaches it.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.MenuCell;
import com.ralsarex.huijia.util.RouteUtils;
import com.ralsarex.huijia.ui.presenter.ActiveBindPresenter;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.ItemClickListener;

import java.util.ArrayList;

public class ActiveBindActivity extends HuijiaActivity implements ActiveBindPresenter.ActiveBindView {

    @Bind(R.id.rv_active_list)
    RecyclerView rv_active_list;

    private ActiveBindAdapter adapter;
    private ActiveBindPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_bind);
        presenter = new ActiveBindPresenter();
        // Attached before loadActiveList or queryRecommend can be called, and detached again in
        // onDestroy.
        presenter.attach(this);

        adapter = new ActiveBindAdapter();
        rv_active_list.setLayoutManager(new LinearLayoutManager(this));
        rv_active_list.setAdapter(adapter);
        // The adapter is assigned and set on the list before the load starts, so showActiveList
        // finds an adapter to fill.
        presenter.loadActiveList();

        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MenuCell cell = adapter.getItem(position);
                // A cell whose gotoMethod is exactly "RecommendPeople" triggers the recommendation
                // query instead of navigation, and its gotoClass is not read.
                if (cell.getGotoMethod().equals("RecommendPeople")){
                    presenter.queryRecommend();
                } else {
                    String clsName = cell.getGotoClass();
                    Intent intent = new Intent();
                    try {
                        // gotoClass must be a fully qualified class name; Class.forName resolves
                        // it, and the Intent opens that class as an activity.
                        intent.setClass(ActiveBindActivity.this, Class.forName(clsName));
                        ActiveBindActivity.this.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        // When the name does not resolve, the cell's gotoMethod is handed to
                        // RouteUtils as a second way to open a screen.
                        RouteUtils.openByMethod(cell.getGotoMethod(), ActiveBindActivity.this);
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showActiveList(ArrayList<MenuCell> menuList) {
        // Replaces the adapter's rows with the list delivered by the presenter.
        adapter.setData(menuList);



    }

    @Override
    public void showRecommendResult(String name) {
        // TextUtils.isEmpty treats null and "" alike. With no name, the user goes to
        // RecommendPersonParentActivity; otherwise to RecommendFinallyResultActivity, with the
        // name under the "name" extra.
        if (TextUtils.isEmpty(name)) {
            startActivity(new Intent(this, RecommendPersonParentActivity.class));
        } else {
            Intent intent = new Intent();
            intent.setClass(this, RecommendFinallyResultActivity.class);
            intent.putExtra("name", name);
            startIntent(intent);
        }
    }

    /**
     * Rows are MenuCell items that show only each cell's title, using the my_activate_item layout.
     */
    class ActiveBindAdapter extends BaseRecyclerAdapter<MenuCell> {

        @Override
        protected void bindItem(BaseViewHolder baseViewHolder, MenuCell data) {
            // The cast holds because createViewHolder below builds every holder as this
            // ViewHolder.
            ViewHolder viewHolder = (ViewHolder) baseViewHolder;
            viewHolder.tv_activate_title.setText(data.getMenuTitle());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.my_activate_item;
        }


        @Override
        protected BaseViewHolder createViewHolder(View viewHolder) {
            return new ViewHolder(viewHolder);
        }

        class ViewHolder extends BaseViewHolder {
            @Bind(R.id.tv_activate_title)
            TextView tv_activate_title;

            public ViewHolder(View itemView) {
                super(itemView);
            }

        }
    }



}
