/*
 * Plain serializable holder for a card's bank, card number and account holder, with getters and
 * setters that accept any value, null included.
 */
package com.dalvizo.app.business.service.dto;

import java.io.Serializable;

/**
 * 银行卡保存信息
 */
public class BankCardSave implements Serializable {

    /**
     * 开户银行
     */
    private String bankName;

    /**
     * 卡号
     */
    private String cardNo;

    /**
     * 开户人
     */
    private String account;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * The card number is kept as a String, so leading zeros survive and numbers longer than a long
     * can hold keep every digit.
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
