/*
 * Does the network work for the signature screen: uploading an image file as multipart form data,
 * and saving the order as finished with the uploaded picture's path. The order id is stored by
 * setOrderId and read only by convertToFinished, so it must be set before that call. Each method
 * returns a Disposable the activity collects, the upload's taken from the caller's observer.
 */
package com.dalvizo.app.ui.order.signature;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.retrofit.RetrofitFactory;
import com.dalvizo.app.business.service.dto.OrderFinishedSave;
import com.dalvizo.app.business.service.dto.PictureUploadDTO;
import com.dalvizo.app.repository.ApiRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderSignatureViewModel extends AndroidViewModel {

    private String orderId;


    public OrderSignatureViewModel(Application application) {
        super(application);
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Disposable compressAndUpload(String filePath, BaseObserver<PictureUploadDTO> observer) {
        // The file's bytes are sent unchanged; wrapping the path in an Observable lets the body
        // build and request creation run on the io scheduler chosen below, with results delivered
        // on the main thread.
        Observable.just(filePath)
                .flatMap(path -> {
                    final File file = new File(path);
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    // Typed as application/octet-stream and named gesture.png in the form,
                    // whatever the local file is called.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    // Sent under the form field name file.
                    builder.addFormDataPart("file", "gesture.png", requestBody);
                    return RetrofitFactory.getInstance()
                            .getApiService()
                            .uploadPhoto(builder.build());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Read after subscribe returns, by which point RxJava has already passed the subscription
        // to the observer's onSubscribe.
        return observer.getDisposable();
    }

    public Disposable convertToFinished(PictureUploadDTO pictureUploadDTO, BaseObserver<Void> observer) {
        OrderFinishedSave save = new OrderFinishedSave();
        // Only the signature path is filled on the save object; its other fields keep their
        // defaults.
        save.setSignaturePath(pictureUploadDTO.getPicturePath());
        // orderId is null here unless setOrderId ran first.
        return ApiRepository.getInstance().convertToFinished(orderId, save, observer);
    }
}
