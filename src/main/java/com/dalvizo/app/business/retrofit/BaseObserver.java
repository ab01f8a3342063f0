/*
 * Turns each Response emitted by a Retrofit/RxJava call into either a success callback or shared
 * error handling tied to a weakly held activity. onSubscribe stores the Disposable so that the
 * cancel listener, installed on the activity's waiting dialog in the constructor, can dispose the
 * request. onNext routes by response.isSuccess(), and stream errors in onError become code -1 with
 * a fixed message. onHandleError dismisses the waiting dialog and toasts the message, then either
 * sends the user to login for code 413 or delegates to the overridable onHandleCustomError.
 */
package com.dalvizo.app.business.retrofit;

import android.content.Intent;

import com.dalvizo.app.ui.BaseActivity;
import com.dalvizo.app.ui.login.LoginActivity;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.LogUtils;
import com.dalvizo.app.utils.PreferencesUtils;
import com.dalvizo.app.views.ProgressDialogFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * 观察者
 */
public abstract class BaseObserver<T> implements Observer<Response<T>> {

    private static final String TAG = "BaseObserver";

    /**
     * A weak reference does not keep a finished activity reachable; once it is collected,
     * onHandleError skips everything, including the toast and onHandleCustomError.
     */
    private final WeakReference<BaseActivity> mReference;

    private Disposable mDisposable;

    /**
     * With no activity, no cancel listener is installed and get() always returns null, so every
     * error is silently dropped.
     */
    public BaseObserver() {
        this(null);
    }

    public BaseObserver(BaseActivity activity) {
        mReference = new WeakReference<>(activity);
        if (activity != null) {
            ProgressDialogFragment waitingDialog = activity.getWaitingDialog();
            if (waitingDialog != null) {
                // mDisposable is read when the dialog is cancelled, not now; a cancel before
                // onSubscribe finds it null and disposes nothing.
                waitingDialog.setCancelListener(() -> {
                    if (mDisposable != null) {
                        mDisposable.dispose();
                    }
                });
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(Response<T> response) {
        if (response.isSuccess()) {
            onHandleSuccess(response.getData(), response.getMessage());
        } else {
            // The server reported failure, so its own code and message drive the error path and
            // onHandleSuccess is not called.
            onHandleError(response.getCode(), response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // 网络异常，请稍后再重试。
        onHandleError(-1, "网络异常，请稍后再重试。");
    }

    @Override
    public void onComplete() {

    }

    public abstract void onHandleSuccess(T data, String message);

    /**
     * 通用错误处理，在这里的都是与系统相关的
     */
    protected void onHandleError(int code, String message) {
        BaseActivity activity = mReference.get();
        if (activity != null) {
            activity.waitingDismiss();
            DialogUtils.showToast(activity, message);
            // Code 413 clears stored user data and opens LoginActivity with login_alert set to
            // true; onHandleCustomError is skipped in that case, and the current activity is not
            // finished here.
            if (code == 413) {
                PreferencesUtils.clearUserData(activity);
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("login_alert", true);
                activity.startActivity(intent);
            } else {
                onHandleCustomError(code, message);
            }
        }
    }

    /**
     * 自定义错误
     */
    protected void onHandleCustomError(int code, String message) {
        LogUtils.w(TAG, message);
    }

    public Disposable getDisposable() {
        return mDisposable;
    }

}
