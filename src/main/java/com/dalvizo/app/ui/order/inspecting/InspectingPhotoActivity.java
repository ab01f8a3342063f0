/*
 * Lets the user attach inspection photos to an order and then move the order into the returning
 * state. The ViewModel's photo LiveData drives a three-column grid, and the activity appends a
 * picker tile to it. Tapping the tile opens a multi-select gallery, and the ViewModel compresses
 * and uploads each picked image. Uploaded paths collect in uploadTmpList until the success count
 * reaches the batch size, or an error ends the stream; they are then saved to the order in one
 * call and the list is queried again. Deletions and the final confirm also go through the
 * ViewModel, and a waiting indicator is shown before each network call.
 */
package com.dalvizo.app.ui.order.inspecting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.PictureUploadDTO;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.ui.dto.InspectingPhotoData;
import com.dalvizo.app.ui.dto.OrderRefreshEvent;
import com.dalvizo.app.utils.Collections3;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.ObjectUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class InspectingPhotoActivity extends BaseToolbarActivity {

    private InspectingPhotoViewModel mViewModel;

    private InspectingPhotoAdapter mAdapter;

    /**
     * Upload results for the current gallery batch. The list is cleared when a new batch is picked
     * and passed whole to savePhotoList.
     */
    private List<InspectingPhotoData> uploadTmpList = new ArrayList<>();
    /**
     * Number of images picked in the current batch. currentNum counts the uploads that have
     * succeeded, and the batch is saved when the two values are equal.
     */
    private int uploadTotal = 0;
    private AtomicInteger currentNum = new AtomicInteger(0);

    /**
     * Set when any upload succeeds, so that the next onResume shows the waiting indicator again.
     * The indicator is dismissed by the success handler in queryPhotos once the refreshed list
     * arrives.
     */
    private AtomicBoolean waitingStatus = new AtomicBoolean(false);

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inspecting_photo);
        // The provider is scoped to this activity, so the same ViewModel, with its order id and
        // photo list, survives configuration changes.
        mViewModel = new ViewModelProvider(this).get(InspectingPhotoViewModel.class);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        this.setTitleText("上传检测结果");
        Intent intent = this.getIntent();
        // The order id comes from the ORDER_ID extra. The query, save and convert-to-returning
        // calls all use it.
        mViewModel.setOrderId(intent.getStringExtra("ORDER_ID"));
        RecyclerView recycler_view = findViewById(R.id.recycler_view);
        mAdapter = new InspectingPhotoAdapter(mPhotoListener);

        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_view.setAdapter(mAdapter);

        // Each emitted list is copied and the picker tile (type 1) is appended, so the tile is
        // always the last cell and the ViewModel's list never holds it. For example, two saved
        // photos give three grid cells.
        mViewModel.getMediaList().observe(this, inspectingPhotoDataList -> {
            List<InspectingPhotoData> mediaList = new ArrayList<>(inspectingPhotoDataList.size());

            // 初始化的照片数据
            mediaList.addAll(inspectingPhotoDataList);

            // 最后一条为选择照片
            InspectingPhotoData photoItemData = new InspectingPhotoData();
            photoItemData.setType(1);
            photoItemData.setImageResId(R.mipmap.icon_menu_publish);
            mediaList.add(photoItemData);

            mAdapter.resetPhotoList(mediaList);
        });

        // 初始化已选的图片
        this.waitingShow();
        // Initial load. The success handler in queryPhotos dismisses the indicator and publishes
        // the list.
        mDisposable.add(mViewModel.queryPhotos(this));
    }

    private InspectingPhotoAdapter.OrderPhotoListener mPhotoListener = new InspectingPhotoAdapter.OrderPhotoListener() {

        @Override
        public void onItemClick(InspectingPhotoData inspectingPhotoData) {
            // 类型 1 为“选择照片”条目
            if (inspectingPhotoData.getType() == 1) {
                InspectingPhotoActivity.this.selectPhotos();
            }
        }

        @Override
        public void onDeleteClick(InspectingPhotoData inspectingPhotoData) {
            // 删除
            InspectingPhotoActivity.this.waitingShow();
            // On success the ViewModel removes the item from a copy of its list, and the observer
            // above redraws the grid.
            mDisposable.add(mViewModel.deletePicture(inspectingPhotoData, InspectingPhotoActivity.this));
        }


    };

    @Override
    protected void onResume() {
        super.onResume();
        // compareAndSet clears the flag in the same step as it reads it, so the indicator is shown
        // only once per resume.
        if (waitingStatus.compareAndSet(true, false)) {
            waitingShow();
        }


    }

    public void confirmOnClick(View view) {
        // Confirming is refused until at least one photo is saved on the order.
        if (Collections3.isEmpty(mViewModel.getMediaList().getValue())) {
            DialogUtils.showToast(this, "请上传检测图片");
            return;
        }
        this.waitingShow();
        mDisposable.add(mViewModel.convertToReturning(new BaseObserver<Void>() {
            @Override
            public void onHandleSuccess(Void result, String msg) {
                InspectingPhotoActivity.this.waitingDismiss();
                // 返回刷新订单数据
                EventBus.getDefault().post(new OrderRefreshEvent());
                InspectingPhotoActivity.this.finish();
            }
        }));
    }

    /**
     * 选择照片
     */
    private void selectPhotos() {
        RxGalleryFinal rxGalleryFinal = RxGalleryFinal.with(this);
        rxGalleryFinal.image()
                .imageLoader(ImageLoaderType.GLIDE)
                .multiple()
                .maxSize(20)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        // Resets the per-batch state before the uploads start. Their results
                        // arrive later through the observer below.
                        uploadTmpList.clear();
                        uploadTotal = imageMultipleResultEvent.getResult().size();
                        currentNum.set(0);
                        // compressAndUpload returns null for an empty selection, which is why the
                        // result is checked with nonNull below.
                        Disposable disposable = mViewModel.compressAndUpload(imageMultipleResultEvent.getResult(), new BaseObserver<PictureUploadDTO>(InspectingPhotoActivity.this) {
                            @Override
                            public void onHandleSuccess(PictureUploadDTO pictureUploadDTO, String msg) {
                                waitingStatus.set(true);
                                currentNum.incrementAndGet();

                                // 组装临时状态的数据
                                InspectingPhotoData photoItemData = new InspectingPhotoData();
                                photoItemData.setType(6);
                                photoItemData.setDomain(pictureUploadDTO.getDomain());
                                photoItemData.setPicturePath(pictureUploadDTO.getPicturePath());
                                uploadTmpList.add(photoItemData);
                                // Example: picking 3 images sets uploadTotal to 3. The third
                                // success makes currentNum 3 and triggers a single save of all
                                // three paths.
                                if (ObjectUtils.equals(currentNum.get(), uploadTotal)) {
                                    // 当图片均上传完后，保存图片至服务器
                                    uploadPhotos();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // An error ends the batch early, so those uploaded before it
                                // are saved now.
                                if (Collections3.isNotEmpty(uploadTmpList)) {
                                    uploadPhotos();
                                }
                            }
                        });
                        if (ObjectUtils.nonNull(disposable)) {
                            mDisposable.add(disposable);
                        }
                        // This toast appears as soon as the uploads are started, not when they
                        // finish.
                        Toast.makeText(getBaseContext(), "已选择" + uploadTotal + "张图片", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                }).openGallery();
    }

    /**
     * 更新服务器上照片列表
     */
    private void uploadPhotos() {
        // Items are saved by picture path only. The query afterwards replaces the grid with server
        // data, which carries the ids needed for deletion.
        mDisposable.add(mViewModel.savePhotoList(uploadTmpList, new BaseObserver<Boolean>() {
            @Override
            public void onHandleSuccess(Boolean uploadSuc, String msg) {
                // 刷新已保存的图片列表
                InspectingPhotoActivity.this.mDisposable.add(mViewModel.queryPhotos(InspectingPhotoActivity.this));
            }
        }));
    }

}
