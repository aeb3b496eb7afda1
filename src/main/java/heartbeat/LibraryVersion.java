/*
 * Reports the Kotlin runtime version as a string, or null when that runtime class cannot be
 * loaded.
 */
package heartbeat;

public final class LibraryVersion {
  public static String getVersion() {
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError unused) {
      return null;
    }
  }
}
