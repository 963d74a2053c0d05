/*
 * Fetches the user's notifications from the server and lists them in a RecyclerView under an AdMob
 * banner. onCreateView binds the adapter to the shared notifications list and starts the request.
 * The response is parsed with Gson and either fills that list or shows the server's message in a
 * dialog. A loader covers the request, and onDestroy nulls it so late callbacks know the screen is
 * gone.
 */
package com.pelretec.app.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.pelretec.app.R;
import com.pelretec.app.adapters.NotificationAdapter;
import com.pelretec.app.databinding.FragmentNotificationBinding;
import com.pelretec.app.pojos.NotificationPojo;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.Util;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationFragment extends Fragment {

    Activity activity;
    FragmentNotificationBinding binding;

    CallManager callManager;
    CustomLoader loader;

    NotificationAdapter adapter;
    /**
     * The adapter holds this very list, so it is refilled in place and never replaced.
     */
    ArrayList<NotificationPojo.Data> notifications = new ArrayList<>();
    Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        activity = getActivity();
        loader = new CustomLoader(activity, false);
        callManager = new CallManager(activity);

        Util.loadAdmobBanner(activity,binding.adView);
        binding.recNotification.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NotificationAdapter(activity, notifications);
        binding.recNotification.setAdapter(adapter);
        loadNotifications();
        return binding.getRoot();
    }

    private void loadNotifications() {
        loader.show();
        // Service 10007 takes no parameters, so an empty map is sent.
        callManager.callService(10007, new HashMap<String, String>(), CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String response) {
                // onDestroy clears the loader: the screen was left before the answer came.
                if (loader == null) {
                    return;
                }
                loader.dismiss();
                NotificationPojo pojo = gson.fromJson(response, NotificationPojo.class);
                // Only status "1" counts as success; any other value shows the server's msg and
                // leaves the list as it was.
                if (pojo.getStatus().equals("1")) {
                    // Clearing first means a reload replaces the entries rather than appending
                    // duplicates.
                    notifications.clear();
                    notifications.addAll(pojo.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    Util.openGeneralDialog((AppCompatActivity) activity, "Oops..!", pojo.getMsg(), "Ok");
                }

            }

            @Override
            public void onFailed(String errorResponse) {
                if (loader == null) {
                    return;
                }
                loader.dismiss();
                // The raw error text from CallManager goes straight into the dialog.
                Util.openGeneralDialog((AppCompatActivity) activity, "Oops..!", errorResponse, "Ok");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the loader from outliving the fragment, and setting it to null is
        // the signal both callbacks check.
        if (loader != null) {
            loader.dismiss();
            loader = null;
        }
    }
}
