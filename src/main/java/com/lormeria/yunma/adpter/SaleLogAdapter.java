/*
 * Shows each Sale as a row with its site name and service time, the time cut to its first 10
 * characters when longer.
 */
package com.lormeria.yunma.adpter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormeria.yunma.R;
import com.lormeria.yunma.data.entity.Sale;

import java.util.ArrayList;

public class SaleLogAdapter extends BaseQuickAdapter<Sale, BaseViewHolder> {

    private Context context;
    private ArrayList<Sale> list;

    public SaleLogAdapter(Context context, int layoutResId, ArrayList<Sale> list) {
        super(layoutResId, list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, Sale item) {
        TextView name = helper.getView(R.id.name); //点位名
        TextView date = helper.getView(R.id.date); //日期

        if (item != null) {
            name.setText(item.getSiteName());
            // The full time is set first and replaced by its first 10 characters only when it has
            // at least 11, so a 16-character value shows 10 while a shorter or null value stays as
            // set; a null item leaves the row untouched.
            date.setText(item.getServiceTime());
            String serviceTime = item.getServiceTime();
            if(serviceTime !=null && !serviceTime.equals("") && serviceTime.length()>=11){
                date.setText(serviceTime.substring(0,10));
            }
        }
    }

}
