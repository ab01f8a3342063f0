package com.dalvizo.app.views;

/**
 * 监听下拉事件
 */
public interface OnRefreshingListener {
    //下拉
    void onRefreshing();
}
