/*
 * Extends OrderDTO with the extra data a detail view needs: a test station address, a signature
 * path, two picture lists and four Boolean flags. The flags are boxed, so each has three states,
 * and null stays distinct from false. Code that unboxes a flag into a boolean must handle null
 * first.
 */
package com.dalvizo.app.business.service.dto;

import java.util.List;

public class OrderDetailDTO extends OrderDTO {

    /**
     * 检测场地地址
     */
    private String testStationAddress;

    private Boolean pickingPhotoUpload;

    /**
     * Same name as the noScratch flag on OrderPhotoBatchDTO and OrderPictureResultDTO, but nothing
     * in this class copies values between them.
     */
    private Boolean noScratch;

    private Boolean testPhotoUpload;

    private Boolean returnActive;

    private String signPath;

    /**
     * Both picture lists are stored and returned by reference, so changes made through a getter's
     * list change this object, and null is accepted.
     */
    private List<OrderPictureDTO> pickingPhotoList;

    private List<OrderPictureDTO> testPhotoList;

    public String getTestStationAddress() {
        return testStationAddress;
    }

    public void setTestStationAddress(String testStationAddress) {
        this.testStationAddress = testStationAddress;
    }

    public Boolean getPickingPhotoUpload() {
        return pickingPhotoUpload;
    }

    public void setPickingPhotoUpload(Boolean pickingPhotoUpload) {
        this.pickingPhotoUpload = pickingPhotoUpload;
    }

    public Boolean getNoScratch() {
        return noScratch;
    }

    public void setNoScratch(Boolean noScratch) {
        this.noScratch = noScratch;
    }

    public Boolean getTestPhotoUpload() {
        return testPhotoUpload;
    }

    public void setTestPhotoUpload(Boolean testPhotoUpload) {
        this.testPhotoUpload = testPhotoUpload;
    }

    public Boolean getReturnActive() {
        return returnActive;
    }

    public void setReturnActive(Boolean returnActive) {
        this.returnActive = returnActive;
    }

    public String getSignPath() {
        return signPath;
    }

    public void setSignPath(String signPath) {
        this.signPath = signPath;
    }

    public List<OrderPictureDTO> getPickingPhotoList() {
        return pickingPhotoList;
    }

    public void setPickingPhotoList(List<OrderPictureDTO> pickingPhotoList) {
        this.pickingPhotoList = pickingPhotoList;
    }

    public List<OrderPictureDTO> getTestPhotoList() {
        return testPhotoList;
    }

    public void setTestPhotoList(List<OrderPictureDTO> testPhotoList) {
        this.testPhotoList = testPhotoList;
    }
}
