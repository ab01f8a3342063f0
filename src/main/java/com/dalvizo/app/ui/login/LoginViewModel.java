/*
 * Holds the login form state in a single LoginDTO and sends the login and profile requests through
 * the ApiRepository singleton. Each request's Disposable is returned to the calling activity.
 */
package com.dalvizo.app.ui.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.DriverDTO;
import com.dalvizo.app.repository.ApiRepository;
import com.dalvizo.app.ui.dto.LoginDTO;
import com.dalvizo.app.utils.StringUtils;

import io.reactivex.disposables.Disposable;

public class LoginViewModel extends ViewModel {

    private MutableLiveData<LoginDTO> loginData;

    public LoginViewModel() {
        this.loginData = new MutableLiveData<>();
        // An empty DTO is set at construction so getValue() is non-null when the activity first
        // reads it.
        loginData.setValue(new LoginDTO());
    }

    public LiveData<LoginDTO> getLoginData() {
        return loginData;
    }

    public Disposable requestLogin(BaseObserver<DriverDTO> callback) {
        LoginDTO dto = loginData.getValue();
        // The hash is written back into the shared DTO, so every login recomputes password from
        // originPassword rather than sending a stale value.
        dto.setPassword(StringUtils.md5(dto.getOriginPassword()));
        return ApiRepository.getInstance().login(dto, callback);
    }

    /**
     * Takes no form data; the activity calls this only when a token is already stored in
     * preferences.
     */
    public Disposable myself(BaseObserver<DriverDTO> callback) {
        return ApiRepository.getInstance().myself(callback);
    }
}
