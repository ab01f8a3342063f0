/*
 * Declares the driver-account endpoints as Retrofit methods, each returning an Observable of the
 * server's Response wrapper so callers can subscribe with BaseObserver. The methods cover the
 * driver's own profile and commission, bank card listing, lookup, creation, update and deletion,
 * withdrawal applications, receive status and location reporting. Paths resolve against
 * RetrofitFactory's base URL, and OkHttpFactory's interceptor adds the token header to all of
 * them.
 */
package com.dalvizo.app.business.service;

import com.dalvizo.app.business.retrofit.Page;
import com.dalvizo.app.business.retrofit.Response;
import com.dalvizo.app.business.service.dto.BankCardDTO;
import com.dalvizo.app.business.service.dto.BankCardSave;
import com.dalvizo.app.business.service.dto.CommonUpdateDelFlag;
import com.dalvizo.app.business.service.dto.DriverCommissionDTO;
import com.dalvizo.app.business.service.dto.DriverDTO;
import com.dalvizo.app.business.service.dto.DriverStatusUpdate;
import com.dalvizo.app.business.service.dto.DriverWithdrawApplyDTO;
import com.dalvizo.app.business.service.dto.DriverWithdrawApplySave;
import com.dalvizo.app.ui.dto.LatLngDTO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiDriverService {

    @GET("driver/myself")
    Observable<Response<DriverDTO>> myself();

    @GET("driver/bank_card")
    Observable<Response<Page<BankCardDTO>>> queryBankCard(@Query("page") int page, @Query("size") int size);

    @GET("driver/bank_card/{id}")
    Observable<Response<BankCardDTO>> get(@Path("id") String id);

    /**
     * Returns the cards as a plain list with no paging parameters, unlike queryBankCard.
     */
    @GET("driver/bank_card/select")
    Observable<Response<List<BankCardDTO>>> selectBankCard();

    /**
     * Deletion is a PUT that sends a del-flag body rather than an HTTP DELETE.
     */
    @PUT("driver/bank_card/update/del_flag")
    Observable<Response<Void>> deleteBankCard(@Body CommonUpdateDelFlag delFlag);

    /**
     * Creation is a POST with a BankCardSave body, while updateBankCard reuses the same body type
     * with a PUT on the card id; both return a String.
     */
    @POST("driver/bank_card")
    Observable<Response<String>> saveBankCard(@Body BankCardSave save);

    @PUT("driver/bank_card/{id}")
    Observable<Response<String>> updateBankCard(@Path("id") String id, @Body BankCardSave save);

    @POST("driver/withdraw_apply")
    Observable<Response<Void>> saveWithdraw(@Body DriverWithdrawApplySave save);

    @GET("driver/withdraw_apply")
    Observable<Response<Page<DriverWithdrawApplyDTO>>> withdrawPage(@Query("status") String status, @Query("page") int page, @Query("size") int size);

    @PUT("driver/receive_status")
    Observable<Response<Void>> updateReceiveStatus(@Body DriverStatusUpdate dto);

    @GET("driver/commission")
    Observable<Response<DriverCommissionDTO>> commission();

    /**
     * Posts the driver's current coordinates as a LatLngDTO body.
     */
    @POST("driver/add_geo")
    Observable<Response<Void>> updateGeo(@Body LatLngDTO geo);
}
