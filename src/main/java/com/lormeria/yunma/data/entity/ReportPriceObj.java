package com.lormeria.yunma.data.entity;

import java.util.ArrayList;

/**
 * One page of quote evaluation records.
 */
public class ReportPriceObj {

    private ArrayList<ReportPrice> list;

    public ArrayList<ReportPrice> getList() {
        return list;
    }
}
