package event;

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

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
