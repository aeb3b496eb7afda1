package heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

/**
 * Factory class for constructing {@link Component}s that register {@link LibraryInfo} entries.
 */
public class ComponentFactory {
  /**
   * Creates a Component{@code <}LibraryInfo{@code >} with the given library name and version.
   *
   * @param library The name of the library associated with this LibraryInfo.
   * @param version the version of the library.
   */
  public static Component<?> createLibraryComponent(String library, String version) {
    // Contributes a fixed entry to the set of LibraryInfo; the version is known when the component
    // is registered.
    return Component.intoSet(LibraryInfo.create(library, version), LibraryInfo.class);
  }

  /**
   * Creates a Component{@code <}LibraryInfo{@code >} with a factory method that uses the app
   * context, and the {@link VersionExtractor} to create the component.
   *
   * @param library library name associated with this component
   * @param versionExtractor an implementation of {@link VersionExtractor} to pull the version.
   */
  public static Component<?> createContextComponent(
      String library, VersionExtractor<Context> versionExtractor) {
    // The extractor runs only when the component is built, and the container must supply a
    // Context.
    return Component.intoSetBuilder(LibraryInfo.class)
        .add(Dependency.required(Context.class))
        .factory(c -> createRegisteredComponent(library, versionExtractor, c))
        .build();
  }

  private static LibraryInfo createRegisteredComponent(
      String library, VersionExtractor extractor, ComponentContainer container) {
    // The raw extractor type makes this cast and the extract call unchecked.
    Context context = (Context) container.get(Context.class);
    return LibraryInfo.create(library, extractor.extract(context));
  }

  /**
   * Extracts a version string from a provided input.
   *
   * @param <T> The type of the input value
   */
  public interface VersionExtractor<T> {
    String extract(T input);
  }
}
