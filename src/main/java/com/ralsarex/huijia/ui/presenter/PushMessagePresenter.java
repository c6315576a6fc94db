/*
 * Manages a paged inbox of push messages through appApi: pages of 20, deleting or clearing
 * messages, and marking one read. The view gets each page with its number and the total page count
 * and does its own merging; this class keeps only currentPage and totalPages, set by successful
 * loads and read by loadNextPage. Clearing, deleting and marking read also post a CodeEvent on the
 * default EventBus for subscribers elsewhere. Every view call checks for a null view first.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.Empty;
import com.ralsarex.huijia.bean.FlagVO;
import com.ralsarex.huijia.bean.PushMessageVO;
import com.ralsarex.huijia.bean.PushMessageVOPage;
import com.ralsarex.huijia.event.CodeEvent;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class PushMessagePresenter extends  BasePresenter<PushMessagePresenter.PushMessageView> {

    private final int pageSize = 20;

    /**
     * Zero-based index of the last page shown; 0 before any load.
     */
    private int currentPage;

    /**
     * Page count from the last successful load. It is 0 at first, so loadNextPage reports all read
     * until a page arrives.
     */
    private int totalPages;


    public void loadPage(final int pageNumber) {
        appApi.getPushMessages(pageNumber, pageSize).enqueue(new ApiCallback<PushMessageVOPage>(context()) {
            @Override
            public void onSuccess(final PushMessageVOPage page) {


                if (view != null) {
                    // The paging fields are recorded only when a view is present, so a response
                    // that arrives with no view leaves them unchanged.
                    view.showMessages(pageNumber, page.getTotalPages(), page.getContent());

                    currentPage = pageNumber;

                    totalPages = page.getTotalPages();
                }

            }

            @Override
            public void handleError(String code, String msg) {

                // super.handleError is not called. currentPage stays at the last page that
                // loaded.
                if (view != null) {
                    view.showLoadError(pageNumber,msg);
                }

            }
        });
    }

    public void refresh() {
        loadPage(0);
    }

    public void loadNextPage(){
        // Example: with totalPages 4 and currentPage 3, 3 < 3 fails, so the view is told all are
        // read instead of page 4 being requested.
        if(currentPage < (totalPages - 1)){
            loadPage(currentPage + 1);
        }else{
            if(view != null){
                view.showAllRead();
            }
        }
    }

    public void clearMessages() {

        appApi.clearMessages().enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {

                if (view != null) {
                    view.showEmpty();
                }

                // Posted even when the view is null, so subscribers still get the event;
                // deleteMessage posts the same code.
                EventBus.getDefault().post(new CodeEvent(6000));
            }
        });
    }

    public void deleteMessage(final PushMessageVO message) {

        appApi.deleteMessage(message.getMsgId()).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty empty) {

                if (view != null) {
                    view.showMessageDeleted(message);
                }

                EventBus.getDefault().post(new CodeEvent(6000));
            }
        });
    }

    public void loadUnreadFlag() {
        appApi.getUnreadFlag().enqueue(new ApiCallback<FlagVO>(context()) {
            @Override
            public void onSuccess(FlagVO flagVO) {

            }
        });
    }

    public void markMessageRead(final PushMessageVO message) {
        appApi.updateMessageStatus(message.getMsgId()).enqueue(new ApiCallback<Empty>(context()) {
            @Override
            public void onSuccess(Empty obj) {
                if (view != null) {
                    view.showMessageRead(message);
                }

                // Marking read posts CodeEvent.MESSAGE_READ rather than the 6000 code that clear
                // and delete use.
                EventBus.getDefault().post(new CodeEvent(CodeEvent.MESSAGE_READ));
            }
        });
    }

    public interface PushMessageView extends ContextProvider {

        /**
         * totalCount receives page.getTotalPages(), a page count rather than an item count.
         */
        void showMessages(int pageNumber, int totalCount, ArrayList<PushMessageVO> messages);

        void showLoadError(int pageNumber, String msg);

        void showMessageRead(PushMessageVO message);

        void showMessageDeleted(PushMessageVO message);

        void showAllRead();

        void showEmpty();
    }
}
