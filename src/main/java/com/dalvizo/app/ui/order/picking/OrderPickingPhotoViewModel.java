/*
 * Holds one order's picking pictures and turns them into the flat row list that the activity's
 * grid shows. queryPhotos loads the saved pictures and the no-scratch flag. After that,
 * addPictures, removePicture and toggleNoScratch change pictureList, the per-type counts in
 * picTypeCache or the flag. Each of them ends in updatePictures, which rebuilds every row and
 * posts the result to mPicData. compressAndUpload and uploadPhoto shrink images to JPEG and send
 * them as multipart uploads, leaving the result to the caller's observer. savePhotos checks that
 * each required type has a picture before sending the set.
 */
package com.dalvizo.app.ui.order.picking;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.retrofit.RetrofitFactory;
import com.dalvizo.app.business.service.dto.OrderPhotoBatchDTO;
import com.dalvizo.app.business.service.dto.OrderPhotoDTO;
import com.dalvizo.app.business.service.dto.OrderPictureDTO;
import com.dalvizo.app.business.service.dto.OrderPictureResultDTO;
import com.dalvizo.app.business.service.dto.PictureUploadDTO;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.BaseActivity;
import com.dalvizo.app.ui.diffutil.MultiData;
import com.dalvizo.app.ui.dto.OrderPictureData;
import com.dalvizo.app.utils.Actions;
import com.dalvizo.app.utils.Collections3;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.ObjectUtils;
import com.dalvizo.app.utils.StringUtils;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.BooleanUtils;

public class OrderPickingPhotoViewModel extends AndroidViewModel {

    /**
     * Row kinds for MultiData. Each also serves as the index of the binder the activity registers
     * for it, and the two label kinds span the full grid width.
     */
    public static final int TYPE_LABEL_NORMAL = 0;
    public static final int TYPE_LABEL_SCRATCH = 1;
    /**
     * 相机
     */
    public static final int TYPE_PIC_CAMERA = 2;
    /**
     * 图片展示
     */
    public static final int TYPE_PIC_IMAGE = 3;

    /**
     * Set by the activity before queryPhotos, and sent with both the query and the save.
     */
    private String orderId;
    /**
     * Null until queryPhotos succeeds. When it is true, save does not require type 2 pictures. The
     * flag is shown on the header of the second section.
     */
    private Boolean noScratch;
    /**
     * Every picture of types 1 to 5, whether loaded or newly uploaded. updatePictures rebuilds the
     * rows from this list.
     */
    private List<OrderPictureData> pictureList = new ArrayList<>();
    /**
     * 各种类型图片个数缓存
     */
    private Map<Integer, AtomicInteger> picTypeCache = new HashMap<>();

    /**
     * Receives a freshly built list on each rebuild, so the activity can diff its old rows against
     * the new ones.
     */
    private MutableLiveData<List<MultiData<OrderPictureData>>> mPicData = new MutableLiveData<>();

    public OrderPickingPhotoViewModel(@NonNull Application application) {
        super(application);
    }


    public LiveData<List<MultiData<OrderPictureData>>> getPicData() {
        return mPicData;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * @param pictureDTOList 图片数据集合
     */
    private void initialPictures(List<OrderPictureDTO> pictureDTOList) {
        // Each loaded picture is appended and its type's count is raised, with the counter created
        // the first time a type appears. With no pictures the rows are still built: five labels,
        // each followed by a camera cell.
        if (Collections3.isNotEmpty(pictureDTOList)) {
            for (OrderPictureDTO dto : pictureDTOList) {
                int type = dto.getType();
                OrderPictureData picData = makeOrderPictureData(type, dto);
                this.pictureList.add(picData);

                AtomicInteger ai = picTypeCache.get(type);
                if (ObjectUtils.isNull(ai)) {
                    ai = new AtomicInteger();
                    picTypeCache.put(type, ai);
                }
                ai.incrementAndGet();
            }
        }
        updatePictures();
    }


    /**
     * 更新数据
     */
    private void updatePictures() {
        List<OrderPictureData> data1 = new ArrayList<>();
        List<OrderPictureData> data2 = new ArrayList<>();
        List<OrderPictureData> data3 = new ArrayList<>();
        List<OrderPictureData> data4 = new ArrayList<>();
        List<OrderPictureData> data5 = new ArrayList<>();
        // Pictures are grouped by type 1 to 5 so that each section lists its own. A picture of any
        // other type stays in pictureList but gets no row.
        for (OrderPictureData data : pictureList) {
            switch (data.getType()) {
                case 1:
                    data1.add(data);
                    break;
                case 2:
                    data2.add(data);
                    break;
                case 3:
                    data3.add(data);
                    break;
                case 4:
                    data4.add(data);
                    break;
                case 5:
                    data5.add(data);
                    break;
                default:
                    break;
            }
        }

        List<MultiData<OrderPictureData>> dataList = new ArrayList<>();
        // Sections go in type order. The label's own number only decides which header carries the
        // no-scratch flag. Only 1 does, and it is used for the second section, whose pictures are
        // type 2. So the labels use 0, 1, 3, 4 and 5 while the sections hold types 1 to 5.
        dataList.add(new MultiData<>(TYPE_LABEL_NORMAL, makeOrderPictureLabel(0, R.string.photo_type_1)));
        addPictureList(1, dataList, data1);

        dataList.add(new MultiData<>(TYPE_LABEL_SCRATCH, makeOrderPictureLabel(1, R.string.photo_type_2)));
        addPictureList(2, dataList, data2);

        dataList.add(new MultiData<>(TYPE_LABEL_NORMAL, makeOrderPictureLabel(3, R.string.photo_type_3)));
        addPictureList(3, dataList, data3);

        dataList.add(new MultiData<>(TYPE_LABEL_NORMAL, makeOrderPictureLabel(4, R.string.photo_type_4)));
        addPictureList(4, dataList, data4);

        dataList.add(new MultiData<>(TYPE_LABEL_NORMAL, makeOrderPictureLabel(5, R.string.photo_type_5)));
        addPictureList(5, dataList, data5);
        // setValue requires the main thread, so every path into updatePictures must run there.
        mPicData.setValue(dataList);
    }


    /**
     * A type with no counter yet counts as 0. The activity uses this value to cap gallery picks at
     * 5 per type.
     */
    public Integer getHasCount(Integer picType) {
        AtomicInteger ai = picTypeCache.get(picType);
        return ai != null ? ai.get() : 0;
    }

    /**
     * 添加图片
     */
    public void addPictures(Integer picType, List<OrderPictureData> pictures) {
        // All the pictures are counted under picType, so they should all be of that type. An empty
        // list leaves the count unchanged but still rebuilds the rows.
        this.pictureList.addAll(pictures);
        AtomicInteger ai = picTypeCache.get(picType);
        if (ObjectUtils.isNull(ai)) {
            ai = new AtomicInteger(0);
            picTypeCache.put(picType, ai);
        }
        ai.set(ai.get() + pictures.size());
        updatePictures();
    }

    /**
     * 删除图片
     */
    public void removePicture(OrderPictureData data) {
        // List.remove drops the first element equal to data, and the count for data's type falls
        // by one. That counter must already exist, which holds for any picture added through
        // initialPictures or addPictures.
        this.pictureList.remove(data);
        AtomicInteger atomicInteger = picTypeCache.get(data.getType());
        atomicInteger.decrementAndGet();
        updatePictures();
    }

    /**
     * 添加图片列表
     *
     * @param picType  图片类型
     * @param dataList 最终数据列表
     * @param pictures 需要添加的数据
     */
    private void addPictureList(int picType, List<MultiData<OrderPictureData>> dataList, List<OrderPictureData> pictures) {
        // Each section starts with its camera cell, followed by one image row per picture. For
        // example, 2 pictures of type 3 give camera(3), image, image.
        dataList.add(new MultiData<>(TYPE_PIC_CAMERA, makeOrderPicCamera(picType)));
        if (Collections3.isNotEmpty(pictures)) {
            for (OrderPictureData data : pictures) {
                dataList.add(new MultiData<>(TYPE_PIC_IMAGE, data));
            }
        }

    }

    private OrderPictureData makeOrderPicCamera(int type) {
        return new OrderPictureData(type);
    }

    private OrderPictureData makeOrderPictureLabel(int type, int labelId) {
        OrderPictureData data = new OrderPictureData(type, labelId);
        // Only the header built with type 1 shows the no-scratch state.
        if (type == 1) {
            data.setNoScratch(noScratch);
        }
        return data;
    }

    private OrderPictureData makeOrderPictureData(int picType, OrderPictureDTO dto) {
        OrderPictureData data = new OrderPictureData(picType);
        // A null dto gives a picture with only its type set.
        if (ObjectUtils.nonNull(dto)) {
            data.setId(dto.getId());
            data.setDomain(dto.getDomain());
            data.setPicturePath(dto.getPicturePath());
        }
        return data;
    }

    public void toggleNoScratch() {
        // A null flag counts as false, so a toggle before any load sets it to true.
        if (BooleanUtils.isTrue(noScratch)) {
            noScratch = Boolean.FALSE;
        } else {
            noScratch = Boolean.TRUE;
        }
        updatePictures();
    }


    /**
     * 上传图片.返回着自己处理
     */
    public Disposable uploadPhoto(OrderPictureData pictureData, BaseObserver<PictureUploadDTO> observer) {

        // The folder check, compression and request building all run inside flatMap on the io
        // scheduler, and the response reaches observer on the main thread. The image is scaled to
        // fit 640x480, saved as JPEG at quality 85, and sent as the form part "file" under the
        // picture's own file name.
        Observable.just(pictureData.getLocalFilePath())
                .flatMap(filePath -> {
                    //创建压缩文件夹
                    File file_dir = Environment.getExternalStoragePublicDirectory("kaj/compress");
                    if (!file_dir.exists()) {
                        file_dir.mkdirs();
                    }

                    //压缩图片
                    File compressedImageFile = new Compressor(getApplication())
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(85)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(file_dir.getAbsolutePath())
                            .compressToFile(new File(filePath));

                    //创建MultipartBody.Builder，用于添加请求的数据
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                    //添加文件参数
                    RequestBody image = RequestBody.create(MediaType.parse("application/octet-stream"), compressedImageFile);
                    builder.addFormDataPart("file", pictureData.getFileName(), image);
                    return RetrofitFactory.getInstance()
                            .getApiService()
                            .uploadPhoto(builder.build());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return observer.getDisposable();
    }

    /**
     * 压缩并上传图片
     *
     * @param pictures 图片集合
     */
    public Disposable compressAndUpload(List<MediaBean> pictures, BaseObserver<PictureUploadDTO> observer) {
        // With nothing picked, it shows a toast and returns null without calling observer.
        if (Collections3.isEmpty(pictures)) {
            DialogUtils.showToast(getApplication(), "请先选择照片");
            return null;
        }

        //压缩文件夹创建，否则抛出异常
        final File file_dir = Environment.getExternalStoragePublicDirectory("kaj/compress");
        if (!file_dir.exists()) {
            file_dir.mkdirs();
        }

        // Each picked image is compressed and uploaded inside flatMap, so observer gets one
        // success per image. flatMap does not promise that those successes arrive in pick order.
        Observable.fromIterable(pictures)
                .flatMap(mediaBean -> {

                    //压缩图片
                    File compressedImageFile = new Compressor(getApplication())
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(85)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(file_dir.getAbsolutePath())
                            .compressToFile(new File(mediaBean.getOriginalPath()));

                    String originalPath = mediaBean.getOriginalPath();
                    // Backslashes become slashes before the name is cut, so "C:\\img\\a.jpg" and
                    // "/sdcard/a.jpg" both give "a.jpg". A path with no slash is used whole,
                    // because lastIndexOf returns -1 and the substring starts at 0.
                    originalPath = originalPath.replace("\\", "/");
                    String fileName = originalPath.substring(originalPath.lastIndexOf("/") + 1);

                    //创建MultipartBody.Builder，用于添加请求的数据
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                    //添加文件和文件的名字
                    RequestBody image = RequestBody.create(MediaType.parse("application/octet-stream"), compressedImageFile);
                    builder.addFormDataPart("file", fileName, image);
                    return RetrofitFactory.getInstance()
                            .getApiService()
                            .uploadPhoto(builder.build());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observer.getDisposable();
    }

    public Disposable queryPhotos(BaseActivity activity) {
        // The waiting dialog is dismissed in onHandleSuccess; on success, the rows are built from
        // the loaded pictures.
        activity.waitingShow();
        return ApiRepository.getInstance().queryPictures(orderId, Actions.PIC_TYPE_PICK, new BaseObserver<OrderPictureResultDTO>(activity) {
            @Override
            public void onHandleSuccess(OrderPictureResultDTO result, String msg) {
                activity.waitingDismiss();
                // A missing flag from the server becomes false rather than null.
                noScratch = BooleanUtils.isTrue(result.getNoScratch());
                initialPictures(result.getList());
            }
        });
    }


    public Disposable savePhotos(BaseActivity activity, BaseObserver<Boolean> observer) {

        OrderPhotoBatchDTO request = new OrderPhotoBatchDTO();
        request.setPicUploadType(Actions.PIC_TYPE_PICK);
        request.setOrderId(this.orderId);
        request.setNoScratch(this.noScratch);

        List<OrderPhotoDTO> pictureDtoList = new ArrayList<>(this.pictureList.size());
        for (OrderPictureData data : this.pictureList) {
            // Only pictures that have a path are sent, each with its type.
            if (StringUtils.isNotBlank(data.getPicturePath())) {
                OrderPhotoDTO dto = new OrderPhotoDTO();
                dto.setType(data.getType());
                dto.setPicturePath(data.getPicturePath());
                pictureDtoList.add(dto);
            }
        }

        // Both validation failures show a toast and return null before waitingShow, so no dialog
        // is left open.
        if (Collections3.isEmpty(pictureDtoList)) {
            DialogUtils.showToast(activity, "请选择要上传的图片");
            return null;
        }

        boolean allExists = true;
        // Types 1 to 5 each need at least one picture, judged by picTypeCache, and type 2 is
        // skipped when noScratch is true. For example, with noScratch true and one picture each of
        // types 1, 3, 4 and 5, the check passes.
        for (int i = 1; i < 6; i++) {
            if (2 == i && BooleanUtils.isTrue(noScratch)) {
                continue;
            }
            AtomicInteger ai = picTypeCache.get(i);
            if (ai == null || ai.get() < 1) {
                allExists = false;
                break;
            }
        }

        if (!allExists) {
            DialogUtils.showToast(activity, "每种类型图片至少上传一张");
            return null;
        }

        activity.waitingShow();
        request.setPictureList(pictureDtoList);
        // The dialog shown above is left for observer to dismiss.
        return ApiRepository.getInstance().savePickPictures(request, observer);
    }

    public Disposable deletePicture(String id, BaseObserver<Void> observer) {
        // Only the server call happens here. The caller's observer decides when the local list
        // changes.
        return ApiRepository.getInstance().deletePicture(id, observer);
    }
}
