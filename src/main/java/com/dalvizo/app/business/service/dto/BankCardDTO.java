/*
 * Adds a string id to the bank card fields it inherits from BankCardSave.
 */
package com.dalvizo.app.business.service.dto;

/**
 * 银行卡
 */
public class BankCardDTO extends BankCardSave {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
