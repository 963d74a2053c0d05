/*
 * Opens the settings tab (tab 2) and taps its how-it-works arrow, then checks that
 * HowToWorkActivity's web view loads the how-it-works page from the stub backend's base URL.
 */
package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.pelretec.app.AppRun;
import com.pelretec.app.R;
import com.pelretec.app.fragments.MainTabs;
import com.pelretec.app.fragments.SettingFragment;
import com.pelretec.stubs.Backend;

import org.junit.Test;

public class HowToWorkActivityTest extends AppRun {

    @Test
    public void howItWorksLoadsTheServersPage() {
        signedIn("Ann", "");
        MainActivity main = start(MainActivity.class);
        MainTabs.tap(main, 2, SettingFragment.class).getView().findViewById(R.id.arrow_how_it_work).performClick();
        HowToWorkActivity how = next(main, HowToWorkActivity.class);
        // The URL is loaded after the activity starts, so the test waits for one before comparing.
        pumpUntil(() -> shadowOf(how.binding.newsWeb).getLastLoadedUrl() != null);
        assertEquals(Backend.baseUrl() + "page/how-it-works", shadowOf(how.binding.newsWeb).getLastLoadedUrl());
    }
}
