/*
 * Immutable header row for an order picture section, pairing a picture type code with display
 * text.
 */
package com.dalvizo.app.ui.dto;

public class OrderPicHeader {


    /**
     * Type code taken as given; no mapping is applied here.
     */
    private final int picType;

    private final String text;


    public OrderPicHeader(int picType, String text) {
        this.picType = picType;
        this.text = text;
    }

    public int getPicType() {
        return picType;
    }

    public String getText() {
        return text;
    }
}
