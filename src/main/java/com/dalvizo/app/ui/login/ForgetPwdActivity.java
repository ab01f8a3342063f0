/*
 * Runs the forgot-password screen: the user enters a mobile number, requests a verification code,
 * then submits the code with a new password that is entered twice. The activity checks the input
 * and shows toasts. ForgetPwdViewModel holds the single ForgetPwdDTO that the layout binding
 * receives and that the click handlers read back. Each request's Disposable goes into mDisposable.
 * After a code is sent, a TimberController countdown drives the TimberListener callbacks, which
 * lock the code button and later restore it.
 */
package com.dalvizo.app.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.databinding.ActivityForgetPwdBinding;
import com.dalvizo.app.ui.BaseToolbarActivity;
import com.dalvizo.app.ui.dto.ForgetPwdDTO;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.ObjectUtils;
import com.dalvizo.app.utils.StringUtils;
import com.dalvizo.app.views.timer.TimberController;
import com.dalvizo.app.views.timer.TimberListener;

public class ForgetPwdActivity extends BaseToolbarActivity implements TimberListener {

    private ForgetPwdViewModel mViewModel;
    /**
     * Countdown behind the code button, created with this activity as its listener and a value of
     * 60; it is started only after a code request succeeds.
     */
    private TimberController timberController;
    private ActivityForgetPwdBinding mBinding;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pwd);
        // The view model is scoped to this activity through ViewModelProvider, so the DTO it holds
        // is the one object that both the binding and the click handlers use.
        mViewModel = new ViewModelProvider(this).get(ForgetPwdViewModel.class);
        timberController = new TimberController(this, 60);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setTitleText(R.string.forget_pwd_title);
        // The binding receives the view model's DTO object itself, so the handlers below read from
        // the same instance through getPwdData().getValue().
        mViewModel.getPwdData().observe(this, dto -> mBinding.setForgetPwd(dto));
    }

    @Override
    public void startTimber() {
        // Disabling the button during the countdown keeps the user from requesting another code
        // until finishedTimber runs.
        mBinding.codeBtn.setEnabled(false);
    }

    @Override
    public void updateTimberText(int surplusTime) {
        // surplusTime is shown as the remaining count inside the button text, for example 42
        // renders as "剩余42秒".
        mBinding.codeBtn.setText(String.format("剩余%d秒", surplusTime));
    }

    @Override
    public void finishedTimber() {
        // Restores the original label and re-enables the button, undoing startTimber and the
        // countdown text.
        mBinding.codeBtn.setText(R.string.get_code);
        mBinding.codeBtn.setEnabled(true);
    }

    public void getCodeOnClick(View view) {
        ForgetPwdDTO dto = mViewModel.getPwdData().getValue();
        // Only the mobile number is needed to request a code; a blank number stops here without a
        // request or a countdown.
        if (StringUtils.isBlank(dto.getMobile())) {
            DialogUtils.showToast(this, "请输入手机号");
            return;
        }
        waitingShow();
        mDisposable.add(mViewModel.getCode(new BaseObserver<Void>(this) {
            @Override
            public void onHandleSuccess(Void data, String msg) {
                waitingDismiss();
                DialogUtils.showToast(ForgetPwdActivity.this, msg);
                // The countdown starts only once the server accepts the request, so a failed
                // request leaves the button usable.
                timberController.startTimber();
            }
        }));
    }

    public void resetPwdOnClick(View view) {
        ForgetPwdDTO dto = mViewModel.getPwdData().getValue();
        // All four fields must be non-blank before the length and match checks; the blank check
        // runs first so the checks below never see empty input.
        if (StringUtils.isBlank(dto.getMobile()) || StringUtils.isBlank(dto.getCode()) || StringUtils.isBlank(dto.getPassword()) || StringUtils.isBlank(dto.getRepeatPassword())) {
            DialogUtils.showToast(this, "请输入完整的信息");
            return;
        }
        // Minimum length of 6 characters: "12345" is rejected here, while "123456" goes on to the
        // match check.
        if (dto.getPassword().length() < 6) {
            DialogUtils.showToast(this, "密码最少需要输入6位");
            return;
        }
        if (!ObjectUtils.equals(dto.getPassword(), dto.getRepeatPassword())) {
            DialogUtils.showToast(this, "两次密码需要输入一致");
            return;
        }
        waitingShow();
        mDisposable.add(mViewModel.resetPwd(new BaseObserver<Void>(this) {
            @Override
            public void onHandleSuccess(Void data, String msg) {
                waitingDismiss();
                DialogUtils.showToast(ForgetPwdActivity.this, msg);
                // On success the screen closes and the user returns to whatever launched it.
                finish();
            }
        }));
    }
}
