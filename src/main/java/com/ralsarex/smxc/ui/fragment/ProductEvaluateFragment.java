/*
 * Shows one product's header, its praise percentage and two counted tabs above a paged list of
 * evaluations that a HotEvaluatePresenter loads. Refresh and load-more calls from ListFragment
 * pass the category code and the with-image flag to the presenter, which calls back
 * showHotEvaluates with the rows so far. While binding rows, the adapter reads the presenter's
 * page and total count. Switching the tab flips the flag and refreshes the list, and tapping an
 * attached image opens a gallery at that image.
 */
package com.ralsarex.smxc.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.ui.fragment.ListFragment;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseRecyclerAdapter;
import com.ralsarex.huijia.ui.widget.recyclerview.BaseViewHolder;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.EvaluatePreviewBean;
import com.ralsarex.smxc.bean.HotEvaluate;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.ui.activity.ImageDisplayActivity;
import com.ralsarex.smxc.ui.presenter.HotEvaluatePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Lists a product's hot evaluations under two tabs, all or with images only. The parent must set
 * product, preview and categoryCode before the view is created, because the header reads product and
 * preview only once, in onViewCreated.
 */
public class ProductEvaluateFragment extends ListFragment
        implements HotEvaluatePresenter.HotEvaluateView {

    @Bind(R.id.iv_product_image)
    ImageView iv_product_image;

    @Bind(R.id.rg_tab_menu)
    RadioGroup rg_tab_menu;

    @Bind(R.id.tv_product_name)
    TextView tv_product_name;

    @Bind(R.id.tv_evaluate_percent)
    TextView tv_evaluate_percent;

    /**
     * Both are created with the fragment, so getAdapter never returns null; the presenter only
     * gets this view in onViewCreated and loses it in onDestroy.
     */
    private HotEvaluatePresenter presenter = new HotEvaluatePresenter();
    private ProductEvaluateAdapter adapter = new ProductEvaluateAdapter();

    private String categoryCode;
    /**
     * False means all evaluations and true means only those with images; it is sent with every
     * page request.
     */
    private boolean withImage;
    private boolean loaded = true;
    private ProductVO product;
    private EvaluatePreviewBean preview;

    @Override
    protected boolean shouldAddDecoration() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_evaluate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before anything can start a load, since both the tab listener
        // below and the list's refresh go through it.
        presenter.attach(this);
        if (product != null) {
            if (!CollectionUtils.isListEmpty(product.getProductPics())) {
                ImageLoaderHelper.getInstance().displayImage(product.getProductPics().get(0), iv_product_image);
            }
            tv_product_name.setText(product.getUnifyName());
        }
        if (preview != null) {
            // A missing praise value falls back to 100, so the text reads 100%, while a praise of
            // 98 reads 98%. The first two radio buttons then get labels carrying the counts from
            // the preview, so a total of 12 gives a label ending in (12).
            tv_evaluate_percent.setText(StringUtils.nullToDefault(preview.getPraise(), "100") + "%");
            ((RadioButton) rg_tab_menu.getChildAt(0)).setText("全部热评(" + preview.getMaxNum() + ")");
            ((RadioButton) rg_tab_menu.getChildAt(1)).setText("带图热评(" + preview.getMaxNumWithAttch() + ")");
        }
        rg_tab_menu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Only rb_0 and rb_1 change the filter; any other id keeps the current filter but
                // still refreshes the list.
                if (checkedId == R.id.rb_0) {
                    withImage = false;
                } else if (checkedId == R.id.rb_1) {
                    withImage = true;
                }
                autoRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached here, pairing the attach in onViewCreated.
        presenter.detach();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onRefresh() {
        // Uses the current categoryCode and filter. categoryCode stays null until setCategoryCode is
        // called.
        presenter.loadFirstPage(categoryCode, withImage);
    }

    @Override
    public void onLoadMore(int nextPage, int loadSize, int remaining) {
        // The page arguments are ignored because the presenter tracks which page comes next.
        presenter.loadNextPage(categoryCode, withImage);
    }

    @Override
    public void showHotEvaluates(ArrayList<HotEvaluate> list) {
        // Page 0 is a fresh load after a refresh or a tab change, so the adapter is set on the
        // list again. The list holds every page loaded so far and replaces the rows.
        if (presenter.currentPage == 0) {
            super_recycler_view.setAdapter(adapter);
        }
        adapter.setData(list);
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setProduct(ArrayList<ProductVO> products) {
        // Only the first product is kept; an empty list throws IndexOutOfBoundsException, so
        // callers must pass a non-empty list, as ProductHomeFragment does in showProducts.
        this.product = products.get(0);
    }

    public void setPreview(EvaluatePreviewBean bean) {
        this.preview = bean;
    }

    /**
     * Binds each HotEvaluate to a row of item_product_evaluate; all binding happens in
     * onBindHolder, and bindData is left empty.
     */
    class ProductEvaluateAdapter
            extends BaseRecyclerAdapter<HotEvaluate> {

        @Override
        protected int getLayoutId() {
            return R.layout.item_product_evaluate;
        }

        @Override
        protected BaseViewHolder onCreateHolder(View v) {
            return new ViewHolder(v);
        }

        @Override
        protected void onBindHolder(BaseViewHolder holder, int position) {
            // Rows come from the adapter's own items by position.
            HotEvaluate hotEvaluate = items.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            if (!TextUtils.isEmpty(hotEvaluate.getIcon())) {
                ImageLoaderHelper.getInstance().displayImage(hotEvaluate.getIcon(), viewHolder.iv_user_photo);
            }
            viewHolder.rb_evaluate_star.setRating(hotEvaluate.getScore());
            viewHolder.tv_evaluate.setText(hotEvaluate.getContent());
            viewHolder.tv_user_name.setText(StringUtils.maskName(hotEvaluate.getUserName()));
            viewHolder.tv_evaluate_time.setText(hotEvaluate.getCreateTime());
            // The last item of all evaluations shows the "no more" hint
            if (position == presenter.totalElements - 1) {
                // With totalElements 25 the hint appears only at position 24; with 0 it never
                // appears.
                viewHolder.tv_no_more.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).tv_no_more.setVisibility(View.GONE);
            }
            // Rows are recycled, so visibility and weights are set on every bind rather than left
            // over from an earlier item.
            if (CollectionUtils.isListEmpty(hotEvaluate.getAttachments())) {
                viewHolder.ll_image_wrapper.setVisibility(View.GONE);
            } else {
                viewHolder.ll_image_wrapper.setVisibility(View.VISIBLE);
                final ArrayList<String> attachments = hotEvaluate.getAttachments();
                int count = viewHolder.ll_image_wrapper.getChildCount();
                // The loop runs over the wrapper's fixed child slots, not over the attachments.
                // With three slots and five attachments only the first three show, and with one
                // attachment slots 1 and 2 become invisible.
                for (int i = 0; i < count; i++) {
                    ImageView child = (ImageView) viewHolder.ll_image_wrapper.getChildAt(i);
                    if (i < attachments.size() && !TextUtils.isEmpty(attachments.get(i))) {
                        child.setVisibility(View.VISIBLE);
                        if (i == 0) {
                            // A single image takes a wider share of the row
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                            // The weight is 2.8 for a lone image and 1 otherwise; it is set on
                            // every bind so a recycled row that once held one image shrinks back.
                            params.weight = attachments.size() == 1 ? 2.8f : 1;
                            child.setLayoutParams(params);
                            viewHolder.ll_image_wrapper.requestLayout();
                        }
                        ImageLoaderHelper.getInstance().displayImage(attachments.get(i), child);
                        // The index is copied into a final local so the click listener keeps the
                        // slot it was made for.
                        final int imageIndex = i;
                        child.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                Intent intent = new Intent(getActivity(), ImageDisplayActivity.class);
                                // The gallery receives the whole attachment list and the tapped
                                // slot index, so it can page through all images starting from that
                                // one.
                                intent.putStringArrayListExtra("image_list", attachments);
                                intent.putExtra("position", imageIndex);
                                startIntent(intent);
                            }
                        });
                    } else {
                        // INVISIBLE rather than GONE keeps the slot's space, so the visible images
                        // keep their width.
                        viewHolder.ll_image_wrapper.getChildAt(i).setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        @Override
        protected void bindData(BaseViewHolder holder, HotEvaluate data) {
        }

        /**
         * Its fields are filled by the generated binder for this holder.
         */
        class ViewHolder extends BaseViewHolder {

            @Bind(R.id.iv_user_photo)
            CircleImageView iv_user_photo;

            @Bind(R.id.tv_user_name)
            TextView tv_user_name;

            @Bind(R.id.rb_evaluate_star)
            RatingBar rb_evaluate_star;

            @Bind(R.id.tv_evaluate)
            TextView tv_evaluate;

            @Bind(R.id.tv_evaluate_time)
            TextView tv_evaluate_time;

            @Bind(R.id.ll_image_wrapper)
            LinearLayout ll_image_wrapper;

            @Bind(R.id.tv_no_more)
            TextView tv_no_more;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
