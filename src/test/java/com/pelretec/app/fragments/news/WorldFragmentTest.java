/*
 * Checks that WorldFragment, pointed at the backend's HTML news page instead of a feed, ends with
 * its latest dialog closed and no items.
 */
package com.pelretec.app.fragments.news;

import static org.junit.Assert.assertTrue;

import com.pelretec.app.AppRun;
import com.pelretec.app.activities.ThankYouActivity;
import com.pelretec.app.utils.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WorldFragmentTest extends AppRun {

    @Test
    public void aPageThatIsNoFeedLeavesTheTabEmpty() {
        WorldFragment world = new WorldFragment();
        world.url = Constant.BASE_URL + "page/news"; // answers with an HTML page
        // The fragment is added over the content view of a started ThankYouActivity.
        start(ThankYouActivity.class).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, world).commitNow();
        pumpUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(world.items.isEmpty());
    }
}
