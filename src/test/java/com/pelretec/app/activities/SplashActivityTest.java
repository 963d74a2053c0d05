/*
 * Checks where the splash screen sends a user after its 3-second hold. A new user goes to login
 * once the fetched config is stored, a signed-in user goes to the main screen, and goes to the
 * headline screen instead when that flag is set.
 */
package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelretec.app.AppRun;
import com.pelretec.stubs.Host;

import java.time.Duration;

import org.junit.Test;

public class SplashActivityTest extends AppRun {

    @Test
    public void newUserLandsOnLoginWithConfigStored() {
        SplashActivity splash = start(SplashActivity.class);
        // The stored banner setting marks that the config fetch has been saved.
        pumpUntil(() -> !userData.getString("ad_banner").isEmpty());
        assertFalse(userData.getString("WEB_LINK").isEmpty());
        assertEquals(1, userData.getInt("update_version"));
        Host.pass(Duration.ofSeconds(3));
        next(splash, LoginActivity.class);
    }

    @Test
    public void signedInUserLandsOnMainOrHeadline() {
        signedIn("Ann", "");
        userData.setBoolean("is_loged_in", true);
        SplashActivity splash = start(SplashActivity.class);
        Host.pass(Duration.ofSeconds(3));
        next(splash, MainActivity.class);

        userData.setBoolean("IsHeadlineOpen", true);
        splash = start(SplashActivity.class);
        Host.pass(Duration.ofSeconds(3));
        next(splash, HeadlineActivity.class);
    }
}
