/*
 * Tests for the order detail screen. It shows a toolbar title, rows for the order's data and
 * pictures, and an operate button whose label and target screen depend on the order's state. The
 * open helper builds the screen for an order id and idles, and the other helpers read the row
 * list. One test walks a table of orders through their operate button. Another saves a full set of
 * pickup photos through ApiRepository and then confirms the QR payment dialog. Each test starts
 * from a reset, signed-in Backend.
 */
package com.dalvizo.app.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.OrderDetailDTO;
import com.dalvizo.app.business.service.dto.OrderPhotoBatchDTO;
import com.dalvizo.app.business.service.dto.OrderPhotoDTO;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.navigate.NavigateActivity;
import com.dalvizo.app.ui.order.inspecting.InspectingPhotoActivity;
import com.dalvizo.app.ui.order.picking.OrderPickingPhotoActivity;
import com.dalvizo.app.ui.order.signature.OrderSignatureActivity;
import com.dalvizo.app.ui.teststation.TestStationListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class OrderDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signIn(RuntimeEnvironment.getApplication());
    }

    /**
     * Idles after setup so the order has loaded and the rows and button reflect it before the
     * caller checks anything.
     */
    static OrderDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ORDER_ID", id);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Backend.idle();
        return activity;
    }

    /**
     * Scrolls to the row first, because a row that is not laid out has no view holder.
     */
    private static View row(OrderDetailActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        Backend.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(OrderDetailActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void showsRowsCallsOwnerAndRefusesPictureChangesWhenFinished() {
        OrderDetailActivity picking = open("2003");
        assertEquals("接车中", ((TextView) picking.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(7, rows(picking)); // basic, picture header, five pictures
        TextView phone = row(picking, 0).findViewById(R.id.order_owner_phone_text);
        assertEquals("13906002003", phone.getText().toString());
        // Tapping the owner's phone number starts a dial intent carrying a tel: URI; it does not
        // place the call.
        phone.performClick();
        Intent dial = shadowOf(picking).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13906002003", dial.getDataString());

        OrderDetailActivity finished = open("3002");
        // A finished order shows nine rows, and its operate button is hidden.
        assertEquals(9, rows(finished)); // and the test station and result
        assertEquals(View.GONE, finished.findViewById(R.id.operate_btn).getVisibility());
        // Row 1 is the picture header; on a finished order its modify button only shows a toast
        // and starts no activity.
        row(finished, 1).findViewById(R.id.modify_btn).performClick();
        assertEquals("该订单已完成，不能修改图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(finished).getNextStartedActivity());
    }

    @Test
    public void operateButtonFollowsTheOrderStatus() {
        OrderDetailActivity inspecting = open("2004");
        Button operate = inspecting.findViewById(R.id.operate_btn);
        assertEquals("上传检测结果", operate.getText().toString());
        operate.performClick();
        Backend.idle();
        // The result dialog is found by its fragment tag, so a change to that tag breaks this
        // lookup and the other tests that use it.
        assertNotNull(inspecting.getSupportFragmentManager().findFragmentByTag("DialogFragment:test_result"));
        assertEquals(View.GONE, open("3001").findViewById(R.id.operate_btn).getVisibility());

        // Setting order 2004's test status to pass before the table runs makes 2004 offer the
        // test-photo upload instead of the result dialog checked above.
        ApiRepository.getInstance().inspectingTestStatus("2004", "pass", new BaseObserver<OrderDetailDTO>() {
            @Override
            public void onHandleSuccess(OrderDetailDTO data, String message) {
            }
        });
        Backend.idle();
        // Each row holds the order id, the expected button label, the screen the button must
        // start, and the expected pick_navigation extra. The extra is 0 when the intent does not
        // carry it, as for every non-navigation case.
        Object[][] cases = {
                {"2001", "接车导航", NavigateActivity.class, 1}, {"2002", "上传图片", OrderPickingPhotoActivity.class, 0},
                {"2003", "检测站导航", TestStationListActivity.class, 0}, {"2004", "上传检测图片", InspectingPhotoActivity.class, 0},
                {"2005", "还车导航", NavigateActivity.class, 3}, {"2006", "客户签名", OrderSignatureActivity.class, 0}};
        for (Object[] c : cases) {
            // A new detail screen is opened for every row, so no button state carries over from
            // one order to the next.
            OrderDetailActivity activity = open((String) c[0]);
            operate = activity.findViewById(R.id.operate_btn);
            assertEquals(View.VISIBLE, operate.getVisibility());
            assertEquals(c[1], operate.getText().toString());
            operate.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) c[2]).getName(), next.getComponent().getClassName());
            assertEquals(c[0], next.getStringExtra("ORDER_ID"));
            // c[3] is a boxed Integer and getIntExtra's int is boxed too, so assertEquals compares
            // two Integer values.
            assertEquals(c[3], next.getIntExtra("pick_navigation", 0));
        }
    }

    @Test
    public void qrPaymentConfirmationOffersTheStationNavigation() {
        // Builds one photo for each picture type 1 to 5, so that order 2002 has a complete pickup
        // set; open idles, which lets the save finish before the screen loads.
        List<OrderPhotoDTO> photos = new ArrayList<>();
        for (int type = 1; type <= 5; type++) {
            OrderPhotoDTO photo = new OrderPhotoDTO();
            photo.setType(type);
            photo.setPicturePath("files/car" + type + ".jpg");
            photos.add(photo);
        }
        OrderPhotoBatchDTO batch = new OrderPhotoBatchDTO();
        batch.setOrderId("2002");
        batch.setPictureList(photos);
        ApiRepository.getInstance().savePickPictures(batch, new BaseObserver<Boolean>() {
            @Override
            public void onHandleSuccess(Boolean data, String message) {
            }
        });
        OrderDetailActivity activity = open("2002");
        Button operate = activity.findViewById(R.id.operate_btn);
        // With the pictures saved, the button offers QR payment and the title shows the
        // confirmation step.
        assertEquals("二维码支付", operate.getText().toString());
        assertEquals("订单信息确认", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        operate.performClick();
        Backend.idle();
        DialogFragment qr = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogFragment:qrcode");
        // Confirming the QR dialog sets hasReceipt on the server, and the screen moves to the
        // station-navigation step without being reopened.
        qr.requireView().findViewById(R.id.confirm_btn).performClick();
        Backend.idle();
        assertTrue(Backend.SERVER.order("2002").get("hasReceipt").getAsBoolean());
        assertEquals("检测站导航", operate.getText().toString());
        assertEquals("接车中", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
