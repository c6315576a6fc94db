/*
 * Defines only the StatusView contract; the presenter adds no behaviour to BasePresenter.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class StatusPresenter extends BasePresenter<StatusPresenter.StatusView> {

    public interface StatusView extends ContextProvider {

        void updateCount(int count);
    }
}
