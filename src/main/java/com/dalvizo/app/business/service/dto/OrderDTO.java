/*
 * Mutable holder for one vehicle order as the driver sees it: number and status, agent, plate,
 * pickup time and place with coordinates, owner contact, remark, payment confirmation, and the
 * test station with its result. Every method is a plain getter or setter with no checks, so any
 * field may be null and related fields are set independently.
 */
package com.dalvizo.app.business.service.dto;

import java.util.Date;

/**
 * 订单
 */
public class OrderDTO {

    private String id;

    /**
     * 订单号
     */
    private String no;

    /**
     * status is the typed VehicleOrderStatusEnum and statusName a separate display string, and
     * setting one leaves the other unchanged.
     */
    private VehicleOrderStatusEnum status;

    private String statusName;

    /**
     * 代理商
     */
    private String agentName;

    /**
     * 车牌号
     */
    private String plateNumber;

    /**
     * 接车时间
     */
    private Date takeTime;

    /**
     * 接车地址
     */
    private String takeAddress;

    /**
     * Latitude and longitude are boxed Doubles that may each be null, so check both before
     * building a map point. TestStationDTO keeps its coordinates as BigDecimal, so converting
     * between the two needs doubleValue or BigDecimal.valueOf.
     */
    private Double latitude;

    private Double longitude;

    /**
     * 车主
     */
    private String ownerName;

    /**
     * 车主电话
     */
    private String contactPhone;

    private String remark;

    /**
     * 车主是否已确认支付
     */
    private Boolean hasReceipt;

    /**
     * testStationId and testStationName are set independently, so a caller that changes the
     * station has to update both to keep them matching.
     */
    private String testStationId;

    private String testStationName;

    /**
     * 检测结果 pass / no_pass
     */
    private String testStatus;

    /**
     * testStatusName is display text kept apart from the raw testStatus, and nothing here derives
     * one from the other.
     */
    private String testStatusName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public VehicleOrderStatusEnum getStatus() {
        return status;
    }

    public void setStatus(VehicleOrderStatusEnum status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Date getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(Date takeTime) {
        this.takeTime = takeTime;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the boxed flag, which is null when it was never set, so an if test that unboxes it
     * then throws NullPointerException.
     */
    public Boolean getHasReceipt() {
        return hasReceipt;
    }

    public void setHasReceipt(Boolean hasReceipt) {
        this.hasReceipt = hasReceipt;
    }

    public String getTestStationId() {
        return testStationId;
    }

    public void setTestStationId(String testStationId) {
        this.testStationId = testStationId;
    }

    public String getTestStationName() {
        return testStationName;
    }

    public void setTestStationName(String testStationName) {
        this.testStationName = testStationName;
    }

    public String getTestStatus() {
        return testStatus;
    }

    public void setTestStatus(String testStatus) {
        this.testStatus = testStatus;
    }

    public String getTestStatusName() {
        return testStatusName;
    }

    public void setTestStatusName(String testStatusName) {
        this.testStatusName = testStatusName;
    }
}
