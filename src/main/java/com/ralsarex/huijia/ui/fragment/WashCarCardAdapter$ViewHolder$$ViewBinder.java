/*
 * ButterKnife binder for the wash-card row holder. bind finds the remaining-count, usable-now
 * count, QR-code and usable-date views by id and stores them in the holder. The QR-code view is
 * stored uncast because its field is a plain View. unbind clears all four fields.
 */
package com.ralsarex.huijia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralsarex.huijia.R;

public class WashCarCardAdapter$ViewHolder$$ViewBinder<T extends WashCarCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with this field description.
        view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tv_card_num'");
        target.tv_card_num = finder.castView(view, R.id.tv_card_num, "field 'tv_card_num'");
        view = finder.findRequiredView(source, R.id.tv_card_now_num, "field 'tv_card_now_num'");
        target.tv_card_now_num = finder.castView(view, R.id.tv_card_now_num, "field 'tv_card_now_num'");
        view = finder.findRequiredView(source, R.id.view_qr_code, "field 'view_qr_code'");
        // No castView is needed because the holder declares this field as View.
        target.view_qr_code = view;
        view = finder.findRequiredView(source, R.id.tv_usable_date, "field 'tv_usable_date'");
        target.tv_usable_date = finder.castView(view, R.id.tv_usable_date, "field 'tv_usable_date'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the holder's references to the row views.
        target.tv_card_num = null;
        target.tv_card_now_num = null;
        target.view_qr_code = null;
        target.tv_usable_date = null;
    }
}
