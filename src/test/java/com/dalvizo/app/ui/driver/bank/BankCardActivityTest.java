/*
 * Drives the bank card list and its edit screen against the seeded server. The list shows a first
 * page of 10 cards and loads the rest on scrolling. A new card is checked field by field before it
 * is saved, and an existing card opens with its values, is renamed and is saved. After each save
 * the list screen is paused and resumed, and the tests then expect the list to show the change.
 */
package com.dalvizo.app.ui.driver.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {

    private ActivityController<BankCardActivity> controller;
    private RecyclerView list;

    @Before
    public void setUp() throws IOException {
        Backend.reset();
        Backend.signIn(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(BankCardActivity.class).setup();
        // Lets the first page arrive before the list is looked up and counted.
        Backend.idle();
        list = controller.get().findViewById(R.id.recycler_view);
    }

    private String row(int position, int id) {
        // A holder exists only for rows that are laid out, so the row is scrolled into view and
        // bound before it is read.
        list.scrollToPosition(position);
        Backend.idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private BankCardEditActivity edit(Intent intent) {
        BankCardEditActivity edit = Robolectric.buildActivity(BankCardEditActivity.class, intent).setup().get();
        Backend.idle();
        return edit;
    }

    /** Saves the form, comes back to the list and gives the server's message. */
    private String save(BankCardEditActivity edit) {
        Backend.tap(edit, "保存");
        Backend.idle();
        assertTrue(edit.isFinishing());
        // Pausing and resuming the list screen stands for coming back to it. The following idle
        // lets any request this triggers get its answer.
        controller.pause().resume();
        Backend.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listsTheCardsAPageAtATime() {
        assertEquals(10, list.getAdapter().getItemCount());
        Backend.scrollToEnd(list);
        // 12 seeded cards: the first page of 10, plus 2 loaded at the end.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("浦发银行", row(11, R.id.bank_text));
        assertTrue(new ViewModelProvider(controller.get()).get(BankCardViewModel.class).isLastPage());
    }

    @Test
    public void aNewCardIsCheckedFieldByFieldSavedAndListed() {
        Backend.tap(controller.get(), "新增");
        BankCardEditActivity edit = edit(shadowOf(controller.get()).getNextStartedActivity());
        String[][] fields = {{"请填写银行名称", "平安银行"}, {"请填写卡号", "6221550000013456789"}, {"请填写开户人", "陈志明"}};
        int[] ids = {R.id.bank_edit, R.id.card_no_edit, R.id.account_edit};
        // A single space counts as blank, so each field in turn gives its own prompt.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) edit.findViewById(ids[i])).setText(" ");
            Backend.tap(edit, "保存");
            // The prompt is read without idling, so it comes from the form's own check and not
            // from an answer on the main looper.
            assertEquals(fields[i][0], ShadowToast.getTextOfLatestToast());
            ((EditText) edit.findViewById(ids[i])).setText(fields[i][1]);
        }
        assertEquals("保存成功", save(edit));
        Backend.scrollToEnd(list);
        // 12 seeded cards plus the new one, which appears last at index 12.
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("平安银行", row(12, R.id.bank_text));
    }

    @Test
    public void aTappedCardIsLoadedChangedAndSaved() {
        ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        BankCardEditActivity edit = edit(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals("中国建设银行", ((EditText) edit.findViewById(R.id.bank_edit)).getText().toString());
        assertEquals("6217001930002345678", ((EditText) edit.findViewById(R.id.card_no_edit)).getText().toString());
        ((EditText) edit.findViewById(R.id.bank_edit)).setText("中国建设银行厦门分行");
        assertEquals("保存成功", save(edit));
        // Editing does not add a row, so the first page still holds 10 cards.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("中国建设银行厦门分行", row(1, R.id.bank_text));
    }
}
