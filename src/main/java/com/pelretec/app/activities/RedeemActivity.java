/*
 * Collects a payout request. A tab strip picks one of three methods (Paytm, PayPal, Bitcoin) and
 * the number field's prompt follows the tab. Submit checks both fields before posting number,
 * amount and method to the server. The reply comes back as a dialog titled by its status.
 */
package com.pelretec.app.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.utils.TabEntity;
import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityRedeemBinding;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.Util;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemActivity extends AppCompatActivity {
    ActivityRedeemBinding binding;
    CustomLoader loader;
    CallManager callManager;
    AppCompatActivity activity;
    /**
     * Index 0, 1 and 2 of these arrays must stay in the same order as the tab positions, and those
     * positions are also the method values sent to the server: Paytm, PayPal, Bitcoin.
     */
    private final String[] tabTitles = {"", "", ""};
    private final Integer[] tabIcons = {R.drawable.paytm, R.drawable.paypal, R.drawable.bitcoin};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Shared request map, cleared on each submit so no keys carry over between requests.
     */
    HashMap<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_redeem);
        loader = new CustomLoader(activity, false);
        callManager = new CallManager(activity);

        //open image tabLayout
        tabEntities.add(new TabEntity(tabTitles[0], tabIcons[0], tabIcons[0]));
        tabEntities.add(new TabEntity(tabTitles[1], tabIcons[1], tabIcons[1]));
        tabEntities.add(new TabEntity(tabTitles[2], tabIcons[2], tabIcons[2]));

        binding.redeemTab.setTabData(tabEntities);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.redeemTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Clearing the field on every switch keeps an entry typed for one method from
                // being sent under another.
                binding.number.setText("");
                if (position == 0) {
                    binding.msg.setText("Send to Paytm");
                    binding.number.setHint("Enter Paytm Number");
                } else if (position == 1) {
                    binding.msg.setText("Send to Paypal");
                    binding.number.setHint("Enter Paypal Address");
                } else {
                    binding.msg.setText("Send to Bitcoin Wallet");
                    binding.number.setHint("Enter Bitcoin Wallet Address");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is checked before the amount, so with both empty only the number
                // message appears. That message is picked by the current tab, and any position
                // past 1 counts as Bitcoin. Values are trimmed, so spaces alone count as empty.
                if (binding.number.getText().toString().trim().isEmpty()) {
                    if (binding.redeemTab.getCurrentTab() == 0) {
                        Util.openGeneralDialog(activity, "Oops..!", "You forgot to enter Paytm number1", "Ok");
                    } else if (binding.redeemTab.getCurrentTab() == 1) {
                        Util.openGeneralDialog(activity, "Oops..!", "You forgot to enter Paypal address1", "Ok");
                    } else {
                        Util.openGeneralDialog(activity, "Oops..!", "You forgot to enter Bitcoin wallet address1", "Ok");
                    }
                } else if (binding.amount.getText().toString().trim().isEmpty()) {
                    Util.openGeneralDialog(activity, "Oops..!", "You forgot to enter ammount.", "Ok");
                } else {
                    // Nothing else is checked, and the amount is sent as typed text.
                    loader.show();
                    map.clear();
                    map.put("number", binding.number.getText().toString().trim());
                    map.put("amount", binding.amount.getText().toString().trim());
                    // The method is the tab index as text, e.g. the PayPal tab sends "1".
                    map.put("method", String.valueOf(binding.redeemTab.getCurrentTab()));

                    callManager.callService(10005, map, CallType.POST, new ResponseListner() {
                        @Override
                        public void onSuccess(String response) {
                            loader.dismiss();
                            try {
                                JSONObject responseObj = new JSONObject(response);
                                String status = responseObj.getString("status");
                                // Only status "1" is a success here, and any other status gets the
                                // Oops title with the server's msg. A reply that is not valid
                                // JSON, or lacks status or msg, is only logged.
                                if (status.equals("1")) {
                                    Util.openGeneralDialog(activity, "Congratulation..!",
                                            responseObj.getString("msg"), "Ok");
                                } else {
                                    Util.openGeneralDialog(activity, "Oops..!",
                                            responseObj.getString("msg"), "Ok");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(String response) {
                            loader.dismiss();
                            // A failure shows the raw response text in the same dialog style used
                            // for validation errors.
                            Util.openGeneralDialog(activity, "Oops..!",
                                    response, "Ok");
                        }
                    });
                }

            }
        });
    }
}
