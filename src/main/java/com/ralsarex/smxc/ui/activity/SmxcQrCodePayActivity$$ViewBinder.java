/*
 * Connects SmxcQrCodePayActivity to its layout. bind finds eight required views in the source and
 * assigns them, with a cast, to the activity's fields, and gives the refresh text a click handler;
 * unbind nulls all eight fields. bind assumes every id exists in the inflated layout, since each
 * lookup is required and fails otherwise.
 */
package com.ralsarex.smxc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralsarex.lejia.R;

public class SmxcQrCodePayActivity$$ViewBinder<T extends SmxcQrCodePayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_card_title, "field 'tvCardTitle'");
        target.tvCardTitle = finder.castView(view, R.id.tv_card_title, "field 'tvCardTitle'");
        view = finder.findRequiredView(source, R.id.tv_times, "field 'tvTimes'");
        target.tvTimes = finder.castView(view, R.id.tv_times, "field 'tvTimes'");
        view = finder.findRequiredView(source, R.id.tv_datetime, "field 'tvDatetime'");
        target.tvDatetime = finder.castView(view, R.id.tv_datetime, "field 'tvDatetime'");
        view = finder.findRequiredView(source, R.id.tv_cardId, "field 'tvCardId'");
        target.tvCardId = finder.castView(view, R.id.tv_cardId, "field 'tvCardId'");
        view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
        target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
        view = finder.findRequiredView(source, R.id.tv_remind, "field 'tvRemind'");
        target.tvRemind = finder.castView(view, R.id.tv_remind, "field 'tvRemind'");
        // One lookup serves both the tv_refresh field and the refresh handler, which is why its
        // description names the field and the method together.
        view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tv_refresh' and method 'refresh'");
        target.tv_refresh = finder.castView(view, R.id.tv_refresh, "field 'tv_refresh'");
        // Debouncing keeps a burst of taps from starting several reloads at once; loadQrCode also
        // drops an earlier request on each call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
        target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    }

    @Override
    public void unbind(T target) {
        // The listener on tv_refresh stays attached; only the field references are released.
        target.tvCardTitle = null;
        target.tvTimes = null;
        target.tvDatetime = null;
        target.tvCardId = null;
        target.ivQrCode = null;
        target.tvRemind = null;
        target.tv_refresh = null;
        target.tv_comment = null;
    }
}
