/*
 * Shows team totals and per-level data loaded from service 10009, and opens UserByLevelActivity
 * for level 1 or 2 when the matching row is tapped. onCreate wires the buttons, loads a banner and
 * starts the request; the response is parsed with Gson into NetworkPojo and bound to the layout
 * through data binding.
 */
package com.pelretec.app.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.gson.Gson;
import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityNetworkBinding;
import com.pelretec.app.pojos.NetworkPojo;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.Util;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

public class NetworkActivity extends AppCompatActivity {

    AppCompatActivity activity;
    ActivityNetworkBinding binding;
    private CustomLoader loader;
    private CallManager callManager;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_network);
        loader = new CustomLoader(activity, false);
        callManager = new CallManager(activity);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Util.loadStartappBanner(activity, binding.adView);

        // Both level rows open the same activity, differing only in the "level" extra, which is
        // passed as a string.
        binding.loutLv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, UserByLevelActivity.class).putExtra("level", "1"));
            }
        });

        binding.loutLv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, UserByLevelActivity.class).putExtra("level", "2"));
            }
        });

        loadNetwork();
    }

    /**
     * Posts an empty parameter map; the loader is dismissed on both outcomes before anything else
     * runs.
     */
    private void loadNetwork() {
        loader.show();

        callManager.callService(10009, new HashMap<>(), CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String result) {
                loader.dismiss();
                NetworkPojo pojo = gson.fromJson(result, NetworkPojo.class);
                // On status "1" the first eight team entries fill levels 1 to 8 by index, entry 0
                // being level 1; a list with fewer than eight entries throws
                // IndexOutOfBoundsException here. Any other status only sets the network total to
                // "0", leaving earnings and levels unbound.
                if (pojo.getStatus().equals("1")) {
                    binding.network.setText(pojo.getData().getTotalTeam());
                    binding.expEarning.setText(pojo.getData().getTotalEarn());
                    binding.setLevel1(pojo.getData().getTeam().get(0));
                    binding.setLevel2(pojo.getData().getTeam().get(1));
                    binding.setLevel3(pojo.getData().getTeam().get(2));
                    binding.setLevel4(pojo.getData().getTeam().get(3));
                    binding.setLevel5(pojo.getData().getTeam().get(4));
                    binding.setLevel6(pojo.getData().getTeam().get(5));
                    binding.setLevel7(pojo.getData().getTeam().get(6));
                    binding.setLevel8(pojo.getData().getTeam().get(7));
                } else {
                    binding.network.setText("0");
                }
            }

            @Override
            public void onFailed(String result) {
                loader.dismiss();
                // Failures show the error text in a dialog and are not retried, unlike the date
                // request in MainActivity.
                CustomLoader.showErrorDialog(activity, result);
            }
        });

    }

}
