/*
 * Holds one free-text remark string, passed through unchanged; null and empty are both accepted.
 */
package com.dalvizo.app.business.service.dto;

/**
 * 接车人反馈
 */
public class PickRemarkDTO {

    private String pickRemark;

    public String getPickRemark() {
        return pickRemark;
    }

    public void setPickRemark(String pickRemark) {
        this.pickRemark = pickRemark;
    }
}
