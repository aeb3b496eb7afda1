package heartbeat;

/** Gives the user agent string that names the app's libraries. */
public interface UserAgentSource {
  String getUserAgent();
}
