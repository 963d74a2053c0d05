/*
 * Shows a list of UserPojo.Data as rows inflated from adapter_user, with one view type and no
 * paging. Each row's binding receives its entry in onBindViewHolder.
 */
package com.pelretec.app.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelretec.app.R;
import com.pelretec.app.databinding.AdapterUserBinding;
import com.pelretec.app.pojos.UserPojo;

import java.util.ArrayList;

public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<UserPojo.Data> items;
    Context context;

    public UserAdapter(Context context, final ArrayList<UserPojo.Data> items) {
        this.context=context;
        // The list is kept by reference, so getItemCount follows the caller's changes once the
        // adapter is notified.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user, parent, false);
        return new itemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as itemViewHolder, so this check always
        // passes here.
        if (holder instanceof itemViewHolder) {
            ((itemViewHolder) holder).binding.setUser(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class itemViewHolder extends RecyclerView.ViewHolder {
        AdapterUserBinding binding;
        public itemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
