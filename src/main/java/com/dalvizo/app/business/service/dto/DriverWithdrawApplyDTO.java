/*
 * Mutable record of one withdrawal application: its id, amount, raw status and display name, when
 * it was made, and when and by whom it was audited. Every method is a plain getter or setter with
 * no checks, so any field can be null.
 */
package com.dalvizo.app.business.service.dto;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 提现申请记录
 */
public class DriverWithdrawApplyDTO {

    private String id;

    /**
     * 提现金额
     */
    private BigDecimal withdrawAmount;

    /**
     * status holds the raw value and statusName separate display text, and nothing here keeps the
     * two in step.
     */
    private String status;

    private String statusName;

    /**
     * 申请时间
     */
    private Date createdTime;

    /**
     * 审核时间
     */
    private Date auditedTime;

    /**
     * 审核人
     */
    private String auditedName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * BigDecimal keeps the amount exact in decimal, with none of the rounding a double adds.
     * Compare amounts with compareTo, because equals also compares scale, so 1.0 and 1.00 are not
     * equal.
     */
    public BigDecimal getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(BigDecimal withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getAuditedTime() {
        return auditedTime;
    }

    public void setAuditedTime(Date auditedTime) {
        this.auditedTime = auditedTime;
    }

    public String getAuditedName() {
        return auditedName;
    }

    public void setAuditedName(String auditedName) {
        this.auditedName = auditedName;
    }
}
