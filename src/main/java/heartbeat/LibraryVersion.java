package heartbeat;

public final class LibraryVersion {
  public static String getVersion() {
    try {
      return versioning.RuntimeVersion.CURRENT.toString();
    } catch (NoClassDefFoundError unused) {
      return null;
    }
  }
}
