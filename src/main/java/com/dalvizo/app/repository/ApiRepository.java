/*
 * Gives the app one process-wide object through which server calls are made, backed by the three
 * Retrofit service interfaces from RetrofitFactory. Each public method asks a service for an
 * Observable of Response, passes it with the caller's BaseObserver to execute, and returns the
 * Disposable the caller uses to cancel the request. Results and errors reach the caller only
 * through that observer; no method returns data directly.
 */
package com.dalvizo.app.repository;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.retrofit.Page;
import com.dalvizo.app.business.retrofit.Response;
import com.dalvizo.app.business.retrofit.RetrofitFactory;
import com.dalvizo.app.business.service.ApiDriverService;
import com.dalvizo.app.business.service.ApiOrderService;
import com.dalvizo.app.business.service.ApiService;
import com.dalvizo.app.business.service.dto.BankCardDTO;
import com.dalvizo.app.business.service.dto.BankCardSave;
import com.dalvizo.app.business.service.dto.DriverCommissionDTO;
import com.dalvizo.app.business.service.dto.DriverDTO;
import com.dalvizo.app.business.service.dto.DriverStatusUpdate;
import com.dalvizo.app.business.service.dto.DriverWithdrawApplyDTO;
import com.dalvizo.app.business.service.dto.DriverWithdrawApplySave;
import com.dalvizo.app.business.service.dto.OrderDTO;
import com.dalvizo.app.business.service.dto.OrderDetailDTO;
import com.dalvizo.app.business.service.dto.OrderFinishedSave;
import com.dalvizo.app.business.service.dto.OrderInspectingSave;
import com.dalvizo.app.business.service.dto.OrderPhotoBatchDTO;
import com.dalvizo.app.business.service.dto.OrderPickingSave;
import com.dalvizo.app.business.service.dto.OrderPictureResultDTO;
import com.dalvizo.app.business.service.dto.OrderReturningActiveSave;
import com.dalvizo.app.business.service.dto.PickRemarkDTO;
import com.dalvizo.app.business.service.dto.TestStationDTO;
import com.dalvizo.app.business.service.dto.TestStatusDTO;
import com.dalvizo.app.ui.dto.ForgetPwdDTO;
import com.dalvizo.app.ui.dto.LatLngDTO;
import com.dalvizo.app.ui.dto.LoginDTO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 数据仓库：每个请求在 io 线程执行，结果回到主线程交给观察者
 */
public class ApiRepository {

    /**
     * The services are fetched once, when the single instance is built, and reused for every
     * request.
     */
    private final ApiService mApiService = RetrofitFactory.getInstance().getApiService();
    private final ApiDriverService mDriverService = RetrofitFactory.getInstance().getApiDriverService();
    private final ApiOrderService mOrderService = RetrofitFactory.getInstance().getApiOrderService();

    /**
     * The holder class is initialized on the first call, and the JVM runs that initialization
     * once, so every caller gets the same instance.
     */
    public static ApiRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiRepository INSTANCE = new ApiRepository();
    }

    /**
     * onSubscribe runs inside subscribe, so the observer holds its Disposable on return.
     */
    private <T> Disposable execute(Observable<Response<T>> observable, BaseObserver<T> observer) {
        // The request is started here, at subscribe time, not later when the Disposable is used.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return observer.getDisposable();
    }

    /**
     * Sends the LoginDTO; the observer receives the DriverDTO from the response.
     */
    public Disposable login(LoginDTO dto, BaseObserver<DriverDTO> observer) {
        return execute(mApiService.login(dto), observer);
    }

    /**
     * With Void as the result type, the observer gets no usable data, only the outcome.
     */
    public Disposable getCode(String mobile, BaseObserver<Void> observer) {
        return execute(mApiService.getCode(mobile), observer);
    }

    public Disposable resetPwd(ForgetPwdDTO dto, BaseObserver<Void> observer) {
        return execute(mApiService.resetPwd(dto), observer);
    }

    public Disposable queryTestStation(BaseObserver<List<TestStationDTO>> observer) {
        return execute(mApiService.queryTestStation(), observer);
    }

    public Disposable myself(BaseObserver<DriverDTO> observer) {
        return execute(mDriverService.myself(), observer);
    }

    /**
     * Paged form: page and size go straight to queryBankCard.
     */
    public Disposable queryBankCard(int page, int size, BaseObserver<Page<BankCardDTO>> observer) {
        return execute(mDriverService.queryBankCard(page, size), observer);
    }

    /**
     * Overload without paging that calls selectBankCard and yields the whole list.
     */
    public Disposable queryBankCard(BaseObserver<List<BankCardDTO>> observer) {
        return execute(mDriverService.selectBankCard(), observer);
    }

    public Disposable getBankCard(String id, BaseObserver<BankCardDTO> observer) {
        return execute(mDriverService.get(id), observer);
    }

    public Disposable saveBankCard(BankCardSave save, BaseObserver<String> observer) {
        return execute(mDriverService.saveBankCard(save), observer);
    }

    /**
     * Sends the id and save together to updateBankCard; the observer gets a String result.
     */
    public Disposable updateBankCard(String id, BankCardSave save, BaseObserver<String> observer) {
        return execute(mDriverService.updateBankCard(id, save), observer);
    }

    public Disposable saveWithdraw(DriverWithdrawApplySave save, BaseObserver<Void> observer) {
        return execute(mDriverService.saveWithdraw(save), observer);
    }

    /**
     * withdrawPage's first argument is always null here; only page and size come from the caller.
     */
    public Disposable queryWithdraw(int page, int size, BaseObserver<Page<DriverWithdrawApplyDTO>> observer) {
        return execute(mDriverService.withdrawPage(null, page, size), observer);
    }

    public Disposable updateReceiveStatus(DriverStatusUpdate dto, BaseObserver<Void> observer) {
        return execute(mDriverService.updateReceiveStatus(dto), observer);
    }

    public Disposable getCommission(BaseObserver<DriverCommissionDTO> observer) {
        return execute(mDriverService.commission(), observer);
    }

    public Disposable updateGeo(LatLngDTO geo, BaseObserver<Void> observer) {
        return execute(mDriverService.updateGeo(geo), observer);
    }

    /**
     * orderStatus and processStatus go to pageOrder unchanged, alongside page and size.
     */
    public Disposable queryOrder(String orderStatus, String processStatus, int page, int size,
                                 BaseObserver<Page<OrderDTO>> observer) {
        return execute(mOrderService.pageOrder(orderStatus, processStatus, page, size), observer);
    }

    public Disposable getOrder(String id, BaseObserver<OrderDetailDTO> observer) {
        return execute(mOrderService.getOrder(id), observer);
    }

    public Disposable acceptOrder(String id, BaseObserver<Void> observer) {
        return execute(mOrderService.acceptOrder(id), observer);
    }

    public Disposable refuseOrder(String id, BaseObserver<Void> observer) {
        return execute(mOrderService.refuseOrder(id), observer);
    }

    /**
     * Calls the service's picking method, whose name differs from this method's.
     */
    public Disposable convertToPicking(String id, OrderPickingSave save, BaseObserver<Void> observer) {
        return execute(mOrderService.picking(id, save), observer);
    }

    /**
     * Unlike convertToPicking, this call yields an OrderDetailDTO to the observer.
     */
    public Disposable pickingReceipt(String id, BaseObserver<OrderDetailDTO> observer) {
        return execute(mOrderService.pickingReceipt(id), observer);
    }

    public Disposable pickingRemark(String id, PickRemarkDTO remark, BaseObserver<Void> observer) {
        return execute(mOrderService.pickingRemark(id, remark), observer);
    }

    public Disposable convertToInspecting(String id, OrderInspectingSave save, BaseObserver<Void> observer) {
        return execute(mOrderService.inspecting(id, save), observer);
    }

    /**
     * Wraps the test status string in a new TestStatusDTO, because updateTestStatus takes that
     * type.
     */
    public Disposable inspectingTestStatus(String id, String testStatus, BaseObserver<OrderDetailDTO> observer) {
        TestStatusDTO dto = new TestStatusDTO();
        dto.setTestStatus(testStatus);
        return execute(mOrderService.updateTestStatus(id, dto), observer);
    }

    /**
     * Only the id is sent; returning takes no request object.
     */
    public Disposable convertToReturning(String id, BaseObserver<Void> observer) {
        return execute(mOrderService.returning(id), observer);
    }

    public Disposable returningActive(String id, OrderReturningActiveSave save, BaseObserver<Void> observer) {
        return execute(mOrderService.returningActive(id, save), observer);
    }

    public Disposable convertToFinished(String id, OrderFinishedSave save, BaseObserver<Void> observer) {
        return execute(mOrderService.finished(id, save), observer);
    }

    /**
     * The observer receives the Boolean from the response.
     */
    public Disposable savePictures(OrderPhotoBatchDTO dto, BaseObserver<Boolean> observer) {
        return execute(mOrderService.savePictures(dto), observer);
    }

    /**
     * Same DTO type as savePictures, but sent through savePickPictures.
     */
    public Disposable savePickPictures(OrderPhotoBatchDTO dto, BaseObserver<Boolean> observer) {
        return execute(mOrderService.savePickPictures(dto), observer);
    }

    /**
     * type is an Integer, so a null is passed through to queryPictures as is.
     */
    public Disposable queryPictures(String orderId, Integer type, BaseObserver<OrderPictureResultDTO> observer) {
        return execute(mOrderService.queryPictures(orderId, type), observer);
    }

    public Disposable deletePicture(String id, BaseObserver<Void> observer) {
        return execute(mOrderService.deletePicture(id), observer);
    }
}
