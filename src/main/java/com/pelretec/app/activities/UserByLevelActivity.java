/*
 * Lists the users of one level, taken from the "level" intent extra. It sends request 10014 with
 * that level and parses the reply with Gson into UserPojo. On status "1" the users are appended to
 * a list the adapter already holds, and the list is redrawn. Any other status shows the server
 * message in a dialog.
 */
package com.pelretec.app.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.pelretec.app.R;
import com.pelretec.app.adapters.UserAdapter;
import com.pelretec.app.databinding.ActivityUserByLevelBinding;
import com.pelretec.app.pojos.UserPojo;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.Util;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class UserByLevelActivity extends AppCompatActivity {
    AppCompatActivity activity;
    ActivityUserByLevelBinding binding;
    CustomLoader loader;
    private CallManager callManager;
    HashMap<String, String> map = new HashMap<>();
    /**
     * The same list instance is given to UserAdapter, so it must be changed in place (addAll), not
     * reassigned, for notifyDataSetChanged to show the rows.
     */
    ArrayList<UserPojo.Data> users = new ArrayList<>();
    UserAdapter userAdapter;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_user_by_level);
        loader = new CustomLoader(activity, false);
        callManager = new CallManager(activity);
        Util.loadStartappBanner(activity, binding.adView);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.userList.setLayoutManager(new LinearLayoutManager(activity));
        userAdapter = new UserAdapter(activity, users);
        binding.userList.setAdapter(userAdapter);
        // The extra is passed through as it is and becomes the "level" request parameter.
        loadUsers(getIntent().getStringExtra("level"));
    }

    private void loadUsers(String level) {
        loader.show();
        map.clear();
        map.put("level", level);
        // The loader is shown before the call and dismissed in both callbacks, before the reply is
        // parsed.
        callManager.callService(10014, map, CallType.POST, new ResponseListner() {
            @Override
            public void onSuccess(String response) {
                Log.d("response", response);
                loader.dismiss();
                UserPojo pojo = gson.fromJson(response, UserPojo.class);
                if (pojo.getStatus().equals("1")) {
                    // Appends rather than replaces, so rows from this single load follow whatever
                    // the list already holds.
                    users.addAll(pojo.getData());
                    userAdapter.notifyDataSetChanged();
                } else {
                    Util.openGeneralDialog(activity, "Oops..!", pojo.getMsg(), "Ok");
                }
            }

            @Override
            public void onFailed(String response) {
                loader.dismiss();
                // On failure the raw failure text is shown as the dialog message.
                Util.openGeneralDialog(activity, "Oops..!", response, "Ok");
            }
        });
    }
}
