/*
 * Declares the order endpoints: PUT calls on order/{id}/... for the workflow steps (accept,
 * refuse, picking, picking receipt, picking remark, inspecting, returning and finished), paged
 * listing and detail lookup, a test-status update, and order photo save, query and delete. Every
 * method returns an Observable of the server's Response wrapper for use with BaseObserver.
 */
package com.dalvizo.app.business.service;

import com.dalvizo.app.business.retrofit.Page;
import com.dalvizo.app.business.retrofit.Response;
import com.dalvizo.app.business.service.dto.OrderDTO;
import com.dalvizo.app.business.service.dto.OrderDetailDTO;
import com.dalvizo.app.business.service.dto.OrderFinishedSave;
import com.dalvizo.app.business.service.dto.OrderInspectingSave;
import com.dalvizo.app.business.service.dto.OrderPhotoBatchDTO;
import com.dalvizo.app.business.service.dto.OrderPickingSave;
import com.dalvizo.app.business.service.dto.OrderPictureResultDTO;
import com.dalvizo.app.business.service.dto.OrderReturningActiveSave;
import com.dalvizo.app.business.service.dto.PickRemarkDTO;
import com.dalvizo.app.business.service.dto.TestStatusDTO;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiOrderService {

    @PUT("order/{id}/picking")
    Observable<Response<Void>> picking(@Path("id") String id, @Body OrderPickingSave save);

    /**
     * A PUT with no body that returns the updated order detail rather than Void.
     */
    @PUT("order/{id}/picking_receipt")
    Observable<Response<OrderDetailDTO>> pickingReceipt(@Path("id") String id);

    @PUT("order/{id}/inspecting")
    Observable<Response<Void>> inspecting(@Path("id") String id, @Body OrderInspectingSave save);

    /**
     * Sends no body, whereas returningActive sends an OrderReturningActiveSave to a separate
     * sub-path.
     */
    @PUT("order/{id}/returning")
    Observable<Response<Void>> returning(@Path("id") String id);

    @PUT("order/{id}/returning/active")
    Observable<Response<Void>> returningActive(@Path("id") String id, @Body OrderReturningActiveSave save);

    @PUT("order/{id}/finished")
    Observable<Response<Void>> finished(@Path("id") String id, @Body OrderFinishedSave finishedSave);

    @GET("order/{id}")
    Observable<Response<OrderDetailDTO>> getOrder(@Path("id") String id);

    @GET("order")
    Observable<Response<Page<OrderDTO>>> pageOrder(@Query("orderStatus") String orderStatus,
                                                   @Query("processStatus") String processStatus,
                                                   @Query("page") int page, @Query("size") int size);
    /**
     * Accept and refuse are bodyless PUTs that differ only in their final path segment.
     */
    @PUT("order/{id}/accept")
    Observable<Response<Void>> acceptOrder (@Path("id") String id);

    @PUT("order/{id}/refuse")
    Observable<Response<Void>> refuseOrder (@Path("id") String id);

    @PUT("order/{id}/picking_remark")
    Observable<Response<Void>> pickingRemark(@Path("id") String id, @Body PickRemarkDTO remarkDTO);

    /**
     * Unlike the other workflow steps, this is a POST, and it returns the refreshed order detail.
     */
    @POST("order/{id}/inspecting/test_status")
    Observable<Response<OrderDetailDTO>> updateTestStatus(@Path("id") String id, @Body TestStatusDTO dto);

    /**
     * savePictures and savePickPictures post the same OrderPhotoBatchDTO type to two different
     * paths.
     */
    @POST("order/picture")
    Observable<Response<Boolean>> savePictures(@Body OrderPhotoBatchDTO batchDTO);

    @POST("order/picture/pick")
    Observable<Response<Boolean>> savePickPictures(@Body OrderPhotoBatchDTO batchDTO);

    /**
     * type is a boxed Integer, so passing null drops it from the query.
     */
    @GET("order/picture/list")
    Observable<Response<OrderPictureResultDTO>> queryPictures(@Query("orderId") String orderId, @Query("type") Integer type);

    /**
     * Photos are removed with an HTTP DELETE on the photo id, not with a del-flag PUT like bank
     * cards.
     */
    @DELETE("order/picture/{id}")
    Observable<Response<Void>> deletePicture(@Path("id") String id);
}
