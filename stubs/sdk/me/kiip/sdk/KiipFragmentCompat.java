// Stand-in for the Kiip SDK's KiipFragmentCompat: shows a poptart as a plain dialog.
package me.kiip.sdk;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;

public class KiipFragmentCompat extends Fragment {

    public void showPoptart(Poptart poptart) {
        new AlertDialog.Builder(getActivity())
                .setTitle(poptart.getMomentId())
                .setMessage(poptart.getRewardText())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
