/*
 * Wraps a single j3_2 instance and exposes analytics operations under readable names. Each
 * instance method passes its arguments, in two cases with a fixed boolean added, to exactly one
 * call on that instance and returns that call's result, if there is one. The static create builds
 * the instance through j3_2.C with the context, three strings and a bundle, and returns whatever
 * z() yields on it. No state is kept beyond the wrapped reference.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.j3_2;

import events.EventListener;

import java.util.List;
import java.util.Map;

public class Measurement {

    /**
     * Set once in the constructor; every instance method goes through this reference.
     */
    private final j3_2 measurement;

    public Measurement(j3_2 measurement) {
        this.measurement = measurement;
    }

    public static Measurement create(Context context, String url, String contentUrl, String other, Bundle bundle) {
        // The result of z() is returned as is, with no check or wrapping here.
        return j3_2.C(context, url, contentUrl, other, bundle).z();
    }

    public void removeUserProperty(String key) {
        measurement.Q(key);
    }

    public void logEvent(String origin, String name, Bundle bundle) {
        measurement.R(origin, name, bundle);
    }

    public void setUserId(String id) {
        measurement.S(id);
    }

    public long getTimestamp() {
        return measurement.x();
    }

    public String getAppInstanceId() {
        return measurement.F();
    }

    public String getCurrentScreenName() {
        return measurement.H();
    }

    public List<Bundle> getConditionalUserProperties(String prefix, String any) {
        return measurement.L(prefix, any);
    }

    public String getCurrentScreenClass() {
        return measurement.I();
    }

    public String getGmpAppId() {
        return measurement.J();
    }

    public String getAppId() {
        return measurement.K();
    }

    public int getMaxUserProperties(String uri) {
        return measurement.w(uri);
    }

    public Map<String, Object> getUserProperties(String url, String prefix, boolean any) {
        return measurement.M(url, prefix, any);
    }

    public void setConditionalUserProperty(String origin, String value, Bundle bundle) {
        measurement.U(origin, value, bundle);
    }

    public void setDefaultEventParameters(Bundle bundle) {
        // The result of y is dropped, unlike in validateEventParameters.
        measurement.y(bundle, false);
    }

    /**
     * Same call as {@link #setDefaultEventParameters(Bundle)}, but with the flag set and the result returned.
     */
    public Bundle validateEventParameters(Bundle bundle) {
        return measurement.y(bundle, true);
    }

    public void registerListener(Listener listener) {
        measurement.b(listener);
    }

    public void setConsent(Bundle bundle) {
        measurement.d(bundle);
    }

    public void setDefaultConsent(Bundle bundle) {
        measurement.e(bundle);
    }

    public void setCurrentScreen(Activity activity, String value, String other) {
        measurement.g(activity, value, other);
    }

    public void setUserProperty(String category, String name, Object userId) {
        // The fourth argument is always true here; callers cannot choose it.
        measurement.n(category, name, userId, true);
    }

    public final void setDataCollectionEnabled(boolean enabled) {
        measurement.h(enabled);
    }

    /**
     * Adds no members to EventListener; registerListener accepts only this subtype.
     */
    public static interface Listener extends EventListener {
    }
}
