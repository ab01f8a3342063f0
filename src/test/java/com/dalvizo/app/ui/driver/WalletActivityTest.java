/*
 * Opens the wallet screen for the seeded driver. It checks the three amounts shown and the screen
 * that each labelled link starts.
 */
package com.dalvizo.app.ui.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.ui.driver.bank.BankCardActivity;
import com.dalvizo.app.ui.driver.withdraw.WithdrawActivity;
import com.dalvizo.app.ui.driver.withdraw.WithdrawApplyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Before
    public void setUp() throws IOException {
        Backend.reset();
        // Signing in first gives the wallet's requests a token that the server issued.
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    private static String text(WalletActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCommissionAndOpensItsLinks() {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The wallet's answers arrive through the main looper, so the amounts are read only after
        // idling.
        Backend.idle();
        // Seeded amounts are shown with two decimals and the 元 suffix.
        assertEquals("500.00元", text(activity, R.id.commission_amount_text));
        assertEquals("200.00元", text(activity, R.id.freeze_amount_text));
        assertEquals("1800.00元", text(activity, R.id.withdraw_amount_text));
        String[][] links = {{"银行卡", BankCardActivity.class.getName()}, {"资金明细", WithdrawActivity.class.getName()},
                {"申请提现", WithdrawApplyActivity.class.getName()}};
        for (String[] link : links) {
            Backend.tap(activity, link[0]);
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // start caused by its own tap.
            assertEquals(link[1], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
