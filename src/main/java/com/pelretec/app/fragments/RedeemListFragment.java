/*
 * Shows a paged list of redeem records in a RecyclerView: each page comes from service 10006 with
 * type "1" and is appended to displayedItems, the list the adapter renders. setupRedeemList builds
 * the adapter over displayedItems before it asks for page 0, so the adapter exists before any
 * response arrives. Each successful response re-arms the adapter's load-more listener through
 * EnableLoadListener. When that listener fires, a null row is shown for three seconds, then
 * removed, page is raised by one and callApi asks for the next page. page and hasMore are shared
 * by the response callbacks and the load-more callback.
 */
package com.pelretec.app.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelretec.app.R;
import com.pelretec.app.adapters.RedeemAdapter;
import com.pelretec.app.databinding.FragmentRedeemListBinding;
import com.pelretec.app.pojos.RedeemPojo;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.OnLoadMoreListener;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class RedeemListFragment extends Fragment {

    Activity activity;
    StoreUserData storeUserData;
    FragmentRedeemListBinding redeemBinding;
    CustomLoader loader;
    RedeemAdapter redeemAdapter;
    /**
     * Holds only the most recent page; it is cleared before each page is added, and its size alone
     * decides hasMore.
     */
    ArrayList<RedeemPojo.Data> redeemItems = new ArrayList<>();

    /**
     * Last requested page number. It starts at 0, only the load-more callback advances it, and a
     * failed request takes it back.
     */
    private int page = 0;
    /**
     * Becomes false once a successful response carries an empty data list. While it is false,
     * EnableLoadListener installs nothing and an installed listener does nothing when it fires.
     */
    private boolean hasMore = true;
    /**
     * Raw-typed list handed to the adapter. It accumulates every page received, plus one trailing
     * null while a load-more is pending.
     */
    private ArrayList displayedItems = new ArrayList();
    boolean loadTriggered = false;

    Gson gson = new Gson();

    private CallManager callManager;
    /**
     * Reused for every request; callApi clears and refills it each time.
     */
    private HashMap<String, String> map = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        redeemBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_list, container, false);

        setupRedeemList();

        return redeemBinding.getRoot();
    }

    private void setupRedeemList() {

        activity = getActivity();

        callManager = new CallManager(activity);

        redeemBinding.recRedeem.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets displayedItems itself, not a copy, so items added to it appear once a
        // notify call follows.
        redeemAdapter = new RedeemAdapter(getActivity(), displayedItems, redeemBinding.recRedeem);
        redeemBinding.recRedeem.setAdapter(redeemAdapter);

        loader = new CustomLoader(getActivity(), false);
        storeUserData = new StoreUserData(getActivity());
        // Shown once here and dismissed by either callback of the first request.
        loader.show();

        callApi(page);
    }

    /**
     * Posts type and page to service 10006. The parameter shadows the field, so the request and
     * the failure path both use exactly the value passed in.
     */
    public void callApi(int page) {

        map.clear();
        map.put("type", "1");
        map.put("page", String.valueOf(page));

        callManager.callService(10006, map, CallType.POST,
                new ResponseListner() {
                    @Override
                    public void onSuccess(String outputsString) {

                        RedeemPojo redeemPojo = gson.fromJson(outputsString, RedeemPojo.class);
                        loader.dismiss();

                        // Any status other than "1" only shows the server's msg, leaving page,
                        // hasMore and the listener as they were.
                        if (redeemPojo.getStatus().equals("1")) {

                            // keep only the page just received
                            redeemItems.clear();
                            redeemItems.addAll(redeemPojo.getData());
                            displayedItems.addAll(redeemItems);

                            // An empty page ends paging. For example, after pages 0 and 1 brought
                            // 10 items each, an empty page 2 leaves displayedItems at 20, shows
                            // the toast and sets hasMore to false. An empty first page shows no
                            // toast, since nothing is displayed.
                            if (redeemItems.size() == 0) {
                                if (displayedItems.size() != 0)
                                    Toast.makeText(activity, "No more Data Avilable", Toast.LENGTH_LONG).show();
                                hasMore = false;

                            } else {
                                hasMore = true;
                            }
                            // Re-installed after every successful page so that a later scroll can
                            // fetch the next one.
                            EnableLoadListener();
                            redeemAdapter.notifyDataSetChanged();
                            redeemAdapter.setLoaded();
                            redeemBinding.recRedeem.setNestedScrollingEnabled(true);

                        } else {

                            Toast.makeText(activity, redeemPojo.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    // Example: a failed request for page 3 sets page to 2, so the next load-more
                    // raises it back to 3 and requests that page again.
                    @Override
                    public void onFailed(String error) {
                        loader.dismiss();
                        redeemAdapter.setLoaded();
                        // the page that did not come is asked for again on the next load
                        RedeemListFragment.this.page = page - 1;
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Installs a new load-more listener only while hasMore is true. The listener checks hasMore
     * again when it fires, because hasMore can turn false after the listener was set.
     */
    public void EnableLoadListener() {
        if (hasMore) {
            redeemAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoad() {
                    if (hasMore && displayedItems.size() != 0) {
                        // The null row goes at the end and is announced at index size - 1.
                        displayedItems.add(null);
                        redeemAdapter.notifyItemInserted(displayedItems.size() - 1);

                        Handler handler = new Handler();

                        // After 3000 ms the trailing null is removed and its old index, now equal
                        // to size, is reported. Only then is page advanced and the next page
                        // requested, so each request asks for the page after the last one
                        // requested.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                try {

                                    displayedItems.remove(displayedItems.size() - 1);
                                    redeemAdapter.notifyItemRemoved(displayedItems.size());

                                    page += 1;
                                    callApi(page);
                                    loadTriggered = true;

                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 3000);

                    }
                }
            });
        }
    }
}
