/*
 * Shows member cards in a refreshable list, styled per card type. onCreate builds the presenter,
 * adapter and list, starts a load and shows the loading state. The presenter reports back through
 * showMemberCards, showError or showEmpty, and pulling to refresh asks it to load again. Fetched
 * cards are copied into the activity's own list, which is handed to the adapter, and the adapter
 * picks background, labels and visible views from each card's type string.
 */
package com.ralsarex.huijia.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.bean.MemberCardVO;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.ui.presenter.MemberCardPresenter;
import com.ralsarex.huijia.ui.view.RichLayout;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.ui.widget.recyclerview.SuperRecyclerView;

import java.util.ArrayList;

/**
 * 会员卡界面
 */
@Deprecated
public class MyMemberCardsActivity extends HuijiaActivity implements SwipeRefreshLayout.OnRefreshListener,
        MemberCardPresenter.MemberCardView {

    @Bind(R.id.srv_card_list)
    SuperRecyclerView srv_card_list;

    @Bind(R.id.layout_rich)
    RichLayout layout_rich;

    @Bind(R.id.ll_content)
    LinearLayout ll_content;

    @Bind(R.id.tv_no_text)
    TextView tv_no_text;

    private MyMemberCardsAdapter adapter;

    /**
     * Activity-owned copy of the last non-empty result; showMemberCards refills it in place rather
     * than replacing it.
     */
    private ArrayList<MemberCardVO> cards;

    private MemberCardPresenter presenter;

    /**
     * Card types as matched against MemberCardVO.getType: 0 oil, 1 union, 2 huijia; bindCard
     * compares their decimal strings "0", "1" and "2".
     */
    private static final int TYPE_OIL = 0;

    private static final int TYPE_HUIJIA = 2;

    private static final int TYPE_UNION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_member_cards);
        presenter = new MemberCardPresenter();
        presenter.attach(this);
        cards = new ArrayList<>();

        adapter = new MyMemberCardsAdapter();
        srv_card_list.setLayoutManager(new LinearLayoutManager(this));
        srv_card_list.setAdapter(adapter);

        presenter.loadMemberCards();
        layout_rich.showLoading();
        srv_card_list.setOnRefreshListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showMemberCards(ArrayList<MemberCardVO> cards) {
        // An empty list leaves the current cards and the layout_rich state as they are. A
        // non-empty one replaces the held cards wholesale, so cards missing from the new result
        // disappear.
        if (!CollectionUtils.isListEmpty(cards)) {
            this.cards.clear();
            this.cards.addAll(cards);
            layout_rich.hideAll();
            adapter.setData(this.cards);
        }
    }

    @Override
    public void showError() {
        layout_rich.showError();
    }

    @Override
    public void showEmpty() {
        // The empty state swaps tv_no_text in for ll_content rather than going through
        // layout_rich, whose state this call leaves untouched.
        tv_no_text.setVisibility(View.VISIBLE);
        ll_content.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Reloads through the same presenter call as onCreate, so the result arrives through
        // showMemberCards like the first load.
        presenter.loadMemberCards();
    }

    /**
     * Inflates my_cards_item for each row, wraps it in the ViewBinder-filled ViewHolder below, and
     * keeps all per-type styling in bindCard.
     */
    class MyMemberCardsAdapter extends BaseRecyclerAdapter<MemberCardVO> {

        @Override
        protected int getLayoutId() {
            return R.layout.my_cards_item;
        }

        @Override
        protected BaseViewHolder createViewHolder(View itemView) {
            return new ViewHolder(itemView);
        }

        /**
         * Only types 0, 1 and 2 are styled. Any other type leaves the holder showing whatever it
         * last bound. The card icon, number label and type text are restored for the types that
         * do not set them, so recycled holders show the layout values there.
         */
        @Override
        protected void bindCard(BaseViewHolder vh, MemberCardVO card) {
            ViewHolder holder = (ViewHolder) vh;
            // These two calls run before any branch writes the views, so on a holder's first bind
            // each tag captures the layout's own text. Example: a holder first bound to a union
            // card stores the layout label for tv_card_number before it is set to
            // union_phone_number. Rebound later to an oil card, it gets that stored label back
            // instead of the union one.
            layoutText(holder.tv_card_number);
            layoutText(holder.tv_card_type);
            // Reset because only the huijia branch hides the icon; without this, a holder recycled
            // from a huijia card would lose its icon.
            holder.iv_card_icon.setVisibility(View.VISIBLE);
            // getType is compared as a string, so a null or unexpected type matches no branch.
            if (String.valueOf(TYPE_OIL).equals(card.getType())) {
                holder.ll_vipcard.setBackgroundResource(R.drawable.vip_zsy);
                holder.tv_card_provider.setText(R.string.oil_Vip_card);
                holder.tv_perfect_information.setVisibility(View.GONE);
                holder.tv_cardNo.setText(card.getCardNo());
                holder.tv_card_type.setText(card.getOilCardTypeName());
                holder.tv_card_number.setText(layoutText(holder.tv_card_number));
                holder.tv_rule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                });
            } else if (String.valueOf(TYPE_HUIJIA).equals(card.getType())) {
                holder.ll_vipcard.setBackgroundResource(R.drawable.vip_jy);
                holder.tv_card_provider.setText(R.string.huijia_vip_card);
                holder.tv_perfect_information.setVisibility(View.VISIBLE);
                // Only this type shows tv_perfect_information, whose text reflects card.isValid;
                // the other two styled types hide it.
                if (card.isValid()) {
                    holder.tv_perfect_information.setText(R.string.my_service_enable);
                } else {
                    holder.tv_perfect_information.setText(R.string.my_service_disable);
                }
                // The card number slot shows the auto tag here, the card number for oil cards and
                // the member number for union cards.
                holder.tv_cardNo.setText(card.getAutoTag());
                holder.tv_card_number.setText(R.string.sos_card_number);
                holder.tv_card_type.setText(layoutText(holder.tv_card_type));
                holder.iv_card_icon.setVisibility(View.GONE);
                holder.tv_rule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                });
            } else if (String.valueOf(TYPE_UNION).equals(card.getType())) {
                holder.ll_vipcard.setBackgroundResource(R.drawable.vip_lt);
                holder.tv_card_provider.setText(R.string.union_vip_card);
                holder.tv_card_type.setText(card.getSetName());
                holder.tv_card_number.setText(R.string.union_phone_number);
                holder.tv_cardNo.setText(card.getMemberNo());
                holder.tv_perfect_information.setVisibility(View.GONE);
                holder.tv_rule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                });
            }
        }

        /**
         * Returns the text the view had when first bound, keeping it in the view's tag.
         */
        private CharSequence layoutText(TextView view) {
            // The tag is written only while empty, so later setText calls never overwrite the
            // captured layout text; any other use of this view's tag would break the restore.
            if (view.getTag() == null) {
                view.setTag(view.getText());
            }
            return (CharSequence) view.getTag();
        }

        /**
         * Its ten fields are filled by the generated ViewBinder, and bindCard casts the
         * BaseViewHolder it receives back to this type.
         */
        class ViewHolder extends BaseViewHolder {
            @Bind(R.id.ll_vipcard)
            LinearLayout ll_vipcard;

            @Bind(R.id.tv_member_card_item_title)
            TextView tv_member_card_item_title;

            @Bind(R.id.tv_card_provider)
            TextView tv_card_provider;

            @Bind(R.id.tv_card_type)
            TextView tv_card_type;

            @Bind(R.id.tv_card_number)
            TextView tv_card_number;

            @Bind(R.id.iv_card_icon)
            ImageView iv_card_icon;

            @Bind(R.id.tv_nick)
            TextView tv_nick;

            @Bind(R.id.tv_cardNo)
            TextView tv_cardNo;

            @Bind(R.id.tv_perfect_information)
            TextView tv_perfect_information;

            @Bind(R.id.tv_rule)
            TextView tv_rule;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
