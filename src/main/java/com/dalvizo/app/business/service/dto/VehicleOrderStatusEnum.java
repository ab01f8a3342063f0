/*
 * Lists the seven vehicle order states, each with a lowercase status code and a display message.
 * The Gson SerializedName on each constant makes the JSON value match the code that getStatus
 * returns.
 */
package com.dalvizo.app.business.service.dto;

import com.google.gson.annotations.SerializedName;

public enum VehicleOrderStatusEnum {

    @SerializedName("assigned")ASSIGNED("assigned", "已派发"),
    @SerializedName("accepted")ACCEPTED("accepted", "已接单"),
    @SerializedName("refused")REFUSED("refused", "已拒绝"),
    @SerializedName("picking")PICKING("picking", "接车中"),
    @SerializedName("inspecting")INSPECTING("inspecting", "年检中"),
    @SerializedName("returning")RETURNING("returning", "返程中"),
    @SerializedName("finished")FINISHED("finished", "已完成");

    /**
     * Must stay equal to the SerializedName value on the same constant; renaming one without the
     * other makes JSON and getStatus disagree.
     */
    private final String status;
    private final String message;

    VehicleOrderStatusEnum(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
