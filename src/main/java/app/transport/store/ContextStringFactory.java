package app.transport.store;

import android.content.Context;

public final class ContextStringFactory implements n4.b_2<String> {
  private final wa.a_2<Context> contextProvider;

  public ContextStringFactory(wa.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched on each get(), not held from construction.
    return provideName(contextProvider.get());
  }

  public static ContextStringFactory create(wa.a_2<Context> contextProvider) {
    return new ContextStringFactory(contextProvider);
  }

  public static String provideName(Context context) {
    // Per its message, this provider must not yield null.
    return n4.d_2.c(t4.f_2.b(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
