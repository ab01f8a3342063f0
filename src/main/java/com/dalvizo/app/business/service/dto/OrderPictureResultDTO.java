/*
 * Returns a list of OrderPictureDTO entries with a boxed noScratch flag, which stays null rather
 * than false when unset; the list is shared by reference.
 */
package com.dalvizo.app.business.service.dto;

import java.util.List;

public class OrderPictureResultDTO {

    /**
     * 是否无划痕 true  false
     */
    private Boolean noScratch;

    private List<OrderPictureDTO> list;

    public Boolean getNoScratch() {
        return noScratch;
    }

    public void setNoScratch(Boolean noScratch) {
        this.noScratch = noScratch;
    }

    public List<OrderPictureDTO> getList() {
        return list;
    }

    public void setList(List<OrderPictureDTO> list) {
        this.list = list;
    }
}
