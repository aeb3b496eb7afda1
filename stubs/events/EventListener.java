// Stand-in for the measurement SDK (not rebuilt here): told of each event logged.
package events;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
