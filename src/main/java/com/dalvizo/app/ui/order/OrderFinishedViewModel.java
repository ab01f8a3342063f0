/*
 * Keeps the paged list of finished orders for the screen that shows them. requestOrder resets to
 * page 0 or moves pageNo forward, then asks ApiRepository for that page with the FINISHED status.
 * On success it saves total and publishes the list through orderData: page 0 replaces the list,
 * and later pages are appended to a copy of the current value. Callers check isLastPage before
 * asking for more.
 */
package com.dalvizo.app.ui.order;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.retrofit.Constants;
import com.dalvizo.app.business.retrofit.Page;
import com.dalvizo.app.business.service.dto.OrderDTO;
import com.dalvizo.app.business.service.dto.OrderProcessStatusEnum;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.BaseActivity;
import com.dalvizo.app.utils.ObjectUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 订单完成Fragment ViewModel
 * </p>
 */
public class OrderFinishedViewModel extends ViewModel {

   //当前页码
   private int pageNo = 0;
   //数据总数
   private int total = 0;

   /**
    * A new list object is set on each success, so observers get a fresh value every time.
    */
   private MutableLiveData<List<OrderDTO>> orderData = new MutableLiveData<>();

   public LiveData<List<OrderDTO>> getOrderData() {
      return orderData;
   }

   /**
    * True when the pages up to pageNo, ten orders each, hold all total orders. A refresh sets both
    * to 0, so this stays true until the first response sets total.
    */
   public boolean isLastPage() {
      return total <= (pageNo + 1) * Constants.PAGE_SIZE;
   }

   /**
    * pageNo is moved before the request goes out, and the success callback reads it again to
    * choose between replace and append. Example: a refresh asks for page 0, then two load-more
    * calls ask for pages 1 and 2.
    */
   public Disposable requestOrder(boolean refresh, BaseActivity activity) {
      if (refresh) {
         pageNo = 0;
         total = 0;
      } else {
         pageNo++;
      }

      return ApiRepository.getInstance().queryOrder(null, OrderProcessStatusEnum.FINISHED.getStatus(), pageNo, Constants.PAGE_SIZE,
            new BaseObserver<Page<OrderDTO>>(activity) {
               @Override
               public void onHandleSuccess(Page<OrderDTO> orderDTOPage, String msg) {
                  if (ObjectUtils.nonNull(activity)) {
                     activity.waitingDismiss();
                  }
                  total = orderDTOPage.getTotal();
                  if (pageNo == 0) {
                     orderData.setValue(orderDTOPage.getList());
                  } else {
                     List<OrderDTO> dtoList = new ArrayList<>();
                     dtoList.addAll(orderData.getValue());
                     dtoList.addAll(orderDTOPage.getList());
                     orderData.setValue(dtoList);
                  }
               }
            });
   }

}
