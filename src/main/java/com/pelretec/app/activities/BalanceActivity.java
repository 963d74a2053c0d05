/*
 * Shows the user's stored balance beside a two-tab pager of transaction and redeem lists, with a
 * cash-out button that opens RedeemActivity. onCreate builds both fragments and hands them to the
 * adapter in the same order as the tab titles. It then binds the tab strip to that pager. The
 * balance is read from StoreUserData under "current_balance" only here in onCreate.
 */
package com.pelretec.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelretec.app.R;
import com.pelretec.app.adapters.InnerPagerAdapter;
import com.pelretec.app.databinding.ActivityBalanceBinding;
import com.pelretec.app.fragments.RedeemListFragment;
import com.pelretec.app.fragments.TransactionListFragment;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;

public class BalanceActivity extends AppCompatActivity {
    Activity activity;
    InnerPagerAdapter pagerAdapter;
    /**
     * Titles are matched to fragments by position, so index 0 must stay "Transaction" and index 1
     * "Redeem" to line up with the list filled below.
     */
    private final String[] tabTitles = new String[] { "Transaction", "Redeem" };
    private ArrayList<Fragment> fragments = new ArrayList<>();
    TransactionListFragment transactionFragment;
    RedeemListFragment redeemFragment;
    StoreUserData userData;
    CustomLoader loader;
    CallManager callManager;
    ActivityBalanceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_balance);
        userData = new StoreUserData(activity);
        loader = new CustomLoader(activity,false);
        callManager=new CallManager(activity);

        redeemFragment = new RedeemListFragment();
        transactionFragment = new TransactionListFragment();

        // Clearing first keeps the list to exactly two entries, transaction at 0 and redeem at 1,
        // matching tabTitles.
        fragments.clear();
        fragments.add(transactionFragment);
        fragments.add(redeemFragment);

        pagerAdapter = new InnerPagerAdapter(getSupportFragmentManager(), fragments,tabTitles);
        binding.viewPagerWallet.setAdapter(pagerAdapter);

        // The tab strip gets the same titles array as the adapter, so both show the same labels.
        binding.walletTabLayout.setViewPager(binding.viewPagerWallet, tabTitles);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // An empty stored value shows "0" in both balance views; otherwise the stored string is
        // shown unchanged in both, so "25.50" appears as "25.50".
        if (userData.getString("current_balance").isEmpty()){
            binding.balance.setText("0");
            binding.txtBalance.setText("0");
        }else {
            binding.balance.setText(userData.getString("current_balance"));
            binding.txtBalance.setText(userData.getString("current_balance"));
        }

        // Cash-out opens RedeemActivity without finishing this screen, so back returns here.
        binding.cashout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity,RedeemActivity.class));
            }
        });
    }
}
