/*
 * Checks the subscribe screen's three share buttons against the stub backend's links. The first
 * test taps all three, returning to the screen after each, and reads back every activity started.
 * The second stops the backend so the links never arrive and checks that the link-driven buttons
 * then start nothing.
 */
package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.pelretec.app.AppRun;
import com.pelretec.app.R;
import com.pelretec.stubs.Backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SubscribeActivityTest extends AppRun {

    @Test
    public void twoOfTheThreeSharesOpenMainOnce() {
        // This is the same link list the screen fetches; the started list below shows that entry 0
        // is opened by the youtube_subscribe button and entry 1 by telegram_subscribe.
        JsonArray links = new JsonParser().parse(Backend.call(10013, signedIn("Ann", "").get("token").getAsString()))
                .getAsJsonObject().getAsJsonArray("data");
        ActivityController<SubscribeActivity> screen = Robolectric.buildActivity(SubscribeActivity.class).setup();
        SubscribeActivity subscribe = screen.get();
        // telegramUrl being set marks that the fetched links have arrived; the second test shows
        // that taps made without them open nothing.
        pumpUntil(() -> subscribe.telegramUrl != null);

        // each action leaves for its app and comes back; YouTube counts toward nothing
        subscribe.findViewById(R.id.facebook_like).performClick();
        screen.pause().resume();
        subscribe.findViewById(R.id.youtube_subscribe).performClick();
        screen.pause().resume();
        assertFalse(subscribe.isFinishing());
        subscribe.findViewById(R.id.telegram_subscribe).performClick();
        screen.pause().resume();

        List<String> started = new ArrayList<>(); // newest first
        // Started intents are drained newest first and named by component, else target package,
        // else data URI. A single Main entry shows that the second counted share opens it once and
        // finishes this screen.
        for (Intent i; (i = shadowOf(subscribe).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent() != null ? i.getComponent().getShortClassName()
                    : i.getPackage() != null ? i.getPackage() : i.getDataString());
        }
        assertEquals(Arrays.asList(".activities.MainActivity", links.get(1).getAsJsonObject().get("url").getAsString(),
                links.get(0).getAsJsonObject().get("url").getAsString(), "com.facebook.katana"), started);
        assertTrue(subscribe.isFinishing());
    }

    @Test
    public void withoutTheServersLinksTheirTapsOpenNothing() {
        signedIn("Ann", "");
        Backend.stop(); // request 10013 fails
        SubscribeActivity subscribe = start(SubscribeActivity.class);
        pumpUntil(() -> !subscribe.loader.isShowing());
        subscribe.findViewById(R.id.youtube_subscribe).performClick();
        subscribe.findViewById(R.id.telegram_subscribe).performClick();
        assertNull(shadowOf(subscribe).getNextStartedActivity());
    }
}
