/*
 * These tests check how the showAds preference and a purchase change the home feed, the detail
 * screen and the analytics log. startWithAds serves 35 episodes, and the list then holds 35 rows:
 * a first page of 30 episodes plus 5 ads, with the ads at positions 0, 5 and 10. A paid purchase
 * brings the list back to 30 rows. removeAds starts the billing flow through the drawer. Each
 * test's outcome depends on a_2.store, so the @After method sets it back after every test.
 */
package com.albezo.redsea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.FeedAdapter;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import nav.NavViewModel;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import prefs.Prefs;
import site.SiteServer;

public class AdsAndPurchaseTest extends AppTestBase {
    @After
    public void unpaid() {
        // Without this reset, the paying lambda set in aPaidPurchaseStoresTheTokenAndRemovesTheAds
        // would carry over into whichever test runs next.
        a_2.store = a_2.UNPAID;
    }

    private void startWithAds() throws Exception {
        Prefs.INSTANCE.putBoolean("showAds", true);
        useSite(SiteServer.start(episodes(35)));
        startOnHome();
        // The wait is for 35 rows, not 30, because the five ad rows are counted alongside the
        // first page of episodes.
        waitFor(() -> list().getAdapter().getItemCount() == 35);
    }

    private int viewType(int position) {
        return list().getAdapter().getItemViewType(position);
    }

    /**
     * In these tests, the menu action with id nav_home is what starts the purchase flow. The
     * progress view and the stored token change only after it runs.
     */
    private void removeAds() {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_home, 0);
    }

    @Test
    public void withShowAdsAndNoPurchaseFiveAdsJoinTheListAndATabShowsOne() throws Exception {
        startWithAds();
        // View type 1 is an ad row and 0 is an episode row. For example, position 1 holds the
        // first episode, because an ad sits ahead of it at position 0.
        assertEquals(1, viewType(0));
        assertEquals(1, viewType(5));
        assertEquals(1, viewType(10));
        assertEquals(0, viewType(1));
        openEpisode(1);
        waitFor(() -> activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE);
        assertTrue(shown().contains("detail-native ad 1"));
    }

    @Test
    public void anEmptyFeedTakesNoAds() throws Exception {
        startWithAds();
        FeedAdapter adapter = (FeedAdapter) list().getAdapter();
        // With no contents, the count drops to 0, so the adapter adds no ads when there is nothing
        // to place them between.
        adapter.setContents(new ArrayList<>());
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void withoutShowAdsNoAdIsLoaded() {
        startOnHome();
        waitFor(() -> shown().contains("New year, new habits"));
        RecyclerView.Adapter<?> adapter = list().getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertEquals(0, adapter.getItemViewType(i));
        }
    }

    @Test
    public void aFailedAdLoadIsLogged() {
        startOnHome();
        // The listener is read from the current screen fragment's private field, so the ad failure
        // can be fired by hand without a real ad request.
        AdListener listener = field(screen(), "adListener");
        listener.onAdFailedToLoad(new LoadAdError(3, "no fill"));
        List<android.os.Bundle> errors = FirebaseAnalytics.getInstance(activity).getEvents("ad_error");
        // Only the newest ad_error event is checked. The test expects error code 3 to be logged as
        // ERROR_CODE_NO_FILL and the fragment's class name to be logged with it.
        assertEquals("ERROR_CODE_NO_FILL", errors.get(errors.size() - 1).getString("error"));
        assertEquals("com.albezo.home.HomeFragment", errors.get(errors.size() - 1).getString("fragment"));
    }

    @Test
    public void removeAdsRunsTheBillingFlowWhichEndsUnpaid() throws Exception {
        startWithAds();
        android.view.ViewGroup parent = activity.findViewById(R.id.rlParent);
        // The progress view is taken to be rlParent's last child. It is held before the purchase
        // starts so its visibility can be followed throughout.
        View progress = parent.getChildAt(parent.getChildCount() - 1);
        removeAds();
        ((ui.binding.ActivityMainBinding) field(activity, "binding")).executePendingBindings();
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertNull(Prefs.INSTANCE.getString("purchaseToken"));
        assertFalse(((NavViewModel) field(activity, "navViewModel")).getPurchased().getValue());
        // An unpaid flow stores no token, leaves purchased false and keeps all 35 rows, ads
        // included.
        assertEquals(35, list().getAdapter().getItemCount());
    }

    @Test
    public void aPaidPurchaseStoresTheTokenAndRemovesTheAds() throws Exception {
        // Test code alone makes the billing stand-in pay.
        a_2.store = (product, purchases) -> {
            // The purchase carries a token and the product's sku, and the call returns d_2(0, "").
            // Together these make the flow end as paid.
            purchases.add(new Purchase("token-1", List.of(product.getSku()), 1));
            return new d_2(0, "");
        };
        startWithAds();
        removeAds();
        // The count falls from 35 to 30 once the purchase goes through, meaning all five ad rows
        // are removed.
        waitFor(() -> list().getAdapter().getItemCount() == 30);
        assertEquals("token-1", Prefs.INSTANCE.getString("purchaseToken"));
        assertTrue(((NavViewModel) field(activity, "navViewModel")).getPurchased().getValue());
    }
}
