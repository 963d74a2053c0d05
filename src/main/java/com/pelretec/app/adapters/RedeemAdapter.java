/*
 * Turns a list of RedeemPojo.Data into RecyclerView rows: non-null entries become data-bound rows
 * from adapter_redeem, and null entries become a progress row from load_more_layout. The
 * constructor adds a scroll listener to the given RecyclerView that, near the end of the list,
 * calls the OnLoadMoreListener and sets isLoading. That flag stays set until the caller calls
 * setLoaded, so paging continues only if each request is followed by setLoaded. The list is shared
 * with the caller, who changes it and then notifies the adapter.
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
import com.pelretec.app.databinding.AdapterRedeemBinding;
import com.pelretec.app.pojos.RedeemPojo;
import com.pelretec.app.utils.OnLoadMoreListener;

import java.util.ArrayList;

public class RedeemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int viewTypeItem = 1;
    private final int viewTypeLoading = 0;
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;
    RecyclerView recyclerView;
    /**
     * Scratch values refreshed on each scroll event and read only by the trigger check.
     */
    int firstVisibleItem, visibleItemCount, itemCount;
    private int visibleThreshold = 1;
    ArrayList<RedeemPojo.Data> items;
    Context context;

    /**
     * The RecyclerView must already have a LinearLayoutManager, because it is cast here and
     * queried on every scroll.
     */
    public RedeemAdapter(Context context, final ArrayList<RedeemPojo.Data> items, RecyclerView recyclerView) {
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

                // Fires when the list end is within visibleThreshold rows of the visible window:
                // with 30 items, 5 children and first visible position 24, 30 - 5 = 25 <= 24 + 1,
                // so it fires.
                if (!isLoading && (itemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {

                    if (onLoadMoreListener != null) {

                        // Lists under 30 entries never call onLoad, yet isLoading is still set, so
                        // later scrolls do nothing until setLoaded.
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
        // A null entry is how the caller places the spinner row.
        return items.get(position) != null ? viewTypeItem : viewTypeLoading;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeItem) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_redeem, parent, false);
            return new itemViewHolder(itemView);
        } else {
            View loadView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_layout, parent, false);
            return new LoadMoreViewHolder(loadView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof itemViewHolder) {
            ((itemViewHolder) holder).binding.setRedeem(items.get(position));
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
     * Re-arms the scroll trigger after the new page has been added.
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
        AdapterRedeemBinding binding;
        public itemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
