/*
 * Dagger factory that supplies a String. get() takes a Context from the provider and passes it to
 * provideName, which asks the transport library's EventStoreModule_PackageNameFactory for the
 * package name.
 */
package app.transport.store;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextStringFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public ContextStringFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideName(contextProvider.get());
  }

  public static ContextStringFactory create(Provider<Context> contextProvider) {
    return new ContextStringFactory(contextProvider);
  }

  /**
   * Dagger's checkNotNull throws a NullPointerException with the given message when the name is
   * null, so a null name never reaches an injection site.
   */
  public static String provideName(Context context) {
    return Preconditions.checkNotNull(EventStoreModule_PackageNameFactory.packageName(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
