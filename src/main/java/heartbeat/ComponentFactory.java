package heartbeat;

import android.content.Context;

import components.ComponentDefinition;
import components.ComponentDependency;
import components.ComponentLookup;

/**
 * Factory class for constructing {@link ComponentDefinition}s that register {@link LibraryInfo} entries.
 */
public class ComponentFactory {
  /**
   * Creates a ComponentDefinition{@code <}LibraryInfo{@code >} with the given library name and version.
   *
   * @param library The name of the library associated with this LibraryInfo.
   * @param version the version of the library.
   */
  public static ComponentDefinition<?> createLibraryComponent(String library, String version) {
    // Contributes a fixed entry to the set of LibraryInfo; the version is known when the component
    // is registered.
    return ComponentDefinition.intoSet(LibraryInfo.create(library, version), LibraryInfo.class);
  }

  /**
   * Creates a ComponentDefinition{@code <}LibraryInfo{@code >} with a factory method that uses the app
   * context, and the {@link VersionExtractor} to create the component.
   *
   * @param library library name associated with this component
   * @param versionExtractor an implementation of {@link VersionExtractor} to pull the version.
   */
  public static ComponentDefinition<?> createContextComponent(
      String library, VersionExtractor<Context> versionExtractor) {
    // The extractor runs only when the component is built, and the container must supply a
    // Context.
    return ComponentDefinition.intoSetBuilder(LibraryInfo.class)
        .add(ComponentDependency.required(Context.class))
        .factory(c -> createRegisteredComponent(library, versionExtractor, c))
        .build();
  }

  private static LibraryInfo createRegisteredComponent(
      String library, VersionExtractor extractor, ComponentLookup container) {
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
