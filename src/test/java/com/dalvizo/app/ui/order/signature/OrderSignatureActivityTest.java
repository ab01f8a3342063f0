/*
 * Drives order 2006 through the signature flow under Robolectric. From the detail screen the test
 * opens the signature screen and checks two gestures: a one-point gesture is rejected with a
 * toast, while a three-point stroke is saved as a PNG under the public "kaj/gesture" directory.
 * After confirming, it asserts that the server shows the order as finished with a .png sign path.
 * It then finds the order first among the ten finished orders on the list screen's second page and
 * reopens its detail to find the signature row last. Each test starts with Backend reset and
 * signed in, and the assertions rely on the order data that reset leaves.
 */
package com.dalvizo.app.ui.order.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.ui.order.OrderDetailActivity;
import com.dalvizo.app.ui.order.OrderListActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderSignatureActivityTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        context = RuntimeEnvironment.getApplication();
        Backend.signIn(context);
    }

    /**
     * Builds a one-stroke gesture from a flat list of x,y pairs; the loop steps by two, so
     * gesture(20, 40, 200, 400, 420, 60) gives the points (20,40), (200,400) and (420,60), stamped
     * 0, 2 and 4 with the array index as time. The coordinates must come in pairs, or xy[i + 1]
     * reads past the end.
     */
    private static Gesture gesture(float... xy) {
        ArrayList<GesturePoint> points = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            points.add(new GesturePoint(xy[i], xy[i + 1], i));
        }
        Gesture gesture = new Gesture();
        gesture.addStroke(new GestureStroke(points));
        return gesture;
    }

    /**
     * A measure spec of 0 means unspecified size 0; the fixed 480x2000 layout pass is what makes
     * the RecyclerView attach child views, and getChildAt would find none without it.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void drawnSignatureFinishesOrderAndShowsInDetail() throws Exception {
        Intent intent = new Intent(context, OrderDetailActivity.class).putExtra("ORDER_ID", "2006");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Backend.idle();
        Backend.tap(detail, "客户签名");
        // Tapping the signature entry must both start the next screen and finish the detail
        // screen; the started intent is reused as is, so the signature screen gets whatever extras
        // the detail screen put in it.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertTrue(detail.isFinishing());

        OrderSignatureActivity signature = Robolectric.buildActivity(OrderSignatureActivity.class, next).setup().get();
        GestureOverlayView overlay = signature.findViewById(R.id.gesture_view);
        View confirm = signature.findViewById(R.id.confirm_btn);
        // A single-point gesture gives no usable stroke: the screen must answer with the "stroke
        // not found" toast and leave the confirm button disabled.
        signature.onGesturePerformed(overlay, gesture(50, 50));
        assertEquals("未找到笔划", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isEnabled());
        signature.onGesturePerformed(overlay, gesture(20, 40, 200, 400, 420, 60));
        // The three-point stroke must produce exactly one file in that public directory, and the
        // file must decode to a bitmap 512 pixels wide.
        File[] saved = Environment.getExternalStoragePublicDirectory("kaj/gesture").listFiles();
        assertEquals(1, saved.length);
        try (FileInputStream png = new FileInputStream(saved[0])) {
            assertEquals(512, BitmapFactory.decodeStream(png).getWidth());
        }
        // Once the image is saved, the preview image takes the place of the drawing overlay.
        assertEquals(View.VISIBLE, signature.findViewById(R.id.gesture_image).getVisibility());
        assertEquals(View.GONE, overlay.getVisibility());
        confirm.performClick();
        Backend.idle();
        // After the confirm click and Backend.idle(), the server copy of order 2006 must have
        // status "finished" and a signPath ending in .png, and the signature screen must have
        // finished.
        assertEquals("finished", Backend.SERVER.order("2006").get("status").getAsString());
        assertTrue(Backend.SERVER.order("2006").get("signPath").getAsString().endsWith(".png"));
        assertTrue(signature.isFinishing());

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        ViewPager2 pager = list.findViewById(R.id.view_pager);
        // Page 1 of the pager holds the finished orders. The decor view is measured and laid out
        // so that the pager creates that page before it is looked up. FragmentStateAdapter tags
        // each page fragment "f" plus its item id, hence "f1".
        pager.setCurrentItem(1, false);
        list.getWindow().getDecorView().measure(0, 0);
        list.getWindow().getDecorView().layout(0, 0, 480, 2000);
        Backend.idle();
        RecyclerView finished = laidOut(list.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.recycler_view));
        // Ten finished orders are expected, with order number NJ202506020018 shown first. Clicking
        // that row's first child must start the detail screen with ORDER_ID 2006.
        assertEquals(10, finished.getAdapter().getItemCount());
        ViewGroup first = (ViewGroup) finished.getChildAt(0);
        assertEquals("NJ202506020018", ((TextView) first.findViewById(R.id.order_no_text)).getText().toString());
        first.getChildAt(0).performClick();
        next = shadowOf(list).getNextStartedActivity();
        assertEquals("2006", next.getStringExtra("ORDER_ID"));

        detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        Backend.idle();
        RecyclerView rows = laidOut(detail.findViewById(R.id.recycler_view));
        // In the reopened detail, the signature row is the last attached child and holds both the
        // label and the image view.
        View last = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("客户签名", ((TextView) last.findViewById(R.id.signature_label)).getText().toString());
        assertNotNull(last.findViewById(R.id.signature_image));
    }
}
