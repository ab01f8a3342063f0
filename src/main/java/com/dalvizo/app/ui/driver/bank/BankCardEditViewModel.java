/*
 * Holds the bank card form state and the id of the card being edited, and sends the load, create
 * or update request through ApiRepository. A blank id means create; any other id means the card is
 * loaded and later updated under that id.
 */
package com.dalvizo.app.ui.driver.bank;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.BankCardDTO;
import com.dalvizo.app.business.service.dto.BankCardSave;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.BaseActivity;
import com.dalvizo.app.utils.StringUtils;

import io.reactivex.disposables.Disposable;

public class BankCardEditViewModel extends ViewModel {

    private MutableLiveData<BankCardSave> cardData;
    private String cardId;

    public BankCardEditViewModel() {
        // Starts with an empty BankCardSave, so the add form has an object to bind and the save
        // checks never read a null value.
        cardData = new MutableLiveData<>(new BankCardSave());
    }

    public LiveData<BankCardSave> getCardData() {
        return cardData;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public Disposable getBankCard(final BaseActivity activity){
        activity.waitingShow();
        return ApiRepository.getInstance().getBankCard(cardId, new BaseObserver<BankCardDTO>(activity) {
            @Override
            public void onHandleSuccess(BankCardDTO ret, String message) {
                activity.waitingDismiss();
                // The fetched BankCardDTO replaces the form object directly, which compiles only
                // because BankCardDTO is assignable to BankCardSave.
                cardData.setValue(ret);
            }
        });
    }

    public Disposable updateBankCard(BaseObserver<String> baseObserver){
        BankCardSave bankCard = this.cardData.getValue();
        // A blank or null id selects create; otherwise the same id sent by getBankCard is used for
        // the update.
        if (StringUtils.isBlank(cardId)){
            return ApiRepository.getInstance().saveBankCard(bankCard, baseObserver);
        }else {
            return ApiRepository.getInstance().updateBankCard(cardId, bankCard, baseObserver);
        }
    }
}
