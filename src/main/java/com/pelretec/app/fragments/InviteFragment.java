/*
 * Shows the stored "user_id" as the user's referral code under an AdMob banner and wires three
 * buttons: copy puts that same id on the clipboard, share hands off to Util.shareApp, and back
 * forwards to the activity's back handling.
 */
package com.pelretec.app.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelretec.app.R;
import com.pelretec.app.databinding.FragmentInviteBinding;
import com.pelretec.app.utils.StoreUserData;
import com.pelretec.app.utils.Util;

public class InviteFragment extends Fragment {

    FragmentInviteBinding binding;
    Activity activity;
    StoreUserData userData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite, container, false);
        activity = getActivity();
        userData = new StoreUserData(activity);

        // The referral code shown is the raw user id, which each copy click reads again from
        // storage rather than from the text view.
        binding.referral.setText(userData.getString("user_id"));
        Util.loadAdmobBanner(activity,binding.adView);

        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setClipboard(activity,userData.getString("user_id"));
            }
        });

        binding.shareCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.shareApp(activity);
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving goes through the activity, so whatever back handling it defines decides
                // where the user lands.
                activity.onBackPressed();
            }
        });

        return binding.getRoot();
    }
}
