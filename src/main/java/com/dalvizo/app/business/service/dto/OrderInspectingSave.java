/*
 * Pairs a test station id with a list of LatLngDTO points. The list is kept by reference and may
 * be null or empty, since the setter does not check it.
 */
package com.dalvizo.app.business.service.dto;

import com.dalvizo.app.ui.dto.LatLngDTO;

import java.util.List;

public class OrderInspectingSave {

    private String testStationId;

    private List<LatLngDTO> latLngs;

    public String getTestStationId() {
        return testStationId;
    }

    public void setTestStationId(String testStationId) {
        this.testStationId = testStationId;
    }

    public List<LatLngDTO> getLatLngs() {
        return latLngs;
    }

    public void setLatLngs(List<LatLngDTO> latLngs) {
        this.latLngs = latLngs;
    }
}
