/*
 * A paged list of price evaluation records. onCreate wires a PriceLogAdapter with an empty view, a
 * load-more listener and an item click, then requests the first page. findEvalRecord asks
 * dataSource for page pageNumber of pageSize items behind a loading dialog. updateDataReport
 * replaces the list on page 1 and appends on later pages. It advances pageNumber only after a full
 * page. Tapping an item opens MyWebView with the token and that record's id.
 */
package com.lormeria.yunma.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormeria.yunma.BaseActivity;
import com.lormeria.yunma.MyApplication;
import com.lormeria.yunma.R;
import com.lormeria.yunma.adpter.PriceLogAdapter;
import com.lormeria.yunma.data.entity.ReportPrice;
import com.lormeria.yunma.data.entity.ReportPriceObj;
import com.lormeria.yunma.data.source.DataSource;
import com.lormeria.yunma.dialog.DialogLoading;
import com.lormeria.yunma.util.L;
import com.lormeria.yunma.webview.MyWebView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PriceLogActivity extends BaseActivity {
    @BindView(R.id.header_title_tv)
    TextView header_title_tv;
    @BindView(R.id.rcyLog)
    RecyclerView rcyLog;
    PriceLogAdapter adapter;
    private ArrayList<ReportPrice> list = new ArrayList<>();
    /**
     * The 1-based page the next request asks for. It grows by one after each full page and never
     * goes back down.
     */
    private Integer pageNumber = 1;
    /**
     * A page holding exactly this many items is taken to mean more pages may follow.
     */
    private Integer pageSize = 10;
    DialogLoading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_log);
        ButterKnife.bind(this);
        setThemeBarBlack(this);
        header_title_tv.setText("报价评估记录");
        adapter = new PriceLogAdapter(this, R.layout.layout_price_log, list);
        adapter.setEmptyView(getEmptyView(this, R.layout.layout_item_rcy_null, "暂无报价评估记录"));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcyLog.setLayoutManager(manager);
        rcyLog.setAdapter(adapter);

        // Each load-more request calls findEvalRecord with the current pageNumber.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                findEvalRecord();
            }
        }, rcyLog);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                L.i("position：" + position);
                // The callback's adapter parameter shadows the field; the item is cast to
                // ReportPrice.
                ReportPrice reportPrice = (ReportPrice) adapter.getItem(position);
                //webview
                Intent intent_quest = new Intent(PriceLogActivity.this, MyWebView.class);
                intent_quest.putExtra("title", "评估报告");
                intent_quest.putExtra("theme_type", "purse");
                intent_quest.putExtra("url", "https://app.example/outlinePay/tool/index.html#/offer/quotation?token=" + MyApplication.token + "&id=" + reportPrice.getId());
                startActivity(intent_quest);

            }
        });
        findEvalRecord();

    }


    private void findEvalRecord() {
        // The paging params are built and logged before netTip() is checked.
        JsonObject param = new JsonObject();
        param.addProperty("pageSize", pageSize);
        param.addProperty("pageNumber", pageNumber);

        L.i("报价评估记录 param:" + param.toString());
        if (netTip()) {
            return;
        }
        loading = new DialogLoading(this);
        loading.showDialogTip("");
        dataSource.findEvalRecord(param, new DataSource.GetDataCallback<ReportPriceObj>() {
            @Override
            public void onSuccess(ReportPriceObj obj) {
                L.i("suc---" + obj);
                closeLoadingDialog(loading);
                ArrayList<ReportPrice> list_temp = obj.getList();
                updateDataReport(list_temp);
            }

            @Override
            public void onFailed(String msg) {
                closeLoadingDialog(loading);
                // pageNumber is left unchanged, so the next load-more asks for the same page
                // again.
                adapter.loadMoreFail();
                showFailMsg(msg);
            }

        });

    }

    /**
     * Merges one fetched page into the adapter; a null list changes nothing.
     */
    private void updateDataReport(List<ReportPrice> list) {
        if (null != list) {
            L.i(pageNumber + "    adapter item size   " + list.size());
            // Comparing the Integer pageNumber with 1 unboxes it, so this is a numeric test. Page
            // 1 replaces the data, and later pages append to it.
            if (pageNumber == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // size() is an int, so pageSize is unboxed here. For example, 10 items on page 1 move
            // pageNumber to 2, while 7 items end loading and leave pageNumber at 1.
            if (list.size() == pageSize) {
                adapter.loadMoreComplete();//不是最后一页
                pageNumber += 1;
            } else {
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();//结束加载状态
            }
            adapter.notifyDataSetChanged();
        }

    }


}
