// Stand-in for the measurement SDK behind analytics.Measurement (not rebuilt here): keeps events,
// user and conditional properties, consent and the current screen in memory and answers from them.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import analytics.Measurement;

import events.EventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class j3_2 {
    private static final int MAX_USER_PROPERTIES = 25;
    private final String appId;
    private final String gmpAppId;
    /**
     * A fresh random id for each instance; the measurement SDK keeps the app instance id across
     * launches.
     */
    private final String instanceId = UUID.randomUUID().toString();
    private final Map<String, Object> userProperties = new HashMap<>();
    private final List<Bundle> conditionalProperties = new ArrayList<>();
    private final List<EventListener> listeners = new ArrayList<>();
    private final Bundle defaultParameters = new Bundle();
    private final Bundle consent = new Bundle();
    private String userId;
    private String screenName;
    private String screenClass;
    private boolean collectionEnabled = true;

    private j3_2(Context context, String gmpAppId) {
        this.appId = context.getPackageName();
        this.gmpAppId = gmpAppId;
    }

    public static j3_2 C(Context context, String gmpAppId, String origin, String other, Bundle bundle) {
        return new j3_2(context, gmpAppId);
    }

    public Measurement z() {
        return new Measurement(this);
    }

    public synchronized void Q(String key) {
        userProperties.remove(key);
    }

    /**
     * Each event only goes to the registered listeners, stamped with wall-clock time; nothing is
     * sent over the network, unlike the measurement SDK, which uploads logged events.
     */
    public synchronized void R(String origin, String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        Bundle event = new Bundle(defaultParameters);
        if (params != null) {
            event.putAll(params);
        }
        for (EventListener listener : listeners) {
            listener.onEvent(origin, name, event, x());
        }
    }

    public synchronized void S(String id) {
        userId = id;
    }

    public long x() {
        return System.currentTimeMillis();
    }

    public String F() {
        return instanceId;
    }

    public synchronized String H() {
        return screenName;
    }

    public synchronized String I() {
        return screenClass;
    }

    public String J() {
        return gmpAppId;
    }

    public String K() {
        return appId;
    }

    public synchronized List<Bundle> L(String prefix, String any) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            String name = property.getString("name");
            if (prefix == null || (name != null && name.startsWith(prefix))) {
                result.add(new Bundle(property));
            }
        }
        return result;
    }

    public int w(String origin) {
        return MAX_USER_PROPERTIES;
    }

    public synchronized Map<String, Object> M(String origin, String prefix, boolean any) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (prefix == null || entry.getKey().startsWith(prefix)) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    public synchronized void U(String origin, String name, Bundle bundle) {
        Bundle property = bundle == null ? new Bundle() : new Bundle(bundle);
        property.putString("origin", origin);
        property.putString("name", name);
        conditionalProperties.add(property);
    }

    public synchronized Bundle y(Bundle bundle, boolean returnResult) {
        if (bundle != null) {
            defaultParameters.putAll(bundle);
        }
        return returnResult ? new Bundle(defaultParameters) : null;
    }

    public synchronized void b(EventListener listener) {
        listeners.add(listener);
    }

    public synchronized void d(Bundle bundle) {
        consent.putAll(bundle);
    }

    public synchronized void e(Bundle bundle) {
        for (String key : bundle.keySet()) {
            if (!consent.containsKey(key)) {
                consent.putString(key, bundle.getString(key));
            }
        }
    }

    public synchronized void g(Activity activity, String name, String className) {
        screenName = name;
        screenClass = className != null ? className : activity.getClass().getSimpleName();
    }

    public synchronized void n(String origin, String name, Object value, boolean fromApp) {
        if (userProperties.size() < MAX_USER_PROPERTIES || userProperties.containsKey(name)) {
            userProperties.put(name, value);
        }
    }

    public synchronized void h(boolean enabled) {
        collectionEnabled = enabled;
    }
}
