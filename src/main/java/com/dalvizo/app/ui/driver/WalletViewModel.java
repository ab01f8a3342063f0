package com.dalvizo.app.ui.driver;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.DriverCommissionDTO;
import com.dalvizo.app.repository.ApiRepository;

import io.reactivex.disposables.Disposable;

/**
 * Keeps the latest commission DTO in LiveData across configuration changes. It sends the request
 * through ApiRepository and returns the Disposable for the caller to manage.
 */
public class WalletViewModel extends ViewModel {

    private MutableLiveData<DriverCommissionDTO> commissionData = new MutableLiveData<>();

    public LiveData<DriverCommissionDTO> getCommissionData() {
        return commissionData;
    }

    public void updateCommissionData(DriverCommissionDTO dto) {
        // LiveData.setValue must be called on the main thread.
        commissionData.setValue(dto);
    }

    public Disposable requestCommission(BaseObserver<DriverCommissionDTO> observer) {

        return ApiRepository.getInstance().getCommission(observer);
    }

}
