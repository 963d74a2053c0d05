package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelretec.app.AppRun;
import com.pelretec.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SubscribeActivityTest extends AppRun {

    @Test
    public void twoOfTheThreeSharesOpenMainOnce() {
        signedIn("Ann", "");
        ActivityController<SubscribeActivity> screen = Robolectric.buildActivity(SubscribeActivity.class).setup();
        SubscribeActivity subscribe = screen.get();
        pumpUntil(() -> subscribe.telegramUrl != null);

        // each share leaves for the share app and comes back
        subscribe.findViewById(R.id.facebook_like).performClick();
        screen.pause().resume();
        assertFalse(subscribe.isFinishing());
        subscribe.findViewById(R.id.share_whatsapp).performClick();
        screen.pause().resume();

        List<String> started = new ArrayList<>(); // newest first
        for (Intent i; (i = shadowOf(subscribe).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent() != null ? i.getComponent().getShortClassName() : i.getPackage());
        }
        assertEquals("[.activities.MainActivity, com.whatsapp, com.facebook.katana]", started.toString());
        assertTrue(subscribe.isFinishing());
    }
}
