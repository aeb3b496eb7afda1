/*
 * Immutable name and version pair compared by value, so a hash set keeps one entry per pair.
 */
package heartbeat;

import java.util.Objects;

/** A library's name and version, as it appears in the user agent. */
public final class LibraryInfo {
  private final String name;
  private final String version;

  private LibraryInfo(String name, String version) {
    this.name = name;
    this.version = version;
  }

  static LibraryInfo create(String name, String version) {
    return new LibraryInfo(name, version);
  }

  public String getName() {
    return name;
  }

  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    // Name is compared with equals and so must be non-null, while version may be null on either
    // side. Two nulls count as equal.
    return o instanceof LibraryInfo
        && name.equals(((LibraryInfo) o).name)
        && Objects.equals(version, ((LibraryInfo) o).version);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, version);
  }
}
