package event;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A playback status (PlaybackStatus or a player action) with an optional message. */
public final class PlaybackStatusEvent {
    private final String status;
    private final String message;

    public PlaybackStatusEvent(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public PlaybackStatusEvent(String status) {
        this(status, null);
    }

    /** Default-argument form: bit 2 of mask leaves the message null. */
    public PlaybackStatusEvent(String status, String message, int mask, DefaultConstructorMarker marker) {
        this(status, (mask & 2) != 0 ? null : message);
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
