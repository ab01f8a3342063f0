package com.dalvizo.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        Backend.reset();
    }

    private static DialogFragment dialog(LoginActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void firstStartShowsPrivacyDialogAndAgreeingStoresIt() {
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
            assertEquals(Integer.valueOf(0), Backend.exitStatus(exit::performClick));
            assertTrue(activity.isFinishing());
        }
    }
}
