package com.dalvizo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.dalvizo.app.utils.PreferencesUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.RuntimeEnvironment;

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

    /** Logs the seeded driver in on the server and stores what the login screen stores. */
    public static void signIn(Context context) throws IOException {
        signIn(context, MOBILE);
    }

    public static void signIn(Context context, String mobile) throws IOException {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"mobile\":\"" + mobile + "\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\"}");
        Request request = new Request.Builder().url(SERVER.baseUrl() + "app/login").post(body).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject driver = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            PreferencesUtils.saveToken(context, driver.get("token").getAsString());
            PreferencesUtils.saveMobile(context, driver.get("mobile").getAsString());
            PreferencesUtils.saveName(context, driver.get("name").getAsString());
            PreferencesUtils.saveReceiveStatus(context, driver.get("receiveStatus").getAsBoolean());
        }
    }

    /** Clicks the shown view of the activity whose text is the given one. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shown reads " + text);
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls the list to its last row, as a swipe would, and lets the answers arrive. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    /** Feeds a GPS fix to Android's LocationManager, then lets the app's 10 s interval pass. */
    public static void locate(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    }
}
