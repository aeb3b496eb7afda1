/*
 * UI tests for the home list. They cover pull-to-refresh against a new site, the list keeping up
 * with its data after a visit to the detail screen and a rotation, and overlapping refresh and
 * load-more calls leaving exactly one LiveData source each. They also check that scrolling to the
 * end loads the next page, that tapping a row opens that episode, and that a site that is down
 * shows the error toast with an empty list.
 */
package com.albezo.redsea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.MediatorLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.detail.DetailFragmentArgs;
import app.home.HomeViewModel;

import kotlinx.coroutines.Job;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import site.SiteServer;

public class HomeTest extends AppTestBase {
    @Test
    public void pullToRefreshReloadsFromTheSiteAndEndsTheSpinner() throws Exception {
        startOnHome();
        useSite(SiteServer.start(episodes(4)));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresh);
        // Calling the listener directly does not start the spinner. Setting refreshing first lets
        // the test check that a finished reload turns it off.
        swipe.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener listener = field(swipe, "mListener");
        listener.onRefresh();
        waitFor(() -> shown().contains("Episode 4"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void afterADetailVisitAndARotationTheListStillFollowsItsData() throws Exception {
        startOnHome();
        openEpisode(0);
        assertTrue(activity.onSupportNavigateUp());
        waitFor(() -> destination() == R.id.home);
        useSite(SiteServer.start(episodes(4)));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresh);
        swipe.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener listener = field(swipe, "mListener");
        listener.onRefresh();
        waitFor(() -> shown().contains("Episode 4") && !swipe.isRefreshing());
        // recreate makes a new activity instance, so the field is read again. The new list must
        // show the refreshed data without another fetch.
        controller.recreate();
        activity = controller.get();
        waitFor(() -> list().getAdapter() != null && shown().contains("Episode 4"));
    }

    @Test
    public void overlappingRefreshesAndPageLoadsLeaveOneSourceEach() {
        startOnHome();
        HomeViewModel viewModel = field(screen(), "viewModel$delegate");
        // Two refreshes and two loads of offset 30 are started back to back, so that their work
        // overlaps.
        List<Job> jobs = Arrays.asList(viewModel.refresh(), viewModel.refresh(), viewModel.loadMore(30), viewModel.loadMore(30));
        waitFor(() -> jobs.stream().allMatch(Job::isCompleted));
        assertTrue(jobs.stream().noneMatch(Job::isCancelled));
        // If overlapping calls each added a source, these counts would be above 1. Exactly one
        // source each means every new source replaces the earlier one.
        assertEquals(1, sources(viewModel.getContents()));
        assertEquals(1, sources(viewModel.getItems()));
    }

    private static int sources(MediatorLiveData<?> data) {
        // The count is read from MediatorLiveData's private mSources map through the base class's
        // field helper.
        return ((SafeIterableMap<?, ?>) field(data, "mSources")).size();
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        useSite(SiteServer.start(episodes(35)));
        startOnHome();
        waitFor(() -> list().getAdapter().getItemCount() == 30);
        waitFor(() -> {
            // Each pass scrolls down and the clock moves forward, until the scroll listener asks
            // for page 2 and the list grows from 30 to 35 rows.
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
        // Row 1 of the sample is episode 240111, the second newest by ID, and it reaches the
        // detail screen as its content argument.
        assertEquals(240111, DetailFragmentArgs.fromBundle(screen().requireArguments()).getContent().getId());
    }

    @Test
    public void aFailedLoadShowsTheErrorMessage() throws Exception {
        // The server is started and then stopped at once. Its URL is therefore real, but nothing
        // answers it, so the first load fails.
        SiteServer down = SiteServer.start(SAMPLE);
        down.stop();
        useSite(down);
        start();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.text_error), ShadowToast.getTextOfLatestToast());
        assertTrue(list().getAdapter() == null || list().getAdapter().getItemCount() == 0);
    }
}
