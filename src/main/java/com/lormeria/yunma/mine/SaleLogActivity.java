/*
 * Shows the user's after-sales receipts a page at a time in a RecyclerView and opens a tapped one
 * in the web screen. onCreate wires the adapter, the load-more listener and the click listener,
 * then asks for the first page. Each request goes through findReceiptRecord, and its reply reaches
 * updateDataSale, which merges the rows into the adapter and advances pageNumber. The screen
 * reuses the quote log layouts, activity_price_log and layout_price_log.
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
import com.lormeria.yunma.adpter.SaleLogAdapter;
import com.lormeria.yunma.constant.AppConstant;
import com.lormeria.yunma.data.entity.ReportSaleObj;
import com.lormeria.yunma.data.entity.Sale;
import com.lormeria.yunma.data.source.DataSource;
import com.lormeria.yunma.dialog.DialogLoading;
import com.lormeria.yunma.util.L;
import com.lormeria.yunma.webview.MyWebView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of after-sales receipt records, the counterpart of PriceLogActivity. pageNumber
 * starts at 1 and advances only after a full page arrives.
 */
public class SaleLogActivity extends BaseActivity {
    @BindView(R.id.header_title_tv)
    TextView header_title_tv;
    @BindView(R.id.rcyLog)
    RecyclerView rcyLog;
    SaleLogAdapter adapter;
    private ArrayList<Sale> list = new ArrayList<>();
    private Integer pageNumber = 1;
    /**
     * Defines a full page: a reply with exactly 10 rows means more may follow.
     */
    private Integer pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_log);
        ButterKnife.bind(this);
        setThemeBarBlack(this);
        header_title_tv.setText("售后回执单记录");
        adapter = new SaleLogAdapter(this, R.layout.layout_price_log, list);
        // The adapter shows this view whenever it holds no rows.
        adapter.setEmptyView(getEmptyView(this, R.layout.layout_item_rcy_null, "暂无售后回执单记录"));
        rcyLog.setLayoutManager(new LinearLayoutManager(this));
        rcyLog.setAdapter(adapter);

        // Passing rcyLog lets the adapter fire this when the list scrolls to its end; each firing
        // fetches whatever pageNumber currently holds.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                findReceiptRecord();
            }
        }, rcyLog);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                L.i("position：" + position);
                Sale sale = (Sale) adapter.getItem(position);
                Intent intent_quest = new Intent(SaleLogActivity.this, MyWebView.class);
                intent_quest.putExtra("title", "回执单详情");
                intent_quest.putExtra("theme_type", "green");
                // The session token and the record id go into the detail URL as query parameters,
                // and the token is read at click time.
                intent_quest.putExtra("url", AppConstant.URL_SALE_LOG_DETAIL + "?token=" + MyApplication.token + "&id=" + sale.getId());
                startActivity(intent_quest);
            }
        });
        // Requests the first page; every later page comes only from the load-more listener.
        findReceiptRecord();
    }

    /**
     * Posts pageSize and pageNumber as JSON, and returns before showing a dialog or sending
     * anything when netTip() returns true.
     */
    private void findReceiptRecord() {
        JsonObject param = new JsonObject();
        param.addProperty("pageSize", pageSize);
        param.addProperty("pageNumber", pageNumber);

        L.i("售后回执单记录 param:" + param.toString());
        if (netTip()) {
            return;
        }
        // A new dialog is made for each request and is closed in both callbacks.
        loading = new DialogLoading(this);
        loading.showDialogTip("");
        dataSource.findReceiptRecord(param, new DataSource.GetDataCallback<ReportSaleObj>() {
            @Override
            public void onSuccess(ReportSaleObj obj) {
                L.i("suc---" + obj);
                closeLoadingDialog(loading);
                updateDataSale(obj.getList());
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
     * Page 1 replaces the adapter data and later pages append; a full page moves on to the next
     * page, a shorter one ends loading.
     */
    private void updateDataSale(List<Sale> list) {
        // A null list changes nothing, not even the load-more state, so the footer stays as it
        // was.
        if (null != list) {
            if (pageNumber == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // Example: page 1 returns 10 rows, so pageNumber becomes 2; page 2 returns 4, so
            // loading ends and pageNumber stays 2. If the last page holds exactly 10 rows, one
            // more request returns fewer rows and ends loading.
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
