/*
 * Runs PriceLogActivity and SaleLogActivity against the server's record data. A screen asks for
 * the first page when it opens, the adapter's load-more footer asks for the next page when it is
 * scrolled into view, and after a failed page a tap on the footer asks again. requests() counts
 * how often the server has seen a path, and since that count spans the whole sandbox, tests take
 * it before building a screen and compare differences. pageThrough walks a list to its end and
 * returns the url a row click opens. retryFailedPage makes page 2 fail by swapping in an ended
 * token.
 */
package com.lormeria.yunma.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormeria.yunma.MyApplication;
import com.lormeria.yunma.R;
import com.lormeria.yunma.Stand;
import com.lormeria.yunma.webview.MyWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The quote and receipt record lists against the stand-in's data file. */
@RunWith(RobolectricTestRunner.class)
public class RecordListTest {

    @Before
    public void setUp() {
        Stand.server();
    }

    /**
     * The server starts once per sandbox, so this count includes earlier tests' requests.
     */
    private static long requests(String path) {
        return Stand.server().paths().stream().filter(path::equals).count();
    }

    /**
     * A holder exists only for a laid-out position, so the row must be on screen first or this
     * throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Shows the first page, scrolls to its end for the second and last, and returns the url that
     * a click on the fourth row opens.
     */
    private static String pageThrough(Activity screen, BaseQuickAdapter<?, ?> adapter, RecyclerView list,
                                      String path, long before, int total, String firstDate) {
        // Exactly one request so far and no item at index 10 shows that the first page held at
        // most ten rows.
        Stand.waitFor(() -> adapter.getItem(0) != null);
        assertEquals(1, requests(path) - before);
        assertNull(adapter.getItem(10));
        assertEquals(firstDate, text(list, 0, R.id.date));

        // Scrolling to index 10 binds the footer, which posts the next-page request. With total
        // 12, page 2 fills indexes 10 and 11, and index 12 stays null.
        list.scrollToPosition(10);
        Stand.waitFor(() -> adapter.getItem(total - 1) != null);
        assertNull(adapter.getItem(total));
        // At the end the footer shows the no-more text, and the count stays at two, so the ended
        // footer made no third request.
        list.scrollToPosition(total);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有更多数据", ((TextView) list.findViewHolderForAdapterPosition(total).itemView).getText().toString());
        assertEquals(2, requests(path) - before);

        // Back at the top so that row 3 is laid out; clicking it opens the page for the fourth
        // record.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyWebView.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("url");
    }

    /** Page 2 fails on an ended token; a tap on the footer asks again once logged in anew. */
    private static void retryFailedPage(BaseQuickAdapter<?, ?> adapter, RecyclerView list) {
        Stand.waitFor(() -> adapter.getItem(0) != null);
        // Set only after the first page has arrived, so that only page 2 fails.
        MyApplication.token = "ended";
        list.scrollToPosition(10);
        // The holder is checked for null first, since the footer may not be laid out yet.
        Stand.waitFor(() -> list.findViewHolderForAdapterPosition(10) != null
                && "加载失败，点击重试".equals(((TextView) list.findViewHolderForAdapterPosition(10).itemView).getText().toString()));
        MyApplication.token = Stand.login("zhangsan", "zs123456");
        // The tap puts the failed footer back to idle; the rebind then posts a new request with
        // the new token.
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        Stand.waitFor(() -> adapter.getItem(10) != null);
    }

    @Test
    public void failedLoadMoreIsRetriedFromTheFooter() {
        MyApplication.isLogin = false;
        MyApplication.token = Stand.login("zhangsan", "zs123456");
        PriceLogActivity quotes = Robolectric.buildActivity(PriceLogActivity.class).setup().get();
        retryFailedPage(quotes.adapter, quotes.rcyLog);
        SaleLogActivity receipts = Robolectric.buildActivity(SaleLogActivity.class).setup().get();
        retryFailedPage(receipts.adapter, receipts.rcyLog);
    }

    /**
     * With no data the adapter has a single row, the empty view, so child 0 holds tv_null.
     */
    private static String emptyText(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_null)).getText().toString();
    }

    @Test
    public void quoteRecordsPageByTenAndOpenTheReport() {
        MyApplication.token = Stand.login("zhangsan", "zs123456");
        long before = requests("evaluationTool/findEvalRecord");
        PriceLogActivity screen = Robolectric.buildActivity(PriceLogActivity.class).setup().get();
        assertEquals("报价评估记录", screen.header_title_tv.getText().toString());
        // Twelve quote records make one full page of ten and a second page of two; the fourth
        // row's url must carry the current token and id E004.
        String url = pageThrough(screen, screen.adapter, screen.rcyLog, "evaluationTool/findEvalRecord", before, 12, "2026-01-03");
        assertTrue(url, url.endsWith("#/offer/quotation?token=" + MyApplication.token + "&id=E004"));
    }

    @Test
    public void quoteRecordsOfAUserWithNoneShowTheEmptyText() {
        // This user has no records on the server, so the list should show only the empty view.
        MyApplication.token = Stand.login("lisi", "ls123456");
        PriceLogActivity screen = Robolectric.buildActivity(PriceLogActivity.class).setup().get();
        Stand.waitForReply();
        assertEquals("暂无报价评估记录", emptyText(screen.rcyLog));
    }

    @Test
    public void receiptRecordsPageByTenAndOpenTheDetail() {
        MyApplication.token = Stand.login("zhangsan", "zs123456");
        long before = requests("salesReceiptTool/findReceiptRecord");
        SaleLogActivity screen = Robolectric.buildActivity(SaleLogActivity.class).setup().get();
        // Eleven receipt records leave a second page with one row.
        String url = pageThrough(screen, screen.adapter, screen.rcyLog, "salesReceiptTool/findReceiptRecord", before, 11, "2026-01-05");
        assertTrue(url, url.endsWith("#/receipt/receiptDetail?token=" + MyApplication.token + "&id=R004"));
    }

    @Test
    public void receiptRecordsOfAUserWithNoneShowTheEmptyText() {
        MyApplication.token = Stand.login("lisi", "ls123456");
        SaleLogActivity screen = Robolectric.buildActivity(SaleLogActivity.class).setup().get();
        Stand.waitForReply();
        assertEquals("暂无售后回执单记录", emptyText(screen.rcyLog));
    }
}
