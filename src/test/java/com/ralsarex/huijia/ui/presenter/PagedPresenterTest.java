/*
 * Checks the paging rules of PagedPresenter through a subclass whose pages arrive at once and a
 * view that counts showNoMore calls. Page numbers start at 0, and the test sets pageCount itself
 * after the first page.
 */
package com.ralsarex.huijia.ui.presenter;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * 分页规则：页码从 0 起，最后一页之后再要下一页时只告诉页面没有更多。
 */
@RunWith(RobolectricTestRunner.class)
public class PagedPresenterTest {

    /** 记下被请求的页，每页即刻到来（同子类，到来时记下页码），总页数由测试给出 */
    static class RecordingPresenter extends PagedPresenter<PagedPresenter.PagedView> {
        /**
         * Each page number passed to loadPage, in call order.
         */
        final List<Integer> requested = new ArrayList<>();

        @Override
        public void loadPage(int pageNumber) {
            requested.add(pageNumber);
            // Setting pageIndex mimics the page arriving, which is what lets loadNextPage move on
            // from it.
            pageIndex = pageNumber;
        }
    }

    static class CountingView implements PagedPresenter.PagedView {
        /**
         * Number of showNoMore calls; the other view callbacks are ignored.
         */
        int noMore;

        @Override
        public void showNoMore() {
            noMore++;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }
    }

    @Test
    public void nextPageAdvancesUntilTheLastThenReportsNoMore() {
        RecordingPresenter presenter = new RecordingPresenter();
        CountingView view = new CountingView();
        presenter.attach(view);

        presenter.loadFirstPage();
        // With three pages (0, 1, 2), two loadNextPage calls request 1 and 2; the third finds page
        // 2 is the last and calls showNoMore instead of loadPage.
        presenter.pageCount = 3;
        presenter.loadNextPage();
        presenter.loadNextPage();
        presenter.loadNextPage();

        assertEquals("[0, 1, 2]", presenter.requested.toString());
        assertEquals(1, view.noMore);
    }

    @Test
    public void beforeAnyPageArrivesThereIsNoNextPage() {
        RecordingPresenter presenter = new RecordingPresenter();
        CountingView view = new CountingView();
        presenter.attach(view);

        // No page has arrived yet, so there is no next page: loadPage is never called and
        // showNoMore fires once.
        presenter.loadNextPage();

        assertEquals(0, presenter.requested.size());
        assertEquals(1, view.noMore);
    }
}
