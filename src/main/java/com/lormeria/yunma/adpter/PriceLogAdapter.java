/*
 * Shows each ReportPrice as a row with its site name and report time, the time cut to its first 10
 * characters when longer.
 */
package com.lormeria.yunma.adpter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormeria.yunma.R;
import com.lormeria.yunma.data.entity.ReportPrice;

import java.util.ArrayList;

public class PriceLogAdapter extends BaseQuickAdapter<ReportPrice, BaseViewHolder> {

    private Context context;
    private ArrayList<ReportPrice> list;

    public PriceLogAdapter(Context context, int layoutResId, ArrayList<ReportPrice> list) {
        super(layoutResId, list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportPrice item) {
        TextView name = helper.getView(R.id.name); //点位名
        TextView date = helper.getView(R.id.date); //日期

        if (item != null) {
            name.setText(item.getSiteName());

            // The full time is set first and replaced by its first 10 characters only when it has
            // at least 11, so a 19-character value shows 10 while a 10-character or null value
            // stays as set; a null item leaves the row's views untouched.
            date.setText(item.getReportTime());
            String reportTime = item.getReportTime();
            if(reportTime !=null && !reportTime.equals("") && reportTime.length()>=11){
                date.setText(reportTime.substring(0,10));
            }
        }
    }
}
