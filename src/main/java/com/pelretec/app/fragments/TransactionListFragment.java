/*
 * Shows a paged transaction list in a RecyclerView, loading pages from service 10006 with type
 * "0". RedeemListFragment calls the same service with type "1". setupTransactionList creates the
 * adapter over displayedTransactions and a loader before requesting page 0. A successful response
 * re-arms the load-more listener via EnableLoadListener. When it fires, a null row is added for
 * three seconds, then removed, and page is raised by one before callApi fetches the next page. A
 * failed request lowers page so that the same page is asked for again.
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
import com.pelretec.app.adapters.TransactionAdapter;
import com.pelretec.app.databinding.FragmentTransactionListBinding;
import com.pelretec.app.pojos.TransactionPojo;
import com.pelretec.app.utils.CallManager;
import com.pelretec.app.utils.CallType;
import com.pelretec.app.utils.OnLoadMoreListener;
import com.pelretec.app.utils.ResponseListner;
import com.pelretec.app.utils.StoreUserData;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class TransactionListFragment extends Fragment {

    Activity activity;
    StoreUserData storeUserData;
    FragmentTransactionListBinding transactionBinding;
    CustomLoader loader;
    TransactionAdapter transactionAdapter;
    /**
     * Holds only the latest page; it is cleared before each page is added, and its size decides
     * hasMore.
     */
    ArrayList<TransactionPojo.Data> transactionItems = new ArrayList<>();

    /**
     * No initializer, so this starts at 0 (the Java default). setupTransactionList requests page 0
     * explicitly, only the load-more callback raises it, and a failed request takes it back.
     */
    private int page;
    /**
     * Turned false by an empty successful page. It stops EnableLoadListener from installing a
     * listener and makes an installed one do nothing.
     */
    private boolean hasMore = true;
    /**
     * Raw-typed list the adapter renders. It accumulates every page so far, plus one trailing null
     * while a load-more is waiting.
     */
    private ArrayList displayedTransactions = new ArrayList();
    boolean loadTriggered = false;

    Gson gson = new Gson();


    private CallManager callManager;
    /**
     * Cleared and refilled by every callApi call.
     */
    private HashMap<String, String> map = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        transactionBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_list, container, false);

        setupTransactionList();

        return transactionBinding.getRoot();
    }

    private void setupTransactionList() {

        activity = getActivity();

        callManager = new CallManager(activity);

        transactionBinding.recTransaction.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter reads displayedTransactions directly, so items appended here show once a
        // notify call follows.
        transactionAdapter = new TransactionAdapter(activity, displayedTransactions, transactionBinding.recTransaction);
        transactionBinding.recTransaction.setAdapter(transactionAdapter);

        loader = new CustomLoader(activity, false);
        storeUserData = new StoreUserData(activity);
        // Shown once here and dismissed by whichever callback the first request gets.
        loader.show();

        // Passing 0 sends the same request as passing the field would, since page stays 0 until a
        // load-more fires.
        callApi(0);
    }

    /**
     * Posts type "0" and the given page. The parameter shadows the field, so the failure path
     * computes from the requested value, not from the field.
     */
    public void callApi(int page) {

        map.clear();
        map.put("type", "0");
        map.put("page", String.valueOf(page));

        callManager.callService(10006, map, CallType.POST,
                new ResponseListner() {
                    @Override
                    public void onSuccess(String outputsString) {

                        TransactionPojo transactionPojo = gson.fromJson(outputsString, TransactionPojo.class);
                        loader.dismiss();

                        // A status other than "1" only toasts the server's msg; page, hasMore and
                        // the listener stay as they were.
                        if (transactionPojo.getStatus().equals("1")) {

                            // keep only the page just received
                            transactionItems.clear();
                            transactionItems.addAll(transactionPojo.getData());
                            displayedTransactions.addAll(transactionItems);

                            // Example: pages of 15 and 15 followed by an empty page leave
                            // displayedTransactions at 30, show the toast and set hasMore to
                            // false. If the very first page is empty, nothing is displayed and no
                            // toast appears.
                            if (transactionItems.size() == 0) {
                                if (displayedTransactions.size() != 0)
                                    Toast.makeText(activity, "No more Data Avilable", Toast.LENGTH_LONG).show();
                                hasMore = false;

                            } else {
                                hasMore = true;
                            }
                            // Re-armed after each successful page so that the next scroll can load
                            // more.
                            EnableLoadListener();
                            transactionAdapter.notifyDataSetChanged();
                            transactionAdapter.setLoaded();
                            transactionBinding.recTransaction.setNestedScrollingEnabled(true);

                        } else {

                            Toast.makeText(activity, transactionPojo.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    // Example: a failed request for page 2 sets page to 1, so the next load-more
                    // raises it to 2 and requests that page again.
                    @Override
                    public void onFailed(String error) {
                        loader.dismiss();
                        transactionAdapter.setLoaded();
                        // the page that did not come is asked for again on the next load
                        TransactionListFragment.this.page = page - 1;
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Installs a new load-more listener only while hasMore is true. The listener checks hasMore
     * and a non-empty list again when it fires.
     */
    public void EnableLoadListener() {
        if (hasMore) {
            transactionAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoad() {
                    if (hasMore && displayedTransactions.size() != 0) {
                        // The null row is appended and announced at its index, size - 1.
                        displayedTransactions.add(null);
                        transactionAdapter.notifyItemInserted(displayedTransactions.size() - 1);

                        Handler handler = new Handler();

                        // After 3000 ms the trailing null is removed and its former index, now
                        // equal to size, is reported removed before the next page is requested.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                try {

                                    displayedTransactions.remove(displayedTransactions.size() - 1);
                                    transactionAdapter.notifyItemRemoved(displayedTransactions.size());

                                    // page is raised only here, after the null row is gone, so
                                    // each fire requests the page after the last one requested.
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
