/*
 * Lets the user draw a handwritten signature for an order, saves it as a PNG, uploads it, then
 * marks the order finished with the uploaded path. A completed gesture on the overlay is rendered
 * to a 512×512 bitmap and written to a public external directory; the overlay is then hidden, the
 * saved image shown and the confirm button enabled. Confirm runs two requests in order: the file
 * upload, then, on its success, the finish call carrying the returned picture path. When that
 * succeeds an OrderRefreshEvent is posted on the default EventBus and the screen closes.
 */
package com.dalvizo.app.ui.order.signature;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.PictureUploadDTO;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.ui.dto.OrderRefreshEvent;
import com.dalvizo.app.utils.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 手写签名
 **/
public class OrderSignatureActivity extends BaseToolbarActivity implements GestureOverlayView.OnGesturePerformedListener {

    private GestureOverlayView mGestureOverlayView;
    private ImageView mGestureImage;
    /**
     * showGestureImage enables this button once a signature file exists, which confirmOnClick
     * needs because it uploads saveFilePath.
     */
    private Button confirmBtn;

    /**
     * 存储的文件夹
     */
    private File dirFile;

    /**
     * 保存图片的路径
     */
    private String saveFilePath;

    private OrderSignatureViewModel mViewModel;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_signature);
        mViewModel = new ViewModelProvider(this).get(OrderSignatureViewModel.class);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setTitleText("添加手写签名");
        Intent intent = getIntent();
        mViewModel.setOrderId(intent.getStringExtra("ORDER_ID"));
        mGestureOverlayView = findViewById(R.id.gesture_view);
        mGestureOverlayView.addOnGesturePerformedListener(this);
        mGestureImage = findViewById(R.id.gesture_image);
        confirmBtn = findViewById(R.id.confirm_btn);
        // Created if absent; if creation fails, opening the output file later throws and is caught
        // in onGesturePerformed.
        dirFile = Environment.getExternalStoragePublicDirectory("kaj/gesture");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so the overlay no longer references this activity.
        mGestureOverlayView.removeOnGesturePerformedListener(this);
    }

    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        // A gesture of length 1 or less counts as no stroke: only a toast is shown and nothing is
        // saved.
        if (gesture.getLength() > 1) {
            try {
                // Arguments are width, height, inset and colour: a 512×512 image with a 10 px
                // inset, drawn in the app's primary colour.
                Bitmap bitmap = gesture.toBitmap(512, 512, 10, this.getResources().getColor(R.color.colorPrimary));
                // A timestamp name gives each drawing its own file; saveFilePath points to the
                // newest one and earlier files remain on disk.
                File file = new File(dirFile, System.currentTimeMillis() + ".png");
                saveFilePath = file.getAbsolutePath();
                // try-with-resources closes the stream even if compress throws; the PNG format
                // ignores the quality value of 100.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                }
                // Runs only after the stream is closed, so Glide reads a complete file.
                showGestureImage();
            } catch (Exception e) {
                // A rendering or I/O failure is only logged: the overlay stays visible and this
                // call does not enable confirm.
                e.printStackTrace();
            }
        } else {
            DialogUtils.showToast(this, "未找到笔划");
        }
    }

    private void showGestureImage() {
        mGestureImage.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(new File(saveFilePath))
                .skipMemoryCache(false)
                .dontAnimate()
                .into(mGestureImage);
        // Hiding the overlay stops further drawing, so only the saved signature is kept on screen.
        mGestureOverlayView.setVisibility(View.GONE);
        confirmBtn.setEnabled(true);
    }

    public void confirmOnClick(View view) {
        // The indicator stays up across both requests and is dismissed only after the finish call
        // succeeds.
        waitingShow();
        // First of two requests: uploads the saved PNG and, on success, chains into
        // uploadSignature with the server's result.
        mDisposable.add(mViewModel.compressAndUpload(saveFilePath, new BaseObserver<PictureUploadDTO>() {
            @Override
            public void onHandleSuccess(PictureUploadDTO data, String message) {
                uploadSignature(data);
            }
        }));
    }

    private void uploadSignature(PictureUploadDTO pictureUploadDTO) {
        // Second request: marks the order finished using the picture path returned by the upload.
        mDisposable.add(mViewModel.convertToFinished(pictureUploadDTO, new BaseObserver<Void>(this) {
            @Override
            public void onHandleSuccess(Void data, String message) {
                waitingDismiss();
                // Posted before finish() so subscribers can refresh order data for the screen the
                // user returns to.
                EventBus.getDefault().post(new OrderRefreshEvent());
                finish();
            }
        }));
    }
}
