/*
 * Loads a help web page whose address comes from the server. onCreate enables JavaScript on the
 * WebView, loads a banner ad and wires the back button, then calls loadWebPage. loadWebPage posts
 * an empty parameter map with service code 10015. On status "1" it loads the "url" of the first
 * item in the "data" array into the WebView. The loader is shown before the call and dismissed in
 * both the success and failure callbacks.
 */
package com.pelretec.app.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.pelretec.app.R;
import com.pelretec.app.databinding.ActivityHowToWorkBinding;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.pelretec.app.utils.Util;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HowToWorkActivity extends AppCompatActivity {
    AppCompatActivity context;
    CallManager callManager;
    CustomLoader loader;
    StoreUserData userData;
    ActivityHowToWorkBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        binding = DataBindingUtil.setContentView(context,
                R.layout.activity_how_to_work);

        loader = new CustomLoader(context, false);
        callManager = new CallManager(context);
        userData = new StoreUserData(context);

        // JavaScript and automatic window opening are enabled before any URL is loaded, so the
        // served page runs its scripts from the start.
        binding.newsWeb.getSettings().setJavaScriptEnabled(true);
        binding.newsWeb.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);

        Util.loadStartappBanner(context,binding.adView);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadWebPage();
    }

    private void loadWebPage() {
        loader.show();
        HashMap<String, String> params = new HashMap<>();
        // No parameters are sent; the service code alone selects what the server returns.
        callManager.callService(10015, params,
                CallType.POST, new ResponseListner() {
                    @Override
                    public void onSuccess(String response) {
                        loader.dismiss();
                        Log.d("response", response);

                        try {
                            JSONObject json = new JSONObject(response);
                            // Any status other than "1" leaves the WebView blank. An empty "data"
                            // array makes getJSONObject(0) throw JSONException, which ends in the
                            // catch below with only a printed trace.
                            if (json.getString("status").equals("1")) {
                                JSONArray array = json.getJSONArray("data");
                                JSONObject obj = array.getJSONObject(0);
                                binding.newsWeb.loadUrl(obj.getString("url"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String response) {
                        loader.dismiss();
                        Log.d("response", response);
                    }
                });
    }
}
