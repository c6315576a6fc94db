/*
 * Shows the steps of one order as a list that never pages or auto-loads. onViewCreated reads the
 * order id, status and step list from the fragment arguments and hands the steps to StepAdapter.
 * StepAdapter renders each step through a StatusHolder. A step numbered -1 becomes a start row
 * with an optional cancel button, and every other step shows its picture and time. onRefresh does
 * no loading of its own; it passes the event to the OnFinishListener given through setListener.
 */
package com.ralsarex.smxc.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.huijia.view.OrderDetailView;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.fragment.ListFragment;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter2;
import com.ralsarex.huijia.ui.widget.recyclerview.ButterKnifeViewHolder;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.StepResponseVO;
import com.ralsarex.smxc.ui.activity.CancelOrderActivity;

import java.util.ArrayList;

public class SmxcServingStatusListFragment extends ListFragment implements OrderDetailView {
    private StepAdapter adapter;
    String orderId;
    /**
     * Order status from the arguments; bindItem shows the cancel button on the start row only
     * while this is below 20.
     */
    int status;
    ArrayList<StepResponseVO> steps;
    /**
     * Optional callback for onRefresh; it may stay null, and onRefresh checks for that.
     */
    OnFinishListener listener;


    @Override
    protected RecyclerView.Adapter getAdapter() {
        // adapter is assigned only here, so onViewCreated's setData depends on this having been
        // called first.
        return adapter = new StepAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderId = getArguments().getString("id");
        status = getArguments().getInt("status");
        // The raw ArrayList cast lets the Parcelable list from the arguments be stored as
        // ArrayList<StepResponseVO>.
        steps = (ArrayList) getArguments().getParcelableArrayList("data_object");
        adapter.setData(steps);
    }


    /**
     * Left empty because all rows come from the arguments, not from a request.
     */
    protected void loadData() {

    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    public void onRefresh() {
        // The refresh itself goes to the superclass first, then the listener is told.
        super.onRefresh();
        if (listener != null) {
            listener.onFinish();
        }
    }

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void onFinish();
    }

    /**
     * Creates StatusHolder instances in newHolder, which the casts in bindItem and bindHolder rely
     * on, and fills them from the smxc_list_item_status layout.
     */
    public class StepAdapter extends BaseRecyclerAdapter2<StepResponseVO> {
        @Override
        protected void bindItem(ButterKnifeViewHolder holder, StepResponseVO slot) {
            StatusHolder viewHolder = (StatusHolder) holder;
            // A step number of -1 marks the start row: a fixed title, the creation time in
            // message, the gray dot, and possibly the cancel button.
            if (slot.getStepNo() == -1) {
                viewHolder.message.setVisibility(View.VISIBLE);
                viewHolder.img.setVisibility(View.GONE);
                viewHolder.title.setText("开始洗车");
                viewHolder.itemView.findViewById(R.id.fl_point_gray).setVisibility(View.VISIBLE);
                viewHolder.itemView.findViewById(R.id.fl_point).setVisibility(View.GONE);
                // For example, status 10 shows the button, while 20 or higher hides it.
                if (status < 20) {
                    viewHolder.btnCancel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.btnCancel.setVisibility(View.GONE);
                }
                // The listener is set again on every bind and reads orderId when clicked, so it
                // opens CancelOrderActivity for the fragment's current order.
                viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CancelOrderActivity.start(getActivity(), orderId);
                    }
                });
                viewHolder.message.setText(slot.getCreateTime());
            } else {
                ImageLoaderHelper.getInstance().displayImage(slot.getPic(), viewHolder.img);
                // On normal steps the creation time is the title and the message line is hidden.
                viewHolder.title.setText(slot.getCreateTime());
                viewHolder.itemView.findViewById(R.id.fl_point_gray).setVisibility(View.GONE);
                viewHolder.itemView.findViewById(R.id.fl_point).setVisibility(View.VISIBLE);
                viewHolder.message.setVisibility(View.GONE);
                viewHolder.btnCancel.setVisibility(View.GONE);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.smxc_list_item_status;
        }

        @Override
        public void bindHolder(ButterKnifeViewHolder holder, int position) {
            super.bindHolder(holder, position);
            StatusHolder viewHolder = (StatusHolder) holder;
            // These lines run after super.bindHolder, so they decide the dots by position whatever
            // the step: row 0 gets the highlighted fl_point and every later row the gray one.
            if (position == 0) {
                viewHolder.itemView.findViewById(R.id.fl_point_gray).setVisibility(View.GONE);
                viewHolder.itemView.findViewById(R.id.fl_point).setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemView.findViewById(R.id.fl_point_gray).setVisibility(View.VISIBLE);
                viewHolder.itemView.findViewById(R.id.fl_point).setVisibility(View.GONE);
            }
        }

        @Override
        protected ButterKnifeViewHolder newHolder(View v) {
            return new StatusHolder(v);
        }
    }

    /**
     * Inner holder whose four fields are filled by its ViewBinder from the item view.
     */
    class StatusHolder extends ButterKnifeViewHolder {
        @Bind(R.id.tv_status_title)
        TextView title;
        @Bind(R.id.iv_order_status)
        ImageView img;
        @Bind(R.id.tv_order_status_message)
        TextView message;
        @Bind(R.id.btn_smxc_cancel_order)
        View btnCancel;

        public StatusHolder(View itemView) {
            super(itemView);
        }
    }



}
