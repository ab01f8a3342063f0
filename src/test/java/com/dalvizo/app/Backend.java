package com.dalvizo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.dalvizo.app.utils.PreferencesUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.security.Permission;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import stub.ApiServer;

/**
 * The backend stand-in, started once for all tests before the app reads Constants. Requests run
 * at subscribe time and their answers arrive through the main looper, as on a phone.
 */
public final class Backend {

    public static final String MOBILE = "13800000000";
    public static final String PASSWORD = "123456";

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

    /** Clicks the first view on the activity's screen that shows this text. */
    public static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    /** Logs the seeded driver in on the server and stores what the login screen stores. */
    public static void signIn(Context context) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"mobile\":\"" + MOBILE + "\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\"}");
        Request request = new Request.Builder().url(SERVER.baseUrl() + "app/login").post(body).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject driver = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            PreferencesUtils.saveToken(context, driver.get("token").getAsString());
            PreferencesUtils.saveMobile(context, driver.get("mobile").getAsString());
            PreferencesUtils.saveName(context, driver.get("name").getAsString());
            PreferencesUtils.saveReceiveStatus(context, driver.get("receiveStatus").getAsBoolean());
        }
    }

    /** Runs the action and gives the status it passed to System.exit, or null if it did not exit. */
    public static Integer exitStatus(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped(status);
            }
        });
        try {
            action.run();
            return null;
        } catch (ExitTrapped exit) {
            return exit.status;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    private static class ExitTrapped extends SecurityException {
        final int status;

        ExitTrapped(int status) {
            this.status = status;
        }
    }
}
