// Stand-in for Firebase Analytics (not rebuilt here): records each logged event in memory, in
// order, and answers from what it recorded.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final List<String> names = new ArrayList<>();
    private final List<Bundle> params = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void logEvent(String name, Bundle bundle) {
        names.add(name);
        params.add(bundle == null ? new Bundle() : new Bundle(bundle));
    }

    /** The parameters of every event logged under name, oldest first. */
    public synchronized List<Bundle> getEvents(String name) {
        List<Bundle> result = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(name)) {
                result.add(params.get(i));
            }
        }
        return result;
    }
}
