/*
 * Tests the login screen. It covers the privacy dialog on first start and its agree, refuse,
 * ask-again and exit paths, and the link inside it opening the bundled privacy page. It also
 * covers entry checks and the server's error message, a seeded driver logging in, and a stored
 * token logging in again without typing. login and assertOpensHome are shared so other tests, such
 * as the forgot-password one, can prove a password works.
 */
package com.dalvizo.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.ui.home.MainActivity;
import com.dalvizo.app.utils.PreferencesUtils;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.ExitTrap;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    /**
     * Returns null when no fragment with that tag is shown, which the tests use to check that a
     * dialog is absent.
     */
    private static DialogFragment dialog(LoginActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void firstStartShowsPrivacyDialogAndAgreeingStoresIt() {
        // Each controller is closed before the next is built. The second screen starts fresh and
        // sees only what agreeing stored in preferences.
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            Backend.idle();
            assertNotNull(activity.findViewById(R.id.mobile_edit));
            assertNotNull(activity.findViewById(R.id.pwd_edit));
            DialogFragment privacy = dialog(activity, "DialogFragment:privacy_dialog");
            assertNotNull(privacy);
            ((Button) privacy.requireView().findViewById(R.id.confirm_btn)).performClick();
            Backend.idle();
            assertTrue(PreferencesUtils.getPrivacy(activity));
        }
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            Backend.idle();
            assertNull(dialog(controller.get(), "DialogFragment:privacy_dialog"));
        }
    }

    @Test
    public void refusingAsksAgainThenExits() {
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            Backend.idle();
            // Refusing opens a second dialog instead of exiting at once. Its confirm button asks
            // again and reopens the privacy dialog.
            dialog(activity, "DialogFragment:privacy_dialog").requireView().findViewById(R.id.cancel_btn).performClick();
            Backend.idle();
            DialogFragment refuse = dialog(activity, "DialogFragment:refuse_dialog");
            Button again = refuse.requireView().findViewById(R.id.confirm_btn);
            assertEquals("我再想想", again.getText().toString());
            again.performClick();
            Backend.idle();
            assertTrue(dialog(activity, "DialogFragment:privacy_dialog").isAdded());
            dialog(activity, "DialogFragment:privacy_dialog").requireView().findViewById(R.id.cancel_btn).performClick();
            Backend.idle();
            Button exit = dialog(activity, "DialogFragment:refuse_dialog").requireView().findViewById(R.id.cancel_btn);
            // Refusing a second time and choosing exit ends the process with status 0, caught by
            // ExitTrap so the test can go on.
            assertEquals(Integer.valueOf(0), ExitTrap.statusOf(exit::performClick));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void privacyLinkOpensThePrivacyPage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.idle();
        // The link is triggered by calling onClick on the first clickable span in the dialog's
        // text.
        TextView content = dialog(activity, "DialogFragment:privacy_dialog").requireView().findViewById(R.id.content_text);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // The page must load the bundled asset file rather than a remote address.
        assertEquals("file:///android_asset/privacy/index.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** The login screen of a user who agreed to the privacy policy, with the given entries. */
    public static LoginActivity login(Intent intent, String mobile, String password) {
        // Agreeing to the privacy policy first keeps its dialog from covering the login form.
        PreferencesUtils.setPrivacy(RuntimeEnvironment.getApplication());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Backend.idle();
        ((EditText) activity.findViewById(R.id.mobile_edit)).setText(mobile);
        ((EditText) activity.findViewById(R.id.pwd_edit)).setText(password);
        Backend.tap(activity, "登录");
        // Idling lets the login request and its response finish before callers inspect the
        // outcome.
        Backend.idle();
        return activity;
    }

    /**
     * Login succeeds only if home is started and the login screen finishes.
     */
    static void assertOpensHome(LoginActivity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void seededDriverLogsInAndOpensHome() {
        Context context = RuntimeEnvironment.getApplication();
        // The stored receive status is true before login and false after, so a successful login
        // switches receiving off.
        PreferencesUtils.saveReceiveStatus(context, true);
        assertOpensHome(login(null, Backend.MOBILE, Backend.PASSWORD));
        // The token the server hands out is 32 characters long.
        assertEquals(32, PreferencesUtils.getToken(context).length());
        assertEquals(Backend.MOBILE, PreferencesUtils.getMobile(context));
        assertEquals("陈志明", PreferencesUtils.getName(context));
        assertEquals(false, PreferencesUtils.getReceiveStatus(context));
        // A successful login also sets the push alias, here "1".
        assertEquals("1", JPushInterface.getAlias(context));
    }

    @Test
    public void blankEntriesToastAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity activity = login(null, "", "");
        // With both fields empty, the mobile is checked first.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.mobile_edit)).setText(Backend.MOBILE);
        // There is no idle after this tap: the empty password is caught on the device before any
        // request.
        Backend.tap(activity, "登录");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A wrong password reaches the server. Its message is shown, the screen stays, and no
        // token is stored.
        activity = login(null, Backend.MOBILE, "654321");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(PreferencesUtils.getToken(activity));
    }

    @Test
    public void storedTokenLogsInAgainThroughMyself() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // A stored token with a blank name must lead the screen to log in without input. It
        // fetches the driver again through myself, which restores the name and the push alias.
        Backend.signIn(context);
        PreferencesUtils.saveName(context, "");
        PreferencesUtils.setPrivacy(context);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.idle();
        assertOpensHome(activity);
        assertEquals("陈志明", PreferencesUtils.getName(context));
        assertEquals("1", JPushInterface.getAlias(context));
    }
}
