/*
 * Holds the two strings of a picture upload result, a domain and a path, in the JSON shape shown
 * on the class. The class neither joins them into one address nor checks either one.
 */
package com.dalvizo.app.business.service.dto;

/**
 * {
 * "domain":"string",
 * "picturePath":"string"
 * }
 */
public class PictureUploadDTO {

    private String domain;

    private String picturePath;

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
