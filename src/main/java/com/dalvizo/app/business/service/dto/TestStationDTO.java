/*
 * Serializable holder for a test station's id, name, address and coordinates, with plain getters
 * and setters that accept null.
 */
package com.dalvizo.app.business.service.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 检测站
 */
public class TestStationDTO implements Serializable {

    private String id;

    private String name;

    private String address;

    /**
     * Coordinates here are BigDecimal while OrderDTO uses Double. Either may be null, and
     * BigDecimal values compare correctly only by compareTo, since equals also checks scale.
     */
    private BigDecimal latitude;

    private BigDecimal longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }
}
