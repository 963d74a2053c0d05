/*
 * Tests the notifications page against the backend. One test creates two notifications through
 * backend services before the activity starts. The other destroys the activity while the backend
 * is kept from answering.
 */
package com.pelretec.app.fragments;

import static org.junit.Assert.assertEquals;

import com.pelretec.app.AppRun;
import com.pelretec.app.activities.MainActivity;
import com.pelretec.stubs.Backend;
import com.pelretec.stubs.Host;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationFragmentTest extends AppRun {

    @Test
    public void notificationsListTheUsersNewsNewestFirst() {
        String token = signedIn("Ann", "").get("token").getAsString();
        // Service 10003 credits 3, formatted as 3.00, and adds a notification with the given
        // title; 10005 then redeems 1.00 by method 0, Paytm, which adds a second notification.
        Backend.call(10003, token, "title", "Spin Bonus", "amount", "3");
        Backend.call(10005, token, "number", "9876543210", "amount", "1", "method", "0");
        MainActivity main = start(MainActivity.class);
        NotificationFragment notifications = MainTabs.tap(main, 4, NotificationFragment.class);
        pumpUntil(() -> notifications.adapter.getItemCount() == 2);
        Host.pass(Duration.ofMillis(50));
        // The backend lists notifications in reverse order of creation, so the redeem notice,
        // added last, is row 0.
        assertEquals(Arrays.asList("Redeem request",
                "Your request to redeem 1.00 coins to Paytm 9876543210 is pending"),
                texts(notifications.binding.recNotification.getChildAt(0)).subList(0, 2));
        assertEquals(Arrays.asList("Spin Bonus", "3.00 coins added to your wallet"),
                texts(notifications.binding.recNotification.getChildAt(1)).subList(0, 2));
    }

    @Test
    public void leavingBeforeTheListComesIsNoCrash() {
        signedIn("Ann", "");
        // Holding the Backend class lock blocks its static synchronized handle method until the
        // activity is destroyed, so any request waits until then.
        synchronized (Backend.class) { // the backend answers once the screen is gone
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // Keeps pumping for one second so a late answer can reach the destroyed screen; with no
        // assertion, the test passes as long as nothing throws.
        long end = System.currentTimeMillis() + 1000;
        pumpUntil(() -> System.currentTimeMillis() > end);
    }
}
