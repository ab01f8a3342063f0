/*
 * Holds the password-reset form as four mutable strings: the mobile number, the SMS code, the new
 * password and its repeat. Every field starts null, and the setters store values as given, with no
 * checks or trimming.
 */
package com.dalvizo.app.ui.dto;

/**
 * 找回密码表单
 */
public class ForgetPwdDTO {

    private String mobile;

    /**
     * 短信验证码
     */
    private String code;

    private String password;

    private String repeatPassword;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRepeatPassword() {
        return repeatPassword;
    }

    public void setRepeatPassword(String repeatPassword) {
        this.repeatPassword = repeatPassword;
    }
}
