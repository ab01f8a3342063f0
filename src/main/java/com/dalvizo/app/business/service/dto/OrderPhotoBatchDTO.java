/*
 * Groups a batch of OrderPhotoDTO pictures with the id of their order, a boxed noScratch flag and
 * an int upload type.
 */
package com.dalvizo.app.business.service.dto;

import java.util.List;

public class OrderPhotoBatchDTO {

    private String orderId;

    /**
     * 是否无划痕 true  false
     */
    private Boolean noScratch;

    /**
     * A primitive int, so it reads 0 when never set, unlike the boxed fields, which read null; the
     * meaning of each value is not defined in this class.
     */
    private int picUploadType;

    private List<OrderPhotoDTO> pictureList;

    public int getPicUploadType() {
        return picUploadType;
    }

    public void setPicUploadType(int picUploadType) {
        this.picUploadType = picUploadType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Boolean getNoScratch() {
        return noScratch;
    }

    public void setNoScratch(Boolean noScratch) {
        this.noScratch = noScratch;
    }

    public List<OrderPhotoDTO> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<OrderPhotoDTO> pictureList) {
        this.pictureList = pictureList;
    }
}
