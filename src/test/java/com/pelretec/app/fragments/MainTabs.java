/*
 * Lets tests open a MainActivity page by clicking child n of the tab layout, then returning the
 * first fragment of the requested class that the activity's support fragment manager holds.
 */
package com.pelretec.app.fragments;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.pelretec.app.R;
import com.pelretec.app.activities.MainActivity;

/** The tests' way around MainActivity: its bottom tabs. */
public final class MainTabs {

    private MainTabs() {
    }

    /** Taps bottom tab n and returns the page fragment of that type. */
    public static <F extends Fragment> F tap(MainActivity main, int n, Class<F> type) {
        ((ViewGroup) main.findViewById(R.id.tab_layout_main)).getChildAt(n).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Reached when no attached fragment matches, such as after a wrong tab index or type.
        throw new AssertionError(type.getSimpleName() + " is not a page");
    }
}
