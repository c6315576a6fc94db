/*
 * Shows a wash count card and a QR code built from a token the server issues for that card.
 * onCreate reads the card from the intent, fills the text views and calls loadQrCode, which
 * fetches a new token, draws the code and shows the refresh status for three seconds. A timer
 * started in onResume and stopped in onPause repeats that load every sixty seconds while the
 * screen is visible, and tapping the refresh text reloads by hand. A pay-success bus event moves
 * on to the evaluation screen with the order id.
 */
package com.ralsarex.smxc.ui.activity;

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
import com.ralsarex.huijia.api.ApiClient;
import com.ralsarex.huijia.util.QrCodeUtils;
import com.ralsarex.huijia.util.StringUtils;
import com.ralsarex.huijia.event.SmxcPayEvent;
import com.ralsarex.huijia.ui.base.HuijiaActivity;
import com.ralsarex.lejia.R;
import com.ralsarex.smxc.bean.WashCalcCardVO;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class SmxcQrCodePayActivity extends HuijiaActivity {
    public static final int TYPE_CARD_QR = 1;

    @Bind(R.id.tv_card_title)
    TextView tvCardTitle;
    @Bind(R.id.tv_times)
    TextView tvTimes;
    @Bind(R.id.tv_datetime)
    TextView tvDatetime;
    @Bind(R.id.tv_cardId)
    TextView tvCardId;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.tv_remind)
    TextView tvRemind;
    @Bind(R.id.tv_refresh)
    TextView tv_refresh;
    @Bind(R.id.tv_comment)
    TextView tv_comment;

    private int type;
    private String cardId;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smxc_qrcode_pay);
        // A missing extra defaults to the card type; any other type leaves the screen with no
        // content loaded.
        type = getIntent().getIntExtra("type", TYPE_CARD_QR);

        switch (type) {
            case TYPE_CARD_QR:
                showCard();
                break;
        }
    }


    private void showCard() {
        // Without a card there is nothing to show, so the screen closes before any view is filled
        // or a load starts.
        WashCalcCardVO card = (WashCalcCardVO) getIntent().getSerializableExtra("data_object");

        if (card == null) {
            finish();
            return;
        }

        // Hidden while the card is filled; loadQrCode makes it visible again.
        tv_refresh.setVisibility(View.GONE);
        tvCardTitle.setText("上门洗车" + card.getTimes() + "次计次卡");
        tv_comment.setText(card.getWcwProductName());
        tvTimes.setText(String.valueOf(card.getRemainTimes()));
        tvCardId.setText(StringUtils.formatBankCard(card.getCardId()));
        tvDatetime.setText("有效期至" + card.getEndTime());

        cardId = card.getCardId();

        ArrayList<String> noteTips = card.getNoteTips();
        // Tips are joined with newlines and none after the last, so tips a and b give the header
        // line, then a, a newline, and b.
        if (!noteTips.isEmpty()) {
            String note = "注意事项:\n";
            for (int i = 0; i < noteTips.size(); i++) {
                if (i != noteTips.size() - 1) {
                    note += noteTips.get(i) + "\n";
                } else {
                    note += noteTips.get(i);
                }
            }
            tvRemind.setText(note);
        }

        loadQrCode(cardId);

    }

    @Override
    protected void onDestroy() {
        // Disposing the last request stops a pending load or hint timer from touching views after
        // destroy.
        if (refreshRequest != null) {
            refreshRequest.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // timer emits once after sixty seconds and repeat resubscribes, so loads run about 60, 120
        // and 180 seconds after each resume; onPause disposes it and the next onResume starts a
        // fresh count.
        refreshTimer = Observable.timer(AUTO_REFRESH_INTERVAL, TimeUnit.SECONDS)
                .repeat(Integer.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long t) {
                        loadQrCode(cardId);
                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (refreshTimer != null) {
            refreshTimer.dispose();
        }
    }

    //    一分钟刷新一次二维码
    private final static int AUTO_REFRESH_INTERVAL = 60;
    private Disposable refreshTimer;

    private Disposable refreshRequest;

    @Subscribe
    public void onEvent(SmxcPayEvent event) {
        if (event.code == SmxcPayEvent.SMXC_ORDER_QRCODE_PAY_SUCCESS) {
            Intent intent = new Intent(this, EvaluateSubmitActivity.class);
            intent.putExtra("order_id", event.orderId);
            startIntent(intent);
            finish();
        }
    }

    @OnClick(R.id.tv_refresh)
    public void refresh() {
        loadQrCode(cardId);
    }

    private void loadQrCode(final String cardId) {
        // The refresh text is made visible with the auto-update hint before the network call
        // starts.
        tv_refresh.setVisibility(View.VISIBLE);
        tv_refresh.setText("每分钟自动更新");
        // The token and bitmap are built on the io thread; from observeOn onward the steps run on
        // the main thread so views can be changed.
        ApiClient.getInstance().getFuserApi().resetToken(cardId).map(new Function<JsonObject, String>() {
            @Override
            public String apply(JsonObject jsonObject) {
                token = StringUtils.getJsonString(jsonObject, "token");
                return token;
            }
        }).map(new Function<String, Bitmap>() {
            @Override
            public Bitmap apply(String s) {
                return QrCodeUtils.createQRCode(s, AndroidUtils.dipToPx(256));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<Bitmap, Integer>() {
            @Override
            public Integer apply(Bitmap bitmap) {
                // A null bitmap becomes an ApiException, so onError shows its message in the
                // refresh text instead of an empty image.
                if (bitmap == null) {
                    throw new ApiException("更新二维码出现问题");
                }
                ivQrCode.setImageBitmap(bitmap);
                tv_refresh.setText("已更新");
                return 1;
            }
        }).flatMap(new Function<Integer, Observable<Long>>() {
            @Override
            public Observable<Long> apply(Integer integer) {
                // After a successful draw the status stays for three seconds, then onNext restores
                // the auto-update hint.
                return Observable.timer(3, TimeUnit.SECONDS);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each new load disposes the previous one, so only the latest request can update
                // the views.
                if (refreshRequest != null) {
                    refreshRequest.dispose();
                }
                refreshRequest = d;
            }

            @Override
            public void onNext(Long aLong) {
                showAutoRefreshHint(aLong);
            }

            @Override
            public void onError(Throwable e) {
                // Only ApiException messages reach the screen; other failures are just printed.
                if (e instanceof ApiException) {
                    tv_refresh.setText(e.getMessage());
                } else {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }

            public void showAutoRefreshHint(Long aLong) {
                tv_refresh.setText("每分钟自动更新");
            }
        });
    }

}
