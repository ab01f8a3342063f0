/*
 * Tests the forgot-password screen. The code button refuses a blank mobile, then sends a code and
 * stays disabled during a countdown. The reset button checks for complete entries, a password of
 * at least six characters and a matching repeat before resetting. The new password must then log
 * in. A second test taps the code button twice in a row and expects no RxJava error, the sent
 * message, a disabled button and no waiting dialog left behind.
 */
package com.dalvizo.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    private static void type(ForgetPwdActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps reset, lets its request finish and checks the resulting toast.
     */
    private static void reset(ForgetPwdActivity activity, String toast) {
        Backend.tap(activity, "重置密码");
        Backend.idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeCountsDownAndTheResetPasswordLogsIn() throws InterruptedException {
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        Button code = activity.findViewById(R.id.code_btn);
        code.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.mobile_edit, Backend.MOBILE);
        code.performClick();
        Backend.idle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(code.isEnabled());
        // Waits in real time, at most 50 × 100 ms = 5 s, because the countdown text only appears
        // after real time has passed.
        for (int i = 0; i < 50 && !code.getText().toString().startsWith("剩余"); i++) {
            Thread.sleep(100);
            Backend.idle();
        }
        // The pattern accepts 50 through 59 seconds left. The text is passed as the message so a
        // failure shows the actual value.
        assertTrue(code.getText().toString(), code.getText().toString().matches("剩余5\\d秒"));
        assertFalse(code.isEnabled());

        // Only the mobile is filled, so reset first reports incomplete entries.
        reset(activity, "请输入完整的信息");
        // The code is read from the fake server for this mobile, so it matches the one just sent.
        type(activity, R.id.code_edit, Backend.SERVER.codeOf(Backend.MOBILE));
        // A five-character password is rejected. Then the repeat differs. Only after both match
        // does the reset go through.
        type(activity, R.id.pwd_edit, "abc12");
        type(activity, R.id.repeat_pwd_edit, "abc12");
        reset(activity, "密码最少需要输入6位");
        type(activity, R.id.pwd_edit, "abc123");
        reset(activity, "两次密码需要输入一致");
        type(activity, R.id.repeat_pwd_edit, "abc123");
        reset(activity, "密码重置成功");
        assertTrue(activity.isFinishing());

        // Logging in with the new password proves the server stored it.
        LoginActivityTest.assertOpensHome(LoginActivityTest.login(null, Backend.MOBILE, "abc123"));
    }

    @Test
    public void aSecondTapBeforeTheCodeIsSentRestartsTheCountdown() {
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(activity, R.id.mobile_edit, Backend.MOBILE);
        Button code = activity.findViewById(R.id.code_btn);
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors that RxJava cannot deliver instead of letting them throw. The handler is
        // cleared again right after the idle.
        RxJavaPlugins.setErrorHandler(crashes::add);
        code.performClick();
        code.performClick();
        Backend.idle();
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(new ArrayList<>(), crashes);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(code.isEnabled());
        // The first tap's waiting dialog must be gone after the second tap replaces its request.
        assertNull(activity.getWaitingDialog());
    }
}
