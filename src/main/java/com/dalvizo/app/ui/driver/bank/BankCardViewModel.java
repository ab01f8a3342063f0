/*
 * Loads the user's bank cards page by page and posts the accumulated list as LiveData. A refresh
 * restarts at page 0 and replaces the list. Each further request advances the page and appends its
 * cards to a copy of the loaded list. The total from the latest response decides whether another
 * page exists.
 */
package com.dalvizo.app.ui.driver.bank;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.retrofit.Constants;
import com.dalvizo.app.business.retrofit.Page;
import com.dalvizo.app.business.service.dto.BankCardDTO;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.BaseActivity;
import com.dalvizo.app.utils.ObjectUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BankCardViewModel extends ViewModel {

    private MutableLiveData<List<BankCardDTO>> cardData;
    /**
     * Index of the page last requested, starting at 0; it is changed before the request is sent.
     */
    private int pageNo = 0;
    private int total = 0;

    public BankCardViewModel() {
        this.cardData = new MutableLiveData<>();
    }

    public LiveData<List<BankCardDTO>> getCardData() {
        return cardData;
    }

    /**
     * For example, with a page size of 10 and a total of 25, page 0 and page 1 report more data
     * (25 > 10, 25 > 20), and page 2 is the last (25 <= 30).
     */
    public boolean isLastPage(){
        // total counts cards and pages hold 10. A refresh resets both counters to 0, so this
        // reads as the last page until a response sets total.
        return this.total <= (this.pageNo + 1) * Constants.PAGE_SIZE;
    }

    public Disposable requestData(final boolean isRefresh, final BaseActivity activity){
        if (isRefresh){
            pageNo = 0;
            total = 0;
        }else {
            pageNo ++;
        }

        return ApiRepository.getInstance().queryBankCard(
                pageNo,
                Constants.PAGE_SIZE,
                new BaseObserver<Page<BankCardDTO>>(activity){
                    @Override
                    public void onHandleSuccess(Page<BankCardDTO> cardPage, String message) {
                        if (ObjectUtils.nonNull(activity)){
                            activity.waitingDismiss();
                        }
                        total = cardPage.getTotal();
                        // Page 0 replaces the list, so a refresh drops the cards that were loaded
                        // before it.
                        if (pageNo == 0){
                            cardData.setValue(cardPage.getList());
                        }else {
                            // A new list is built instead of appending to the current one, because
                            // the adapter keeps the posted list by reference and diffs against it.
                            // Appending in place would leave the adapter comparing a list with
                            // itself.
                            List<BankCardDTO> cardList = new ArrayList<>();
                            cardList.addAll(cardData.getValue());
                            cardList.addAll(cardPage.getList());
                            cardData.setValue(cardList);
                        }
                    }
                });
    }
}
