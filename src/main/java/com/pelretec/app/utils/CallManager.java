/*
 * Sends requests to the backend through a Retrofit API whose endpoint is chosen by a numeric id.
 * The raw response text, or an error message, goes to a ResponseListner. Both the success and
 * failure paths end in deliver, which posts to the main looper, so listeners always run on the
 * main thread and each call gets exactly one onSuccess or onFailed.
 */
package com.pelretec.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CallManager {

    /**
     * Read on every POST, so a token saved after this CallManager was built is still sent.
     */
    private final StoreUserData userData;
    private final API api;
    // Retrofit only posts callbacks to the main thread when it sees a Dalvik VM, so post them here.
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CallManager(Context context) {
        userData = new StoreUserData(context);
        // Built once, with BASE_URL as it is at construction; later changes to Constant.BASE_URL
        // don't reach this instance. No converter is added, because the calls are typed as
        // ResponseBody, which Retrofit handles itself.
        api = new Retrofit.Builder().baseUrl(Constant.BASE_URL).build().create(API.class);
    }

    /**
     * The id is passed on as text, e.g. 5 becomes "5".
     */
    public void callService(int id, HashMap<String, String> map, CallType type, final ResponseListner listener) {
        Call<ResponseBody> call;
        if (type == CallType.POST) {
            HashMap<String, String> headers = new HashMap<>();
            // The token is read at call time; an absent token is sent as an empty header value.
            headers.put("token", userData.getString("token"));
            call = api.post(String.valueOf(id), headers, map);
        } else {
            call = api.get(String.valueOf(id), map);
        }
        // Runs off the calling thread; callService returns before any listener call.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // The whole body is read once as a string. If reading it throws, the catch
                        // reports "Server error <code>" as a failure, even for a 2xx response.
                        deliver(listener, true, response.body().string());
                    } else {
                        String error = "Server error " + response.code();
                        if (response.errorBody() != null) {
                            // The error body's "msg" replaces the default text. A body that isn't
                            // JSON throws and lands in the catch, giving e.g. "Server error 500";
                            // JSON without msg keeps the default.
                            error = new JSONObject(response.errorBody().string()).optString("msg", error);
                        }
                        deliver(listener, false, error);
                    }
                } catch (Exception e) {
                    deliver(listener, false, "Server error " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // IOExceptions (no network, timeouts) get a fixed text. Any other throwable passes
                // its message on, and String.valueOf turns a null message into "null".
                deliver(listener, false, t instanceof IOException ? "No internet connection" : String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Posting keeps listener calls on the main thread, in the order the results arrived.
     */
    private void deliver(final ResponseListner listener, final boolean success, final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onSuccess(text);
                } else {
                    listener.onFailed(text);
                }
            }
        });
    }
}
