/*
 * Builds the single OkHttpClient used by Retrofit, with connect, read and write timeouts of
 * Constants.NETWORK_TIME_OUT (10) seconds, a logging interceptor and an auth interceptor. The auth
 * interceptor adds a Bearer token header to every request except those whose URL ends in "login".
 * The token is read from preferences on each request, so a new login applies without rebuilding
 * the client.
 */
package com.dalvizo.app.business.retrofit;

import com.dalvizo.app.App;
import com.dalvizo.app.utils.PreferencesUtils;
import com.dalvizo.app.utils.StringUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 构建{@link OkHttpClient}
 */
public class OkHttpFactory {
    private OkHttpClient mOkHttpClient;

    /**
     * Read only when the holder class first builds the client, so setLogLevel affects logging only
     * if called before the first getInstance.
     */
    public static HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;

    private OkHttpFactory() {
        // 设置日志级别
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(logLevel);
        // Application interceptors run in the order added, so the logging interceptor sees the
        // request before the Authorization header is attached.
        mOkHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(Constants.NETWORK_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(Constants.NETWORK_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(Constants.NETWORK_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The match is a suffix test on the full URL string, e.g. ".../app/login" is
                    // sent without a token.
                    if (StringUtils.endsWith(request.url().toString(), "login")) {
                        return chain.proceed(request);
                    }

                    // A missing token becomes an empty string, so the header is then just "Bearer
                    // " with nothing after it.
                    String token = StringUtils.trimToEmpty(PreferencesUtils.getToken(App.getApp()));
                    return chain.proceed(
                            request.newBuilder().addHeader("Authorization", "Bearer " + token).build());
                })
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static OkHttpClient getInstance() {
        return OkHttpClientHelper.INSTANCE.getOkHttpClient();
    }

    private static class OkHttpClientHelper {
        private static final OkHttpFactory INSTANCE = new OkHttpFactory();
    }

    public static void setLogLevel(HttpLoggingInterceptor.Level logLevel) {
        OkHttpFactory.logLevel = logLevel;
    }
}
