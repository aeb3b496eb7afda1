/*
 * UI tests for the episode detail screen, all run against the sample site. The first episode shows
 * its title and four text tabs, and each tab's text appears when its page is selected. A swipe
 * refresh reloads the episode and then stops the spinner. A failed load shows the error toast and
 * none of the episode's text.
 */
package com.albezo.redsea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DetailTest extends AppTestBase {
    @Test
    public void anEpisodeShowsItsTitleAndItsTextsInFourTabs() {
        startOnHome();
        openEpisode(0);
        assertTrue(shown().contains("Why do we love cats?"));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Script", tabs.getTabAt(3).getText().toString());
        assertTrue(shown().contains("Cats share our homes, but do they really love us?"));
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // Passing false for smoothScroll selects the page at once. Page 3 is the Script tab, and
        // page 2 shows the vocabulary.
        pager.setCurrentItem(3, false);
        waitFor(() -> shown().contains("Hello. This is 6 Minute English and I'm Neil."));
        pager.setCurrentItem(2, false);
        waitFor(() -> shown().contains("companion - someone you spend a lot of time with"));
    }

    @Test
    public void swipeRefreshReloadsTheEpisode() {
        startOnHome();
        openEpisode(0);
        // The SwipeRefreshLayout is reached as the pager's parent because the test looks it up by
        // the pager's ID, not by an ID of its own.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.pager).getParent();
        SwipeRefreshLayout.OnRefreshListener listener = field(swipe, "mListener");
        listener.onRefresh();
        // The refresh counts as finished when the spinner stops, and the introduction is checked
        // again after that.
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(shown().contains("Cats share our homes, but do they really love us?"));
    }

    @Test
    public void aFailedLoadShowsTheErrorMessage() {
        startOnHome();
        site.stop();
        // The site is stopped before the click, so loading the row at position 2 must fail. None
        // of that episode's text may appear.
        list().findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.text_error), ShadowToast.getTextOfLatestToast());
        assertFalse(shown().contains("Many of us make resolutions in January."));
    }
}
