/*
 * Checks the thank-you screen's two texts and that it finishes exactly four seconds after
 * starting: still open at 3.9 s, finishing once the last 100 ms pass.
 */
package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelretec.app.AppRun;
import com.pelretec.stubs.Host;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

public class ThankYouActivityTest extends AppRun {

    @Test
    public void thankYouShowsAndClosesAfterFourSeconds() {
        ThankYouActivity thanks = start(ThankYouActivity.class);
        assertEquals(Arrays.asList("Thank you!", "Your request has been received."),
                texts(thanks.findViewById(android.R.id.content)));
        Host.pass(Duration.ofMillis(3900));
        assertFalse(thanks.isFinishing());
        Host.pass(Duration.ofMillis(100));
        assertTrue(thanks.isFinishing());
    }
}
