/*
 * Wraps one list of LatLngDTO points, stored and returned by reference with no null or empty
 * check.
 */
package com.dalvizo.app.business.service.dto;

import com.dalvizo.app.ui.dto.LatLngDTO;

import java.util.List;

public class OrderPickingSave {

    private List<LatLngDTO> latLngs;

    public List<LatLngDTO> getLatLngs() {
        return latLngs;
    }

    public void setLatLngs(List<LatLngDTO> latLngs) {
        this.latLngs = latLngs;
    }
}
