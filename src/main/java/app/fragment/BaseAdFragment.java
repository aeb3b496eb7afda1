/*
 * Base fragment that supplies default navigation extras and reports ad errors to Firebase
 * Analytics. Each error becomes an "ad_error" event carrying "event", "fragment" and "error"
 * strings. The analytics instance is obtained in onViewCreated, so logAdError only works after the
 * view exists.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseAdFragment extends Fragment {
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Returns empty extras. Subclasses can override it, since NavigatingFragment passes the result
     * to every navigation.
     */
    public FragmentNavigator.Extras getNavOptions() { return new FragmentNavigator.Extras.Builder().build(); }

    public final void logAdError(String event, String fragment, String error) {
        Bundle params = new Bundle();
        params.putString("event", event);
        params.putString("fragment", fragment);
        params.putString("error", error);
        firebaseAnalytics.logEvent("ad_error", params);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(view.getContext());
    }
}
