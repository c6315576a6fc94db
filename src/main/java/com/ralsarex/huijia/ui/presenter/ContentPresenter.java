/*
 * A payment presenter typed to ContentView that also implements CouponCodes, with no behaviour of
 * its own.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.callback.CouponCodes;
import com.ralsarex.smxc.ui.presenter.PaymentPresenter;

public class ContentPresenter extends PaymentPresenter<ContentPresenter.ContentView> implements CouponCodes {
    public interface ContentView extends PaymentPresenter.PaymentView {}
}
