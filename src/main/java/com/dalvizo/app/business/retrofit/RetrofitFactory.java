/*
 * Assembles the single Retrofit instance against Constants.BASE_API_URL, combining the shared Gson
 * converter, an RxJava2 call adapter so that service methods return Observable, and the shared
 * OkHttpClient. The constructor creates the three service proxies once and the getters hand out
 * those same objects. The holder class builds everything on the first getInstance call, which in
 * turn triggers creation of the Gson and OkHttp singletons.
 */
package com.dalvizo.app.business.retrofit;

import com.dalvizo.app.business.service.ApiDriverService;
import com.dalvizo.app.business.service.ApiOrderService;
import com.dalvizo.app.business.service.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 构建{@link Retrofit}
 */
public class RetrofitFactory {
    private Retrofit retrofit;

    private ApiService mApiService;
    private ApiDriverService mApiDriverService;
    private ApiOrderService mApiOrderService;

    private RetrofitFactory() {
        // Relative service paths resolve against BASE_API_URL, e.g. "driver/myself" becomes
        // BASE_URL + "app/driver/myself"; Retrofit requires the base URL to end in "/".
        retrofit = new Retrofit.Builder().baseUrl(Constants.BASE_API_URL)
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getInstance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttpFactory.getInstance()).build();

        // Each proxy is created once here and reused for every call.
        mApiService = retrofit.create(ApiService.class);
        mApiDriverService = retrofit.create(ApiDriverService.class);
        mApiOrderService = retrofit.create(ApiOrderService.class);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public ApiService getApiService() {
        return mApiService;
    }

    public ApiDriverService getApiDriverService() {
        return mApiDriverService;
    }

    public ApiOrderService getApiOrderService() {
        return mApiOrderService;
    }

    public static RetrofitFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RetrofitFactory INSTANCE = new RetrofitFactory();
    }
}
