package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

public abstract class PagedPresenter<T extends PagedPresenter.PagedView> extends
    BasePresenter<PagedPresenter.PagedView> {

  public interface PagedView extends ContextProvider {
    void showNoMore();

    void showLoading();

    void hideLoading();
  }

  /**
   * Pages are zero-based. Example: with pageCount 3, pages 0 to 2 load, and at index 2 the next
   * call shows no more. Subclasses must set pageIndex and pageCount when a page arrives.
   */
  protected final int pageSize = 20;
  protected int pageIndex;    // start at 0
  protected int pageCount;
  protected T pagedView;


  @Override public void attach(PagedView view) {
    super.attach(view);
    // Keeps the same view typed as T for subclasses.
    pagedView = (T) view;
  }

  @Override public void detach() {
    super.detach();
    pagedView = null;
  }

  public abstract void loadPage(int pageNumber);

  public void loadFirstPage() {
    loadPage(0);
  }

  public void loadNextPage() {
    if (pageIndex < pageCount - 1) {
      // pageIndex moves only when the page arrives, so a failed page is asked for again.
      loadPage(pageIndex + 1);
    } else {
      pagedView.showNoMore();
    }
  }
}
