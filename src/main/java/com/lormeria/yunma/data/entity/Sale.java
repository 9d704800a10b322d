/*
 * Holds one after-sales receipt record parsed from the server reply; its fields are read through
 * getters and never set here.
 */
package com.lormeria.yunma.data.entity;

/**
 * One after-sales receipt record.
 */
public class Sale {

    private String id;
    private String siteName;
    private String serviceTime;

    public String getId() {
        return id;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getServiceTime() {
        return serviceTime;
    }
}
