/*
 * Shows a product preview page: an image pager, name, prices, sales count, promotions, recommended
 * products, coupons and hot evaluations, plus a slide panel that reveals a web detail page. The
 * host passes data in through setVipPriceVisible, setEvaluatePreview and setProducts.
 * onViewCreated attaches the presenter, sets up the web view and slide listener, and calls
 * refreshContent, which fills the views from the first product. refreshContent also asks the
 * presenter for coupon templates and hot evaluations, and these come back through the
 * RedPacketView callbacks at the end. Slide changes and evaluation clicks are reported to other
 * screens as EventBus events.
 */
package com.ralsarex.smxc.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.framework.util.NumberUtils;
import com.ralsarex.framework.widget.viewpager.LoopViewPager;
import com.ralsarex.framework.widget.webview.HuijiaWebChromeClient;
import com.ralsarex.framework.widget.webview.HuijiaWebView;
import com.ralsarex.framework.widget.webview.HuijiaWebViewClient;
import com.ralsarex.huijia.pub.ImageLoaderHelper;
import com.ralsarex.huijia.tracking.TrackParams;
import com.ralsarex.huijia.util.RouteUtils;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.event.EvaluateEvent;
import com.ralsarex.huijia.ui.base.HuijiaFragment;
import com.ralsarex.huijia.ui.dialog.BottomDialog;
import com.ralsarex.huijia.ui.widget.FloatLayout;
import com.ralsarex.huijia.ui.widget.SlideDetailsLayout;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.EvaluatePreviewBean;
import com.ralsarex.smxc.bean.HotEvaluate;
import com.ralsarex.smxc.bean.ProductActivityVO;
import com.ralsarex.smxc.bean.ProductVO;
import com.ralsarex.smxc.bean.RecommendProductVO;
import com.ralsarex.smxc.bean.RedPacketTplVO;
import com.ralsarex.smxc.ui.presenter.RedPacketPresenter2;
import com.ralsarex.smxc.ui.activity.ImageDisplayActivity;
import com.ralsarex.smxc.ui.dialog.CouponBottomDialog;

import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Implements RedPacketView so the presenter can hand back coupon templates, coupon receipt and hot
 * evaluations through showRedPacketTemplates, onRedPacketReceived and showHotEvaluates.
 */
public class ProductPreviewFragment extends HuijiaFragment implements
        RedPacketPresenter2.RedPacketView {

    @Bind(R.id.tv_product_name)
    TextView tv_product_name;
    @Bind(R.id.tv_comment)
    TextView tv_comment;

    @Bind(R.id.tv_price_name)
    TextView tv_price_name;

    @Bind(R.id.tv_product_sale_price)
    TextView tv_product_sale_price;

    @Bind(R.id.tv_price_unit)
    TextView tv_price_unit;

    @Bind(R.id.ll_vip_price)
    LinearLayout ll_vip_price;

    @Bind(R.id.tv_vip_price)
    TextView tv_vip_price;

    @Bind(R.id.tv_product_original_price)
    TextView tv_product_original_price;

    @Bind(R.id.tv_price_separator)
    View tv_price_separator;

    @Bind(R.id.tv_sale_amount)
    TextView tv_sale_amount;

    @Bind(R.id.tv_label)
    TextView tv_label;

    @Bind(R.id.ll_promote_wrapper)
    ViewGroup ll_promote_wrapper;

    @Bind(R.id.lvp_product_image)
    LoopViewPager lvp_product_image;

    @Bind(R.id.tv_image_position)
    TextView tv_image_position;

    @Bind(R.id.web_view)
    HuijiaWebView mWebView;

    @Bind(R.id.slide_panel)
    SlideDetailsLayout slide_panel;

    @Bind(R.id.layout_pull_tip)
    View layout_pull_tip;

    @Bind(R.id.layout_product_coupon_wrapper)
    LinearLayout layout_product_coupon_wrapper;

    @Bind(R.id.tv_no_coupon_tip)
    TextView tv_no_coupon_tip;

    @Bind(R.id.layout_coupon_item)
    View layout_coupon_item;

    @Bind(R.id.layout_promote_item)
    View layout_promote_item;

    @Bind(R.id.tv_evaluate_num)
    TextView tv_evaluate_num;

    @Bind(R.id.tv_evaluate_percent)
    TextView tv_evaluate_percent;

    @Bind(R.id.ll_evaluate_wrapper)
    LinearLayout ll_evaluate_wrapper;

    @Bind(R.id.view_line)
    View view_line;

    @Bind(R.id.tv_call_service)
    TextView tv_call_service;

    @Bind(R.id.layout_recommend_product)
    FloatLayout layout_recommend_product;

    @Bind(R.id.ll_recommend_wrapper)
    View ll_recommend_wrapper;


    /**
     * Set only in refreshContent, and only when the product has catalog infos; until then it is
     * null. It is used as the coupon dialog's package id and as the tracking fallback in
     * enterProductPage.
     */
    private String categoryCode;

    private ArrayList<ProductVO> products;
    /**
     * The first element of the list given to setProducts; every null check on it guards the time
     * before setProducts runs.
     */
    private ProductVO product;
    private boolean showPromote;
    private boolean vipPriceVisible;
    /**
     * Starts at 0 and is never reset, so each setProducts call adds its list's sales onto the
     * running total.
     */
    private int saleCount = 0;

    /**
     * Turned true only by onPageFinished, so the detail URL is requested again on each panel open
     * until one load has finished.
     */
    private boolean pageLoaded;

    /**
     * Created with the fragment, attached in onViewCreated and detached in onDestroy; its
     * callbacks update views, so it must not report before attach.
     */
    private RedPacketPresenter2 presenter = new RedPacketPresenter2();
    private CouponBottomDialog couponDialog;

    /**
     * Built lazily on the first callService with a product and then reused, so its button label
     * keeps the phone number from that first call.
     */
    private BottomDialog serviceDialog;

    /**
     * Read only by refreshContent; setEvaluatePreview does not redraw, so it must be set before
     * the next refresh to show.
     */
    private EvaluatePreviewBean evaluatePreview;

    public void setShowPromote(boolean showPromote) {
        this.showPromote = showPromote;
    }

    /**
     * Read only by refreshContent, so it takes effect at the next refresh: onViewCreated, or
     * setProducts while the fragment is visible.
     */
    public void setVipPriceVisible(boolean visible) {
        this.vipPriceVisible = visible;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before refreshContent, because refreshContent starts presenter loads whose
        // callbacks write into this fragment's views.
        presenter.attach(this);

        // Created before any coupon-row click can reach showCouponBottomDialog, which uses it
        // without a null check.
        couponDialog = new CouponBottomDialog(getActivity());

        refreshContent();
        // The user agent suffix carries the app version name, so pages served to the web view can
        // see which app build asks for them.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.appendUserAgent("from=android app_version=" + AndroidUtils.getVersionName());
        // Marks the detail page as loaded once any page finishes, which stops the slide listener
        // from loading the product URL again.
        mWebView.setWebViewClient(new HuijiaWebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
            }
        });
        mWebView.setWebChromeClient(new HuijiaWebChromeClient(mWebView));
        // On OPEN, hides the pull tip, loads product.getSrc() if no page has finished and the URL
        // is non-empty, and posts PRODUCT_DETAIL. Any other status shows the tip again and posts
        // PRODUCT_PREVIEW, so listeners elsewhere can tell which part is on screen.
        slide_panel.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatusChanged(SlideDetailsLayout.Status status) {
                if (status == SlideDetailsLayout.Status.OPEN) {
                    layout_pull_tip.setVisibility(View.GONE);
                    if (!pageLoaded && product != null && !TextUtils.isEmpty(product.getSrc())) {
                        mWebView.loadUrl(product.getSrc());
                    }
                    EventBus.getDefault().post(new CodeEvent(CodeEvent.PRODUCT_DETAIL));
                } else {
                    layout_pull_tip.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new CodeEvent(CodeEvent.PRODUCT_PREVIEW));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The pager field is null if the view was never bound, so the listener removal is guarded;
        // the presenter is detached in either case.
        if (lvp_product_image != null) {
            lvp_product_image.removeOnPageChangeListener(pageChangeListener);
        }
        presenter.detach();
        super.onDestroy();
    }

    @OnClick(R.id.tv_call_service)
    public void callService() {
        // Does nothing until a product is set. The dial action reads the product's phone at click
        // time, while the label keeps the number from when the dialog was built.
        if (product != null) {
            if (serviceDialog == null) {
                serviceDialog = new BottomDialog(getActivity());
                serviceDialog.addButton("拨打电话:" + product.getServicePhone(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        serviceDialog.dismiss();
                        // Uses ACTION_VIEW with a tel: URI, which opens the dialer with the number
                        // filled in rather than placing the call.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + product.getServicePhone())));
                    }
                });
            }
            serviceDialog.show();
        }
    }

    @OnClick(R.id.layout_coupon_item)
    public void showCouponBottomDialog() {
        // categoryCode may still be null here if the product had no catalog infos; it is passed to
        // the dialog as it stands.
        couponDialog.setPackageId(categoryCode);
        couponDialog.show();
    }

    @OnClick({R.id.layout_evaluate_item, R.id.tv_more_evaluate})
    public void gotoEvaluatePage() {
        // Only posts the event; whatever listens for GOTO_EVALUATE_PAGE does the navigation.
        EventBus.getDefault().post(new EvaluateEvent(EvaluateEvent.GOTO_EVALUATE_PAGE));
    }

    /**
     * Reverses leaveProductPage: closes the panel and locks scrolling so the detail part cannot be
     * pulled open. It is skipped entirely before the view is bound.
     */
    public void enterProductPage() {
        if (slide_panel != null) {
            slide_panel.close(false);
            slide_panel.setEnableScroll(false);
            // The tracked product_class is the product name, or categoryCode when no product is
            // set yet, which may itself be null.
            MobclickAgent.onEvent(getActivity(), "product_enter", TrackParams.create()
                    .put("product_class", product != null ? product.getProductName() : categoryCode));
        }
    }

    public void leaveProductPage() {
        if (slide_panel != null) {
            slide_panel.open(false);
            slide_panel.setEnableScroll(true);
        }
    }

    /**
     * The list must be non-empty, since its first element becomes the shown product. For example,
     * two products with 3 and 5 sales add 8 to saleCount.
     */
    public void setProducts(ArrayList<ProductVO> products) {
        this.products = products;
        product = products.get(0);
        for (ProductVO productVO : products) {
            saleCount += productVO.getSaleCount();
        }
        // If the fragment is not visible, the data is only stored, and the refresh in
        // onViewCreated draws it.
        if (this.isVisible()) {
            refreshContent();
        }
    }

    public void setEvaluatePreview(EvaluatePreviewBean evaluatePreview) {
        this.evaluatePreview = evaluatePreview;
    }

    /**
     * Fills every product view from product and evaluatePreview; nothing is drawn when product is
     * null. The promote and recommend sections clear their old children before adding, but views
     * hidden here are never made visible again by a later refresh.
     */
    private void refreshContent() {
        if (evaluatePreview != null) {
            tv_evaluate_num.setText("评价(" + evaluatePreview.getMaxNum() + ")");
            // A null praise value shows as 100%. For example, maxNum 12 and praise 95 give 评价(12)
            // and 95%.
            tv_evaluate_percent.setText(StringUtils.nullToDefault(evaluatePreview.getPraise(), "100") + "%");
        }
        if (product != null) {
            if (TextUtils.isEmpty(product.getServicePhone())) {
                tv_call_service.setVisibility(View.GONE);
            } else {
                tv_call_service.setVisibility(View.VISIBLE);
            }
            // Hot evaluations are requested only when the product has catalog infos, while coupon
            // templates below are requested for every product.
            if (!CollectionUtils.isListEmpty(product.getCatalogInfos())) {
                categoryCode = product.getCategoryCode();
                presenter.loadHotEvaluates(categoryCode);
            }
            presenter.loadRedPacketTemplates(product.getCategoryCode());

            lvp_product_image.setList(product.getProductPics());
            // Each refresh adds the listener again; onDestroy removes it.
            lvp_product_image.addOnPageChangeListener(pageChangeListener);

            // The position counter shows only with two or more pictures; for example, 4 pictures
            // start at 1/4. Zero or one picture hides it.
            if (!CollectionUtils.isListEmpty(product.getProductPics())
                    && product.getProductPics().size() > 1) {
                tv_image_position.setText("1/" + product.getProductPics().size());
            } else {
                tv_image_position.setVisibility(View.GONE);
            }

            String tag = product.getTag();
            if (TextUtils.isEmpty(tag)) {
                tv_label.setVisibility(View.GONE);
            } else {
                tv_label.setText(tag);
            }
            // The name gets an indent built from the tag length, so a 2-character tag gives
            // StringUtils.buildIndent(2) in front of the name; no tag gives 0.
            int spaceCount = 0;
            if (!TextUtils.isEmpty(tag)) {
                spaceCount = tag.length();
            }

            if (TextUtils.isEmpty(product.getProductDesc())) {
                tv_product_name.setText(StringUtils.buildIndent(spaceCount) + product.getUnifyName());
                tv_comment.setText(product.getProductSubtitle());
            } else {
                // A description such as A&&B shows A as the name and B as the comment. Without a
                // second part, for example just A, the comment falls back to the subtitle.
                String[] array = product.getProductDesc().split("&&");
                tv_product_name.setText(StringUtils.buildIndent(spaceCount) + array[0]);
                if (array.length > 1) {
                    tv_comment.setText(array[1]);
                } else {
                    tv_comment.setText(product.getProductSubtitle());
                }
            }

            ll_vip_price.setVisibility(vipPriceVisible ? View.VISIBLE : View.GONE);
            // Prices are in cents. Equal low and high show one amount; otherwise they show
            // low~high. The member price follows the same rule but is keyed on the normal low and
            // high prices.
            if (product.getLowPrice() == product.getHighPrice()) {
                tv_product_sale_price.setText(NumberUtils.formatCentsWithYenSign(product.getLowPrice()));
                tv_vip_price.setText(NumberUtils.formatCentsWithYenSign(product.getMemberLowPrice()));
            } else {
                tv_product_sale_price.setText(NumberUtils.formatCentsWithYenSign(product.getLowPrice()) + "~" + NumberUtils.formatCentsWithYenSign(product.getHighPrice()));
                tv_vip_price.setText(NumberUtils.formatCentsWithYenSign(product.getMemberLowPrice()) + "~" + NumberUtils.formatCentsWithYenSign(product.getMemberHighPrice()));
            }
            tv_sale_amount.setText("已售" + saleCount + "份");

            // add promote items
            final ProductActivityVO[] discountDescs = product.getDiscountDescs();
            if (!CollectionUtils.isArrayEmpty(discountDescs)) {
                // Clears items from an earlier refresh before adding new ones, so repeated
                // refreshes do not duplicate promotions.
                ll_promote_wrapper.removeAllViews();
                for (int i = 0; i < discountDescs.length; i++) {
                    final ProductActivityVO activity = discountDescs[i];
                    final View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_product_promote, ll_promote_wrapper, false);
                    TextView tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                    tv_content.setText(discountDescs[i].getActivityDesc());
                    ImageView iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
                    ImageLoaderHelper.getInstance().displayImage(discountDescs[i].getActivityIcon(), iv_icon);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, AndroidUtils.dipToPx(2), 0, 0);
                    ll_promote_wrapper.addView(itemView, params);
                    // Each click opens the page at its own activity's goto URL, because the
                    // captured activity is a fresh final local per loop pass.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouteUtils.openTitledPage(getActivity(), "html", "", activity.getGoToUrl());
                        }
                    });
                }
            } else {
                // With no promotions, the whole promote row is hidden rather than the empty
                // wrapper.
                layout_promote_item.setVisibility(View.GONE);
            }

            final ArrayList<RecommendProductVO> recommendProducts = product.getRecommendProducts();
            if (!CollectionUtils.isListEmpty(recommendProducts)) {
                layout_recommend_product.removeAllViews();
                // Splits the usable width into two columns with integer division. For example, a
                // screen of 1080px, 20px spacing, 30px padding per side and 30dp at 90px give
                // (1080-20-60-90)/2 = 455px per item.
                int itemWidth = (AndroidUtils.getScreenWidth(getActivity()) - layout_recommend_product.getChildHorizontalSpacing() - layout_recommend_product.getPaddingLeft() - layout_recommend_product.getPaddingRight() - AndroidUtils.dipToPx(30)) / 2;
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                for (final RecommendProductVO recommendProductVO : recommendProducts) {
                    // These locals shadow the fragment's view and tv_product_name fields, so
                    // inside the loop they refer to the inflated item only.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recomment_product, layout_recommend_product, false);
                    TextView tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
                    TextView tv_product_price = (TextView) view.findViewById(R.id.tv_product_price);
                    ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
                    ImageLoaderHelper.getInstance().displayImage(recommendProductVO.getProductIcon(), iv_image);
                    tv_product_name.setText(recommendProductVO.getProductName());
                    // The price starts with the currency unit in double-small text; the low price
                    // is then appended, and a ranged price gets a small 起 suffix after it.
                    tv_product_price.setText(Html.fromHtml("<small><small>" + getResources().getString(R.string.rmb_unit) + "</small></small>"));
                    if (recommendProductVO.getSaleHighPrice() == recommendProductVO.getSaleLowPrice()) {
                        tv_product_price.append(NumberUtils.formatCentsFixed(recommendProductVO.getSaleLowPrice()));
                    } else {
                        tv_product_price.append(NumberUtils.formatCentsFixed(recommendProductVO.getSaleLowPrice()));
                        tv_product_price.append(Html.fromHtml("<small><small>起</small></small>"));
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A native goto type passes the target class name, and any other type
                            // passes the URL, both through the same RouteUtils call.
                            RouteUtils.openTitledPage(getActivity(), recommendProductVO.getGotoType(), "",
                                    "native".equals(recommendProductVO.getGotoType()) ? recommendProductVO.getGotoClass()
                                            : recommendProductVO.getGotoUrl());
                        }
                    });
                    layout_recommend_product.addView(view, params);
                }
            } else {
                // With no recommendations the whole section wrapper is hidden.
                ll_recommend_wrapper.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Keeps the position counter in step with the looping pager; no other pager events are used.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (product != null) {
                // toRealPosition maps the looping pager's position to a picture index, and +1
                // makes it 1-based. For example, index 2 of 5 pictures shows 3/5.
                tv_image_position.setText(String.valueOf(
                        lvp_product_image.getAdapter().toRealPosition(position) + 1)
                        + "/" + product.getProductPics().size());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**********************************************************/
    /*****************  Presenter Callback  *******************/
    /**********************************************************/

    @Override
    public void showRedPacketTemplates(ArrayList<RedPacketTplVO> packetTemplates) {
        // Replaces the shown coupons on each call, so the refresh from onRedPacketReceived does
        // not stack them.
        if (!CollectionUtils.isListEmpty(packetTemplates)) {
            tv_no_coupon_tip.setVisibility(View.GONE);
            layout_product_coupon_wrapper.removeAllViews();
            // Caps the row at three coupons; five templates show the first three.
            int max = Math.min(packetTemplates.size(), 3);
            for (int i = 0; i < max; i++) {
                RedPacketTplVO redPacketTplVO = packetTemplates.get(i);
                // Inflated with no parent, so the layout's root layout parameters are not applied
                // and addView uses the container's defaults.
                View couponView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_coupon_cute, null);
                TextView tv_coupon_name = (TextView) couponView.findViewById(R.id.tv_coupon_name);
                tv_coupon_name.setText("立减" + NumberUtils.formatCentsSmart(redPacketTplVO.getAmount()) + "元");
                layout_product_coupon_wrapper.addView(couponView);
            }
        } else {
            // With no templates, both the coupon row and its divider line are hidden.
            layout_coupon_item.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRedPacketReceived() {
        AndroidUtils.showToast("领券成功");
        // Reloads the templates after a coupon is received so the shown list matches the server
        // again.
        if (product != null) {
            presenter.loadRedPacketTemplates(product.getCategoryCode());
        }
    }

    @Override
    public void showHotEvaluates(ArrayList<HotEvaluate> evaluateList) {
        // Appends one view per evaluation; the wrapper is not cleared here, so each call adds to
        // what is already shown.
        for (HotEvaluate evaluate : evaluateList) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_product_evaluate, null);
            CircleImageView iv_user_photo = (CircleImageView) view.findViewById(R.id.iv_user_photo);
            TextView tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
            RatingBar rating_bar = (RatingBar) view.findViewById(R.id.rb_evaluate_star);
            TextView tv_evaluate = (TextView) view.findViewById(R.id.tv_evaluate);
            TextView tv_evaluate_time = (TextView) view.findViewById(R.id.tv_evaluate_time);
            LinearLayout ll_image_wrapper = (LinearLayout) view.findViewById(R.id.ll_image_wrapper);

            if (!TextUtils.isEmpty(evaluate.getIcon())) {
                ImageLoaderHelper.getInstance().displayImage(evaluate.getIcon(), iv_user_photo);
            }

            rating_bar.setRating(evaluate.getScore());
            tv_evaluate.setText(evaluate.getContent());
            tv_user_name.setText(StringUtils.maskName(evaluate.getUserName()));
            tv_evaluate_time.setText(evaluate.getCreateTime());

            // The item layout holds a fixed set of image slots. Each slot shows the attachment
            // with the same index, or turns INVISIBLE, so it keeps its space, when there are fewer
            // attachments.
            if (CollectionUtils.isListEmpty(evaluate.getAttachments())) {
                ll_image_wrapper.setVisibility(View.GONE);
            } else {
                ll_image_wrapper.setVisibility(View.VISIBLE);
                final ArrayList<String> attachments = evaluate.getAttachments();
                for (int i = 0; i < ll_image_wrapper.getChildCount(); i++) {
                    final ImageView imageView = (ImageView) ll_image_wrapper.getChildAt(i);
                    // For example, three slots with two attachments fill slots 0 and 1 and hide
                    // slot 2; an empty string also hides its slot.
                    if (i < attachments.size()
                            && !TextUtils.isEmpty(attachments.get(i))) {
                        ImageLoaderHelper.getInstance().displayImage(attachments.get(i), imageView);
                        final int position = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), ImageDisplayActivity.class);
                                // Passes the whole attachment list and the tapped index, so the
                                // viewer opens at the tapped picture and can move through the
                                // others.
                                intent.putExtra("image_list", attachments);
                                intent.putExtra("position", position);
                                startIntent(intent);
                            }
                        });
                    } else {
                        ll_image_wrapper.getChildAt(i).setVisibility(View.INVISIBLE);
                    }
                }
            }

            ll_evaluate_wrapper.addView(view);
        }
    }
}
