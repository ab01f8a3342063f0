/*
 * Tests for the inspection step of order 2004. setUp opens the detail screen before each test and
 * keeps it and its operate button in fields that the tests share. Before any result exists, the
 * button opens a result dialog. Confirming the dialog stores pass or no_pass as the order's
 * testStatus, after which the button turns to uploading test photos. The last test edits the
 * loaded order in memory to show which stored pickup-photo states block the step.
 */
package com.dalvizo.app.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.business.service.dto.OrderDetailDTO;
import com.dalvizo.app.ui.order.inspecting.InspectingPhotoActivity;
import com.dalvizo.app.views.TestResultDialogFragment;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailInspectingTest {

    private OrderDetailActivity detail;
    private Button operate;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signIn(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ORDER_ID", "2004");
        detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Backend.idle();
        operate = detail.findViewById(R.id.operate_btn);
    }

    private TestResultDialogFragment resultDialog() {
        // Returns null while no dialog with that tag has been shown.
        return (TestResultDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DialogFragment:test_result");
    }

    @Test
    public void testResultNoPassIsShownThenPhotosOpen() {
        assertEquals("上传检测结果", operate.getText().toString());
        operate.performClick();
        Backend.idle();
        // no_pass is selected before confirming; the next test confirms with nothing selected to
        // get pass.
        resultDialog().requireView().findViewById(R.id.no_pass_btn).performClick();
        resultDialog().requireView().findViewById(R.id.confirm_btn).performClick();
        Backend.idle();
        assertEquals("no_pass", Backend.SERVER.order("2004").get("testStatus").getAsString());
        assertEquals("上传检测图片", operate.getText().toString());
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        // Without a configured screen size the list has no size yet, so it is measured and laid
        // out by hand before its children are read.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        // Child 2 is the row that shows the test result.
        assertEquals("未通过", ((TextView) rows.getChildAt(2).findViewById(R.id.test_result_text)).getText().toString());
        operate.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(InspectingPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2004", next.getStringExtra("ORDER_ID"));
    }

    @Test
    public void resultMapsTrueToPassOtherwiseNoPass() throws Exception {
        operate.performClick();
        Backend.idle();
        TestResultDialogFragment dialog = resultDialog();
        // Confirming with the dialog's default choice stores pass.
        dialog.requireView().findViewById(R.id.confirm_btn).performClick();
        Backend.idle();
        assertEquals("pass", Backend.SERVER.order("2004").get("testStatus").getAsString());
        // The listener field is private, so reflection is used to call onConfirm with null
        // directly; the stored result becomes no_pass.
        Field listener = TestResultDialogFragment.class.getDeclaredField("mResultListener");
        listener.setAccessible(true);
        ((TestResultDialogFragment.TestResultListener) listener.get(dialog)).onConfirm(null);
        Backend.idle();
        assertEquals("no_pass", Backend.SERVER.order("2004").get("testStatus").getAsString());
    }

    @Test
    public void inspectingRefusedOnlyWhenPickingPhotosExplicitlyMissing() {
        // The order object held by the ViewModel is changed in place without posting a new value,
        // so the next click reads the edited fields while the views stay as they were.
        OrderDetailViewModel model = new ViewModelProvider(detail).get(OrderDetailViewModel.class);
        OrderDetailDTO order = model.getOrderData().getValue();
        // An explicit false for pickingPhotoUpload blocks the step with a toast and starts
        // nothing, even though testStatus is pass.
        order.setPickingPhotoUpload(false);
        order.setTestStatus("pass");
        operate.performClick();
        assertEquals("请完整上传接车照片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // A null pickingPhotoUpload is not treated as missing photos, so the same click now starts
        // a screen.
        order.setPickingPhotoUpload(null);
        operate.performClick();
        assertNotNull(shadowOf(detail).getNextStartedActivity());
        // With testStatus cleared, the button falls back to showing the result dialog.
        order.setTestStatus(null);
        operate.performClick();
        Backend.idle();
        assertNotNull(resultDialog());
    }
}
