/*
 * Holds the order and test-station ids for the navigation screen and turns a recorded track into
 * one of three order updates through ApiRepository. Each method wraps the track in its own save
 * object and sends it for the stored order id. It returns the Disposable so the caller can add it
 * to its own disposal set. The setters must run before any of these calls, or the order id sent is
 * null.
 */
package com.dalvizo.app.ui.navigate;

import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.OrderInspectingSave;
import com.dalvizo.app.business.service.dto.OrderPickingSave;
import com.dalvizo.app.business.service.dto.OrderReturningActiveSave;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.dto.LatLngDTO;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class NavigateViewModel extends ViewModel {

    private String orderId;
    private String testStationId;

    public NavigateViewModel() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTestStationId(String testStationId) {
        this.testStationId = testStationId;
    }

    public Disposable convertToPicking(List<LatLngDTO> trackList, BaseObserver<Void> observer) {
        OrderPickingSave dto = new OrderPickingSave();
        dto.setLatLngs(trackList);
        return ApiRepository.getInstance().convertToPicking(this.getOrderId(), dto, observer);
    }

    /**
     * The test-station id is sent only in this request; the picking and returning requests carry
     * just the track.
     */
    public Disposable convertToInspecting(List<LatLngDTO> trackList, BaseObserver<Void> observer) {
        OrderInspectingSave dto = new OrderInspectingSave();
        dto.setTestStationId(this.testStationId);
        dto.setLatLngs(trackList);
        return ApiRepository.getInstance().convertToInspecting(this.getOrderId(), dto, observer);
    }


    public Disposable returningActive(List<LatLngDTO> trackList, BaseObserver<Void> observer) {
        OrderReturningActiveSave dto = new OrderReturningActiveSave();
        dto.setLatLngs(trackList);
        return ApiRepository.getInstance().returningActive(this.getOrderId(), dto, observer);
    }
}
