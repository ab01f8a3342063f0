/*
 * Runs the login screen. On creation it tries an automatic login when a token is stored, and it
 * shows a privacy dialog until that has been accepted. Each time it resumes it requests any
 * runtime permissions not yet granted, until one request has come back with a denial. Manual login
 * reads the bound LoginDTO from LoginViewModel, checks that it is non-blank and saves the returned
 * driver data to preferences. The login_alert intent extra decides whether success just closes
 * this screen or opens MainActivity. Permission calls go through reflection helpers. Two dialog
 * listeners form a loop: refusing the privacy terms opens a second dialog that either reopens the
 * privacy dialog or exits the process.
 */
package com.dalvizo.app.ui.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.dalvizo.app.R;
import com.dalvizo.app.business.retrofit.BaseObserver;
import com.dalvizo.app.business.service.dto.DriverDTO;
import com.dalvizo.app.databinding.ActivityLoginBinding;
import com.dalvizo.app.ui.BaseActivity;
import com.dalvizo.app.ui.dto.LoginDTO;
import com.dalvizo.app.ui.home.MainActivity;
import com.dalvizo.app.utils.DialogUtils;
import com.dalvizo.app.utils.PreferencesUtils;
import com.dalvizo.app.views.CommonDialogFragment;
import com.dalvizo.app.views.PrivacyDialogFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    private static final int PERMISSION_REQUESTCODE = 0;
    /**
     * Declared as a string rather than a Manifest constant; it joins the requested set only when
     * initialView detects API level and target above P.
     */
    private static String BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    /**
     * Set together with the extended permission array; findDeniedPermissions drops the background
     * location permission unless this is true.
     */
    private boolean needCheckBackLocation = false;
    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Cleared after a permission request comes back with a denial, which stops onResume from
     * prompting again on every return to the screen.
     */
    private boolean isNeedCheck = true;
    private LoginViewModel mViewModel;
    private ActivityLoginBinding mBinding;

    /**
     * True when the screen was opened with the login_alert extra; success then only finishes this
     * activity instead of opening MainActivity.
     */
    private boolean isAlert = false;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    protected void initialView(Bundle savedInstanceState) {
        isAlert = getIntent().getBooleanExtra("login_alert", false);

        mViewModel.getLoginData().observe(this, dto -> mBinding.setLogin(dto));
        // The array is replaced only when both the device and the app's target SDK are above P, so
        // the background location permission is never requested on older setups.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && getApplicationContext().getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.P) {
            needPermissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    BACK_LOCATION_PERMISSION
            };
            needCheckBackLocation = true;
        }

        // A stored token triggers a silent profile fetch. On success the token is kept as is and
        // only the profile fields are refreshed.
        if (StringUtils.isNotBlank(PreferencesUtils.getToken(LoginActivity.this))) {
            waitingShow();
            mViewModel.myself(new BaseObserver<DriverDTO>() {
                @Override
                public void onHandleSuccess(@NonNull DriverDTO data, @NonNull String msg) {
                    waitingDismiss();
                    /*绑定JPush*/
                    JPushInterface.setAlias(LoginActivity.this, (int) System.currentTimeMillis(), data.getId());
                    PreferencesUtils.saveMobile(LoginActivity.this, data.getMobile());
                    PreferencesUtils.saveName(LoginActivity.this, data.getName());
                    PreferencesUtils.saveReceiveStatus(LoginActivity.this, data.getReceiveStatus());
                    if (isAlert) {
                        finish();
                    } else {
                        Intent it = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(it);
                        finish();
                    }
                }
            });
        }
        // Runs whether or not auto-login was attempted; showPrivacyDialog itself skips the dialog
        // once privacy has been accepted.
        showPrivacyDialog();
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        // Listeners are attached whenever a dialog fragment attaches, including fragments restored
        // by the fragment manager, so the dialogs always report back to this activity.
        if (fragment instanceof CommonDialogFragment) {
            ((CommonDialogFragment) fragment).setOnDialogListener(refuseDialogListener);
        } else if (fragment instanceof PrivacyDialogFragment) {
            ((PrivacyDialogFragment) fragment).setOnDialogListener(privacyDialogListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With isNeedCheck still true, every resume re-checks and re-requests any missing
            // permissions.
            if (isNeedCheck && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                /*检测权限*/
                checkPermissions(needPermissions);
            }
        }
    }

    /**
     * 检测权限后的回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (requestCode == PERMISSION_REQUESTCODE) {
                    // verifyPermissions returns true for an empty grantResults array, so a request
                    // that returns no results shows no dialog and leaves isNeedCheck set.
                    if (!verifyPermissions(grantResults)) {
                        showMissingPermissionDialog();
                        isNeedCheck = false;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void loginOnClick(View view) {
        // The keyboard is hidden first so the toast or the loading indicator is not hidden behind
        // it.
        hideKeyboardPanel(view);
        LoginDTO dto = mViewModel.getLoginData().getValue();
        if (StringUtils.isBlank(dto.getMobile())) {
            DialogUtils.showToast(LoginActivity.this, "请输入手机号");
            return;
        }
        if (StringUtils.isBlank(dto.getOriginPassword())) {
            DialogUtils.showToast(LoginActivity.this, "请输入密码");
            return;
        }
        waitingShow();
        // requestLogin stores the hashed form of originPassword in the DTO before sending, so the
        // plain field is checked here and not the hashed one.
        mDisposable.add(mViewModel.requestLogin(new BaseObserver<DriverDTO>(LoginActivity.this) {
            @Override
            public void onHandleSuccess(@NonNull DriverDTO data, @NonNull String msg) {
                waitingDismiss();
                /*绑定JPush*/
                JPushInterface.setAlias(LoginActivity.this, (int) System.currentTimeMillis(), data.getId());

                // Unlike auto-login, a manual login stores the new token, which lets later
                // launches take the auto-login path in initialView.
                PreferencesUtils.saveToken(LoginActivity.this, data.getToken());
                PreferencesUtils.saveMobile(LoginActivity.this, data.getMobile());
                PreferencesUtils.saveName(LoginActivity.this, data.getName());
                PreferencesUtils.saveReceiveStatus(LoginActivity.this, data.getReceiveStatus());

                if (isAlert) {
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    LoginActivity.this.finish();
                }
            }
        }));
    }

    public void forgetPwdOnClick(View view) {
        Intent intent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
        startActivity(intent);
    }

    private void showPrivacyDialog() {
        // BooleanUtils.isTrue treats a null preference as false, so the dialog appears until
        // onConfirm has stored the privacy flag.
        if (!BooleanUtils.isTrue(PreferencesUtils.getPrivacy(LoginActivity.this))) {
            PrivacyDialogFragment fragment = PrivacyDialogFragment.newInstance();
            fragment.show(getSupportFragmentManager(), "DialogFragment:privacy_dialog");
        }
    }

    private void showRefuseDialog() {
        // The refuse dialog offers "我再想想" and "仍不同意". Its results are handled by
        // refuseDialogListener, which onAttachFragment attaches.
        CommonDialogFragment fragment = CommonDialogFragment.newInstance(true, null, getString(R.string.refuse_text), "我再想想", "仍不同意");
        fragment.show(getSupportFragmentManager(), "DialogFragment:refuse_dialog");
    }

    /**
     * @param neededPermissions 通过这个函数来检测权限
     */
    private void checkPermissions(String... neededPermissions) {
        try {
            // Runtime permissions apply only when both the device and the target SDK are at least
            // M; otherwise nothing is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                List<String> needRequestPermissionList = findDeniedPermissions(neededPermissions);
                if (null != needRequestPermissionList
                        && needRequestPermissionList.size() > 0) {
                    try {
                        String[] array = needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]);
                        // requestPermissions is looked up and called through reflection with
                        // PERMISSION_REQUESTCODE, the code that onRequestPermissionsResult checks;
                        // any failure is printed and swallowed.
                        Method method = getClass().getMethod("requestPermissions", new Class[]{String[].class, int.class});
                        method.invoke(this, array, PERMISSION_REQUESTCODE);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions 通过这个函数来获取权限
     * @return list
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        try {
            List<String> needRequestPermissionList = new ArrayList<String>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                for (String perm : permissions) {
                    // A permission is requested again when it is not granted or when the rationale
                    // flag is set. The background location permission is skipped unless
                    // needCheckBackLocation is true.
                    if (checkMySelfPermission(perm) != PackageManager.PERMISSION_GRANTED
                            || shouldShowMyRequestPermissionRationale(perm)) {
                        if (!needCheckBackLocation && BACK_LOCATION_PERMISSION.equals(perm)) {
                            continue;
                        }
                        needRequestPermissionList.add(perm);
                    }
                }
            }
            return needRequestPermissionList;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Returns null only when an exception escapes the loop; checkPermissions tests for null
        // before using the list.
        return null;
    }

    private int checkMySelfPermission(String perm) {
        // Any reflection failure leaves -1, which equals PackageManager.PERMISSION_DENIED, so an
        // unreadable result counts as not granted.
        int ret = -1;
        try {
            Method method = getClass().getMethod("checkSelfPermission", new Class[]{String.class});
            Object invoke = method.invoke(this, perm);
            // The reflective result is parsed through its string form, for example an Integer 0
            // becomes 0, which is PERMISSION_GRANTED.
            ret = Integer.valueOf(invoke.toString());
        } catch (Throwable e) {
        }
        return ret;
    }

    private boolean shouldShowMyRequestPermissionRationale(String perm) {
        // Defaults to false on any failure, so a reflection error never adds a permission on its
        // own.
        boolean ret = false;
        try {
            Method method = getClass().getMethod("shouldShowRequestPermissionRationale", new Class[]{String.class});
            Object invoke = method.invoke(this, perm);
            ret = Boolean.valueOf(invoke.toString());
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * 检测是否所有的权限都已经授权
     *
     * @param grantResults 通过这个函数来验证权限是否已经全部授权
     * @return true：授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        try {
            // Any single non-granted result makes the whole check fail, for example {0, -1}
            // returns false.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
            builder.setTitle("提示");
            builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限");

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        finish();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        startAppSettings();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });

            // Not cancelable, so the user must either leave the screen with "取消" or open settings
            // with "设置".
            builder.setCancelable(false);
            builder.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI makes the settings intent open this app's own details page.
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in a field initializer so the listener exists before any fragment can attach and
     * look for it in onAttachFragment.
     */
    private PrivacyDialogFragment.OnDialogListener privacyDialogListener = new PrivacyDialogFragment.OnDialogListener() {
        @Override
        public void onClickLink(String url) {
            // The url argument is not passed on; WebViewActivity always loads its bundled privacy
            // page.
            Intent it = new Intent(LoginActivity.this, WebViewActivity.class);
            startActivity(it);
        }

        @Override
        public void onConfirm() {
            // Storing the privacy flag stops showPrivacyDialog from showing the dialog on later
            // launches.
            PreferencesUtils.setPrivacy(LoginActivity.this);
        }

        @Override
        public void onRefuse() {
            showRefuseDialog();
        }
    };

    private CommonDialogFragment.OnDialogListener refuseDialogListener = new CommonDialogFragment.OnDialogListener() {
        @Override
        public void onConfirm() {
            // Reopens the privacy dialog, so refusing the terms leads back to them rather than
            // closing the screen.
            showPrivacyDialog();
        }

        @Override
        public void onRefuse() {
            finish();
            // After finishing, the process is ended with System.exit(0), so declining the terms a
            // second time closes the whole app.
            System.exit(0);
        }
    };
}
