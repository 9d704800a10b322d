package com.lormeria.yunma.data.entity;

import java.util.ArrayList;

/**
 * One page of after-sales receipt records.
 */
public class ReportSaleObj {

    private ArrayList<Sale> list;

    public ArrayList<Sale> getList() {
        return list;
    }
}
