package com.dalvizo.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stub.ApiServer;

/**
 * The backend stand-in, started once for all tests before the app reads Constants. Requests run
 * at subscribe time and their answers arrive through the main looper, as on a phone.
 */
public final class Backend {

    public static final ApiServer SERVER = start();

    private static ApiServer start() {
        ApiServer server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        return server;
    }

    /** Fresh seed data; call before each test. */
    public static ApiServer reset() {
        SERVER.reset();
        return SERVER;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
