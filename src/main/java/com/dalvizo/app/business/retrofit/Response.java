/*
 * Wraps a server reply as a status code, message and typed payload, read through getters;
 * isSuccess is true only when the code is exactly 200.
 */
package com.dalvizo.app.business.retrofit;

/**
 * 接口统一返回格式：code 为 200 时成功
 */
public class Response<T> {

    private int code;

    private String message;

    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
