/*
 * Holds the order id and the inspection photo list for the screen and wraps the API calls that
 * read and change them. Photos are queried by order id and the test picture type, mapped to type-6
 * items and published through LiveData; a delete removes the item from a copy of that list. New
 * images are compressed and uploaded one by one as multipart files. They are attached to the order
 * only later, by savePhotoList, while convertToReturning advances the order itself. Results reach
 * callers through the observers they pass in and the returned Disposable.
 */
package com.dalvizo.app.ui.order.inspecting;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.retrofit.RetrofitFactory;
import com.dalvizo.app.business.service.dto.OrderPhotoBatchDTO;
import com.dalvizo.app.business.service.dto.OrderPhotoDTO;
import com.dalvizo.app.business.service.dto.OrderPictureDTO;
import com.dalvizo.app.business.service.dto.OrderPictureResultDTO;
import com.dalvizo.app.business.service.dto.PictureUploadDTO;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.BaseActivity;
import com.dalvizo.app.ui.dto.InspectingPhotoData;
import com.dalvizo.app.utils.Actions;
import com.dalvizo.app.utils.Collections3;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.StringUtils;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InspectingPhotoViewModel extends AndroidViewModel {

    private String orderId;

    /**
     * Contains photos only; the activity adds the picker tile to its own copy.
     */
    private MutableLiveData<List<InspectingPhotoData>> mediaList = new MutableLiveData<>();

    public InspectingPhotoViewModel(Application application) {
        super(application);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public LiveData<List<InspectingPhotoData>> getMediaList() {
        return mediaList;
    }

    /**
     * 拉取照片
     */
    public Disposable queryPhotos(BaseActivity activity) {
        // Fetches the pictures of the test upload type for the current order.
        return ApiRepository.getInstance().queryPictures(orderId, Actions.PIC_TYPE_TEST, new BaseObserver<OrderPictureResultDTO>(activity) {
            @Override
            public void onHandleSuccess(OrderPictureResultDTO pictureResultDTO, String msg) {
                activity.waitingDismiss();
                List<OrderPictureDTO> picList = pictureResultDTO.getList();
                List<InspectingPhotoData> itemList = new ArrayList<>(picList.size());
                for (OrderPictureDTO p : picList) {
                    itemList.add(convertTo(p));
                }
                // Replaces the whole list. LiveData requires setValue to be called on the main
                // thread.
                mediaList.setValue(itemList);
            }
        });
    }

    /**
     * 批量保存图片信息
     */
    public Disposable savePhotoList(List<InspectingPhotoData> photoItemDataList, BaseObserver<Boolean> observer) {
        OrderPhotoBatchDTO orderPhotoBatchDTO = new OrderPhotoBatchDTO();
        orderPhotoBatchDTO.setPicUploadType(Actions.PIC_TYPE_TEST);
        orderPhotoBatchDTO.setOrderId(orderId);

        List<OrderPhotoDTO> pList = new ArrayList<>(photoItemDataList.size());
        for (InspectingPhotoData p : photoItemDataList) {
            // Blank paths are skipped, so the saved batch can be shorter than the input, or empty.
            if (StringUtils.isNotBlank(p.getPicturePath())) {
                OrderPhotoDTO orderPhotoDTO = new OrderPhotoDTO();
                // Every saved entry gets type 6, the same type that convertTo gives to fetched
                // items.
                orderPhotoDTO.setType(6);
                orderPhotoDTO.setPicturePath(p.getPicturePath());
                pList.add(orderPhotoDTO);
            }
        }
        orderPhotoBatchDTO.setPictureList(pList);

        return ApiRepository.getInstance().savePictures(orderPhotoBatchDTO, observer);
    }

    /**
     * 删除图片
     */
    public Disposable deletePicture(InspectingPhotoData photoData, BaseActivity activity) {
        // Deletes by the server id that convertTo copied into the item.
        return ApiRepository.getInstance().deletePicture(photoData.getId(), new BaseObserver<Void>(activity) {
            @Override
            public void onHandleSuccess(Void result, String msg) {
                activity.waitingDismiss();
                List<InspectingPhotoData> photoDataList = mediaList.getValue();
                // Works on a copy so that the previously published list stays unchanged. remove
                // drops the first element equal to photoData.
                List<InspectingPhotoData> newPhotoDataList = new ArrayList<>(photoDataList.size());
                newPhotoDataList.addAll(photoDataList);
                newPhotoDataList.remove(photoData);
                mediaList.setValue(newPhotoDataList);
            }
        });
    }

    /**
     * 转换DTO
     */
    public InspectingPhotoData convertTo(OrderPictureDTO source) {
        InspectingPhotoData photoItemData = new InspectingPhotoData();
        photoItemData.setType(6);
        photoItemData.setId(source.getId());
        photoItemData.setDomain(source.getDomain());
        photoItemData.setPicturePath(source.getPicturePath());
        return photoItemData;
    }

    /**
     * 转为待退货类型
     */
    public Disposable convertToReturning(BaseObserver<Void> observer) {
        return ApiRepository.getInstance().convertToReturning(orderId, observer);
    }

    /**
     * 上传图片
     */
    public Disposable compressAndUpload(List<MediaBean> mediaBeans, BaseObserver<PictureUploadDTO> observer) {
        // With nothing selected, a toast is shown and null is returned instead of a Disposable.
        if (Collections3.isEmpty(mediaBeans)) {
            DialogUtils.showToast(this.getApplication(), "请先选择照片");
            return null;
        }
        // 第一步需要压缩图片
        final File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory("kaj/compress");
        if (!externalStoragePublicDirectory.exists()) {
            externalStoragePublicDirectory.mkdirs();
        }
        Observable.fromIterable(mediaBeans)
                .flatMap(mediaBean -> {
                    // Each image is scaled down to fit within 640x480 and re-encoded as JPEG at
                    // quality 85. This runs on the io scheduler because of the subscribeOn below.
                    File file = new Compressor(getApplication())
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(85)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(externalStoragePublicDirectory.getAbsolutePath())
                            .compressToFile(new File(mediaBean.getOriginalPath()));

                    // The upload takes the original file's last path segment as its name, after
                    // backslashes are turned into slashes. For example, "dir\sub\a.jpg" becomes
                    // "a.jpg", even though the body is the compressed copy.
                    String path = mediaBean.getOriginalPath();
                    String p = path.replace("\\", "/");
                    String name = p.substring(p.lastIndexOf("/") + 1);

                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    // The image is sent as a form part named "file" with a generic binary content
                    // type.
                    builder.addFormDataPart("file", name, requestBody);
                    return RetrofitFactory.getInstance().getApiService().uploadPhoto(builder.build());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        // subscribe(Observer) returns nothing, so the method hands back the disposable the
        // observer itself exposes.
        return observer.getDisposable();
    }
}
