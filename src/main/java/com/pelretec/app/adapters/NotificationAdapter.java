/*
 * Shows notification records in a RecyclerView with one row layout, binding each record to its row
 * through data binding.
 */
package com.pelretec.app.adapters;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelretec.app.R;
import com.pelretec.app.databinding.AdapterNotficationBinding;
import com.pelretec.app.pojos.NotificationPojo;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   Activity activity;
    /**
     * The caller's list is kept by reference, not copied.
     */
    ArrayList<NotificationPojo.Data> notifications;


    public NotificationAdapter(Activity activity, ArrayList<NotificationPojo.Data> notifications) {
        this.activity = activity;
        this.notifications = notifications;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notfication, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only NotificationHolder is ever created by onCreateViewHolder, so this cast always
        // holds.
        NotificationHolder notificationHolder = (NotificationHolder) holder;
        notificationHolder.binding.setNotification(notifications.get(position));

    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {

        AdapterNotficationBinding binding;

        public NotificationHolder(View v) {
            super(v);
            // The binding is looked up once per holder and reused for every later bind of that
            // row.
            binding = DataBindingUtil.bind(v);
        }
    }

}
