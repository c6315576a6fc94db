/*
 * Lists UserSpecialVO entries that UserSpecialPresenter loads, and opens MeicheshiDetailActivity
 * with the worker id when a row is tapped. onRefresh asks the presenter to load, and showSpecials
 * replaces the adapter's data with the result. A completed or cancelled special and a
 * MeicheshiOperateEvent with code 0 each call onRefresh again. A toggled edit mode, read by every
 * row bind, shows or hides each row's delete and sort controls. The presenter is attached in
 * onCreate before the first load and detached in onDestroy.
 */
package com.ralsarex.smxc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.huijia.event.MeicheshiOperateEvent;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.dialog.AlertDialog;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.UserSpecialDetailVO;
import com.ralsarex.smxc.bean.UserSpecialVO;
import com.ralsarex.smxc.ui.presenter.UserSpecialPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MyMeicheshiActivity extends HuijiaActivity implements SwipeRefreshLayout.OnRefreshListener, UserSpecialPresenter.UserSpecialView {
    @Bind(R.id.srv_data_list)
    SuperRecyclerView mSrvDataList;
    @Bind(R.id.btn_operate)
    TextView mBtnOperate;

    /**
     * Created with the activity and used for its whole life; each row bind reads editMode and
     * presenter from this activity.
     */
    private MeicheshiListAdapter listAdapter = new MeicheshiListAdapter();
    private UserSpecialPresenter presenter = new UserSpecialPresenter();

    /**
     * Starts false. onViewClicked flips it, and it takes effect only when rows are bound again.
     */
    private boolean editMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_meicheshi);
        // Attaching happens before the onRefresh call below, so the first load starts with this
        // view already attached.
        presenter.attach(this);

        mSrvDataList.setLayoutManager(new LinearLayoutManager(this));
        mSrvDataList.setAdapter(listAdapter);
        mSrvDataList.getRecyclerView().setHasFixedSize(true);
        mSrvDataList.setOnRefreshListener(this);
        // Load-more and pull-to-refresh are both turned off here, and the list is reloaded by the
        // direct onRefresh calls in this class.
        mSrvDataList.setLoadMoreEnable(false);
        mSrvDataList.setPullToRefreshEnable(false);

        onRefresh();

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MyMeicheshiActivity.this, MeicheshiDetailActivity.class);
                // The position is resolved against the adapter's current data at tap time, so the
                // tap follows whatever list showSpecials set last.
                intent.putExtra("worker_id", listAdapter.getItem(position).getWorkerId());
                startIntent(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    @OnClick(R.id.btn_operate)
    public void onViewClicked() {
        // Each press flips between the two button labels. notifyDataSetChanged then rebinds every
        // row so each edit layout picks up the new mode.
        editMode = !editMode;
        if (editMode) {
            mBtnOperate.setText("完成");
        } else {
            mBtnOperate.setText("管理");
        }
        listAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_add_meicheshi)
    public void addMeicheshi() {
        startPage(AddMeicheshiActivity.class);
    }

    @Override
    public void onRefresh() {
        // Always reloads the whole list; the result comes back through showSpecials.
        presenter.loadUserSpecials();
    }

    @Override
    public void showSpecials(ArrayList<UserSpecialVO> data) {
        // Replaces the rows outright instead of appending to them.
        listAdapter.setData(data);
    }

    @Override
    public void showSpecialDetail(UserSpecialDetailVO data) {
    }

    @Override
    public void onSpecialCompleted() {
        // A completed special changes the list, so it is loaded again.
        onRefresh();
    }

    @Override
    public void onSpecialCancelled() {
        onRefresh();
    }

    @Override
    public void showResult(boolean isSuccess) {

    }

    @Subscribe
    public void onMeicheshiOperateEvent(MeicheshiOperateEvent event) {
        // Only code 0 triggers a reload; any other code is ignored.
        if (event.code == 0) {
            onRefresh();
        }
    }

    /**
     * Inner, not static, so row binding can read editMode, call presenter and use this activity as
     * the dialog context.
     */
    class MeicheshiListAdapter extends BaseRecyclerAdapter<UserSpecialVO> {

        @Override
        protected BaseViewHolder createViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_my_meicheshi;
        }

        @Override
        protected void bindData(BaseViewHolder holder, final UserSpecialVO vo) {
            // The cast holds because createViewHolder creates only this ViewHolder type.
            ViewHolder vh = (ViewHolder) holder;
            // A null or empty icon skips loading and clears the image a recycled row showed
            // last.
            if (!TextUtils.isEmpty(vo.getWorkerIcon())) {
                ImageLoaderHelper.getInstance().displayImage(vo.getWorkerIcon(), vh.mCivPhoto);
            } else {
                vh.mCivPhoto.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(vo.getWorkerName())) {
                // Shows only the first character of the name followed by a fixed suffix. A null or
                // empty name clears the previous text.
                vh.mTvName.setText(vo.getWorkerName().substring(0, 1) + "师傅");
            } else {
                vh.mTvName.setText("");
            }
            // The same score drives both the star bar (cast to float) and the text label beside
            // it.
            vh.mRbScore.setRating((float) vo.getScore());
            vh.mTvStatus.setText(vo.getStatusName());
            vh.mTvScore.setText(String.valueOf(vo.getScore()));
            // Status 2 gets a gray badge, status 1 a red one, and any other value a green one.
            if (vo.getStatus() == 2) {
                vh.mTvStatus.setBackground(getResources().getDrawable(R.drawable.shape_gray));
            } else if (vo.getStatus() == 1) {
                vh.mTvStatus.setBackground(getResources().getDrawable(R.drawable.shape_red));
            } else {
                vh.mTvStatus.setBackground(getResources().getDrawable(R.drawable.shape_green));
            }
            // The listener is set again on every bind, so a recycled row's delete acts on the item
            // bound to it now, not on its earlier item.
            vh.mBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    final AlertDialog dialog = new AlertDialog(MyMeicheshiActivity.this);
                    dialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                            // The dialog closes first, then the presenter is asked to cancel by
                            // the bound item's worker id.
                            presenter.cancelSpecial(vo.getWorkerId());
                        }
                    });
                    dialog.showMessage("确定删除？");
                }
            });
            vh.mBtnSort.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                }
            });
            // GONE, not INVISIBLE, so outside edit mode the controls take no space in the row.
            vh.mEditLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }

        /**
         * The generated holder binder fills these fields from the row view when the holder is
         * built.
         */
        class ViewHolder extends BaseViewHolder {
            @Bind(R.id.civ_photo)
            CircleImageView mCivPhoto;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_status)
            TextView mTvStatus;
            @Bind(R.id.rb_score)
            RatingBar mRbScore;
            @Bind(R.id.edit_layout)
            View mEditLayout;
            @Bind(R.id.btn_delete)
            View mBtnDelete;
            @Bind(R.id.btn_sort)
            View mBtnSort;
            @Bind(R.id.tv_score)
            TextView mTvScore;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
