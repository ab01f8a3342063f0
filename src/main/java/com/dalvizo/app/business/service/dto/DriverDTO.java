/*
 * Mutable holder for a driver's id, mobile, name, login token and order-taking state, exposed
 * through plain getters and setters with no validation.
 */
package com.dalvizo.app.business.service.dto;

/**
 * 司机信息
 */
public class DriverDTO {

    private String id;

    private String mobile;

    private String name;

    /**
     * 登录令牌，只有登录接口返回
     */
    private String token;

    /**
     * 接单状态
     */
    private Boolean receiveStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns a boxed Boolean that may be null as well as true or false, and unboxing a null into
     * a boolean throws NullPointerException.
     */
    public Boolean getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(Boolean receiveStatus) {
        this.receiveStatus = receiveStatus;
    }
}
