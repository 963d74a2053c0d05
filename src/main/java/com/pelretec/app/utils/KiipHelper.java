/*
 * Attaches one headless Kiip fragment per activity and opens and closes a Kiip session, reporting
 * each outcome to a Listener. onCreate must run before getKiipFragment is used. onStart's session
 * result, a poptart or an exception, goes to onStartSession, and onStop's to onEndSession.
 */
package com.pelretec.app.utils;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import me.kiip.sdk.Kiip;
import me.kiip.sdk.KiipFragmentCompat;
import me.kiip.sdk.Poptart;

/**
 * Keeps the Kiip fragment that shows poptarts in the activity, and a Kiip session open between
 * onStart and onStop.
 */
public class KiipHelper {

    /**
     * The tag lets onCreate find a fragment the activity already holds, e.g. after a configuration
     * change, so it is never added twice.
     */
    private static final String KIIP_FRAGMENT_TAG = "kiip_fragment";

    private final Listener listener;
    private KiipFragmentCompat kiipFragment;

    public KiipHelper(FragmentActivity activity, Listener listener) {
        this.listener = listener;
    }

    public void onCreate(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        kiipFragment = (KiipFragmentCompat) fragmentManager.findFragmentByTag(KIIP_FRAGMENT_TAG);
        if (kiipFragment == null) {
            kiipFragment = new KiipFragmentCompat();
            // commit is asynchronous, so the fragment may not be attached yet when onCreate
            // returns, though kiipFragment already points to it.
            fragmentManager.beginTransaction().add(kiipFragment, KIIP_FRAGMENT_TAG).commit();
        }
    }

    public void onStart(FragmentActivity activity) {
        Kiip.getInstance().startSession(new Kiip.Callback() {
            @Override
            public void onFinished(Kiip kiip, Poptart poptart) {
                // On success the exception is null; on failure, below, the poptart is null.
                // Listeners must handle both shapes.
                listener.onStartSession(KiipHelper.this, poptart, null);
            }

            @Override
            public void onFailed(Kiip kiip, Exception exception) {
                listener.onStartSession(KiipHelper.this, null, exception);
            }
        });
    }

    public void onStop(FragmentActivity activity) {
        Kiip.getInstance().endSession(new Kiip.Callback() {
            @Override
            public void onFinished(Kiip kiip, Poptart poptart) {
                // Any poptart returned when the session ends is dropped.
                listener.onEndSession(KiipHelper.this, null);
            }

            @Override
            public void onFailed(Kiip kiip, Exception exception) {
                listener.onEndSession(KiipHelper.this, exception);
            }
        });
    }

    /**
     * Null until onCreate has run.
     */
    public KiipFragmentCompat getKiipFragment() {
        return kiipFragment;
    }

    public interface Listener {
        void onStartSession(KiipHelper kiipHelper, Poptart poptart, Exception exception);

        void onEndSession(KiipHelper kiipHelper, Exception exception);
    }
}
