/*
 * Checks how BaseObserver handles server answers under Robolectric. One test follows an expired
 * token end to end: the wallet's request fails, the stored user data is cleared, and the login
 * screen opens with an alert flag. Signing in again then brings the name back without opening the
 * home screen. The other test feeds answers straight into an observer and checks which callback,
 * toast or redirect each code produces.
 */
package com.dalvizo.app.business.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dalvizo.app.Backend;
import com.dalvizo.app.ui.driver.WalletActivity;
import com.dalvizo.app.ui.home.MainActivity;
import com.dalvizo.app.ui.login.LoginActivity;
import com.dalvizo.app.ui.login.LoginActivityTest;
import com.dalvizo.app.utils.PreferencesUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    @Test
    public void expiredTokenClearsUserDataAndReopensLogin() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        Backend.signIn(context);
        // Replaces the token that signIn stored, so the wallet's first request carries a token
        // other than the one the server issued.
        PreferencesUtils.saveToken(context, "expired");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The answer arrives through the main looper, so nothing can be checked before this idle.
        Backend.idle();
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(PreferencesUtils.getToken(context));
        assertNull(PreferencesUtils.getName(context));
        Intent login = shadowOf(wallet).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("login_alert", false));
        LoginActivity again = LoginActivityTest.login(login, Backend.MOBILE, Backend.PASSWORD);
        assertTrue(again.isFinishing());
        // getNextStartedActivity removes each intent it returns. This loop therefore drains every
        // start and checks that none of them targets MainActivity.
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertNotEquals(new ComponentName(again, MainActivity.class), next.getComponent());
        }
        // The name cleared earlier in the test is stored again by the second login.
        assertEquals("陈志明", PreferencesUtils.getName(context));
    }

    private static Response<String> response(String json) {
        // The anonymous TypeToken subclass keeps the String type argument, so the data field is
        // parsed as a String.
        return GsonFactory.getInstance().fromJson(json, new TypeToken<Response<String>>() {}.getType());
    }

    @Test
    public void answersGoToSuccessOrErrorAndA413ToLogin() {
        PreferencesUtils.setPrivacy(RuntimeEnvironment.getApplication());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<String> seen = new ArrayList<>();
        BaseObserver<String> observer = new BaseObserver<String>(activity) {
            @Override
            public void onHandleSuccess(String data, String message) {
                seen.add(data + "/" + message);
            }

            @Override
            protected void onHandleCustomError(int code, String message) {
                seen.add(code + "/" + message);
            }
        };
        observer.onNext(response("{\"code\":200,\"message\":\"ok\",\"data\":\"x\"}"));
        observer.onNext(response("{\"code\":400,\"message\":\"验证码错误\"}"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        observer.onError(new SocketTimeoutException());
        assertEquals("网络异常，请稍后再重试。", ShadowToast.getTextOfLatestToast());
        // Storing a token here lets the next step show that a 413 clears it.
        PreferencesUtils.saveToken(activity, "t");
        observer.onNext(response("{\"code\":413,\"message\":\"登录已过期\"}"));
        // Three entries: the 200 went to success, the 400 and the timeout (as code -1) went to the
        // error hook, and the 413 reached neither.
        assertEquals(List.of("x/ok", "400/验证码错误", "-1/网络异常，请稍后再重试。"), seen);
        assertNull(PreferencesUtils.getToken(activity));
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("login_alert", false));
    }
}
