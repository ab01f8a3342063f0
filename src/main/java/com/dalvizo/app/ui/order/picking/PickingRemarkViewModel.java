/*
 * Holds the order id and the remark being edited on the remark screen and sends both through
 * ApiRepository on request. The LiveData starts with an empty PickRemarkDTO, so readers get a
 * non-null value before anything is entered.
 */
package com.dalvizo.app.ui.order.picking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.PickRemarkDTO;
import com.dalvizo.app.repository.ApiRepository;

import io.reactivex.disposables.Disposable;

/**
 * Description: 备注
 **/
public class PickingRemarkViewModel extends ViewModel {

    /**
     * 订单任务ID
     */
    private String orderId;
    /**
     * 备注信息
     */
    private MutableLiveData<PickRemarkDTO> remarkData = new MutableLiveData<>(new PickRemarkDTO());

    /**
     * Must be called before updatePickingRemark, or the request carries a null order id.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public LiveData<PickRemarkDTO> getRemarkData() {
        return remarkData;
    }

    public Disposable updatePickingRemark(BaseObserver<Void> observer) {
        // Sends the current DTO instance as it stands when this is called.
        return ApiRepository.getInstance().pickingRemark(orderId, remarkData.getValue(), observer);
    }

}
