/*
 * Pairs one row's data with an int view type for a multi-type list. The type can be changed later,
 * but the data stays fixed.
 */
package com.dalvizo.app.ui.diffutil;

/**
 * 多类型列表的一行：type 选择视图，data 为该行数据
 */
public class MultiData<T> {

    private int type;

    private final T data;

    public MultiData(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }
}
