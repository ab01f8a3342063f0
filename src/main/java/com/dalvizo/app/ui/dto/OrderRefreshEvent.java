/*
 * Empty marker event that asks listeners to refresh orders; it carries no data, only its type.
 */
package com.dalvizo.app.ui.dto;

/**
 * 订单刷新事件
 */
public class OrderRefreshEvent {


    public OrderRefreshEvent() {

    }
}
