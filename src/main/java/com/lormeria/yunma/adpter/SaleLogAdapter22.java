/*
 * Binds string items into layout_price_log rows, writing only a position label into tweetName.
 */
package com.lormeria.yunma.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lormeria.yunma.R;

import java.util.List;

public class SaleLogAdapter22 extends BaseQuickAdapter<String, BaseViewHolder> {

    public SaleLogAdapter22(List<String> data) {
        super(R.layout.layout_price_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The position is offset by the header count, so with two headers adapter position 2 reads
        // "pos: 0".
        helper.setText(R.id.tweetName, "This is an Item, pos: " + (helper.getAdapterPosition() - getHeaderLayoutCount()));
    }
}
