/*
 * Shows wash cards and pages through the consumption records of the one selected card.
 * loadWashCards stores the card list and setSelectedCardIndex chooses a card by its position in
 * that list. refresh and loadNextPage then load records for that card, keeping currentPage and
 * totalPages from the last successful page.
 */
package com.ralsarex.huijia.ui.presenter;

import com.ralsarex.framework.util.CollectionUtils;
import com.ralsarex.huijia.api.ApiCallback;
import com.ralsarex.huijia.bean.WashCardCalcTimesConsumeInfo;
import com.ralsarex.huijia.bean.WashCardCalcTimesConsumeInfoPage;
import com.ralsarex.huijia.bean.WashcardCalcTimesInfoVO;
import com.ralsarex.huijia.bean.WashcardCalcTimesInfoVOs;
import com.ralsarex.huijia.ui.base.BasePresenter;
import com.ralsarex.huijia.ui.base.ContextProvider;

import java.util.ArrayList;

public class WashCardUsagePresenter extends BasePresenter<WashCardUsagePresenter.WashCardUsageView> {

    /**
     * Null until loadWashCards succeeds; loadConsumeRecords reads card ids from it by index.
     */
    private ArrayList<WashcardCalcTimesInfoVO> cards;

    private final int pageSize = 20;

    private int currentPage;

    private int totalPages;

    /**
     * -1 means no card is chosen yet; refresh and loadNextPage pass it straight to
     * loadConsumeRecords, where cards.get(-1) would throw, so a valid index must be set first.
     */
    private int selectedCardIndex = -1;

    public void loadWashCards() {
        appApi.getWashCardCalcInfo().enqueue(new ApiCallback<WashcardCalcTimesInfoVOs>(context(), true) {
            @Override
            public void onSuccess(WashcardCalcTimesInfoVOs result) {
                cards = result.getResult();
                if (CollectionUtils.isListEmpty(cards)) {
                    view.showEmptyCards();
                } else {
                    view.showWashCards(cards);
                }
            }

            @Override
            public void handleError(String code, String message) {
                // A failed card request is shown the same way as an empty card list.
                view.showEmptyCards();
            }
        });
    }

    public void setSelectedCardIndex(int selectedCardIndex) {
        this.selectedCardIndex = selectedCardIndex;
    }

    public void loadConsumeRecords(final int pageIndex, int cardIndex) {
        // cards must already be loaded and cardIndex must lie inside it, because the card id is
        // read before any request is sent.
        String cardId = cards.get(cardIndex).getCardId();
        appApi.getWashCardConsumeInfo(cardId, pageIndex, pageSize).enqueue(new
                                                                  ApiCallback<WashCardCalcTimesConsumeInfoPage>(context(), false) {
            @Override
            public void onSuccess(WashCardCalcTimesConsumeInfoPage result) {
                view.showConsumeRecords(pageIndex, result.getTotalPages(), result.getContent());
                // The page counters are shared by all cards; choosing another card and calling
                // refresh resets them to page 0 once that request succeeds.
                currentPage = pageIndex;
                totalPages = result.getTotalPages();
            }

            @Override
            public void handleError(String code, String message) {
                view.showRecordsError(pageIndex, message);
            }
        });
    }

    public void refresh() {
        loadConsumeRecords(0, selectedCardIndex);
    }

    public void loadNextPage() {
        // Example: with totalPages 3, pages 0 to 2 exist. At currentPage 2 the test 2 < 2 fails
        // and showNoMore runs. Before any page has loaded, totalPages is 0, which also gives
        // showNoMore. The counter advances only when the request succeeds.
        if (currentPage < totalPages - 1) {
            loadConsumeRecords(currentPage + 1, selectedCardIndex);
        } else {
            view.showNoMore();
        }
    }

    public interface WashCardUsageView extends ContextProvider {
        void showWashCards(ArrayList<WashcardCalcTimesInfoVO> cards);

        void showEmptyCards();

        void showConsumeRecords(int pageIndex, int totalPages, ArrayList<WashCardCalcTimesConsumeInfo> records);

        void showRecordsError(int pageIndex, String message);

        void showNoMore();

    }
}
