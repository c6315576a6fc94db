/*
 * A presenter whose view contract is empty and that adds nothing to BasePresenter.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class PlaceholderPresenter extends
        BasePresenter<PlaceholderPresenter.PlaceholderView> {
    public interface PlaceholderView extends ContextProvider{

    }
}
