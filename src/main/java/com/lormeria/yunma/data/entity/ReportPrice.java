/*
 * Holds one quote record parsed from the server reply; its fields are read through getters and
 * never set here.
 */
package com.lormeria.yunma.data.entity;

/**
 * One quote evaluation record.
 */
public class ReportPrice {

    private String id;
    private String siteName;
    private String reportTime;

    public String getId() {
        return id;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getReportTime() {
        return reportTime;
    }
}
