/*
 * Process-wide singleton set of library versions. Registration and reads both lock the set, and a
 * repeated name and version pair is stored once.
 */
package heartbeat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Library versions registered at run time, beside the ones the components contribute. */
public final class LibraryVersionRegistry {
  private static final LibraryVersionRegistry INSTANCE = new LibraryVersionRegistry();
  private final Set<LibraryInfo> versions = new HashSet<>();

  public static LibraryVersionRegistry getInstance() {
    return INSTANCE;
  }

  public void registerVersion(String name, String version) {
    synchronized (versions) {
      versions.add(LibraryInfo.create(name, version));
    }
  }

  Set<LibraryInfo> getRegisteredVersions() {
    synchronized (versions) {
      // Returns a read-only copy taken under the lock, so callers can iterate while others
      // register.
      return Collections.unmodifiableSet(new HashSet<>(versions));
    }
  }
}
