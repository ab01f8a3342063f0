/*
 * Holds one page of results along with the overall record count, and exposes both through getters
 * only.
 */
package com.dalvizo.app.business.retrofit;

import java.util.List;

/**
 * 分页数据：total 为记录总数，list 为当前页
 */
public class Page<T> {

    private int total;

    private List<T> list;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }
}
