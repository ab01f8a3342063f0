/*
 * Declares the account and shared endpoints: login, requesting a code for a mobile number,
 * password reset, single photo upload and the test station list. The login path ends in "login",
 * which is the suffix OkHttpFactory's interceptor checks to skip the Authorization header. The
 * other four calls carry the stored token.
 */
package com.dalvizo.app.business.service;

import com.dalvizo.app.business.retrofit.Response;
import com.dalvizo.app.business.service.dto.DriverDTO;
import com.dalvizo.app.business.service.dto.PictureUploadDTO;
import com.dalvizo.app.business.service.dto.TestStationDTO;
import com.dalvizo.app.ui.dto.ForgetPwdDTO;
import com.dalvizo.app.ui.dto.LoginDTO;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 网络请求接口，使用Retrofit + RxJava进行网络数据访问。
 */
public interface ApiService {

    @POST("login")
    Observable<Response<DriverDTO>> login(@Body LoginDTO loginForm);

    @GET("get_code/{mobile}")
    Observable<Response<Void>> getCode(@Path("mobile") String mobile);

    @POST("reset_pwd")
    Observable<Response<Void>> resetPwd(@Body ForgetPwdDTO forgetPwdDTO);

    /**
     * The caller builds the whole MultipartBody, including its parts, and it is sent as the
     * request body unchanged.
     */
    @POST("upload/single")
    Observable<Response<PictureUploadDTO>> uploadPhoto(@Body MultipartBody body);

    @GET("test_station/list")
    Observable<Response<List<TestStationDTO>>> queryTestStation();
}
