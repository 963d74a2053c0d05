/*
 * Checks that a headline stored while a news list was shown is offered at the next launch. The
 * splash screen leads to HeadlineActivity, which shows that title and a Read More button. Read
 * More, after an ad closes, opens MainActivity and finishes the headline. The helpers main,
 * newsList, runUntil and closeAd come from MainRun.
 */
package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.pelretec.app.R;
import com.pelretec.app.fragments.MainRun;
import com.pelretec.stubs.Host;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

public class HeadlineActivityTest extends MainRun {

    @Test
    public void pendingHeadlineShowsThenReadMoreLeadsToMain() {
        newsList(main(0), 0);
        String title = userData.getString("NewsTitle");
        assertFalse(title.isEmpty());
        SplashActivity splash = start(SplashActivity.class);
        // Advancing Host's clock by three seconds lets the splash's delay run out before its next
        // activity is read.
        Host.pass(Duration.ofSeconds(3));
        HeadlineActivity headline = next(splash, HeadlineActivity.class);
        assertEquals(Arrays.asList(title, "Read More"), texts(headline));
        ImageView image = headline.findViewById(R.id.headline_image);
        // The test waits until the image has actually reached the view before tapping on.
        runUntil(() -> image.getDrawable() != null);

        headline.findViewById(R.id.btn_read_more).performClick();
        closeAd();
        next(headline, MainActivity.class);
        assertTrue(headline.isFinishing());
    }
}
