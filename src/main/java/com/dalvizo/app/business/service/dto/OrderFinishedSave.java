/*
 * Holds one signature path string, stored and returned unchanged with no check for null or empty.
 */
package com.dalvizo.app.business.service.dto;

public class OrderFinishedSave {

    /**
     * 司机签名照片
     */
    private String signaturePath;

    public String getSignaturePath() {
        return signaturePath;
    }

    public void setSignaturePath(String signaturePath) {
        this.signaturePath = signaturePath;
    }
}
