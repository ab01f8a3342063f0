/*
 * Holds a driver's commission figures as three BigDecimal amounts plus a last-update time. Access
 * is only through plain getters and setters with no checks, so any field may be null, and nothing
 * here makes the amounts agree with each other.
 */
package com.dalvizo.app.business.service.dto;

import java.math.BigDecimal;
import java.util.Date;

public class DriverCommissionDTO {

    /**
     * 佣金总额
     */
    private BigDecimal commissionAmount;

    /**
     * 冻结金额
     */
    private BigDecimal freezeAmount;

    /**
     * 已提现金额
     */
    private BigDecimal withdrawalAmount;

    /**
     * A mutable Date kept by reference: the setter stores the caller's instance and the getter
     * hands that same instance back.
     */
    private Date updatedTime;

    public BigDecimal getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(BigDecimal commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public BigDecimal getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(BigDecimal freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public BigDecimal getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(BigDecimal withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public Date getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        this.updatedTime = updatedTime;
    }
}
