/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x adapter, which no registry here serves.
 * Written from this app's calls only, on a real RecyclerView: one item layout, an empty view
 * while there is no data, a load-more footer that asks for the next page when it comes into view
 * (and again when tapped after a failed page), and item clicks.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_LOAD_MORE = 2;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_RUNNING = 1;
    private static final int LOAD_END = 2;
    private static final int LOAD_FAIL = 3;

    private final int layoutResId;
    private List<T> data;
    private View emptyView;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private int loadState = LOAD_IDLE;
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** This stand-in has no header views. */
    public int getHeaderLayoutCount() {
        return 0;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadState = LOAD_IDLE;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** The item at a data position, or null outside the data. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Replaces the data and starts paging afresh. */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> more) {
        data.addAll(more);
        notifyDataSetChanged();
    }

    /** The requested page arrived; the footer may ask for the next one. */
    public void loadMoreComplete() {
        loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** There are no more pages; the footer says so and asks for nothing more. */
    public void loadMoreEnd() {
        loadState = LOAD_END;
        notifyDataSetChanged();
    }

    /** The requested page failed; the footer says so and asks again when tapped. */
    public void loadMoreFail() {
        loadState = LOAD_FAIL;
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return data.isEmpty() && emptyView != null;
    }

    private boolean showsLoadMore() {
        return loadMoreListener != null && !data.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return 1;
        }
        return data.size() + (showsLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return TYPE_EMPTY;
        }
        return position < data.size() ? TYPE_ITEM : TYPE_LOAD_MORE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_EMPTY) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            emptyView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = emptyView;
        } else if (viewType == TYPE_LOAD_MORE) {
            TextView footer = new TextView(parent.getContext());
            footer.setPadding(0, 24, 0, 24);
            footer.setGravity(android.view.Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadState == LOAD_FAIL) {
                        loadState = LOAD_IDLE;
                        notifyDataSetChanged();
                    }
                }
            });
            view = footer;
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        final K holder = (K) new BaseViewHolder(view);
        if (viewType == TYPE_ITEM) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_ITEM) {
            convert(holder, data.get(position));
        } else if (type == TYPE_LOAD_MORE) {
            ((TextView) holder.itemView).setText(loadState == LOAD_END ? "没有更多数据"
                    : loadState == LOAD_FAIL ? "加载失败，点击重试" : "正在加载...");
            if (loadState == LOAD_IDLE) {
                // The footer came into view: ask for the next page once, after this layout pass.
                loadState = LOAD_RUNNING;
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreListener.onLoadMoreRequested();
                    }
                });
            }
        }
    }
}
