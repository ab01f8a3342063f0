/*
 * Test for the inspection photo screen of order 2004. setUp writes two small PNGs to external
 * storage and marks the order's test as passed. The test covers several steps. Submitting with no
 * photos is refused. The add cell opens the gallery, where both images are picked, and on
 * returning a waiting dialog shows while they upload. After the upload the grid holds the two
 * photos and the add cell. Deleting one removes it from the server. Submitting then moves the
 * order to returning and closes the screen.
 */
package com.dalvizo.app.ui.order.inspecting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.GalleryActivity;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.OrderDetailDTO;
import com.dalvizo.app.repository.ApiRepository;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InspectingPhotoActivityTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        context = RuntimeEnvironment.getApplication();
        Backend.signIn(context);
        // Two 40x30 PNGs are written so the gallery has something to list.
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The pass status is set before each test; the activity's own setup and idle happen later
        // inside the test.
        ApiRepository.getInstance().inspectingTestStatus("2004", "pass", new BaseObserver<OrderDetailDTO>() {
            @Override
            public void onHandleSuccess(OrderDetailDTO data, String message) {
            }
        });
    }

    /**
     * The grid is measured and laid out by hand at 480x2000, because no screen size is configured
     * and children exist only after layout.
     */
    private static RecyclerView grid(InspectingPhotoActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 2000);
        return grid;
    }

    @Test
    public void pickedPhotosAreSavedDeletedAndConfirmMovesToReturning() {
        ActivityController<InspectingPhotoActivity> controller = Robolectric.buildActivity(InspectingPhotoActivity.class,
                new Intent(context, InspectingPhotoActivity.class).putExtra("ORDER_ID", "2004")).setup();
        InspectingPhotoActivity activity = controller.get();
        Backend.idle();
        Backend.tap(activity, "确认提交");
        assertEquals("请上传检测图片", ShadowToast.getTextOfLatestToast());
        // Before any upload the grid has just one child, the add cell.
        assertEquals(1, grid(activity).getChildCount());

        grid(activity).getChildAt(0).findViewById(R.id.video_image).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The photo screen is paused and stopped as it would be while the gallery covers it, so
        // that its later restart and resume match a real return.
        controller.pause().stop();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, next).setup().get();
        AlertDialog pick = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择图片（最多20张）", shadowOf(pick).getTitle().toString());
        shadowOf(pick).clickOnItem(0);
        shadowOf(pick).clickOnItem(1);
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Tasks are run one at a time until the gallery finishes. Running them all at once would
        // also run the uploads, and then the waiting dialog could no longer be seen.
        while (!gallery.isFinishing()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        controller.restart().resume();
        // Right after the return the uploads are still pending, so the waiting dialog is up; it is
        // gone once the Backend idles.
        assertNotNull(activity.getWaitingDialog());
        Backend.idle();
        assertEquals(2, Backend.SERVER.order("2004").getAsJsonArray("testPhotoList").size());
        // Three children: the two uploaded photos and the add cell.
        assertEquals(3, grid(activity).getChildCount());
        assertNull(activity.getWaitingDialog());
        // A later pause and resume must not bring the waiting dialog back.
        controller.pause().resume();
        assertNull(activity.getWaitingDialog());

        ((ViewGroup) grid(activity).getChildAt(0)).getChildAt(1).performClick();
        Backend.idle();
        assertEquals(1, Backend.SERVER.order("2004").getAsJsonArray("testPhotoList").size());
        assertEquals(2, grid(activity).getChildCount());

        Backend.tap(activity, "确认提交");
        Backend.idle();
        // Submitting with at least one photo sets the order status to returning and finishes the
        // screen.
        assertEquals("returning", Backend.SERVER.order("2004").get("status").getAsString());
        assertTrue(activity.isFinishing());
    }
}
