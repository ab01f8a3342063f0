/*
 * Carries a single test status as a free-form string that is not tied to any enum in this class.
 */
package com.dalvizo.app.business.service.dto;

public class TestStatusDTO {

    private String testStatus;

    public String getTestStatus() {
        return testStatus;
    }

    public void setTestStatus(String testStatus) {
        this.testStatus = testStatus;
    }
}
