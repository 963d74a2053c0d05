/*
 * Sets up each Robolectric app test. Before every test it tears down Glide's static state, starts
 * the stub servers and providers through Host, and opens a StoreUserData on the test application.
 * The helpers create users with Backend.call and can store one as signed in. Others start
 * activities and follow the activities those launch, read the texts a view shows, and pump Host
 * until a condition holds, failing the test on a timeout.
 */
package com.pelretec.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelretec.app.utils.StoreUserData;
import com.pelretec.stubs.Backend;
import com.pelretec.stubs.Host;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the app tests: the replacements in stubs/ running with fresh state before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    /**
     * The app's stored settings on the Robolectric application, created anew before every test.
     * Tests write to it to set the state the app reads, and read it back to check what the app
     * saved.
     */
    protected StoreUserData userData;

    @Before
    public void startServers() throws Exception {
        // A fresh Glide: its static engine would keep a load that an earlier test left running, whose
        // answer to the main looper was dropped with that test, and join later loads of the same image to it.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        // tearDown is not public, so it is reached by reflection. It is static, which is why it is
        // invoked with a null receiver.
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Host.startServers();
        Host.startProviders();
        userData = new StoreUserData(RuntimeEnvironment.getApplication());
    }

    /** Signs a user up on the backend (Google, with phone); returns its data. */
    protected static JsonObject signedUp(String name, String referBy) {
        JsonObject user = data(Backend.call(10001, null, "name", name, "email", name.toLowerCase() + "@example.com",
                "social_id", "g-" + name, "type", "g"));
        Backend.call(10002, user.get("token").getAsString(), "phone", "9876543210", "refer_by", referBy);
        return user;
    }

    /** Signs a user up on the backend and stores it as LoginActivity does; returns its data. */
    protected JsonObject signedIn(String name, String referBy) {
        JsonObject user = signedUp(name, referBy);
        // The phone is written separately because the sign-up answer was read before call 10002
        // set it.
        for (String key : new String[]{"user_id", "name", "email", "token"}) {
            userData.setString(key, user.get(key).getAsString());
        }
        userData.setString("phone", "9876543210");
        return user;
    }

    protected static JsonObject data(String answer) {
        // The answer must be a JSON object, and only its "data" member is returned.
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data");
    }

    protected static <A extends Activity> A start(Class<A> type) {
        // setup() takes the activity through create, start, resume and being made visible, so the
        // returned activity is fully shown.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts what from started last, as the system would, checking that it is the expected activity. */
    protected static <A extends Activity> A next(Activity from, Class<A> expected) {
        // getNextStartedActivity removes the intent from the shadow's list, so each launch can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // The activity is built from the captured intent, so its extras reach the new screen as
        // the system would deliver them.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts that view shows. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        Host.collectTexts(view, texts);
        return texts;
    }

    protected static void pumpUntil(BooleanSupplier done) {
        // Host.pumpUntil reports false when the condition never held, which is turned into a test
        // failure here.
        if (!Host.pumpUntil(done)) {
            throw new AssertionError("timed out waiting for the app");
        }
    }
}
