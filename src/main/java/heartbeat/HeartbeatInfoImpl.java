/*
 * Builds a user-agent string from library name and version pairs. getComponent registers a factory
 * that collects the container's full set of LibraryInfo and pairs it with the
 * LibraryVersionRegistry singleton. That set is formatted once in the constructor and cached. Each
 * getUserAgent call appends the registry's current versions, formatted again on that call, after a
 * space.
 */
package heartbeat;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

/** The implementation of {@link UserAgentSource} contract. */
public class HeartbeatInfoImpl implements UserAgentSource {
  private final String userAgent;
  private final LibraryVersionRegistry heartbeatController;

  HeartbeatInfoImpl(Set<LibraryInfo> heartbeats, LibraryVersionRegistry heartbeatController) {
    this.userAgent = buildUserAgents(heartbeats);
    this.heartbeatController = heartbeatController;
  }

  public static Component<UserAgentSource> getComponent() {
    return  Component.builder(UserAgentSource.class)
        .add(Dependency.setOf(LibraryInfo.class))
        .factory(c -> create(c))
        .build();
  }

  private static UserAgentSource create(ComponentContainer container) {
    return new HeartbeatInfoImpl(container.setOf(LibraryInfo.class), LibraryVersionRegistry.getInstance());
  }

  @Override
  public String getUserAgent() {
    // With no registered versions the cached string is returned alone, so no trailing space is
    // added.
    if (heartbeatController.getRegisteredVersions().isEmpty()) {
      return userAgent;
    }
    return userAgent + ' ' + buildUserAgents(heartbeatController.getRegisteredVersions());
  }

  /**
   * Joins entries as name/version, separated by single spaces with none at the end, in the set's
   * iteration order. For example, a 1.0 and b 2.0 give "a/1.0 b/2.0", and an empty set gives an
   * empty string.
   */
  private static String buildUserAgents(Set<LibraryInfo> heartbeats) {
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryInfo> iterator = heartbeats.iterator();
    while (iterator.hasNext()) {
      LibraryInfo heartbeat = iterator.next();
      builder.append(heartbeat.getName()).append('/').append(heartbeat.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }
}
