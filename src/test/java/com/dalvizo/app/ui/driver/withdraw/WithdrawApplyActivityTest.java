/*
 * Drives the withdrawal application screen through a reset backend. open signs in the given
 * mobile, builds the screen and waits for its first loads, so the commission and the first bank
 * card are shown. apply types an amount, taps the apply button and returns the latest toast. The
 * tests cover a successful withdrawal that moves money from available to frozen commission on the
 * server, choosing a card from the card list, adding a card when the driver has none, rejected
 * amounts, and a tap made before the commission has arrived.
 */
package com.dalvizo.app.ui.driver.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.ui.driver.bank.BankCardActivity;
import com.dalvizo.app.ui.driver.bank.BankCardEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WithdrawApplyActivityTest {

    @Before
    public void setUp() {
        // Only a reset happens here. Each test signs in itself so it can choose the mobile, or
        // hold back the screen's first requests.
        Backend.reset();
    }

    private static WithdrawApplyActivity open(String mobile) throws IOException {
        Backend.signIn(RuntimeEnvironment.getApplication(), mobile);
        WithdrawApplyActivity activity = Robolectric.buildActivity(WithdrawApplyActivity.class).setup().get();
        // Without this wait the bank card and commission fields would still be empty when the test
        // reads them.
        Backend.idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the tap lets any request and its response run, so the returned toast is the
     * final outcome of the tap.
     */
    private static String apply(WithdrawApplyActivity activity, String amount) {
        ((EditText) activity.findViewById(R.id.withdraw_amount_edit)).setText(amount);
        Backend.tap(activity, "申请提现");
        Backend.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aValidAmountIsSentForTheFirstCardAndMovesTheBalances() throws IOException {
        WithdrawApplyActivity activity = open(Backend.MOBILE);
        assertEquals("中国工商银行", text(activity, R.id.bank_name_text));
        assertEquals("6222021001001234567", text(activity, R.id.bank_card_text));
        // Worked numbers: 500.00 available minus 120.5 requested leaves 379.50. The frozen amount
        // grows by the same 120.50, ending at 320.50.
        assertEquals("500.00 元", text(activity, R.id.commission_amount_text));
        assertEquals("提现申请已提交，请等待审核", apply(activity, "120.5"));
        assertTrue(activity.isFinishing());
        assertEquals("379.50", Backend.SERVER.commission().get("commissionAmount").getAsString());
        assertEquals("320.50", Backend.SERVER.commission().get("freezeAmount").getAsString());
    }

    @Test
    public void aCardChosenFromTheListComesBack() throws IOException {
        WithdrawApplyActivity activity = open(Backend.MOBILE);
        activity.findViewById(R.id.card_select_layout).performClick();
        // The click starts the card list for a result. The same intent is used to build that
        // screen and to hand its result back.
        Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class, select).setup().get();
        Backend.idle();
        // Clicking the first child of the third row is taken as choosing that card.
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        // Both the card list and the card edit screen answer with result code 601 when a card is
        // picked or saved.
        assertEquals(601, shadowOf(cards).getResultCode());
        // Robolectric does not route results between separately built activities, so the card
        // list's result is delivered to the apply screen by hand.
        shadowOf(activity).receiveResult(select, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        Backend.idle();
        assertEquals("中国农业银行", text(activity, R.id.bank_name_text));
    }

    @Test
    public void withNoCardItAsksForOneAndAnAddedCardComesBack() throws IOException {
        // This mobile has no card in the seeded data, so applying stops at the missing card before
        // the amount is considered.
        WithdrawApplyActivity activity = open("13900000000");
        assertEquals("请选择银行卡", apply(activity, "10"));
        Backend.tap(activity, "添加银行卡");
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Saving a new card returns it to the apply screen in the same way a chosen card is
        // returned.
        BankCardEditActivity edit = Robolectric.buildActivity(BankCardEditActivity.class, add).setup().get();
        ((EditText) edit.findViewById(R.id.bank_edit)).setText("平安银行");
        ((EditText) edit.findViewById(R.id.card_no_edit)).setText("6221550000013456789");
        ((EditText) edit.findViewById(R.id.account_edit)).setText("林国栋");
        Backend.tap(edit, "保存");
        Backend.idle();
        assertEquals(601, shadowOf(edit).getResultCode());
        shadowOf(activity).receiveResult(add, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Backend.idle();
        assertEquals("平安银行", text(activity, R.id.bank_name_text));
        // Once a card exists, the card selector replaces the add-card button.
        assertTrue(activity.findViewById(R.id.card_select_layout).isShown());
        assertFalse(activity.findViewById(R.id.add_card_btn).isShown());
    }

    @Test
    public void theAmountMustBeAboveZeroAndWithinTheCommission() throws IOException {
        WithdrawApplyActivity activity = open(Backend.MOBILE);
        // An empty field and "0" give the same message. 500.01 is one cent over the 500.00
        // available.
        assertEquals("提现金额不能为0", apply(activity, ""));
        assertEquals("提现金额不能为0", apply(activity, "0"));
        assertEquals("不能超过可提现金额", apply(activity, "500.01"));
        assertFalse(activity.isFinishing());
        // The commission is unchanged, which shows that none of the rejected amounts reached the
        // server.
        assertEquals("500.00", Backend.SERVER.commission().get("commissionAmount").getAsString());
    }

    @Test
    public void nothingIsSentBeforeTheCommissionArrives() throws IOException {
        Backend.signIn(RuntimeEnvironment.getApplication(), Backend.MOBILE);
        List<Runnable> held = new ArrayList<>();
        // Every io task is appended to the list instead of run, so the screen is created while all
        // of its requests are still pending.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(held::add));
        WithdrawApplyActivity activity = Robolectric.buildActivity(WithdrawApplyActivity.class).setup().get();
        // Io work submitted from here on runs at once on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Only the first held task is run. The assertions show that it loads the card, while the
        // commission is still unknown. Even 10 is then refused as over the available amount, and
        // nothing is sent.
        held.get(0).run();
        Backend.idle();
        assertEquals("中国工商银行", text(activity, R.id.bank_name_text));
        assertEquals("不能超过可提现金额", apply(activity, "10"));
        assertFalse(activity.isFinishing());
    }
}
