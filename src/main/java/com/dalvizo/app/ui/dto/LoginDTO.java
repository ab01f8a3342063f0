/*
 * Holds the login form: the mobile number, the password as sent, and the plain password. The plain
 * password's transient modifier keeps it out of Java serialization and out of Gson's default field
 * mapping.
 */
package com.dalvizo.app.ui.dto;

/**
 * 登录表单
 */
public class LoginDTO {

    private String mobile;

    /**
     * MD5 后的密码
     */
    private String password;

    /**
     * 明文密码，只在本地使用，不随请求发送
     */
    private transient String originPassword;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOriginPassword() {
        return originPassword;
    }

    public void setOriginPassword(String originPassword) {
        this.originPassword = originPassword;
    }
}
