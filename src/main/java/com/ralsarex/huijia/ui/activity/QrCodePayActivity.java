/*
 * Shows a payment QR code in one of two modes, chosen by the "type" extra. In coupon mode the code
 * is drawn once from the coupon id and the refresh label is hidden. In wash-card mode
 * refreshQrCode asks the server for a new token, draws it and updates the status label. A
 * one-minute timer started in onResume and disposed in onPause repeats this while the screen is
 * visible. couponId holds whichever id the QR code currently encodes, and the two pay buttons
 * forward it together with the type.
 */
package com.ralsarex.huijia.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.ralsarex.framework.exception.ApiException;
import com.ralsarex.framework.util.AndroidUtils;
import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.R;
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.bean.CouponVO;
import com.ralsarex.huijia.bean.WashcardCalcTimesInfoVO;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.huijia.util.QrCodeUtils;
import com.ralsarex.huijia.util.StringUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 二维码支付界面 type分为二种 一是优惠券 二是洗车卡
 */
public class QrCodePayActivity extends HuijiaActivity {
    /**
     * These values come from the "type" extra; any value other than TYPE_COUPON is treated as a
     * wash card.
     */
    public static final int TYPE_COUPON = 1;// 优惠券
    public static final int TYPE_WASHCARD = 2;// 洗车卡
    private int type;
    @Bind(R.id.tv_refresh)
    TextView tv_refresh;
    @Bind(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @Bind(R.id.tv_instruction)
    TextView tv_instruction;


    /**
     * Periodic wash-card refresh. It is created in onResume and disposed in onPause, so it runs
     * only while the activity is in the foreground.
     */
    private Disposable refreshTimer;

    /**
     * The refresh request currently in flight, including its 3-second label reset. Starting a new
     * refresh disposes the old one, and onDestroy disposes the last one.
     */
    private Disposable refreshRequest;

    private String cardId;
    /**
     * In coupon mode this holds the coupon id. In wash-card mode each refresh overwrites it with
     * the latest server token, so the pay buttons always forward what the visible code encodes.
     */
    private String couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrqode_pay);

        // A missing extra falls back to TYPE_WASHCARD rather than to coupon mode.
        type = getIntent().getIntExtra("type", TYPE_WASHCARD);


        if (type == TYPE_COUPON) {
            showCouponDetail();
        }
        else {
            showWashcardDetail();
        }


    }

    private void showCouponDetail() {//显示优惠券详情
        CouponVO couponInfo = (CouponVO) getIntent()
                .getSerializableExtra("data_object");

        // A missing coupon closes the screen, and the return skips the view setup that would read
        // its fields.
        if (couponInfo == null) {
            finish();
            return;
        }

        // Coupon codes are never refreshed: onResume returns early for this type, so the refresh
        // label is hidden.
        tv_refresh.setVisibility(View.GONE);
        if (!CollectionUtils.isArrayEmpty(couponInfo.getIntroductions())) {
            // The text starts with a fixed header line and adds one line per entry, each ending in
            // a newline. For example, entries "A" and "B" produce the header, then "A\n", then
            // "B\n". When the list is empty the instruction view keeps its layout text.
            StringBuffer stringBuffer = new StringBuffer("\u4f7f\u7528\u8bf4\u660e\uff1a\n");

            for (String instruction : couponInfo.getIntroductions()) {
                stringBuffer.append(instruction).append("\n");
            }

            tv_instruction.setText(stringBuffer.toString());

        }

        couponId = couponInfo.getCouponId();

        Bitmap qrCodeBitmap = QrCodeUtils
                .createQRCode(couponId, AndroidUtils.dipToPx(256));

        iv_qr_code.setImageBitmap(qrCodeBitmap);
    }

    private void showWashcardDetail() {
        WashcardCalcTimesInfoVO mWashcardCalcTimesInfoVO = (WashcardCalcTimesInfoVO) getIntent()
                .getSerializableExtra("data_object");

        if (mWashcardCalcTimesInfoVO == null) {
            finish();
        }
        else {
            cardId = mWashcardCalcTimesInfoVO.getCardId();

            if (!CollectionUtils
                    .isArrayEmpty(mWashcardCalcTimesInfoVO.getInstructions())) {
                StringBuffer stringBuffer = new StringBuffer("\u4f7f\u7528\u8bf4\u660e\uff1a\n");

                for (String instruction : mWashcardCalcTimesInfoVO.getInstructions()) {
                    stringBuffer.append(instruction).append("\n");
                }

                tv_instruction.setText(stringBuffer.toString());

            }
            // Fetches the first token right away. The timer in onResume only fires after 60
            // seconds, so without this call the screen would stay blank for the first minute.
            refreshQrCode(cardId);//获取洗车卡二维码
        }
    }

    @Override
    protected void onDestroy() {
        if (refreshRequest != null)
            refreshRequest.dispose();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (type == TYPE_COUPON) {
            return;
        }
        // The 60-second timer is re-subscribed each time it completes, which makes it fire about
        // once a minute. Because it is recreated on each resume, the minute count starts over
        // after the screen returns to the foreground.
        refreshTimer = Observable.timer(60L, TimeUnit.SECONDS)
                .repeat(Integer.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long mLong) {
                        refreshQrCode(cardId);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (refreshTimer != null)
            refreshTimer.dispose();
    }

    @OnClick(R.id.tbtn_user_scan)
    public void userScanToPay() {
        Intent intent = new Intent(this, UserScanToPayActivity.class);
        intent.putExtra("id", couponId);
        intent.putExtra("type", type);
        startIntent(intent);
    }

    @OnClick(R.id.tbtn_select_shop)
    public void selectShopToPay() {
        Intent intent = new Intent(this, SelectShopToPayActivity.class);
        intent.putExtra("id", couponId);
        intent.putExtra("type", type);
        startIntent(intent);
    }

    @Subscribe
    @Override
    public void onEvent(CodeEvent codeEvent) {
        // Codes 1000 and 1001 close this screen; any other code is ignored.
        if (codeEvent.code == 1001 || codeEvent.code == 1000) {
            finish();
        }

    }




    /**
     * The token request and the bitmap drawing run on the io thread. The result is switched to the
     * main thread before the image and label are set. After a successful update the label reads
     * the updated text for 3 seconds and then returns to the auto-refresh text. A null bitmap
     * becomes an ApiException, whose message is shown in the refresh label. Any other error is
     * only printed.
     */
    private void refreshQrCode(String cardToken) {
        tv_refresh.setText("\u6bcf\u5206\u949f\u81ea\u52a8\u66f4\u65b0");

        ApiClient.getInstance().getAppApi().resetToken(cardToken)
                .map(new Function<JsonObject, String>() {
                    @Override
                    public String apply(JsonObject mJsonObject) {
                        // Writing couponId here keeps the buttons' "id" extra in step with the
                        // code about to be drawn.
                        couponId = StringUtils.getJsonString(mJsonObject, "token");
                        return couponId;
                    }
                })
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String publicId) {
                        return QrCodeUtils
                                .createQRCode(publicId, AndroidUtils.dipToPx(256));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Bitmap, Integer>() {
                    @Override
                    public Integer apply(Bitmap bitmap) {
                        // Throwing here, rather than returning, sends the flow to onError, so the
                        // image is left unchanged when drawing fails.
                        if (bitmap == null) {
                            throw new ApiException("\u66f4\u65b0\u4e8c\u7ef4\u7801\u51fa\u73b0\u95ee\u9898");
                        }

                        iv_qr_code.setImageBitmap(bitmap);
                        tv_refresh.setText("\u5df2\u66f4\u65b0");
                        return 1;
                    }
                })
                .flatMap(new Function<Integer, Observable<Long>>() {
                    @Override
                    public Observable<Long> apply(Integer success) {
                        // The 3-second delay is the time the updated-state text stays visible
                        // before onNext puts the default text back.
                        return Observable.timer(3, TimeUnit.SECONDS);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the previous request means that when a timer tick overlaps a
                        // slow call, only the newest one can update the views or reset the label.
                        if (refreshRequest != null)
                            refreshRequest.dispose();
                        refreshRequest = d;
                    }

                    @Override
                    public void onNext(Long mLong) {
                        tv_refresh.setText("\u6bcf\u5206\u949f\u81ea\u52a8\u66f4\u65b0");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            tv_refresh.setText(e.getMessage());
                        }
                        else {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
