/*
 * Builds a profile and settings screen. It fills name, email, phone, referral id, photo and a
 * cached balance from StoreUserData, and wires many rows to other activities, store pages, mail,
 * share and clipboard actions. It then refreshes the balance and the team count from the server.
 * loadBalance calls service 10004, writes the returned balance into both balance views and saves
 * it under "current_balance", which onCreateView shows on the next creation before the request
 * returns. loadNetwork calls service 10009 for the team total, and setUserVisibleHint reloads the
 * balance 500 ms after the fragment is marked visible.
 */
package com.pelretec.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.pelretec.app.R;
import com.pelretec.app.activities.BalanceActivity;
import com.pelretec.app.activities.HowToWorkActivity;
import com.pelretec.app.activities.LevelEarnActivity;
import com.pelretec.app.activities.SplashActivity;
import com.pelretec.app.activities.NetworkActivity;
import com.pelretec.app.databinding.FragmentSettingBinding;
import com.pelretec.app.pojos.NetworkPojo;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.pelretec.app.utils.Util;
import com.squareup.picasso.Picasso;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingFragment extends Fragment {

    FragmentSettingBinding settingBinding;
    Gson gson = new Gson();
    CustomLoader loader;
    /**
     * Taken once from getActivity in onCreateView; every listener and callback below uses this
     * reference.
     */
    Activity activity;
    CallManager callManager;
    StoreUserData storeUserData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        settingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);

        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        loader = new CustomLoader(activity, false);
        callManager = new CallManager(activity);

        Util.loadAdmobBanner(activity, settingBinding.adView);

        // Two sets of controls lead to the same places. The arrow* rows here, and the *More and
        // standalone views further down, both open LevelEarnActivity, BalanceActivity,
        // NetworkActivity, the store page and mail, so a change of destination has to be made in
        // both places.
        settingBinding.arrowInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, LevelEarnActivity.class));
            }
        });

        settingBinding.arrowWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, BalanceActivity.class));
            }
        });

        settingBinding.arrowMyNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, NetworkActivity.class));
            }
        });

        settingBinding.arrowRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Play Store listing for this app's own package name through
                // ACTION_VIEW. arrowUpdate, update and rateUs build the same intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        });

        settingBinding.arrowUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        });

        settingBinding.arrowFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI restricts the choice to apps that handle mail
                // addresses. The feedback view further down uses a different mailbox from this
                // one.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@mailhost.example"));
                // createChooser makes the system show an app picker each time instead of going
                // straight to a default app.
                startActivity(Intent.createChooser(intent, "Chooser Title"));
            }
        });

        settingBinding.arrowHowItWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, HowToWorkActivity.class));
            }
        });

        settingBinding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored user data is cleared, the server's settings with it, so the splash fetches
                // them again before it opens the login screen. Finishing the host activity removes
                // it from the back stack.
                storeUserData.clearData(activity);
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
            }
        });

        settingBinding.networkMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, NetworkActivity.class));
            }
        });

        settingBinding.balanceMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, BalanceActivity.class));
            }
        });

        settingBinding.inviteMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, LevelEarnActivity.class));
            }
        });

        settingBinding.inviteArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // inviteArrow has no action of its own. performClick runs inviteMore's listener,
                // so both open LevelEarnActivity and a change to that listener reaches both.
                settingBinding.inviteMore.performClick();
            }
        });

        settingBinding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three logout steps as btnLogout; the two have to be kept in step.
                storeUserData.clearData(activity);
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
            }
        });

        // These fields are read once, at view creation, so changes to the stored profile appear
        // only after the view is created again.
        settingBinding.userName.setText(storeUserData.getString("name"));
        settingBinding.userEmail.setText(storeUserData.getString("email"));
        settingBinding.userNumber.setText(storeUserData.getString("phone"));
        // The referral field shows the stored user_id, the same value the copy button puts on the
        // clipboard.
        settingBinding.referral.setText(storeUserData.getString("user_id"));

        // A photo is loaded only for a non-null, non-empty URL; otherwise the view keeps what the
        // layout gives it. The user drawable is shown while the image loads.
        if (storeUserData.getString("user_url") != null && !storeUserData.getString("user_url").equals("")) {
            Picasso.get().load(storeUserData.getString("user_url")).placeholder(R.drawable.user)
                    .into(settingBinding.userProfile);
        }

        settingBinding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setClipboard(activity, storeUserData.getString("user_id"));
            }
        });

        // An empty cached balance shows 0 in both views. Otherwise the cached value is shown until
        // loadBalance replaces it with the server's figure.
        if (storeUserData.getString("current_balance").isEmpty()) {

            settingBinding.balance.setText("0");
            settingBinding.txtBalance.setText("0");

        } else {
            settingBinding.balance.setText(storeUserData.getString("current_balance"));
            settingBinding.txtBalance.setText(storeUserData.getString("current_balance"));
        }

        settingBinding.shareCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.shareApp(activity);
            }
        });

        settingBinding.howToWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens whatever URL is stored under how_it_work, whereas arrowHowItWork opens
                // HowToWorkActivity instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUserData.getString("how_it_work"))));
            }
        });

        settingBinding.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        });

        settingBinding.rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        });

        settingBinding.feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@support.example"));
                startActivity(Intent.createChooser(intent, "Chooser Title"));
            }
        });

        // One loader serves both requests. It is shown here and again inside loadNetwork, and the
        // first callback to arrive dismisses it, so it can close before the other request has
        // answered.
        loader.show();
        loadBalance();
        loadNetwork();


        return settingBinding.getRoot();
    }

    /**
     * Each time the fragment is marked visible, the balance is fetched again after 500 ms. This
     * call shows no loader, but its callbacks still dismiss the shared one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadBalance();
                }
            }, 500);

        }
    }

    /**
     * Posts an empty map to service 10004. On status "1" it copies data.balance into both views
     * and caches it. Another status shows the server's msg. A body that isn't valid JSON, or lacks
     * one of the keys read, falls into the JSONException branch and gets a generic error dialog.
     */
    private void loadBalance() {
        callManager.callService(10004, new HashMap<String, String>(), CallType.POST,
                new ResponseListner() {
                    @Override
                    public void onSuccess(String outputsString) {

                        loader.dismiss();
                        try {
                            JSONObject object = new JSONObject(outputsString);
                            if (object.getString("status").equals("1")) {

                                JSONObject jsonObject = object.getJSONObject("data");

                                settingBinding.balance.setText("" + jsonObject.getString("balance"));
                                settingBinding.txtBalance.setText("" + jsonObject.getString("balance"));

                                // This cached value is what the balance views start from the next
                                // time onCreateView runs.
                                storeUserData.setString("current_balance", jsonObject.getString("balance"));

                            } else {
                                CustomLoader.showErrorDialog(activity, object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CustomLoader.showErrorDialog(activity, "Failed to retrieve data.");
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        loader.dismiss();
                        CustomLoader.showErrorDialog(activity, error);
                    }
                });
    }

    /**
     * Posts an empty map to service 10009 and puts getTotalTeam into both team views on status
     * "1". Unlike loadBalance, any other status writes 0 instead of showing msg. A transport
     * failure shows the error dialog.
     */
    private void loadNetwork() {
        loader.show();

        callManager.callService(10009, new HashMap<String, String>(), CallType.POST,
                new ResponseListner() {
                    @Override
                    public void onSuccess(String outputsString) {

                        // The loader is dismissed before Gson parses the body, unlike in the list
                        // fragments, where parsing comes first.
                        loader.dismiss();
                        NetworkPojo networkPojo = gson.fromJson(outputsString, NetworkPojo.class);

                        if (networkPojo.getStatus().equals("1")) {

                            settingBinding.network.setText(networkPojo.getData().getTotalTeam());
                            settingBinding.txtTeam.setText(networkPojo.getData().getTotalTeam());

                        } else {
                            settingBinding.network.setText("0");
                            settingBinding.txtTeam.setText("0");
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                        loader.dismiss();
                        CustomLoader.showErrorDialog(activity, error);
                    }
                });
    }


}
