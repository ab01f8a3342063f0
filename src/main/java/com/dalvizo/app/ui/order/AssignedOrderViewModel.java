/*
 * Holds the paging state and the loaded list of assigned orders for the activity, and wraps the
 * accept and refuse server calls. `requestOrder` either resets to page 0 or advances `pageNo`,
 * then queries one page of orders in the assigned status. On success it stores the total and
 * publishes either the first page alone or the earlier orders plus the new page. `removeOrder`
 * republishes the current list minus one order, which triggers the activity's observer.
 */
package com.dalvizo.app.ui.order;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.retrofit.Constants;
import com.dalvizo.app.business.retrofit.Page;
import com.dalvizo.app.business.service.dto.OrderDTO;
import com.dalvizo.app.business.service.dto.VehicleOrderStatusEnum;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.BaseActivity;
import com.dalvizo.app.utils.ObjectUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AssignedOrderViewModel extends ViewModel {

    private int pageNo = 0;
    private int total = 0;
    private MutableLiveData<List<OrderDTO>> orderData = new MutableLiveData<>();

    public LiveData<List<OrderDTO>> getOrderData() {
        return orderData;
    }

    /**
     * 是否是最后一页
     */
    public boolean isLastPage() {
        // Compares the item total with the orders on the pages up to pageNo, ten each. Right after
        // a refresh, total 0 and pageNo 0 give true until the first response sets total.
        return total <= (pageNo + 1) * Constants.PAGE_SIZE;
    }

    /**
     * The order is removed by `OrderDTO` equality, and the same list instance is set again to
     * notify observers.
     */
    public void removeOrder(OrderDTO dto) {
        List<OrderDTO> dtoList = orderData.getValue();
        dtoList.remove(dto);
        orderData.setValue(dtoList);
    }


    public Disposable requestOrder(boolean isRefresh, BaseActivity activity) {
        if (isRefresh) {
            // A refresh also zeroes `total`, so `isLastPage` returns true until the first response
            // arrives.
            this.pageNo = 0;
            this.total = 0;
        } else {
            // `pageNo` advances before the request. For example, after the first page (`pageNo`
            // 0), a load-more request asks for page 1.
            this.pageNo++;
        }
        return ApiRepository.getInstance().queryOrder(VehicleOrderStatusEnum.ASSIGNED.getStatus(), null, pageNo, Constants.PAGE_SIZE, new BaseObserver<Page<OrderDTO>>(activity) {
            @Override
            public void onHandleSuccess(Page<OrderDTO> data, String message) {
                // The activity is checked for null before the waiting dialog it showed is
                // dismissed.
                if (ObjectUtils.nonNull(activity)) {
                    activity.waitingDismiss();
                }
                // Each response overwrites `total` with the server's count.
                total = data.getTotal();
                if (pageNo == 0) {
                    orderData.setValue(data.getList());
                } else {
                    // A new list is published instead of appending in place. For example, 10
                    // loaded orders plus a page of 10 publishes a fresh 20-item list.
                    List<OrderDTO> pageData = new ArrayList<>();
                    pageData.addAll(orderData.getValue());
                    pageData.addAll(data.getList());
                    orderData.setValue(pageData);
                }
            }
        });
    }

    /**
     * The caller supplies the observer and handles both the result and the dialog.
     */
    public Disposable acceptOrder(String orderId, BaseObserver<Void> observer) {
        return ApiRepository.getInstance().acceptOrder(orderId, observer);
    }

    public Disposable refuseOrder(String orderId, BaseObserver<Void> observer) {
        return ApiRepository.getInstance().refuseOrder(orderId, observer);
    }
}
