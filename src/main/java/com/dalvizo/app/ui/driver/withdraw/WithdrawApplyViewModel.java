/*
 * Holds the apply screen's selected bank card and available commission as LiveData, filled by
 * repository calls, so the values outlive configuration changes of the activity. Each query
 * returns its Disposable for the caller to keep.
 */
package com.dalvizo.app.ui.driver.withdraw;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.BankCardDTO;
import com.dalvizo.app.business.service.dto.DriverCommissionDTO;
import com.dalvizo.app.business.service.dto.DriverWithdrawApplySave;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.utils.Collections3;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WithdrawApplyViewModel extends ViewModel {

    private MutableLiveData<BankCardDTO> bankCardData = new MutableLiveData<>();
    private MutableLiveData<DriverCommissionDTO> commissionData = new MutableLiveData<>();


    public LiveData<BankCardDTO> getBankCardData() {
        return bankCardData;
    }
    /**
     * Called with the card returned from the selection or add screen; it replaces whatever
     * queryBankCard stored.
     */
    public void updateBankCard(BankCardDTO selectBankCard) {
        bankCardData.setValue(selectBankCard);
    }


    public LiveData<DriverCommissionDTO> getCommissionData() {
        return commissionData;
    }


    public Disposable queryBankCard() {
        return ApiRepository.getInstance().queryBankCard(new BaseObserver<List<BankCardDTO>>() {
            @Override
            public void onHandleSuccess(List<BankCardDTO> tData, String message) {
                // The first card in the response becomes the default; an empty list leaves the
                // value unset, so the activity keeps asking for a card on submit.
                if (Collections3.isNotEmpty(tData)) bankCardData.setValue(tData.get(0));
            }
        });
    }

    public Disposable queryCommission() {
        return ApiRepository.getInstance().getCommission(new BaseObserver<DriverCommissionDTO>() {
            @Override
            public void onHandleSuccess(DriverCommissionDTO tData, String message) {
                commissionData.setValue(tData);
            }
        });
    }

    /**
     * The caller's observer receives the result, so the activity handles success itself.
     */
    public Disposable saveApply(DriverWithdrawApplySave apply, BaseObserver<Void> observer) {
        return ApiRepository.getInstance().saveWithdraw(apply, observer);
    }
}
