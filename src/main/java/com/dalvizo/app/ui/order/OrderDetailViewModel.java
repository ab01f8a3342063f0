/*
 * Holds the displayed order in LiveData and forwards three order requests to the ApiRepository
 * singleton. The request methods return a Disposable and leave the LiveData alone. Callers push
 * each result in through updateOrderData.
 */
package com.dalvizo.app.ui.order;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.OrderDetailDTO;
import com.dalvizo.app.repository.ApiRepository;

import io.reactivex.disposables.Disposable;

/**
 * The TYPE constants are the row view types and also the binder index chosen by the linker in
 * OrderDetailActivity, so they must stay 0 to 5 in binder order.
 */
public class OrderDetailViewModel extends ViewModel {

    /**
     * 基本信息
     */
    public static final int TYPE_BASIC = 0;
    /**
     * 图片标题
     */
    public static final int TYPE_PIC_HEADER = 1;
    /**
     * 图片内容
     */
    public static final int TYPE_PIC_CONTENT = 2;
    /**
     * 检测站
     */
    public static final int TYPE_TEST_STATION = 3;
    /**
     * 检测结果
     */
    public static final int TYPE_TEST_RESULT = 4;
    /**
     * 电子签名
     */
    public static final int TYPE_SIGNATURE = 5;

    private MutableLiveData<OrderDetailDTO> mOrderData = new MutableLiveData<>();

    public LiveData<OrderDetailDTO> getOrderData() {
        return mOrderData;
    }

    /**
     * Uses setValue, so it must be called on the main thread; active observers are notified before
     * it returns.
     */
    public void updateOrderData(OrderDetailDTO order) {
        mOrderData.setValue(order);
    }

    public Disposable getOrderDetail(String orderId, BaseObserver<OrderDetailDTO> callback) {
        return ApiRepository.getInstance().getOrder(orderId, callback);
    }

    public Disposable requestReceipting(String orderId, BaseObserver<OrderDetailDTO> callback) {
        return ApiRepository.getInstance().pickingReceipt(orderId, callback);
    }

    /**
     * The test status is sent as given; OrderDetailActivity passes either pass or no_pass.
     */
    public Disposable updateTestStatus(String orderId, String testStatus, BaseObserver<OrderDetailDTO> callback) {
        return ApiRepository.getInstance().inspectingTestStatus(orderId, testStatus, callback);
    }


}
