/*
 * Tests for the pickup photo screen. Its list is a MultiTypeAdapter of MultiData rows, with a
 * label row and a camera cell for each of five picture types, plus one row per picked photo. The
 * pick helper drives the real gallery screen and the upload that follows. Saving is checked for
 * its rules: no photos at all, types left empty unless no-scratch is chosen, and at most five
 * photos per type. The tests also cover an unreadable file, the remark screen, and modify mode,
 * which deletes saved photos on the server at once and returns result 601 to the detail screen.
 * The controller and activity fields are set by open and used by every helper.
 */
package com.dalvizo.app.ui.order.picking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.GalleryActivity;

import com.dalvizo.app.Backend;
import com.dalvizo.app.R;
import com.dalvizo.app.ui.diffutil.MultiData;
import com.dalvizo.app.ui.dto.OrderPictureData;
import com.dalvizo.app.ui.order.OrderDetailActivity;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class OrderPickingPhotoActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<OrderPickingPhotoActivity> controller;
    private OrderPickingPhotoActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.reset();
        Backend.signIn(app);
        // Six 800x600 PNGs, car1 to car6, are written to DCIM for the gallery to list by name.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        for (int i = 1; i <= 6; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "car" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(OrderPickingPhotoActivity.class, intent).setup();
        activity = controller.get();
        // Idles after setup so the order's sections and any saved photos are in the list before
        // the test reads it.
        Backend.idle();
    }

    private void open(String orderId) {
        open(new Intent(app, OrderPickingPhotoActivity.class).putExtra("ORDER_ID", orderId));
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_view);
    }

    private int count() {
        return list().getAdapter().getItemCount();
    }

    /** The grid cell of the given row kind for the picture type (nth of them). */
    private View cell(int kind, int picType, int nth) {
        // The loop counts positions until it finds a row of the given kind and picture type. nth
        // is post-decremented, so 0 picks the first match and 1 the second. The row's data is cast
        // to OrderPictureData only after the kind matches. If nothing matches, position ends at
        // the item count and no view holder is found.
        int position = 0;
        for (Object item : ((MultiTypeAdapter) list().getAdapter()).getItems()) {
            MultiData<?> row = (MultiData<?>) item;
            if (row.getType() == kind && ((OrderPictureData) row.getData()).getType() == picType && nth-- == 0) {
                break;
            }
            position++;
        }
        list().scrollToPosition(position);
        Backend.idle();
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the section's camera cell and picks the named images on the gallery screen. */
    private void pick(int picType, String... names) {
        cell(OrderPickingPhotoViewModel.TYPE_PIC_CAMERA, picType, 0).findViewById(R.id.camera_image).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        // The photo screen is stopped while the gallery is in front, as it would be on a device,
        // so its later start and resume replay the real return.
        controller.pause().stop();
        GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter files = dialog.getListView().getAdapter();
        // Items are matched by their toString against each name. A name that is not listed is
        // skipped without error, and every item with a matching name is clicked.
        for (String name : names) {
            for (int i = 0; i < files.getCount(); i++) {
                if (files.getItem(i).toString().equals(name)) {
                    shadowOf(dialog).clickOnItem(i);
                }
            }
        }
        Backend.idle();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the pick reaches the photo screen, the uploads start
        // The upload has started but has not run yet, so the waiting dialog must be showing here;
        // idling then lets the upload finish and the gallery close.
        controller.start().resume();
        assertNotNull(activity.getWaitingDialog());
        Backend.idle();
        assertTrue(screen.isFinishing());
    }

    private void save() {
        ((ViewGroup) list().getParent()).getChildAt(2).performClick();
    }

    /**
     * Reads only the first two bytes of the stored picture, enough to check the file format.
     */
    private static byte[] head(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readNBytes(2);
        }
    }

    @Test
    public void picksCompressesUploadsAndSavesThePhotos() throws IOException {
        Intent intent = new Intent(app, OrderDetailActivity.class).putExtra("ORDER_ID", "2002");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Backend.idle();
        detail.findViewById(R.id.operate_btn).performClick();
        open(shadowOf(detail).getNextStartedActivity());
        assertEquals(10, count()); // five sections: a label and a camera cell each

        // Two photos in section 1 add two rows, giving 12; deleting one through its cell's second
        // child gives 11.
        pick(1, "car1.png", "car2.png");
        assertNull(activity.getWaitingDialog());
        assertEquals(12, count());
        ((ViewGroup) cell(OrderPickingPhotoViewModel.TYPE_PIC_IMAGE, 1, 0)).getChildAt(1).performClick();
        assertEquals(11, count());
        pick(3, "car3.png");
        pick(4, "car4.png");
        pick(5, "car5.png");
        // Photos now sit in sections 1, 3, 4 and 5: 10 + 4 = 14 rows.
        assertEquals(14, count());
        // The list stays where it was: the new picture at its end is on screen.
        assertNotNull(list().findViewHolderForAdapterPosition(13));

        save();
        // Section 2 has no photo, so the first save is refused; once the no-scratch button is
        // selected, the same save goes through.
        assertEquals("每种类型图片至少上传一张", ShadowToast.getTextOfLatestToast());
        View noScratch = cell(OrderPickingPhotoViewModel.TYPE_LABEL_SCRATCH, 1, 0).findViewById(R.id.no_scratch_btn);
        assertFalse(noScratch.isSelected());
        noScratch.performClick();
        Backend.idle();
        assertTrue(cell(OrderPickingPhotoViewModel.TYPE_LABEL_SCRATCH, 1, 0).findViewById(R.id.no_scratch_btn).isSelected());
        save();
        Backend.idle();

        JsonObject order = Backend.SERVER.order("2002");
        assertTrue(order.get("pickingPhotoUpload").getAsBoolean());
        assertTrue(order.get("noScratch").getAsBoolean());
        JsonArray photos = order.getAsJsonArray("pickingPhotoList");
        // Four photos are stored, one for each section that has a picture.
        assertEquals(4, photos.size());
        JsonObject photo = photos.get(0).getAsJsonObject();
        byte[] jpeg = head(photo.get("domain").getAsString() + photo.get("picturePath").getAsString());
        // FF D8 is the JPEG start-of-image marker, so the PNG inputs were stored as JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        // A new save opens the order's detail screen and closes this one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", next.getStringExtra("ORDER_ID"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveNeedsPhotosAndEachTypeTakesAtMostFive() {
        open("2002");
        save();
        // With no photos at all, the toast differs from the one for an empty type.
        assertEquals("请选择要上传的图片", ShadowToast.getTextOfLatestToast());
        pick(1, "car1.png", "car2.png", "car3.png", "car4.png", "car5.png", "car6.png");
        // Six picked images give 10 + 5 = 15 rows, so one section holds at most five.
        assertEquals(15, count());
        // A full section's camera cell shows a toast and starts no gallery.
        cell(OrderPickingPhotoViewModel.TYPE_PIC_CAMERA, 1, 0).findViewById(R.id.camera_image).performClick();
        assertEquals("每种类型只能上传5张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        save();
        assertEquals("每种类型图片至少上传一张", ShadowToast.getTextOfLatestToast());
        // The save stays refused because the other types are empty, and the server still shows
        // pickingPhotoUpload as false.
        assertFalse(Backend.SERVER.order("2002").get("pickingPhotoUpload").getAsBoolean());
    }

    @Test
    public void aPictureThatCannotBeReadClosesTheWaitingDialog() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // The symbolic link points to a file that does not exist, so the gallery lists gone.png
        // but it cannot be read.
        Files.createSymbolicLink(new File(dir, "gone.png").toPath(), new File(dir, "removed.png").toPath());
        open("2002");
        pick(1, "gone.png");
        // The failed read still closes the waiting dialog, shows a toast and adds no row, so the
        // count stays at 10.
        assertNull(activity.getWaitingDialog());
        assertEquals("网络异常，请稍后再重试。", ShadowToast.getTextOfLatestToast());
        assertEquals(10, count());
    }

    @Test
    public void remarkScreenRefusesABlankRemarkAndSavesOne() {
        open("2002");
        // right_btn opens the remark screen.
        activity.findViewById(R.id.right_btn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PickingRemarkActivity remark = Robolectric.buildActivity(PickingRemarkActivity.class, intent).setup().get();
        EditText edit = remark.findViewById(R.id.remark_edit);
        // The confirm control is the third child of the edit field's parent.
        View confirm = ((ViewGroup) edit.getParent()).getChildAt(2);
        // A blank remark is refused with a toast; after text is entered, the same control saves it
        // to the server and closes the screen.
        confirm.performClick();
        assertEquals("请输入备注信息", ShadowToast.getTextOfLatestToast());
        edit.setText("左后门有凹痕");
        Backend.idle();
        confirm.performClick();
        Backend.idle();
        assertEquals("左后门有凹痕", Backend.SERVER.order("2002").get("pickRemark").getAsString());
        assertTrue(remark.isFinishing());
    }

    @Test
    public void modifyModeDeletesSavedPhotosAndReturnsToTheDetail() {
        Intent intent = new Intent(app, OrderDetailActivity.class).putExtra("ORDER_ID", "2003");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Backend.idle();
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        // Modify on the detail screen's picture header starts the photo screen for a result; in
        // that mode it lists the five saved photos as well: 10 + 5 = 15.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.modify_btn).performClick();
        Intent modify = shadowOf(detail).getNextStartedActivityForResult().intent;
        open(modify);
        assertEquals(15, count());

        ((ViewGroup) cell(OrderPickingPhotoViewModel.TYPE_PIC_IMAGE, 2, 0)).getChildAt(1).performClick();
        Backend.idle();
        assertEquals(14, count());
        assertEquals(4, Backend.SERVER.order("2003").getAsJsonArray("pickingPhotoList").size());
        cell(OrderPickingPhotoViewModel.TYPE_LABEL_SCRATCH, 1, 0).findViewById(R.id.no_scratch_btn).performClick();
        save();
        Backend.idle();
        // Saving in modify mode finishes with result 601 rather than opening a new detail screen.
        assertEquals(601, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue(Backend.SERVER.order("2003").get("noScratch").getAsBoolean());

        // Fed result 601, the detail screen reloads: basic row, picture header and four pictures
        // make 6 rows.
        shadowOf(detail).receiveResult(modify, 601, null);
        Backend.idle();
        assertEquals(6, rows.getAdapter().getItemCount());
    }
}
