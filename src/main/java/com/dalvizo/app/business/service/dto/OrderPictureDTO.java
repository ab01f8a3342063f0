/*
 * Describes one stored order picture by its id, integer type, and the domain and path that locate
 * the file, all through plain getters and setters.
 */
package com.dalvizo.app.business.service.dto;

/**
 * 订单图片
 */
public class OrderPictureDTO {

    private String id;

    /**
     * 图片类型：接车 1 到 5，检测 6
     */
    private Integer type;

    /**
     * domain and picturePath are kept as separate strings, and nothing here joins them into a full
     * address.
     */
    private String domain;

    private String picturePath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
