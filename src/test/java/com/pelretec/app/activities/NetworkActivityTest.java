/*
 * Builds referral trees on the stub backend, then checks NetworkActivity's summary per level and
 * the user lists in UserByLevelActivity. member signs a user up under a referrer's code and
 * credits it a News Bonus. levels reads the texts from "Level 1" onward once the team total has
 * been filled in. users reads the first text of each list row once the adapter holds the expected
 * number of users.
 */
package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelretec.app.AppRun;
import com.pelretec.app.R;
import com.pelretec.app.fragments.MainTabs;
import com.pelretec.app.fragments.SettingFragment;
import com.pelretec.stubs.Backend;
import com.pelretec.stubs.Host;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NetworkActivityTest extends AppRun {

    /** Signs a user up with referBy's code and credits it; returns its user_id (its referral code). */
    private static String member(String name, String referBy, String credit) {
        JsonObject user = signedUp(name, referBy);
        // The credited amount is what each level's coin total adds up.
        Backend.call(10003, user.get("token").getAsString(), "title", "News Bonus", "amount", credit);
        return user.get("user_id").getAsString();
    }

    private static List<String> levels(NetworkActivity network) {
        pumpUntil(() -> network.binding.network.length() > 0);
        // A short pass of time lets the level rows bind after the team total appears.
        Host.pass(Duration.ofMillis(50));
        List<String> shown = texts((View) network.binding.loutLv1.getParent());
        // Cutting at "Level 1" drops the texts that sit above the levels in the same parent.
        return shown.subList(shown.indexOf("Level 1"), shown.size());
    }

    private static List<String> users(UserByLevelActivity level, int count) {
        pumpUntil(() -> level.binding.userList.getAdapter().getItemCount() == count);
        Host.pass(Duration.ofMillis(50));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // getChildAt goes by child view, which matches adapter order only while every row is
            // laid out, as it is for these short lists.
            names.add(texts(level.binding.userList.getChildAt(i)).get(0));
        }
        return names;
    }

    @Test
    public void networkShowsTheTeamPerLevelAndItsUsers() {
        String ann = signedIn("Ann", "").get("user_id").getAsString();
        // Tree: Bob (1) and Cid (0.5) under Ann, Dan (2) under Bob, Eve (0.25) under Dan. That
        // gives Level 1 = 2 users with 1.50, Level 2 = 1 user with 2.00, Level 3 = 1 user with
        // 0.25, a team of 4 and a total of 3.75.
        String bob = member("Bob", ann, "1");
        member("Cid", ann, "0.5");
        member("Eve", member("Dan", bob, "2"), "0.25");
        MainActivity main = start(MainActivity.class);
        View setting = MainTabs.tap(main, 2, SettingFragment.class).getView();
        pumpUntil(() -> ((TextView) setting.findViewById(R.id.txt_team)).getText().toString().equals("4"));
        setting.findViewById(R.id.arrow_my_network).performClick();
        NetworkActivity network = next(main, NetworkActivity.class);
        assertEquals(Arrays.asList("Level 1", "2", "1.50 Coin.", "Level 2", "1", "2.00 Coin.",
                "Level 3", "1", "0.25 Coin.", "Level 4", "0", "0.00 Coin."), levels(network).subList(0, 12));
        assertEquals("3.75", network.binding.expEarning.getText().toString());

        network.binding.loutLv1.performClick();
        assertEquals(Arrays.asList("Bob", "Cid"), users(next(network, UserByLevelActivity.class), 2));
        network.binding.loutLv2.performClick();
        assertEquals(Arrays.asList("Dan"), users(next(network, UserByLevelActivity.class), 1));
    }

    @Test
    public void levelsCountEightStepsDownTheReferralTree() {
        String above = signedIn("Ann", "").get("user_id").getAsString();
        List<String> expected = new ArrayList<>();
        // A chain of nine users under Ann, where Un holds n.00. Only eight levels are expected, so
        // U9 is left out: 1+2+…+8 = 36.00 over a network of 8.
        for (int n = 1; n <= 9; n++) {
            above = member("U" + n, above, n + ".00");
            if (n <= 8) {
                expected.addAll(Arrays.asList("Level " + n, "1", n + ".00 Coin."));
            }
        }
        // Zoe has no referrer and so is outside Ann's tree; she must add to no level.
        member("Zoe", "", "5");
        // This activity is started directly rather than through the settings tab.
        NetworkActivity network = start(NetworkActivity.class);
        assertEquals(expected, levels(network));
        assertEquals("8", network.binding.network.getText().toString());
        assertEquals("36.00", network.binding.expEarning.getText().toString());
    }
}
