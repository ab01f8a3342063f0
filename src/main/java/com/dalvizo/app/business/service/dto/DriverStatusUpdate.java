/*
 * Carries a single nullable Boolean that switches the driver's order-taking on or off.
 */
package com.dalvizo.app.business.service.dto;

/**
 * 接单状态更新
 */
public class DriverStatusUpdate {

    /**
     * true 接单，false 停止接单
     */
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
