package com.albezo.redsea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.detail.DetailFragmentArgs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import site.SiteServer;

public class HomeTest extends AppTestBase {
    @Test
    public void pullToRefreshReloadsFromTheSiteAndEndsTheSpinner() throws Exception {
        startOnHome();
        useSite(SiteServer.start(episodes(4)));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresh);
        swipe.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener listener = field(swipe, "mListener");
        listener.onRefresh();
        waitFor(() -> shown().contains("Episode 4"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        useSite(SiteServer.start(episodes(35)));
        startOnHome();
        waitFor(() -> list().getAdapter().getItemCount() == 30);
        waitFor(() -> {
            list().scrollBy(0, 100000);
            return list().getAdapter().getItemCount() == 35;
        });
        waitFor(() -> {
            list().scrollBy(0, 100000);
            return shown().contains("Episode 1");
        });
    }

    @Test
    public void tappingARowOpensItsEpisode() {
        startOnHome();
        openEpisode(1);
        assertEquals(240111, DetailFragmentArgs.fromBundle(screen().requireArguments()).getContent().getId());
    }

    @Test
    public void aFailedLoadShowsTheErrorMessage() throws Exception {
        SiteServer down = SiteServer.start(SAMPLE);
        down.stop();
        useSite(down);
        start();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.text_error), ShadowToast.getTextOfLatestToast());
        assertTrue(list().getAdapter() == null || list().getAdapter().getItemCount() == 0);
    }
}
