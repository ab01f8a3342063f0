/*
 * Keeps the station list in LiveData that survives activity recreation. requestTestStation only
 * passes the caller's observer to ApiRepository and returns the subscription, so results reach the
 * LiveData only when the caller hands them to updateTestStationData.
 */
package com.dalvizo.app.ui.teststation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.TestStationDTO;
import com.dalvizo.app.repository.ApiRepository;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TestStationViewModel extends ViewModel {

    private MutableLiveData<List<TestStationDTO>> testStationData = new MutableLiveData<>();

    public LiveData<List<TestStationDTO>> getTestStationData() {
        return testStationData;
    }

    public void updateTestStationData(List<TestStationDTO> testStationData) {
        // setValue must be called on the main thread.
        this.testStationData.setValue(testStationData);
    }

    public Disposable requestTestStation(BaseObserver<List<TestStationDTO>> observer) {
        return ApiRepository.getInstance().queryTestStation(observer);
    }

}
