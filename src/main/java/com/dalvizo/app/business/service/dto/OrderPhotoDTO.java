/*
 * Carries one order picture to be saved: its integer type and its stored path, through plain
 * getters and setters.
 */
package com.dalvizo.app.business.service.dto;

/**
 * 保存的订单图片
 */
public class OrderPhotoDTO {

    /**
     * 图片类型
     */
    private Integer type;

    private String picturePath;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
