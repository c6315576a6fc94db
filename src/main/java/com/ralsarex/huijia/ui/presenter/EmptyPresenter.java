/*
 * Presenter whose view needs only a context; it adds no requests or state of its own.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public class EmptyPresenter extends BasePresenter<EmptyPresenter.EmptyView> {
    public interface EmptyView extends ContextProvider {}
}
