/*
 * Holds the driver's accept-orders flag as LiveData and sends status changes to the server through
 * ApiRepository.
 */
package com.dalvizo.app.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.DriverStatusUpdate;
import com.dalvizo.app.repository.ApiRepository;

import io.reactivex.disposables.Disposable;

public class LeftViewModel extends ViewModel {


    /**
     * Starts with no value (null) until LeftFragment seeds it from preferences or after a
     * successful update.
     */
    private MutableLiveData<Boolean> receiveStatus;


    public LeftViewModel() {
        receiveStatus = new MutableLiveData<>();

    }

    public MutableLiveData<Boolean> getReceiveStatus() {
        return receiveStatus;
    }


    /**
     * Wraps the flag in a DriverStatusUpdate and returns the repository's Disposable; it does not
     * touch receiveStatus, so the caller's observer must set it on success.
     */
    public Disposable updateReceiveStatus(Boolean status, BaseObserver<Void> observer) {

        DriverStatusUpdate statusUpdate = new DriverStatusUpdate();
        statusUpdate.setStatus(status);
        return ApiRepository.getInstance().updateReceiveStatus(statusUpdate, observer);
    }

}
