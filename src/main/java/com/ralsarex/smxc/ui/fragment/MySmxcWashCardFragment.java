/*
 * Lists the user's wash count cards for one card status and opens ordering from a tapped card.
 * onRefresh asks WashCardPresenter for the host activity's tab type and this fragment's status.
 * The presenter then calls back showCards, showError or showEmpty. showCards fills the adapter and
 * reports the card count to MySmxcWashCardActivity through switchTab. A tap either follows a
 * category route or fetches a product and opens OrderSubmitActivity with that product and the
 * card. Delivered bind-success and pay-success events reload the list.
 */
package com.ralsarex.smxc.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.event.PaySuccessEvent;
import com.ralsarex.huijia.event.SmxcWashCardBindEvent;
import com.ralsarex.huijia.ui.fragment.ListFragment;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.OnItemClickListener;
import com.ralsarex.huijia.util.RouteUtils;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.GotoProductVO;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.WashCalcCardVO;
import com.ralsarex.smxc.ui.activity.MySmxcWashCardActivity;
import com.ralsarex.smxc.ui.activity.OrderSubmitActivity;
import com.ralsarex.smxc.ui.dialog.SmxcAlertDialog;
import com.ralsarex.smxc.ui.presenter.WashCardPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MySmxcWashCardFragment extends ListFragment implements OnItemClickListener, WashCardPresenter.WashCardView {
    private SmxcWashCardAdapter adapter;
    private SmxcAlertDialog alertDialog;

    private WashCardPresenter presenter;
    private int tabType = 2;
    private ArrayList<WashCalcCardVO> cards = new ArrayList<>();
    private WashCalcCardVO selectedCard;
    private String orderId;
    private String cardStatus = "0";

    /**
     * The status is kept as a string. bindItem treats "1" as used up and "2" as expired, and any
     * other value gets no status icon.
     */
    public static MySmxcWashCardFragment newInstance(String status) {
        MySmxcWashCardFragment fragment = new MySmxcWashCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("meter_card_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes the fragment was made by newInstance. Without arguments getArguments
        // returns null and this line throws.
        cardStatus = getArguments().getString("meter_card_status");
        presenter = new WashCardPresenter();
        presenter.attach(this);

        adapter = new SmxcWashCardAdapter();
        adapter.setOnItemClickListener(this);

        alertDialog = new SmxcAlertDialog(getActivity());
    }

    @Override
    protected boolean shouldAddDecoration() {
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showCards(ArrayList<WashCalcCardVO> cards) {
        // The incoming list is copied into the fragment's own list, so the adapter never holds the
        // caller's list. An empty result leaves the adapter empty and reports 0 to the tab.
        this.cards.clear();
        this.cards.addAll(cards);
        adapter.setData(this.cards);

        updateTab(this.cards.size());
    }

    @Override
    public void onConfirmed() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // The host activity closes first, and then the PaySuccessEvent goes out to any other
        // subscribers.
        getActivity().finish();
        EventBus.getDefault().post(new PaySuccessEvent());
    }

    @Override
    public void showError(String msg) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        AndroidUtils.showToast(msg);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MySmxcWashCardActivity, or these casts throw ClassCastException.
        // tabType is later sent to the presenter on every refresh.
        orderId = ((MySmxcWashCardActivity)activity).getOrderId();
        tabType = ((MySmxcWashCardActivity)activity).getTabType();
    }

    @Override
    public void onItemClick(int position) {
        selectedCard = adapter.getItem(position);
        // A card with neither a target category nor a target product falls back to the product
        // home route for its own category code. If that route cannot be resolved, the exception is
        // only printed and nothing opens.
        if (TextUtils.isEmpty(selectedCard.getGotoCategoryCode()) && TextUtils.isEmpty(selectedCard.getGotoProductId())) {
            //若没有具体品类跳转
            String routeStr = RouteUtils.productHomeRoute + selectedCard.getCategoryCode();
            try {
                Intent intent = RouteUtils.parseRouteIntent(getActivity(), routeStr);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            //若有具体品类跳转
            ApiClient.getInstance().getFuserApi().getGotoProduct(selectedCard.getGotoProductId(),
                    selectedCard.getGotoCategoryCode())
                    .enqueue(new ApiCallback<GotoProductVO>(getContext()) {
                        @Override
                        public void onSuccess(GotoProductVO vo) {
                            // The response may arrive after the fragment is gone, so nothing
                            // starts unless the fragment is still valid and a product came back.
                            if (AndroidUtils.isFragmentValid(MySmxcWashCardFragment.this) && vo != null) {
                                //跳转到下单页面
                                ProductVO productVO = new ProductVO();
                                productVO.setProductId(vo.getProductId());
                                productVO.setCategoryId(selectedCard.getGotoCategoryCode());
                                // High, low and sale price all take the single sale price, so the
                                // order page sees a price range of one value.
                                productVO.setHighPrice(vo.getSalePrice());
                                productVO.setLowPrice(vo.getSalePrice());
                                productVO.setSalePrice(vo.getSalePrice());
                                productVO.setCount(vo.getCount());
                                productVO.setProductName(vo.getProductName());
                                productVO.setProductPics(vo.getProductPics());
                                Intent submitIntent = new Intent(getActivity(), OrderSubmitActivity.class);
                                submitIntent.putExtra("product_vo", productVO);
                                // selectedCard is the field, read when the response arrives. A
                                // second tap before then makes the submit page receive the later
                                // card.
                                submitIntent.putExtra("select_card", selectedCard);

                                startActivity(submitIntent);
                            }
                        }
                    });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        presenter.loadCardList(tabType,cardStatus);
    }

    // 绑卡成功刷新列表
    @Subscribe
    public void onEvent(SmxcWashCardBindEvent event) {
        onRefresh();
    }

    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        onRefresh();
    }

    class SmxcWashCardAdapter extends BaseRecyclerAdapter<WashCalcCardVO> {
        @Override
        protected void bindItem(BaseViewHolder base, WashCalcCardVO dto) {
            ViewHolder holder = (ViewHolder) base;
            if (dto != null) {
                // Without a product name the title is built from the count. A card with getTimes()
                // of 10 reads "上门洗车10次计次卡".
                if (TextUtils.isEmpty(dto.getJiciProductName())) {
                    holder.tvTitle.setText("上门洗车" + dto.getTimes() + "次计次卡");
                } else {
                    holder.tvTitle.setText(dto.getJiciProductName());
                }

                holder.tvTimes.setText(String.valueOf(dto.getRemainTimes()));
                holder.tvCardId.setText(StringUtils.formatBankCard(dto.getCardId()));
                holder.tvDatetime.setText("有效期至" + dto.getEndTime());
                holder.tv_comment.setText(dto.getWcwProductName());
                // Holders are reused, so the status icon is hidden first and shown again only for
                // status "2" or "1". Otherwise a recycled row could keep an old badge.
                holder.cbChoose.setVisibility(View.GONE);
                holder.iv_CardStatus.setVisibility(View.GONE);
                if("2".equals(cardStatus)){
                    holder.iv_CardStatus.setVisibility(View.VISIBLE);
                    holder.iv_CardStatus.setBackgroundResource(R.drawable.icon_meter_card_expired);
                }else if("1".equals(cardStatus)){
                    holder.iv_CardStatus.setVisibility(View.VISIBLE);
                    holder.iv_CardStatus.setBackgroundResource(R.drawable.icon_meter_card_usedup);
                }
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.smxc_wash_card_times_item;
        }

        @Override
        protected BaseViewHolder createHolder(View view) {
            return new ViewHolder(view);
        }

        class ViewHolder extends BaseViewHolder {
            @Bind(R.id.tv_title) TextView tvTitle;
            @Bind(R.id.tv_datetime) TextView tvDatetime;
            @Bind(R.id.tv_times) TextView tvTimes;
            @Bind(R.id.tv_cardId) TextView tvCardId;
            @Bind(R.id.tv_comment) TextView tv_comment;
            @Bind(R.id.cb_choose) CheckBox cbChoose;
            @Bind(R.id.iv_card_status) ImageView iv_CardStatus;
            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Sends the loaded card count to the host activity, which must be a MySmxcWashCardActivity.
     */
    public void updateTab(int size) {
        ((MySmxcWashCardActivity) getActivity()).switchTab(size);
    }
}
