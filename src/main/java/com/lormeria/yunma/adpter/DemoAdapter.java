/*
 * List adapter for layout_demo rows that ignores each string item and shows only its position.
 */
package com.lormeria.yunma.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormeria.yunma.R;

import java.util.List;

public class DemoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DemoAdapter(List<String> data) {
        super(R.layout.layout_demo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Subtracting the header count numbers rows from 0 below the headers: with one header,
        // adapter position 3 shows "pos: 2".
        helper.setText(R.id.tweetName, "This is an Item, pos: " + (helper.getAdapterPosition() - getHeaderLayoutCount()));
    }
}
