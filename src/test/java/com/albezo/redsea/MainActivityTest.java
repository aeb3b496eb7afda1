/*
 * Drives the main activity through its lifecycle with the test base's controller. The tests check
 * what a first start shows, how visits are counted in Prefs and reported to analytics, that a
 * destroyed activity ignores player events posted on RxBus, and that Up leads from an episode back
 * to Home.
 */
package com.albezo.redsea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import event.ProgressEvent;
import event.RxBus;

import org.junit.Test;

import java.util.List;

import prefs.Prefs;

public class MainActivityTest extends AppTestBase {
    @Test
    public void startOpensHomeWithDrawerAndHiddenPlayerBar() {
        startOnHome();
        assertTrue(MobileAds.isInitialized());
        assertEquals("Red Sea", activity.getSupportActionBar().getTitle().toString());
        assertNotNull(activity.findViewById(R.id.nav_view));
        assertEquals(R.id.home, destination());
        assertEquals(View.GONE, activity.findViewById(R.id.playerView).getVisibility());
        // The first title is polled for because the episode list fills in after start; once it
        // appears, the other two titles are expected at the same time.
        waitFor(() -> shown().contains("Learning to be patient"));
        assertTrue(shown().containsAll(List.of("Why do we love cats?", "New year, new habits")));
    }

    @Test
    public void eachVisitIsCountedAndTheSecondTurnsAdsOn() {
        start();
        assertEquals(1, Prefs.INSTANCE.getInt("visitCount", 0));
        assertFalse(Prefs.INSTANCE.getBoolean("showAds", false));
        // Going through stop, restart and resume counts as a second visit, so the count moves from
        // 1 to 2 and ads turn on after the first start left them off.
        controller.pause().stop().restart().resume();
        assertEquals(2, Prefs.INSTANCE.getInt("visitCount", 0));
        assertTrue(Prefs.INSTANCE.getBoolean("showAds", false));
        // The latest user_event must carry the new count, 2, and a display language.
        List<android.os.Bundle> events = FirebaseAnalytics.getInstance(activity).getEvents("user_event");
        assertEquals(2, events.get(events.size() - 1).getInt("visit_count"));
        assertNotNull(events.get(events.size() - 1).getString("displayLanguage"));
    }

    @Test
    public void aDestroyedActivityNoLongerFollowsThePlayerEvents() {
        startOnHome();
        ProgressBar bar = activity.findViewById(R.id.progressBar);
        int max = bar.getMax();
        controller.pause().stop().destroy();
        // A progress event of 3000 out of 10000 is posted after destroy. The bar's max staying as
        // it was shows the destroyed activity took nothing from the bus.
        RxBus.INSTANCE.post(new ProgressEvent(3000, 10000));
        assertEquals(max, bar.getMax());
    }

    @Test
    public void upFromDetailReturnsHome() {
        startOnHome();
        openEpisode(0);
        // Up must be reported as handled, and the move back to Home is then awaited.
        assertTrue(activity.onSupportNavigateUp());
        waitFor(() -> destination() == R.id.home);
    }
}
