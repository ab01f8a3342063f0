/*
 * Shows an order's picking photos as a sectioned three-column grid and lets the user add, remove
 * and save them. The view model is created in setContentView; initContentView then gives it the
 * order id, connects the grid adapter to the view model's LiveData and starts queryPhotos. Every
 * later change to the picture list comes back through that LiveData and is diffed into the
 * adapter's list. Row actions reach the activity through mPhotoListener. A camera cell opens a
 * multi-select gallery whose picks are compressed and uploaded before joining the list, and a
 * remove action either drops a local picture or deletes it on the server first. saveOnClick sends
 * the whole set and then leaves the screen.
 */
package com.dalvizo.app.ui.order.picking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.drakeet.multitype.MultiTypeAdapter;
import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.PictureUploadDTO;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.ui.diffutil.MultiData;
import com.dalvizo.app.ui.diffutil.PickPhotoDiffCallback;
import com.dalvizo.app.ui.dto.OrderPictureData;
import com.dalvizo.app.ui.order.OrderDetailActivity;
import com.dalvizo.app.utils.Actions;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.ObjectUtils;
import com.dalvizo.app.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function2;

public class OrderPickingPhotoActivity extends BaseToolbarActivity {

    /**
     * Intent extra key. When it is true, a successful save returns Actions.RESULT_CODE to the
     * caller instead of opening the order detail screen.
     */
    public static final String ACTION_MODIFY = "modify";
    /**
     * The same list instance is handed to the adapter in setItems, so the LiveData observer
     * changes it in place and the span lookup reads it by position.
     */
    private List<MultiData<OrderPictureData>> dataList;
    private MultiTypeAdapter mTypeAdapter;
    private Boolean isModify;
    private OrderPickingPhotoViewModel mViewModel;

    /**
     * 是否等待结果返回了
     */
    private AtomicBoolean waitingStatus = new AtomicBoolean(false);

    /**
     * Receives clicks from the camera, image and scratch-label binders and turns them into view
     * model calls.
     */
    private OrderPickingPhotoListener mPhotoListener = new OrderPickingPhotoListener() {

        @Override
        public void cameraOnClick(final Integer picType) {
            // Each picture type holds at most 5. With 3 already present for picType, the gallery
            // allows 2 more picks; with 5 present, it shows a toast and no gallery opens.
            int maxSize = 5 - mViewModel.getHasCount(picType);
            if (maxSize <= 0) {
                DialogUtils.showToast(OrderPickingPhotoActivity.this, "每种类型只能上传5张图片");
            } else {
                RxGalleryFinal
                        .with(OrderPickingPhotoActivity.this)
                        .image()
                        .imageLoader(ImageLoaderType.GLIDE)
                        .multiple()
                        .maxSize(maxSize)
                        .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                                List<MediaBean> result = imageMultipleResultEvent.getResult();

                                // The flag is set before the uploads start, so the next onResume
                                // shows the waiting dialog while they run.
                                waitingStatus.set(true);
                                final List<OrderPictureData> addList = new ArrayList<>();
                                // The pictures are handed to the view model only when the count of
                                // successful uploads reaches the selection size. With 3 picked,
                                // the third success adds all 3 at once. An error ends the batch
                                // early, and then those uploaded before it are added.
                                final int total = result.size();
                                AtomicInteger currentNum = new AtomicInteger(0);
                                // Results are observed on the main thread, so addList and
                                // currentNum are only touched from there.
                                mViewModel.compressAndUpload(result, new BaseObserver<PictureUploadDTO>(OrderPickingPhotoActivity.this) {
                                    @Override
                                    public void onHandleSuccess(PictureUploadDTO result, String msg) {
                                        OrderPictureData data = new OrderPictureData(picType);
                                        data.setDomain(result.getDomain());
                                        data.setPicturePath(result.getPicturePath());
                                        addList.add(data);
                                        if (currentNum.incrementAndGet() == total) {
                                            waitingDismiss();
                                            mViewModel.addPictures(picType, addList);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The base observer handles the error first. The pictures
                                        // that did upload are then added, so they still show and
                                        // still count toward the per-type limit.
                                        super.onError(e);
                                        mViewModel.addPictures(picType, addList);
                                    }
                                });

                            }
                        })
                        .openGallery();
            }
        }

        @Override
        public void removeOnClick(final OrderPictureData pictureData) {
            // Rows without a picture path have nothing to remove and are ignored.
            if (StringUtils.isBlank(pictureData.getPicturePath())) {
                return;
            }
            //如果不存在主键居然，做删除处理
            if (StringUtils.isBlank(pictureData.getId())) {
                // There is no server id, as with pictures uploaded from the gallery on this
                // screen, so the picture is only dropped from the local list and its type count.
                mViewModel.removePicture(pictureData);
            } else {
                //删除数据
                waitingShow();
                // Saved pictures are deleted on the server first. The local list and count change
                // only after that succeeds, and the call's disposable joins mDisposable.
                mDisposable.add(mViewModel.deletePicture(pictureData.getId(), new BaseObserver<Void>(OrderPickingPhotoActivity.this) {
                    @Override
                    public void onHandleSuccess(Void result, String msg) {
                        waitingDismiss();
                        mViewModel.removePicture(pictureData);
                    }
                }));
            }

        }

        @Override
        public void toggleNoScratch(OrderPictureData pictureData) {
            // The argument is not used. The flag lives in the view model, which flips it and
            // rebuilds the rows so the scratch label shows the new state.
            mViewModel.toggleNoScratch();
        }
    };

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_picking_photo);
        // ViewModelProvider scopes the view model to this activity, so the picture state outlives
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(OrderPickingPhotoViewModel.class);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setTitleText("上传图片");

        Intent intent = getIntent();
        // The id must be set before queryPhotos runs below, because the query and later the save
        // use it.
        mViewModel.setOrderId(intent.getStringExtra("ORDER_ID"));

        menuBtn.setText("添加备注");
        menuBtn.setVisibility(View.VISIBLE);
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderPickingPhotoActivity.this, PickingRemarkActivity.class);
                intent.putExtra("ORDER_ID", mViewModel.getOrderId());
                startActivity(intent);
            }
        });

        dataList = new ArrayList<MultiData<OrderPictureData>>();
        // Defaults to false when the caller passed no ACTION_MODIFY extra.
        isModify = intent.getBooleanExtra(OrderPickingPhotoActivity.ACTION_MODIFY, false);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Label rows fill all 3 columns, while camera and image rows take one cell each. A section
        // with 2 pictures therefore shows its label on one row, and its camera cell plus both
        // pictures on the next.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = dataList.get(position).getType();
                if (ObjectUtils.equals(type, OrderPickingPhotoViewModel.TYPE_LABEL_NORMAL) || ObjectUtils.equals(type, OrderPickingPhotoViewModel.TYPE_LABEL_SCRATCH)) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        mTypeAdapter = new MultiTypeAdapter();
        // The linker returns the row type, which MultiType uses as an index into the binders
        // passed to to(...): 0 is the normal label, 1 the scratch label, 2 the camera cell and 3
        // an image.
        mTypeAdapter
                .register(MultiData.class)
                .to(new PickingPhoto1ViewBinder(), new PickingPhoto2ViewBinder(mPhotoListener), new PickingPhoto3ViewBinder(mPhotoListener), new PickingPhoto4ViewBinder(mPhotoListener))
                .withLinker((Function2<Integer, MultiData, Integer>) (position, data) -> data.getType());
        recyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setItems(dataList);

        mViewModel.getPicData().observe(this, new Observer<List<MultiData<OrderPictureData>>>() {
            @Override
            public void onChanged(List<MultiData<OrderPictureData>> multiData) {
                // calculateDiff runs synchronously against the current contents, so it must come
                // before dataList is cleared and refilled. Dispatching afterwards makes the
                // adapter update only the changed rows.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new PickPhotoDiffCallback(dataList, multiData));
                dataList.clear();
                dataList.addAll(multiData);
                diffResult.dispatchUpdatesTo(mTypeAdapter);
            }
        });

        //初始化数据
        mViewModel.queryPhotos(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //从拍照之后返回了等待事件消失
        if (waitingStatus.compareAndSet(true, false)) {
            // compareAndSet reads and clears the flag in one step, so the dialog is shown once per
            // gallery result even if onResume runs again.
            waitingShow();
        }
    }

    /**
     * Returns the index of the image row that holds this exact instance, compared by reference
     * rather than equals, or -1 if no image row holds it.
     */
    private int getPosition(OrderPictureData pictureData) {
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            MultiData data = dataList.get(i);
            if (data.getType() == OrderPickingPhotoViewModel.TYPE_PIC_IMAGE && data.getData() == pictureData) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * 保存数据
     */
    public void saveOnClick(View view) {
        // savePhotos returns null when its checks fail, after it has already shown a toast. Only
        // the disposable of a request that was actually sent is tracked.
        Disposable disp = mViewModel.savePhotos(this, new BaseObserver<Boolean>(this) {
            @Override
            public void onHandleSuccess(Boolean result, String msg) {
                waitingDismiss();
                DialogUtils.showToast(OrderPickingPhotoActivity.this, msg);
                // When the screen was opened for modification, it hands Actions.RESULT_CODE back
                // to its caller. Otherwise it opens the order detail for the same order. In both
                // cases it then finishes.
                if (isModify) {
                    setResult(Actions.RESULT_CODE);
                    finish();
                } else {
                    Intent intent = new Intent(OrderPickingPhotoActivity.this, OrderDetailActivity.class);
                    intent.putExtra("ORDER_ID", mViewModel.getOrderId());
                    startActivity(intent);
                    finish();
                }
            }
        });
        if (ObjectUtils.nonNull(disp)) {
            mDisposable.add(disp);
        }
    }

}
