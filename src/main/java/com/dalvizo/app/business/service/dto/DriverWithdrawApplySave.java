/*
 * Carries a withdrawal request as a bank card id and a boxed Double amount. Neither setter checks
 * its value, so null, zero or negative amounts pass through unchanged.
 */
package com.dalvizo.app.business.service.dto;

public class DriverWithdrawApplySave {

    private String bankCardId;
    private Double withdrawAmount;

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public Double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(Double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }
}
