/*
 * Keeps the forgot-password form state in one ForgetPwdDTO and turns it into API calls through the
 * ApiRepository singleton. Each call returns the Disposable from the repository so the calling
 * activity can track it.
 */
package com.dalvizo.app.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.dto.ForgetPwdDTO;
import com.dalvizo.app.utils.StringUtils;

import io.reactivex.disposables.Disposable;

public class ForgetPwdViewModel extends ViewModel {

    private MutableLiveData<ForgetPwdDTO> mPwdData;

    public ForgetPwdViewModel() {
        mPwdData = new MutableLiveData<>();
        // Starting with an empty DTO means getValue() is non-null from construction, which the
        // activity's click handlers rely on.
        mPwdData.setValue(new ForgetPwdDTO());
    }

    public LiveData<ForgetPwdDTO> getPwdData() {
        return mPwdData;
    }

    public Disposable getCode(BaseObserver<Void> callback) {
        ForgetPwdDTO dto = mPwdData.getValue();
        return ApiRepository.getInstance().getCode(dto.getMobile(), callback);
    }

    public Disposable resetPwd(BaseObserver<Void> callback) {
        ForgetPwdDTO dto = mPwdData.getValue();
        // A fresh DTO is sent so the form object keeps its plain-text password; only mobile, code
        // and the StringUtils.md5 form of the password are copied, and the repeat password is left
        // out.
        ForgetPwdDTO newDto = new ForgetPwdDTO();
        newDto.setMobile(dto.getMobile());
        newDto.setCode(dto.getCode());
        newDto.setPassword(StringUtils.md5(dto.getPassword()));
        return ApiRepository.getInstance().resetPwd(newDto, callback);
    }
}
