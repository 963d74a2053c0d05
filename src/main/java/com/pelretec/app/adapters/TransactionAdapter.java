/*
 * Turns a list of TransactionPojo.Data into RecyclerView rows: non-null entries bind to rows from
 * adapter_transaction, and null entries show a progress row from load_more_layout. The scroll
 * listener added in the constructor calls the OnLoadMoreListener once the user scrolls near the
 * end, then sets isLoading to block further triggers. The caller must call setLoaded after adding
 * the next page, or no more pages are asked for. The caller owns the list, changes it and notifies
 * the adapter itself.
 */
package com.pelretec.app.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.pelretec.app.R;
import com.pelretec.app.databinding.AdapterTransactionBinding;
import com.pelretec.app.pojos.TransactionPojo;
import com.pelretec.app.utils.OnLoadMoreListener;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int viewTypeItem = 1;
    private final int viewTypeLoading = 0;
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;
    RecyclerView recyclerView;
    /**
     * Overwritten on each scroll callback; only the trigger check reads them.
     */
    int firstVisibleItem, visibleItemCount, itemCount;
    private int visibleThreshold = 1;
    ArrayList<TransactionPojo.Data> items;
    Context context;

    /**
     * Casting the layout manager here means the RecyclerView needs a LinearLayoutManager set
     * before the adapter is built.
     */
    public TransactionAdapter(Context context, final ArrayList<TransactionPojo.Data> items, RecyclerView recyclerView) {
        this.context=context;
        this.items = items;
        this.recyclerView = recyclerView;
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                itemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Example: itemCount 40, 6 children visible, first visible 33; 40 - 6 = 34 <= 33 +
                // 1 holds, so a load starts unless one is pending.
                if (!isLoading && (itemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {

                    if (onLoadMoreListener != null) {

                        // Under 30 entries onLoad is skipped, but isLoading below is still set, so
                        // the trigger stays off until setLoaded.
                        if (items.size() >= 30) {
                            onLoadMoreListener.onLoad();
                        }
                    }
                    isLoading = true;
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Null entries pick the loading layout in onCreateViewHolder.
        return items.get(position) != null ? viewTypeItem : viewTypeLoading;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeItem) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transaction, parent, false);
            return new itemViewHolder(itemView);
        } else {
            View loadView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_layout, parent, false);
            return new LoadMoreViewHolder(loadView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof itemViewHolder) {
            ((itemViewHolder) holder).binding.setTransaction(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Clears the flag so the next near-end scroll can request another page.
     */
    public void setLoaded() {
        isLoading = false;
    }


    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        LoadMoreViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressbar_load_more);
        }
    }

    public class itemViewHolder extends RecyclerView.ViewHolder {
        AdapterTransactionBinding binding;
        public itemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
