/*
 * Base fragment that ties a KiipHelper to the fragment lifecycle: it attaches the Kiip fragment in
 * onCreate, starts a session in onStart and ends it in onStop. Subclasses supply the Listener
 * session callbacks.
 */
package com.pelretec.app.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import me.kiip.sdk.Poptart;

public abstract class BaseFragment extends Fragment implements KiipHelper.Listener {

    private KiipHelper kiipHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, so getKiipHelper and showPoptart return or use null if called before
        // onCreate.
        kiipHelper = new KiipHelper(getActivity(), this);
        kiipHelper.onCreate(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        kiipHelper.onStart(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        kiipHelper.onStop(getActivity());
    }

    public KiipHelper getKiipHelper() {
        return kiipHelper;
    }

    public void showPoptart(Poptart poptart) {
        // Shows the poptart through the helper's Kiip fragment, which onCreate attached to the
        // activity.
        kiipHelper.getKiipFragment().showPoptart(poptart);
    }

}
