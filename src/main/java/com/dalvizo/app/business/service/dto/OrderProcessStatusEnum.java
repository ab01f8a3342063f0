/*
 * Maps each of the two states to the fixed lowercase text that getStatus returns.
 */
package com.dalvizo.app.business.service.dto;

/**
 * 订单处理状态，订单列表按它分页查询
 */
public enum OrderProcessStatusEnum {

    PROCESSING("processing"),
    FINISHED("finished");

    private final String status;

    OrderProcessStatusEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
