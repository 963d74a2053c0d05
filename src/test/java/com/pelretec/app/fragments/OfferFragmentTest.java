/*
 * Tests the offer page's spin wheel, reward video and mili_box buttons by clicking each one and
 * checking the dialog that follows and the credits that result.
 */
package com.pelretec.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelretec.app.R;
import com.pelretec.app.activities.MainActivity;
import com.pelretec.app.activities.SpinActivity;
import com.pelretec.stubs.Host;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OfferFragmentTest extends MainRun {

    @Test
    public void spinCreditsThePrizeTheWheelStopsAt() {
        MainActivity main = main(1);
        main.findViewById(R.id.play_spin).performClick();
        SpinActivity spin = next(main, SpinActivity.class);
        spin.findViewById(R.id.spin_win).performClick();
        Host.pass(Duration.ofSeconds(4));
        closeAd();
        pumpUntil(() -> dialog().contains("Ok"));
        List<String> credits = credits();
        if (credits.isEmpty()) {
            // the wheel's 0 slot: the server credits no 0 and says why
            assertEquals(Arrays.asList("Oops..!", "Amount must be more than 0"), dialog().subList(0, 2));
        } else {
            // The assertion allows exactly one credit of 10, 20, 30 or 40, such as "Spin Bonus
            // 30.00".
            assertTrue(credits.toString(), credits.size() == 1 && credits.get(0).matches("Spin Bonus [1-4]0\\.00"));
            // substring(11) drops the 11 characters of "Spin Bonus ", leaving the amount, such as
            // 30.00, which also opens the backend's message.
            assertEquals(Arrays.asList("Congratulation..!", credits.get(0).substring(11) + " coins added to your wallet"),
                    dialog().subList(0, 2));
        }
    }

    @Test
    public void completedVideoCreditsTwoAndFailedOneNothing() {
        MainActivity main = main(1);
        main.findViewById(R.id.watch_video).performClick();
        closeAd();
        pumpUntil(() -> dialog().contains("Ok"));
        assertEquals(Arrays.asList("Congratulation..!", "2.00 coins added to your wallet"), dialog().subList(0, 2));
        assertEquals(Arrays.asList("Video Bonus 2.00"), credits());

        userData.setString("ad_video", ""); // no video unit: the video fails to load
        main.findViewById(R.id.watch_video).performClick();
        pumpUntil(() -> dialog().contains("Oops..!"));
        assertEquals("No reward video available. Please try after some time.", dialog().get(1));
        // The failed load must credit nothing, so the list still holds only the first video's
        // entry.
        assertEquals(Arrays.asList("Video Bonus 2.00"), credits());
    }

    @Test
    public void miliBoxShowsTheRewardOfTheSavedMoment() {
        MainActivity main = main(1);
        main.findViewById(R.id.kiip).performClick();
        // Waits for a dialog naming mili_box; the reward text varies, so only its opening is
        // checked.
        pumpUntil(() -> dialog().contains("mili_box"));
        assertTrue(dialog().get(1).startsWith("You unlocked a reward"));
    }
}
